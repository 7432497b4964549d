/*
 * Runs, in one test, the sequence of factory calls the tasks make, on rows inserted through
 * EnrolmentTest.sql. Year 297071 has S1 and S2 open around today, but only S1 open for enrolment,
 * and 297172 starts tomorrow, so 297071 S1 is the only open enrolment period in the 297 range.
 * Later inserts add a department, a discipline with an enrolment, and a past period that is used
 * to check the year format.
 */
package model.cse.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.util.ArrayList;

import org.junit.Test;

import util.sql.OracleOrderByClause;

/** The factory as the tasks call it (codes 97xx/9700/970001, school year 297071). */
public class CSEFactoryHomeTest {

	@Test
	public void theCallsTheTasksMake() throws SQLException {
		EnrolmentTest.sql("insert into CSE.T_TBPERIODOLECTIVO(CD_LECTIVO, CD_DURACAO, DT_INICIO, DT_FIM, CD_PUBLICO, CD_INSCRICAO) "
				+ "values ('297071', 'S1', sysdate - 1, sysdate + 1, 'S', 'S'), ('297071', 'S2', sysdate - 1, sysdate + 1, 'S', 'N'), "
				+ "('297172', 'S1', sysdate + 1, sysdate + 9, 'S', 'S')",
				"insert into CSE.T_TBEPOAVA(CD_GRU_AVA, CD_AVALIA, DS_AVALIA, CD_PUBLICA) values (97, 1, 'Exame', 'S')",
				"insert into CSE.T_INSCRI(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP) values ('297071', 'S1', 9700, 970001, 97001)",
				"insert into SIGES.T_TBINSTITUIC(CD_INSTITUIC, DS_INSTITUIC) values (97, 'Escola 97')",
				"insert into CSE.T_CURSOS(CD_CURSO, NM_CURSO, CD_INSTITUIC, CD_PUBLICO) values (9700, 'Turismo', 97, 'S')");
		CSEFactory factory = CSEFactoryHome.getFactory();

		ArrayList<String> abertos = new ArrayList<String>();
		// Other tests can leave open periods behind, so only years starting with 297 are compared.
		for (PeriodoData periodo : factory.findCurrentPeriodoLectivoInscricao())
			if (periodo.getCdLectivo().startsWith("297"))
				abertos.add(periodo.getCdLectivo() + " " + periodo.getCdDuracao());
		assertEquals("[297071 S1]", abertos.toString());
		// The six-digit year code reads as two years: 297071 gives 2970/2971, and further down
		// 199900 gives 1999/2000.
		assertEquals("2970/2971", factory.getAnoLectivo("297071").getCdLectivoForm());

		ArrayList<String> epocas = new ArrayList<String>();
		for (AvaliacaoTurmaData epoca : factory.getEpocasAvaliacaoAvailable("297071", "9700", "970001"))
			epocas.add(epoca.getCdGruAva() + "/" + epoca.getCdAvalia() + " " + epoca.getDsAvalia());
		assertTrue(epocas.toString(), epocas.contains("97/1 Exame"));
		// Student 970002 has no enrolment, so no evaluation period is offered.
		assertTrue(factory.getEpocasAvaliacaoAvailable("297071", "9700", "970002").isEmpty());

		// insertAvaliacao takes year, student, course, group, evaluation, discipline, period;
		// getAvaliacao takes the same values in a different order and returns null for evaluation
		// 2, which was never inserted.
		factory.insertAvaliacao("297071", 970001L, 9700, 97, 1, 97001, "S1");
		AvaliacaoAlunoData avaliacao = factory.getAvaliacao("297071", 9700, 970001L, 97001L, "S1", 97, 1);
		assertEquals("97001 S1 97 1", avaliacao.getCdDiscip() + " " + avaliacao.getCdDuracao() + " "
				+ avaliacao.getCdGruAva() + " " + avaliacao.getCdAvalia());
		assertNull(factory.getAvaliacao("297071", 9700, 970001L, 97001L, "S1", 97, 2));

		EnrolmentTest.sql("insert into SIGES.T_TBDEPART(CD_DEPART, DS_DEPART) values (9700, 'Departamento de Turismo')",
				"insert into CSE.T_TBDISCIP(CD_DISCIP, DS_DISCIP, CD_DEPART, CD_PUBLICO) values (97002, 'Geografia', 9700, 'S')",
				"insert into CSE.T_INSCRI(CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP, CD_STATUS) "
						+ "values ('297071', 'S1', 9700, 970003, 97002, 1)",
				"insert into CSE.T_TBPERIODOLECTIVO(CD_LECTIVO, CD_DURACAO, DT_INICIO, DT_FIM, CD_PUBLICO, CD_INSCRICAO) "
						+ "values ('199900', 'S1', date '1999-09-15', date '2000-02-15', 'S', 'N')");
		// The formatted discipline and department names come from T_TBDISCIP and T_TBDEPART.
		DisciplinaData disciplina = factory.getDisciplinasAluno(Integer.valueOf(9700), Long.valueOf(970003), null).get(0);
		assertEquals("Geografia Departamento de Turismo", disciplina.getCdDiscipForm() + " " + disciplina.getCdDepartForm());
		assertEquals("1999/2000", factory.getAnoLectivo("199900").getCdLectivoForm());

		CursoData curso = factory.getCurso(9700);
		assertEquals("Turismo 97", curso.getNmCurso() + " " + curso.getCdInstituic());
		// The factory hands out Oracle orderings for sorting queries.
		assertTrue(factory.getNewOrderByClause(2) instanceof OracleOrderByClause);
	}
}
