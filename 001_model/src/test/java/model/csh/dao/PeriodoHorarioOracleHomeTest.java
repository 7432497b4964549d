/*
 * Checks the period finders of PeriodoHorarioOracleHome against rows inserted once for the class.
 * Periods are tied to an institution and lective year, and through reference-schedule lessons and
 * their detail rows to a discipline and a teacher. The fixture mixes a public period running
 * today, two public past ones and a hidden one, so a single assertion can show both the visibility
 * rule and the institution, discipline or date filter.
 */
package model.csh.dao;

import static model.csh.dao.CshRows.exec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class PeriodoHorarioOracleHomeTest {

	private static final PeriodoHorarioOracleHome HOME = PeriodoHorarioOracleHome.getHome();

	/**
	 * Institution 9540 has period 9541 (running now, for discipline 95401), 9542 (2020, discipline 95402) and 9543
	 * (not public); institution 9549 has 9544 (2021, discipline 95401). Teacher 95409 teaches all.
	 */
	@BeforeClass
	public static void horarios() throws Exception {
		// Each period gets a reference lesson and a detail row, which link it to discipline 95401
		// or 95402 and to teacher 95409. Period 9541 runs from ten days before to ten days after
		// the current day, so it is current whenever the tests run.
		exec("INSERT INTO CSH.T_TBPERIODO_HORARIO VALUES (9541, 'Actual', TRUNC(SYSDATE) - 10, TRUNC(SYSDATE) + 10, 'S'),"
				+ " (9542, 'Em 2020', DATE '2020-02-01', DATE '2020-06-30', 'S'), (9543, 'Oculto', DATE '2020-02-01', DATE '2020-06-30', 'N'),"
				+ " (9544, 'Em 2021', DATE '2021-02-01', DATE '2021-06-30', 'S')",
				"INSERT INTO CSH.T_PERIODO_HORARIO VALUES (9540, '202627', 9541), (9540, '202627', 9542), (9540, '202627', 9543), (9549, '202627', 9544)",
				"INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO, CAMPO_REFERENCIA)"
						+ " VALUES (9540, '202627', 2, 540, 954001), (9549, '202627', 2, 540, 954901)",
				"INSERT INTO CSH.T_HORARIO_REFERENCIA (CAMPO_REFERENCIA, NR_AULA, ID_PERIODO) VALUES (954001, 1, 9541), (954001, 2, 9542), (954001, 3, 9543), (954901, 1, 9544)",
				"INSERT INTO CSH.T_DETALHE_HORARIO_REF (CAMPO_REFERENCIA, NR_AULA, NR_DETALHE, CD_LECTIVO, CD_PERIODO, CD_DISCIP, CD_TURMA, CD_DOCENTE)"
						+ " VALUES (954001, 1, 1, '202627', 'S1', 95401, 'T1', 95409), (954001, 2, 1, '202627', 'S2', 95402, 'T1', 95409),"
						+ " (954001, 3, 1, '202627', 'S2', 95402, 'T1', 95409), (954901, 1, 1, '202627', 'S1', 95401, 'T1', 95409)");
	}

	private static String ids(List<PeriodoHorarioData> periodos) {
		// A TreeSet sorts and removes duplicate ids, so the compared string, such as [9541, 9542],
		// does not depend on the finder's row order.
		TreeSet<String> res = new TreeSet<String>();
		for (PeriodoHorarioData p : periodos)
			res.add(p.getIdPeriodo());
		return res.toString();
	}

	/** Public periods only; one institution, or (base configuration) the list of institutions when none is given. */
	@Test
	public void porInstituicao() throws Exception {
		assertEquals("[9541, 9542]", ids(HOME.findAllByInstituicaoCdLectivo(9540, "202627", false, null)));
		// With no institution the comma-separated list is used, so both 9540 and 9549 contribute
		// and every public period comes back.
		assertEquals("[9541, 9542, 9544]", ids(HOME.findAllByInstituicaoCdLectivo(null, "202627", true, "9540, 9549")));
		// A given institution takes precedence over the list: 9549 with list 9540 yields only
		// 9544.
		assertEquals("[9544]", ids(HOME.findAllByInstituicaoCdLectivo(9549, "202627", true, "9540")));
		assertEquals("[9541, 9544]", ids(HOME.findAllByInstituicaoAnoDisciplina(null, "202627", "95401", true, "9540, 9549")));
		assertEquals("Em 2020", HOME.findPeriodo(9540, "202627", "9542").getDescricao());
		// 9543 belongs to 9540 but is flagged N, so even a direct lookup finds nothing.
		assertNull(HOME.findPeriodo(9540, "202627", "9543"));
		String todos = ids(HOME.findAll());
		// Other rows may share the table, so only presence and absence are checked.
		assertTrue(todos, todos.contains("9541") && todos.contains("9544") && !todos.contains("9543"));
	}

	/** The *Date finders give the period running today. */
	@Test
	public void periodoDeHoje() throws Exception {
		assertEquals("9541", HOME.findAllByInstituicaoCdLectivoDate(9540, "202627", false, null).getIdPeriodo());
		assertEquals("9541", HOME.findAllByInstituicaoAnoDocenteDate(null, "202627", "95409", true, "9540, 9549").getIdPeriodo());
		// Discipline 95402 appears only in 9542 and the hidden 9543, and neither is running today.
		assertNull(HOME.findAllByInstituicaoAnoDisciplinaDate(9540, "202627", "95402", false, null));
	}

	/** A teacher's periods, latest first. */
	@Test
	public void docenteMaisRecentePrimeiro() throws Exception {
		List<PeriodoHorarioData> res = HOME.findAllByInstituicaoAnoDocente(null, "202627", "95409", true, "9540, 9549");
		// The hidden 9543 is left out, and the rest come by start date descending: the current
		// period, then the later and then the earlier past one.
		assertEquals("9541 9544 9542", res.get(0).getIdPeriodo() + " " + res.get(1).getIdPeriodo() + " " + res.get(2).getIdPeriodo());
	}

	/** Periods of the listed (period, discipline, class) triples; an empty list matches none. */
	@Test
	public void porDisciplinasTurmas() throws Exception {
		// The triple matches the detail rows of both 9542 and 9543, and only 9542 passes the
		// public filter.
		assertEquals("[9542]", ids(HOME.findByInstituicaoAnoDisciplinasTurmas(9540, "202627", "('S2', 95402, 'T1')")));
		assertEquals("[]", ids(HOME.findByInstituicaoAnoDisciplinasTurmas(9540, "202627", "")));
	}
}
