/*
 * Tests the online enrolment data-access homes on one shared set of rows for a single student,
 * course and registration. The @BeforeClass method seeds the student, the registration with its
 * two attempts, plan and option-group disciplines, an earlier year's enrolments, two
 * pre-enrolments and two stored documents. Each test then reads or changes that data through the
 * homes and checks the results. Some tests first add their own rows through exec. Nothing here
 * deletes seeded or added rows, so a change made by one test stays visible to every test that runs
 * after it.
 */
package model.sia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import model.SigesNetDataUtil;
import model.cse.dao.PeriodoData;

import org.junit.BeforeClass;
import org.junit.Test;

/** Online enrolment (SIA) on the SIGES stand-in: course 9120, students 9120001.., registration 912001 in 209192. */
public class OnlineEnrolmentTest {

	/**
	 * Runs the given statements in order on a single connection, then closes it. Both the class
	 * setup and the tests that need extra rows use it.
	 */
	static void exec(String... sqls) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		for (String sql : sqls)
			stat.execute(sql);
		conn.close();
	}

	@BeforeClass
	public static void input() throws Exception {
		// The credits seeded here drive the sums checked later: 91201 has 6 ECTS, 91202 has 7.5,
		// and option 91203 in group 912 has 4.5. In 209091 the student has 91201 with status 2 and
		// 91202 with status 1. The registration pre-enrols 91202 and 91203 in period Z1.
		exec("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (9120, 9120001, 912001)",
				"insert into siges.t_individuo (id_individuo, nm_completo, identificacao) values (912001, 'Ana Sia', '91200')",
				"insert into cse.t_cursos (cd_curso, nm_curso) values (9120, 'Engenharia SIA')",
				"insert into sia_optico.t_tbestados_matricula values ('Z', 'Finalizada')",
				"insert into siges.t_tbperiodos values ('Z1', 'Semestre Z')",
				"insert into sia_optico.t_matriculas_sia_opt (cd_lectivo, nr_matricula, cd_curso, cd_aluno, cd_estado, "
						+ "periodo, reinscricao) values ('209192', 912001, 9120, 9120001, 'Z', 'Z1', 'S')",
				"insert into sia_optico.t_tentativas_sia_opt values ('209192', 912001, 1, null, 'S', 'N')",
				"insert into sia_optico.t_tentativas_sia_opt values ('209192', 912001, 2, null, 'S', 'S')",
				"insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_cre_eur) values (9120, 1, 0, 91201, 6)",
				"insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, nr_cre_eur) values (9120, 1, 0, 91202, 7.5)",
				"insert into cse.t_disopcao (cd_grupo, cd_discip, nr_cre_eur) values (912, 91203, 4.5)",
				"insert into cse.t_inscri (cd_lectivo, cd_curso, cd_aluno, cd_discip, cd_status, cd_cur_dis, cd_pla_dis, "
						+ "cd_ram_dis) values ('209091', 9120, 9120001, 91201, 2, 9120, 1, 0)",
				"insert into cse.t_inscri (cd_lectivo, cd_curso, cd_aluno, cd_discip, cd_status, cd_cur_dis, cd_pla_dis, "
						+ "cd_ram_dis) values ('209091', 9120, 9120001, 91202, 1, 9120, 1, 0)",
				"insert into sia_optico.t_pre_inscri (cd_lectivo, nr_matricula, cd_duracao, cd_discip, cd_cur_dis, "
						+ "cd_pla_dis, cd_ram_dis, cd_grupo) values ('209192', 912001, 'Z1', 91202, 9120, 1, 0, null)",
				"insert into sia_optico.t_pre_inscri (cd_lectivo, nr_matricula, cd_duracao, cd_discip, cd_cur_dis, "
						+ "cd_pla_dis, cd_ram_dis, cd_grupo) values ('209192', 912001, 'Z1', 91203, 9120, 1, 0, 912)");
		// The document body is a byte array, so it is bound with setBytes through a prepared
		// statement rather than written into SQL text.
		Connection conn = SigesNetDataUtil.getSigesConnection();
		PreparedStatement doc = conn.prepareStatement(
				"insert into sia_optico.t_documentos_mat (cd_lectivo, nr_matricula, id_documento, documento) values (?, ?, ?, ?)");
		// The one statement is reused for both rows, and all four parameters are set again on each
		// pass before execute.
		for (String id : new String[] {"COMPROVATIVO", "BI_DOC_UPLOADED"}) {
			doc.setString(1, "209192");
			doc.setLong(2, 912001);
			doc.setString(3, id);
			// The body is "pdf " plus the id, so the read-back can be compared with a known
			// string.
			doc.setBytes(4, ("pdf " + id).getBytes("UTF-8"));
			doc.execute();
		}
		conn.close();
	}

	@Test
	public void onlineEnrolmentJob() throws Exception {
		MatriculaData matricula = MatriculaOracleHome.getHome().findMatriculaByAluno(9120001L, 9120, "209192", null, "pt");
		assertEquals("912001", matricula.getCdMatricula());
		assertEquals("Ana Sia", matricula.getNmAluno());
		assertEquals("Engenharia SIA", matricula.getDescCurso());
		assertEquals("Finalizada", matricula.getDescEstado());
		assertEquals("2091/2092", matricula.getCdLectivoFormatado());
		assertEquals("Semestre Z", matricula.getDsPeriodo());
		assertEquals("2", matricula.getNrTentativa());
		// The test expects 6 approved ECTS. That is only 91201, which had status 2 in the earlier
		// year; 91202, with status 1, does not count.
		assertEquals(6.0, Double.parseDouble(matricula.getEctsAprovados()), 0);

		// Enrolled ECTS add up the pre-enrolments: 7.5 for 91202 plus 4.5 for 91203, the latter
		// taken from its option group, gives 12.
		assertEquals(12.0, InscricaoOracleHome.getHome().findECTSInscritos(912001L, "209192"), 0);
		// Adding 91203 again under period Z2 raises the sum by 4.5 to 16.5. Deleting that row by
		// year, registration, period and discipline brings it back to 12.
		InscricaoOracleHome.getHome().insertInscricao("209192", 912001L, 2, "Z2", 91203L, 9120, 1, 0, 912, 0L, 1, "W");
		assertEquals(16.5, InscricaoOracleHome.getHome().findECTSInscritos(912001L, "209192"), 0);
		InscricaoOracleHome.getHome().deleteInscricao("209192", 912001L, "Z2", 91203L);
		assertEquals(12.0, InscricaoOracleHome.getHome().findECTSInscritos(912001L, "209192"), 0);

		ArrayList<DocumentosImprimirData> docs = DocumentosImprimirOracleHome.getHome()
				.findDocumentosImprimirByCdLectivoAndCdMatricula("209192", 912001L);
		// Of the two stored documents, only COMPROVATIVO is expected among the printable ones;
		// BI_DOC_UPLOADED is left out.
		assertEquals(1, docs.size());
		assertEquals("COMPROVATIVO", docs.get(0).getId());
		byte[] content = new byte[docs.get(0).getDocumento().available()];
		docs.get(0).getDocumento().read(content);
		assertEquals("pdf COMPROVATIVO", new String(content, "UTF-8"));
	}

	@Test
	public void disciplinesOfferedLeaveOutThosePassedAlsoWhenCorrespondencesAreChecked() throws Exception {
		// The discipline names let the offered list be checked by description. Setting
		// cd_dur_inscricao to Z1 on the plan rows ties them to the period asked for.
		exec("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (91201, 'Algebra'), (91202, 'Fisica')",
				"update cse.t_plandisc set cd_dur_inscricao = 'Z1' where cd_curso = 9120");
		// Runs the same query with correspondence checks off and then on. Both times 91201, passed
		// in 209091, must be left out, leaving only Fisica.
		for (boolean correspondencias : new boolean[] {false, true}) {
			ArrayList<InscricaoData> discs = InscricaoOracleHome.getHome().getDisciplinasInscricao(912001L, 9120, 9120001L,
					"Z1", 0, 1, "209192", "1", true, null, false, null, false, "", correspondencias, "PT");
			assertEquals(1, discs.size());
			assertEquals("Fisica", discs.get(0).getDsDisciplina());
		}
	}

	@Test
	public void registrationByPeriodAndAttempts() throws Exception {
		assertEquals("912001", MatriculaOracleHome.getHome().findMatriculaByAluno(9120001L, 9120, "209192", "Z1", "PT")
				.getCdMatricula());
		// There is no registration for period Z2, so the lookup gives null rather than an empty
		// object.
		assertNull(MatriculaOracleHome.getHome().findMatriculaByAluno(9120001L, 9120, "209192", "Z2", "PT"));
		// Creates a registration for 9120001 in 209293. The test expects it to get number 1,
		// attempt 1 and state P.
		MatriculaOracleHome.getHome().criarMatricula("209293", "Z1", 9120001L, 9120, false);
		assertEquals("1|P", MatriculaOracleHome.getHome().findMatriculaByAluno(9120001L, 9120, "209293", "Z1", "PT")
				.getNrTentativa() + "|" + MatriculaOracleHome.getHome().findMatriculaByID("209293", 1L, "PT").getCdEstado());
		assertEquals("Finalizada", MatriculaOracleHome.getHome().findMatriculaByID("209192", 912001L, null).getDescEstado());
		// reinscription attempts: all but the last, which counts only once the registration is closed ('D')
		assertEquals(Integer.valueOf(1), TentativaOracleHome.getHome().countNumeroTentativasReinscricao("912001", "209192"));
		assertEquals("2", TentativaOracleHome.getHome().findTentativaById(2, "209192", 912001L).getNrTentativa());
	}

	@Test
	public void termsAndPreRequisitesOfARegistration() throws Exception {
		// Both calls flag the registration; the flags read back as "S" for terms and for
		// prerequisites.
		MatriculaOracleHome.getHome().aceitarTermosCondicoes("209192", 912001L);
		MatriculaOracleHome.getHome().tornarPreRequisitosValidos("209192", 912001L);
		MatriculaData matricula = MatriculaOracleHome.getHome().findMatriculaByID("209192", 912001L, "PT");
		assertEquals("S", matricula.getValidouTermosCondicao());
		assertEquals("S", matricula.getValidouPreRequisitos());
		PreRequisitoMatriculaOracleHome home = PreRequisitoMatriculaOracleHome.getHome();
		// After adding SEGURO and VACINAS and removing SEGURO, one prerequisite row is left.
		// Looking up the removed id gives null, and the update on VACINAS keeps the count at one.
		home.insertPreRequisitoMatricula("209192", 912001L, "SEGURO");
		home.insertPreRequisitoMatricula("209192", 912001L, "VACINAS");
		home.deletePreRequisitoMatricula("209192", 912001L, "SEGURO");
		assertEquals(1, home.findPreRequisitosMatricula("209192", 912001L).size());
		assertEquals("VACINAS", home.findPreRequisitosMatricula("209192", 912001L, "VACINAS").getIdPreReq());
		assertNull(home.findPreRequisitosMatricula("209192", 912001L, "SEGURO"));
		home.updatePreRequisitosMatricula("209192", 912001L, "VACINAS");
		assertEquals(1, home.findPreRequisitosMatricula("209192", 912001L).size());
	}

	@Test
	public void improvementsWithoutEarlyDisciplinesGoUpToTheCurricularYear() throws Exception {
		// Activates the plan rows for period Z1 and gives 91201 an attribution row with cd_a_s_cur
		// 1.
		exec("update cse.t_plandisc set cd_dur_inscricao = 'Z1', cd_activa = 'S' where cd_curso = 9120",
				"insert into cse.t_plandisc_atrib (cd_curso, cd_plano, cd_ramo, cd_discip, cd_pespecial, cd_a_s_cur) "
						+ "values (9120, 1, 0, 91201, 0, 1)");
		// With 209091 as the earlier year, only 91201, passed there with status 2, is expected as
		// an improvement candidate; 91202, with status 1, is not.
		ArrayList<InscricaoData> discs = InscricaoOracleHome.getHome().getDisciplinasMelhoria(912001L, 9120, 9120001L,
				"Z1", 0, 1, "209192", "209091", "1", false, null, "PT");
		assertEquals(1, discs.size());
		assertEquals("91201", discs.get(0).getCdDiscip());
	}

	@Test
	public void ectsByPeriodTakeTheOptionGroupsCredits() throws Exception {
		PeriodoData z1 = new PeriodoData(), z2 = new PeriodoData();
		z1.setCdDuracao("Z1");
		z2.setCdDuracao("Z2");
		ArrayList<PeriodoData> periodos = new ArrayList<PeriodoData>();
		periodos.add(z1);
		periodos.add(z2);
		// The map is expected to hold an entry for each period passed in. Z1 gets 12 from its two
		// pre-enrolments (7.5 plus 4.5), and Z2, which has none, gets 0.0. A missing entry would
		// fail when unboxed by assertEquals.
		HashMap<String, Double> ects = InscricaoOracleHome.getHome().findECTSPeriodoLectivo(912001L, "209192", periodos);
		assertEquals(12.0, ects.get("Z1"), 0);
		assertEquals(0.0, ects.get("Z2"), 0);
	}

	@Test
	public void calendarByStudentNumberSaysWhichPeriodIsOn() throws Exception {
		// One calendar covers students 9120000 to 9120999, with windows set relative to sysdate.
		// Inscription ended a day ago, preparation runs from a day ago to tomorrow, class
		// enrolment starts in two days and reinscription in five.
		exec("insert into sia_optico.t_cal_insc_aluno (id_calendario, cd_aluno_ini, cd_aluno_fim, dt_inicio, dt_fim, "
				+ "dt_inicio_turmas, dt_fim_turmas, dt_ini_prep, dt_fim_prep, dt_inicio_reinsc, dt_fim_reinsc) values "
				+ "(9120, 9120000, 9120999, sysdate - 9, sysdate - 1, sysdate + 2, sysdate + 4, sysdate - 1, sysdate + 1, "
				+ "sysdate + 5, sysdate + 6)");
		SIACalendarioInscricaoAlunoData cal = SIACalendarioInscricaoAlunoOracleHome.getHome()
				.getCalendariosInscricaoForAluno(9120500L);
		// Traced against now: inside preparation gives S. Reinscription is not open yet (N), but
		// now is before it (S). Now falls between the ended inscription and class enrolment (S),
		// and class enrolment is not open yet (N).
		assertEquals("S", cal.getPeriodoPreparacao());
		assertEquals("N", cal.getPeriodoReinscricao());
		assertEquals("S", cal.getPeriodoAntesReinscricao());
		assertEquals("S", cal.getPeriodoEntreIscrEscTurmas());
		assertEquals("N", cal.getPeriodoIncricaoTurmas());
		// 9121000 is past cd_aluno_fim, so no calendar is found.
		assertNull(SIACalendarioInscricaoAlunoOracleHome.getHome().getCalendariosInscricaoForAluno(9121000L));
	}

	@Test
	public void calendarsByCourseFilterCourseInstitutionDegreeScopeAndStudentType() throws Exception {
		String cols = "insert into sia_optico.t_cal_insc_curso (id_calendario, cd_curso, cd_instituicao, cd_grau_curso, "
				+ "ambito, tipos_aluno, disponivel, dt_inicio) values ";
		// Only rows 1 and 2 should match. Row 1 fits on course, institution, degree and scope. Row
		// 2 has no course, institution or degree, scope A, and student types 91 and 92. Rows 3 to
		// 8 each differ in one thing: course, institution, degree D3, scope R, type 93, and
		// disponivel N.
		exec(cols + "(1, 9120, 912, 'L1', 'N', null, 'S', date '2091-01-01')",
				cols + "(2, null, null, null, 'A', '91,92', 'S', date '2091-01-02')",
				cols + "(3, 9121, 912, 'L1', 'N', null, 'S', date '2091-01-03')",
				cols + "(4, 9120, 913, 'L1', 'N', null, 'S', date '2091-01-04')",
				cols + "(5, 9120, 912, 'D3', 'N', null, 'S', date '2091-01-05')",
				cols + "(6, 9120, 912, 'L1', 'R', null, 'S', date '2091-01-06')",
				cols + "(7, 9120, 912, 'L1', 'N', '93', 'S', date '2091-01-07')",
				cols + "(8, 9120, 912, 'L1', 'N', null, 'N', date '2091-01-08')",
				"insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('209091', 9120, 9120001)",
				"insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('209192', 9120, 9120001)",
				"insert into cse.t_tipaluno (cd_lectivo, cd_curso, cd_aluno, cd_tip_alu) values ('209091', 9120, 9120001, 93)",
				"insert into cse.t_tipaluno (cd_lectivo, cd_curso, cd_aluno, cd_tip_alu) values ('209192', 9120, 9120001, 92)");
		List<SIACalendarioInscricaoCursoData> cals = SIACalendarioInscricaoCursoOracleHome.getHome()
				.getCalendarioInscricaoByCurso(9120001L, 9120, 912, "'L1','M2'", "N");
		// A TreeSet sorts the start dates as strings, so the check does not depend on the order
		// the rows come back in.
		TreeSet<String> inicios = new TreeSet<String>();
		for (SIACalendarioInscricaoCursoData cal : cals)
			inicios.add(cal.getDtInicio());
		assertEquals("[01-01-2091 00:00:00, 02-01-2091 00:00:00]", inicios.toString());

		// the calendar open now, its scope handed back as bound (a bind in a derived table's select list)
		exec(cols.replace("dt_inicio)", "dt_inicio, dt_fim)") + "(9, 9120, 912, 'L1', 'N', null, 'S', date '2020-01-01', "
				+ "date '2999-01-01')");
		cals = SIACalendarioInscricaoCursoOracleHome.getHome().getCalendarioAtualInscricaoByCurso(9120001L, 9120, 912,
				"'L1'", "N");
		assertEquals("01-01-2020 00:00:00 01-01-2999 00:00:00 N", cals.get(0).getDtInicio() + " " + cals.get(0).getDtFim()
				+ " " + cals.get(0).getAmbito());
	}
}
