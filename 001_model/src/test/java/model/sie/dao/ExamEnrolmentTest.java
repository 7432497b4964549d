/*
 * Tests the exam enrolment homes and factory on rows seeded once for course 9130. Setup adds three
 * statuses, an evaluation season with its fee code, two disciplines, four enrolments for student
 * 9130001 and one grade. The tests read these back with period, status and ordering filters. The
 * last test runs a full insert, status change, save and delete cycle for student 9130002, who has
 * no seeded rows. Nothing here removes the seeded rows.
 */
package model.sie.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import model.SigesNetDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import tasks.sienet.baselogic.DadosInscricoes;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Exam enrolments (SIE) on the SIGES stand-in: course 9130, students 9130001.., disciplines 913x, season 913-1. */
public class ExamEnrolmentTest {

	/**
	 * Shared column list; each enrolment row appends its own values tuple.
	 */
	static final String INSCRI = "insert into web_sie.t_inscri_exames_discip (cd_lectivo, cd_curso, cd_aluno, cd_discip, "
			+ "cd_duracao, cd_gru_ava, cd_avalia, dt_inscricao, cd_sta_insc_exam, cd_lect_insc, justificacao) values ";

	@BeforeClass
	public static void input() throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		// The four enrolments for 9130001 are: 9131 in S1 of 209192, pending; 9132 in S2 of
		// 209091, validated with justification ok; 9131 in S1 of 209293, pending; and 9132 in
		// period A of 209192, pending.
		for (String sql : new String[] {"insert into web_sie.t_tbstatus_exame values (9131, 'Pendente', 'P')",
				"insert into web_sie.t_tbstatus_exame values (9132, 'Validada', 'V')",
				"insert into web_sie.t_tbstatus_exame values (5, 'Aceite', 'A')",
				"insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia, cd_emolume) values (913, 1, 'Recurso', 913)",
				"insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9131, 'Álgebra')",
				"insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9132, 'Análise')",
				INSCRI + "('209192', 9130, 9130001, 9131, 'S1', 913, 1, date '2091-07-01', 9131, '209192', null)",
				INSCRI + "('209091', 9130, 9130001, 9132, 'S2', 913, 1, date '2090-07-01', 9132, '209091', 'ok')",
				INSCRI + "('209293', 9130, 9130001, 9131, 'S1', 913, 1, date '2092-07-01', 9131, '209293', null)",
				INSCRI + "('209192', 9130, 9130001, 9132, 'A', 913, 1, date '2091-07-01', 9131, '209192', null)",
				"insert into cse.v_vwavaluno (cd_lectivo, cd_curso, cd_aluno, cd_discip, cd_duracao, cd_gru_ava, cd_avalia, "
						+ "nr_avalia) values ('209091', 9130, 9130001, 9132, 'S2', 913, 1, 14)"})
			stat.execute(sql);
		conn.close();
	}

	/**
	 * Maps period codes to descriptions for the finders; period A has no entry.
	 */
	static HashMap<String, String> periodos() {
		HashMap<String, String> periodos = new HashMap<String, String>();
		periodos.put("S1", "1º Semestre");
		periodos.put("S2", "2º Semestre");
		return periodos;
	}

	@Test
	public void examEnrolmentsJob() throws Exception {
		// Sorts by year ascending, then by status descending, so the 209091 row comes before the
		// 209192 one.
		OrderByClause orderBy = new OracleOrderByClause(2);
		orderBy.addProperty("CdLectivo", "ASC");
		orderBy.addProperty("CdStaInscExame", "DESC");
		ArrayList<InscricaoExamesDiscipData> res = SIEFactoryHome.getFactory().getInscricaoExames("209192", periodos(),
				9130001L, 9130, orderBy);
		// Of the four rows, only two are expected: the validated 209091 row and the pending S1 row
		// of 209192. The 209293 row and the period A row are left out.
		assertEquals(2, res.size());
		InscricaoExamesDiscipData validada = res.get(0), pendente = res.get(1);
		assertEquals("2090/2091", validada.getCdLectivoFmt());
		assertEquals("Análise", validada.getCdDiscipFmt());
		assertEquals("Validada", validada.getDsStaInscExame());
		// Only the pending enrolment may be cancelled: N for the validated row, S for the pending
		// one.
		assertEquals("N", validada.getPodeAnularEpoca());
		assertEquals("9131", pendente.getCdDiscip());
		assertEquals("01-07-2091", pendente.getDtInscricao());
		assertEquals("S", pendente.getPodeAnularEpoca());
		assertEquals("913", pendente.getCdEmolumento());
		// Looking up status letter P must give the same code the pending row holds.
		assertEquals(pendente.getCdStaInscExame(), SIEFactoryHome.getFactory().getStatusInscricaoExames("P").getCdStaInscExame());
		assertEquals("Validada", SIEFactoryHome.getFactory().getStatusInscricaoExames("V").getDsStaInscExame());
		// Asks the rules about 9131 in S1 of 209192, where the student already has a pending
		// enrolment. The first rule back is expected to be an ERROR that names the discipline and
		// the season by their descriptions.
		RegrasInscricaoExamesData regra = RegrasInscricaoExamesOracleHome.getHome().processarInscricoesExame("209192", 9130,
				9130001L, 913, 1, new ArrayList<>(Arrays.asList(new DadosInscricoes("209192", "S1", "9131", null, "1", "N", "")))).get(0);
		assertEquals("ERROR|Álgebra|Recurso", regra.getTipoRegra() + "|" + regra.getDsDiscip() + "|" + regra.getDsGruAva());
	}

	@Test
	public void enrolmentsByStatusTypeAndDisciplineAlreadyEnrolled() throws Exception {
		// Filtering on status letter V keeps only the validated row, and its justification comes
		// with it.
		ArrayList<InscricaoExamesDiscipData> validadas = InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(
				"209192", periodos(), 9130001L, 9130, null, null, new ArrayList<String>(Arrays.asList("V")), null);
		assertEquals(1, validadas.size());
		assertEquals("ok", validadas.get(0).getJustificacao());
		InscricaoExamesDiscipHome home = InscricaoExamesDiscipOracleHome.getHome();
		assertTrue(home.findDisciplinaInscritaExame("209192", "S1", 9130001L, 9130, 913, 1, 9131));
		assertTrue(home.findDisciplinaInscritaExame("209091", "S2", 9130001L, 9130, 913, 1, 9132));
		// The same discipline in S2 of 209192 is not found, so the period is part of the match.
		assertFalse(home.findDisciplinaInscritaExame("209192", "S2", 9130001L, 9130, 913, 1, 9131));
	}

	@Test
	public void enrolThenValidateIntoAnEvaluationThenCancel() throws Exception {
		InscricaoExamesDiscipOracleHome home = InscricaoExamesDiscipOracleHome.getHome();
		// 9130002 has no rows from setup, so the new pending enrolment is the only one found.
		home.insertInscricaoExames("209192", 9130002L, 9130, 913, 1, 9132, "S2", 9131);
		InscricaoExamesDiscipData nova = home.findInscricaoExames("209192", periodos(), 9130002L, 9130, 913, 1, null, null).get(0);
		assertEquals("9131", nova.getCdStaInscExame());
		nova.setJustificacao("aceite");
		// status 5 puts the student in the season's evaluation; a stale old status changes nothing
		home.updateInscricaoExamesStatus(nova, 5, 9131);
		home.updateInscricaoExamesStatus(nova, 9132, 9999);
		nova = home.findInscricaoExames("209192", periodos(), 9130002L, 9130, null, null, null, null).get(0);
		assertEquals("5", nova.getCdStaInscExame());
		assertEquals("aceite", nova.getJustificacao());
		nova.setCdStaInscExame("9132");
		// Saving the object with status 9132 returns an empty array, and the new status reads
		// back.
		assertEquals(0, home.actualizaInscricaoExames(Arrays.asList(nova), "209192", 9130, 9130002L).length);
		assertEquals("9132", home.findInscricaoExames("209192", periodos(), 9130002L, 9130, null, null, null, null).get(0)
				.getCdStaInscExame());
		// The status 5 update should have left a t_avaluno row with the enrolment's discipline and
		// period.
		Connection conn = SigesNetDataUtil.getSigesConnection();
		ResultSet avaliacao = conn.createStatement().executeQuery("select cd_discip, cd_duracao from cse.t_avaluno "
				+ "where cd_lectivo = '209192' and cd_aluno = 9130002 and cd_gru_ava = 913 and cd_avalia = 1");
		assertTrue(avaliacao.next());
		assertEquals("9132 S2", avaliacao.getString(1) + " " + avaliacao.getString(2));
		conn.close();
		// Deleting by year, student, course, season, discipline and period leaves the student with
		// no enrolments.
		home.deleteInscricaoExames("209192", 9130002L, 9130, 913, 1, 9132, "S2", new Date());
		assertTrue(home.findInscricaoExames("209192", periodos(), 9130002L, 9130, null, null, null, null).isEmpty());
	}
}
