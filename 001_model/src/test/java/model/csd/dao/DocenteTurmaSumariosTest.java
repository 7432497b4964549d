/*
 * Exercises the teacher-class and lesson-summary DAOs on rows inserted through CsdRows.
 * @BeforeClass adds the two teachers once, then summary statuses 41 and 42, two classes with
 * enrolment counts and regimes, and a single-class mapping for P1. Some tests insert further rows
 * as they run, and those rows stay for the rest of the run, so the expected counts assume each key
 * is inserted only once. Result lists are reduced to "code name" strings so that a whole list and
 * its order can be checked with one equality.
 */
package model.csd.dao;

import static model.csd.dao.CsdRows.exec;
import static model.csd.dao.CsdRows.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import model.cse.dao.PeriodoData;

import org.junit.BeforeClass;
import org.junit.Test;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

public class DocenteTurmaSumariosTest {

	private static final DocenteTurmaHome home = DocenteTurmaOracleHome.getHome();

	private static final SumariosAulasHome sumarios = SumariosAulasOracleHome.getHome();

	@BeforeClass
	public static void input() throws Exception {
		CsdRows.docentes();
		// Class T1 of 400001 has 31 enrolled students, the count later expected from
		// preparaSumario and findTotalAlunos. P1 of 400002 is in regime N and maps to single class
		// TU1; the findByTurmaUnica filters match on these values.
		exec("INSERT INTO CSD.T_TBSTASUMARIOS VALUES (41, 'Lançado', 'S', 'N')",
				"INSERT INTO CSD.T_TBSTASUMARIOS VALUES (42, 'Validado', 'S', 'S')",
				"INSERT INTO CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, NR_ALU_INS, CD_REGIME, CD_CURSO) VALUES ('4019', 'S1', 400001, 'T1', 31, 'D', 4001)",
				"INSERT INTO CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, NR_ALU_INS, CD_REGIME, CD_CURSO) VALUES ('4019', 'S1', 400002, 'P1', 12, 'N', 4001)",
				"INSERT INTO CSE.T_TURMAS_TURDIS (CD_LECTIVO, CD_CURSO, CD_DISCIP, TURMA, TURMA_UNICA, PERIODO) VALUES ('4019', 4001, 400002, 'P1', 'TU1', 'S1')");
	}

	/**
	 * Gives the bare code when the query returned no name, e.g. findByDiscipTurma yields "400002"
	 * alone.
	 */
	private static List<String> docentes(List<DocenteTurmaData> rows) {
		List<String> res = new ArrayList<String>();
		for (DocenteTurmaData row : rows)
			res.add(row.getCdDocente() + (row.getNome() == null ? "" : " " + row.getNome()));
		return res;
	}

	/**
	 * Builds a summary in status 41 with fixed times, type and title; lesson number and attendance
	 * vary because the tests check how numeric and non-numeric values are stored.
	 */
	private static SumariosAulasData sumario(String numeroAula, String nrPresencas) {
		SumariosAulasData s = new SumariosAulasData();
		s.setHoraInicial("09:00");
		s.setHoraFinal("10:30");
		s.setNumeroAula(numeroAula);
		s.setNumeroAlunos("25");
		s.setCdTipoAula("T");
		s.setTitulo("Introdução");
		s.setCdEstado("41");
		s.setNrPresencas(nrPresencas);
		return s;
	}

