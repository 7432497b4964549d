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
	public void theCallsOfTheExamEnrolmentTasks() throws SQLException {
		EnrolmentTest.sql("insert into CSE.T_TBPERIODOLECTIVO(CD_LECTIVO, CD_DURACAO, DT_INICIO, DT_FIM, CD_PUBLICO, CD_INSCRICAO) "
				+ "values ('297071', 'S1', sysdate - 1, sysdate + 1, 'S', 'S'), ('297071', 'S2', sysdate - 1, sysdate + 1, 'S', 'N'), "
				+ "('297172', 'S1', sysdate + 1, sysdate + 9, 'S', 'S')");
		CSEFactory factory = CSEFactoryHome.getFactory();

		ArrayList<String> abertos = new ArrayList<String>();
		for (PeriodoData periodo : factory.findCurrentPeriodoLectivoInscricao())
			if (periodo.getCdLectivo().startsWith("297"))
				abertos.add(periodo.getCdLectivo() + " " + periodo.getCdDuracao());
		assertEquals("[297071 S1]", abertos.toString());
		assertEquals("2970/2971", factory.getAnoLectivo("297071").getCdLectivoForm());

		factory.insertAvaliacao("297071", 970001L, 9700, 97, 1, 97001, "S1");
		AvaliacaoAlunoData avaliacao = factory.getAvaliacao("297071", 9700, 970001L, 97001L, "S1", 97, 1);
		assertEquals("97001 S1 97 1", avaliacao.getCdDiscip() + " " + avaliacao.getCdDuracao() + " "
				+ avaliacao.getCdGruAva() + " " + avaliacao.getCdAvalia());
		assertNull(factory.getAvaliacao("297071", 9700, 970001L, 97001L, "S1", 97, 2));

		assertTrue(factory.getNewOrderByClause(2) instanceof OracleOrderByClause);
	}
}
