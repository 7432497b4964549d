/*
 * Checks REFMBAlunoOracleHome.getReferenciasValidasByAluno on account 60030. The account has three
 * references, two in state A and one in state I, each linked to items through
 * T_REFERENCIA_ITEMSCC. Only the two in state A come back, each with the sum of its items and its
 * latest due date. The test reads them first in the default order and then ordered by amount. It
 * ends by counting the referenced items through ItemContaCorrenteOracleHome.
 */
package model.cxa.dao;

import static model.cxa.dao.CxaRows.item;
import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import model.cxa.REFMBAlunoData;
import util.sql.OracleOrderByClause;

/** A student's active Multibanco references: one line per reference, by due date unless the caller orders them. */
public class REFMBAlunoOracleHomeTest {

	/**
	 * Builds one string: the reference insert for account 60030 and institution 1, then one link
	 * insert per item, separated by semicolons.
	 */
	private static String ref(long nr, String estado, long... items) {
		StringBuilder s = new StringBuilder("INSERT INTO CXA.T_REFERENCIAS (NR_CONTA, NR_REFERENCIA, ID_IFINANCEIRA, "
				+ "CD_ESTADO, DT_INI_PAG) VALUES (60030, " + nr + ", 1, '" + estado + "', DATE '2025-12-01');");
		for (long i : items)
			s.append("INSERT INTO CXA.T_REFERENCIA_ITEMSCC VALUES (60030, " + nr + ", 1, " + i + ");");
		return s.toString();
	}

	@Test
	public void referenciasActivasSomadas() throws Exception {
		// The institution row is added only when id 1 is absent, so an existing row is not
		// inserted twice.
		sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, CD_ALUNO) VALUES (60030, 'A', 6001, 60030)",
				"INSERT INTO CXA.T_IFINANCEIRAS SELECT 1, 21345 FROM DUAL "
						+ "WHERE NOT EXISTS (SELECT 1 FROM CXA.T_IFINANCEIRAS WHERE ID_IFINANCEIRA = 1)",
				item(60030, 1, "P", "Propina 1", "202526", 50, 1, "2026-01-31"),
				item(60030, 2, "P", "Propina 2", "202526", 30, 1, "2026-02-28"),
				item(60030, 3, "E", "Certidao", "202526", 20, 1, "2026-01-15"),
				item(60030, 4, "E", "Diploma", "202526", 90, 1, "2026-01-10"),
				ref(111222333, "A", 1, 2), ref(444555666, "A", 3), ref(777888999, "I", 4));
		ArrayList<REFMBAlunoData> refs = REFMBAlunoOracleHome.getHome().getReferenciasValidasByAluno("60030", "6001",
				null);
		assertEquals(2, refs.size());
		// The default order is by end date: 444555666 ends on 15-01-2026, before 111222333 on
		// 28-02-2026.
		assertEquals("444555666", refs.get(0).getReferencia());
		assertEquals("15-01-2026", refs.get(0).getDtFim());
		assertEquals("111222333", refs.get(1).getReferencia());
		// The end date is the later of the reference's item due dates, 2026-01-31 and 2026-02-28,
		// shown as dd-MM-yyyy; the amount is 50 + 30 = 80.
		assertEquals("28-02-2026", refs.get(1).getDtFim());
		assertEquals(80.0, Double.parseDouble(refs.get(1).getMontante()), 0);
		assertEquals("21345", refs.get(1).getEntidade());

		OracleOrderByClause porMontante = new OracleOrderByClause(1);
		porMontante.addProperty("Montante", "DESC");
		refs = REFMBAlunoOracleHome.getHome().getReferenciasValidasByAluno("60030", "6001", porMontante);
		// Ordered by amount descending, the 80 reference comes before the 20 one.
		assertEquals("111222333", refs.get(0).getReferencia());
		// the referenced items that match the item filters
		assertEquals(2, ItemContaCorrenteOracleHome.getHome().countItemsByRefMB(60030L, null, "202526", "propina", "P"));
	}
}