	@Test
	public void docentesTurmasESumarioLancado() throws Exception {
		// A null department applies no department filter; ordering by the Nome alias puts 400001
		// first.
		assertEquals(Arrays.asList("400001 Ana Maria Silva", "400002 Bruno Costa"),
				docentes(home.getAllDocentes("4019", "S1", null, order("Nome", "ASC"))));
		assertEquals(Arrays.asList("400001 Ana Maria Silva"), docentes(home.getDocenteDiscip("4019", "S1", 400001L)));
		// T1 comes back before T2 even though T2 was inserted first, so getTurmas returns the
		// classes in class-code order.
		ArrayList<DocenteTurmaData> turmas = home.getTurmas(400001, "4019", "S1", null);
		assertEquals("T1 T2", turmas.get(0).getCdTurma() + " " + turmas.get(1).getCdTurma());

		// insert returns the generated summary code, which reads back as the same number in string
		// form.
		Integer cd = sumarios.insert(sumario("3", "20"));
		SumariosAulasData lido = sumarios.findSumariosAulaById(cd);
		assertEquals(String.valueOf(cd), lido.getCdSumario());
		assertEquals("Introdução", lido.getTitulo());
		assertEquals("3", lido.getNumeroAula());
		assertEquals("20", lido.getNrPresencas());
		assertEquals("Lançado", StatusSumariosOracleHome.getHome().findStatusSumariosById(new Integer(lido.getCdEstado()))
				.getDsStatusSumario());

		// updateEstado changes only the status, and after removeSumario a lookup returns null
		// instead of throwing.
		sumarios.updateEstado(cd, 42);
		assertEquals("42", sumarios.findSumariosAulaById(cd).getCdEstado());
		sumarios.removeSumario(cd);
		assertNull(sumarios.findSumariosAulaById(cd));

		// a class no course's class set names still lists its discipline (outer join); the next lesson's number, students
		exec("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, CD_PUBLICO) VALUES (400001, 'Didáctica', 'S')",
				"INSERT INTO CSE.T_AVATURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA) VALUES ('4019', 'S1', 400001, 'T1')",
				"INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, CAMPO_REFERENCIA, HORA_INICIO) VALUES (40, '4019', 400101, 540)",
				"INSERT INTO CSH.T_DETALHE_AULA VALUES (400101, DATE '2026-10-05', 1, '4019', 'S1', 400001, 'T1', 400001), "
						+ "(400101, DATE '2026-10-12', 1, '4019', 'S1', 400001, 'T1', 400001)");
		assertEquals("Didáctica", home.findByDocente(400001, "4019", null, null, null, null, null, null, null).get(0).getDsDiscip());
		// Expects lesson number 3 with the two lesson-detail rows of class T1 present, and 31
		// students taken from the class's NR_ALU_INS.
		SumariosAulasData proxima = sumarios.preparaSumario("4019", "S1", 40, "T1", 400001L, 400001, "12-10-2026", "10:00");
		assertEquals("3 31", proxima.getNumeroAula() + " " + proxima.getNumeroAlunos());
	}

	@Test
	public void getAllDocentesFiltraPorPeriodoDepartamentoDocenteENome() throws Exception {
		// S2 holds only the second teacher's class. An empty period string searches both periods,
		// and CdDocente DESC puts 400002 first.
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.getAllDocentes("4019", "S2", null, null)));
		assertEquals(2, docentes(home.getAllDocentes("4019", "", null, order("CdDocente", "DESC"))).size());
		assertEquals("400002 Bruno Costa", docentes(home.getAllDocentes("4019", "", null, order("CdDocente", "DESC"))).get(0));
		// Department 42 leaves only 400002. The six-argument overload adds a teacher code and a
		// name filter, and "cost" matching a lowercase fragment of the surname shows that the name
		// filter is a case-insensitive substring match.
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.getAllDocentes("4019", "S1", 42, null)));
		assertEquals(Arrays.asList("400001 Ana Maria Silva"), docentes(home.getAllDocentes("4019", "", null, 400001, null, null)));
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.getAllDocentes("4019", "", null, null, "cost", null)));
		// countAllDocentes takes period, department, teacher and name; S2 with teacher 400001
		// counts 0 because that teacher has no S2 class.
		assertEquals(2, home.countAllDocentes("4019", "", null, null, null));
		assertEquals(1, home.countAllDocentes("4019", "S1", 41, null, "ana"));
		assertEquals(0, home.countAllDocentes("4019", "S2", null, 400001, null));
	}

	@Test
	public void docentesDosPeriodosLectivosEDasDisciplinas() throws Exception {
		ArrayList<PeriodoData> periodos = new ArrayList<PeriodoData>();
		// Periods are added in the order S2, S1. Both periods together give two teachers; removing
		// index 1 drops S1, leaving only the S2 teacher.
		for (String duracao : new String[] {"S2", "S1"}) {
			PeriodoData p = new PeriodoData();
			p.setCdLectivo("4019");
			p.setCdDuracao(duracao);
			periodos.add(p);
		}
		assertEquals(2, home.findDocentesPeriodosLectivos(periodos, null).size());
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.findDocentesPeriodosLectivos(periodos, 400002)));
		periodos.remove(1);
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.findDocentesPeriodosLectivos(periodos, null)));

		assertEquals(Arrays.asList("400002"), docentes(home.findByDiscipTurma("4019", "S1", 400002L, "P1")));
		// A null period and null filters still find the S2 teacher. With S1, "T" keeps the first
		// teacher's T classes and drops P1; regime N, or single class TU1, selects P1; TU1 with
		// regime D matches nothing.
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.findByTurmaUnica("4019", "S2", null, null, null)));
		assertEquals(Arrays.asList("400001 Ana Maria Silva"), docentes(home.findByTurmaUnica("4019", "S1", "T", null, null)));
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.findByTurmaUnica("4019", null, null, null, "N")));
		assertEquals(Arrays.asList("400002 Bruno Costa"), docentes(home.findByTurmaUnica("4019", "S1", null, "TU1", null)));
		assertEquals(0, home.findByTurmaUnica("4019", "S1", null, "TU1", "D").size());
	}

	/**
	 * Puts each array into its own set under keys g0, g1 and so on. The assertions below show that
	 * processDocentes unites the groups and intersects the items inside a group.
	 */
	private static HashMap<String, HashSet<DynamicItemInfo>> grupos(DynamicItemInfo[]... sets) {
		HashMap<String, HashSet<DynamicItemInfo>> res = new HashMap<String, HashSet<DynamicItemInfo>>();
		for (int i = 0; i < sets.length; i++)
			res.put("g" + i, new HashSet<DynamicItemInfo>(Arrays.asList(sets[i])));
		return res;
	}

	@Test
	public void processDocentesUneGruposEIntersectaFactores() throws Exception {
		DynamicItemInfo discip = new DynamicItemInfo(16, "400001", null);
		DynamicItemInfo anos = new DynamicItemInfo(18, "4019", "4019");
		DynamicItemInfo discipBruno = new DynamicItemInfo(16, "400002", null);
		assertEquals(Arrays.asList("400001"), home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {discip})));
		// The year item alone matches both teachers, but adding discipline 400002 to the same
		// group leaves only 400002. Putting the two disciplines in separate groups gives both
		// teachers.
		assertEquals(2, home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {anos})).size());
		assertEquals(Arrays.asList("400002"),
				home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {anos, discipBruno})));
		assertEquals(2, home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {discip},
				new DynamicItemInfo[] {discipBruno})).size());
		assertEquals(Arrays.asList("400002"), home.processDocentes("4019", "S1", 400002, grupos(new DynamicItemInfo[] {anos})));
		// Adding discipline 400001 to course 4001's plan makes a type-17 item with code 4001
		// select the first teacher; an item of unknown type 99 selects none.
		exec("INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) VALUES (4001, 1, 0, 400001)");
		assertEquals(Arrays.asList("400001"), home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {new DynamicItemInfo(17, "4001", null)})));
		assertEquals(0, home.processDocentes("4019", "S1", null, grupos(new DynamicItemInfo[] {new DynamicItemInfo(99, "1", null)})).size());
	}

	@Test
	public void sumarioActualizadoEComPrazoEstendido() throws Exception {
		// A non-numeric lesson number and an empty attendance both read back as null.
		Integer cd = sumarios.insert(sumario("terceira", ""));
		SumariosAulasData s = sumarios.findSumariosAulaById(cd);
		assertNull(s.getNumeroAula());
		assertNull(s.getNrPresencas());

		s.setTitulo("Revisões");
		sumarios.update(s); // attendance not yet counted
		s.setNrPresencas("18");
		// Deadlines go in and come back as day-month-year strings.
		s.setDtLimiteLanc("15-01-2027");
		sumarios.update(s);
		s = sumarios.findSumariosAulaById(cd);
		assertEquals("Revisões", s.getTitulo());
		assertEquals("18", s.getNrPresencas());
		assertEquals("15-01-2027", s.getDtLimiteLanc());

		// Extending the deadline sets status 4, records the extending employee and the reason, and
		// replaces the deadline with the given timestamp, which reads back in the same
		// day-month-year format.
		sumarios.extenderDataLimiteSumario(cd, 400001, Timestamp.valueOf("2027-02-01 00:00:00"), "Greve");
		s = sumarios.findSumariosAulaById(cd);
		assertEquals("4", s.getCdEstado());
		assertEquals("400001", s.getCdFuncExtendDataLim());
		assertEquals("Greve", s.getObservacoesExtendDataLim());
		assertEquals("01-02-2027", s.getDtLimiteLanc());
	}

	@Test
	public void totalDeAlunosDaTurmaOuErroQuandoNaoExiste() throws Exception {
		// 31 comes from NR_ALU_INS of class T1. A class with no row raises SQLException, and its
		// message carries the missing key as CD_TURMA:T9.
		assertEquals(31, sumarios.findTotalAlunos("4019", "S1", 400001, "T1"));
		try {
			sumarios.findTotalAlunos("4019", "S1", 400001, "T9");
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage().contains("CD_TURMA:T9"));
		}
	}
}
