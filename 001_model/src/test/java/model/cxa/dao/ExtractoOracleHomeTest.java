/*
 * Checks the account statement of account 60010 as ExtractoOracleHome returns it. The class setup
 * writes three items and two receipts. Item 3 is marked as an adjustment, and the second receipt
 * is tied to item 3 with another payment type. Each test reads the statement through movimentos,
 * which orders rows by effective date and then by type, and checks that the count query agrees
 * with the list. The expected three rows leave out both item 3 and the receipt tied to it.
 */
package model.cxa.dao;

import static model.cxa.dao.CxaRows.item;
import static model.cxa.dao.CxaRows.receb;
import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import model.cxa.MovimentoData;
import util.sql.OracleOrderByClause;

/** The account statement: receipts as credits, items as debits, and its optional filters. */
public class ExtractoOracleHomeTest {

	private static final ExtractoOracleHome home = ExtractoOracleHome.getHome();

	@BeforeClass
	public static void conta() throws Exception {
		sql("INSERT INTO CXA.T_TBTIPPAG VALUES (1, 'Numerario')",
				item(60010, 1, "P", "Propina X", "202526", 100, 1, "2025-10-31"),
				item(60010, 2, "E", "Certidao", "202526", 7.5, 2, "2025-12-01"),
				item(60010, 3, "P", "Propina acertada", "202526", 20, 1, "2025-12-31"),
				"UPDATE CXA.T_ITEMSCC SET ITEM_ACERTO = 1 WHERE NR_CONTA = 60010 AND ITEM_CONTA = 3");
		sql(receb(60010, 1, 1, 100, "2025-10-15", false));
		sql(receb(60010, 2, 3, 20, "2025-10-16", false));
		sql("UPDATE CXA.T_RECEBIMENTOS SET CD_TIPPAG = 5, ITEM_CONTA = 3 WHERE NR_CONTA = 60010 AND NR_RECEBIMENTO = 2");
	}

	private static ArrayList<MovimentoData> movimentos(String descricao, String dataMin, Double valor, String cheque)
			throws Exception {
		// A null date leaves the lower bound off; any other text must be yyyy-MM-dd or the parse
		// throws.
		java.util.Date min = dataMin == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(dataMin);
		OracleOrderByClause order = new OracleOrderByClause(2);
		order.addProperty("DataEfectiva", "ASC");
		order.addProperty("Tipo", "ASC");
		ArrayList<MovimentoData> res = home.getMovimentos(60010L, descricao, min, null, valor, cheque, order);
		// Every call checks that countMovimentos with the same filters matches the list size, so
		// each filter case also tests the count.
		assertEquals(res.size(), home.countMovimentos(60010L, descricao, min, null, valor, cheque));
		return res;
	}

	@Test
	public void recebimentosACreditoItemsADebito() throws Exception {
		ArrayList<MovimentoData> res = movimentos(null, null, null, null);
		// The receipt and the item it paid both carry 2025-10-15, so the type key puts C before D;
		// the paid item shows the receipt's date, not its due date 2025-10-31.
		assertEquals(3, res.size());
		assertEquals("C", res.get(0).getTipo());
		assertEquals("Numerario", res.get(0).getDescricao());
		assertEquals("100.00 EUR", res.get(0).getCredito());
		assertEquals("D", res.get(1).getTipo());
		assertEquals("2025-10-15", res.get(1).getDataEfectiva());
		assertEquals("-100.00 EUR", res.get(1).getDebito());
		assertEquals("2025-12-01", res.get(2).getDataEfectiva());
		// The debit of 15.00 is the unit value 7.5 times quantity 2.
		assertEquals("-15.00 EUR", res.get(2).getDebito());
	}

	@Test
	public void filtrosOpcionais() throws Exception {
		// The lower-case filter still matches Propina X, and the adjusted Propina acertada stays
		// out, so exactly one row comes back.
		assertEquals("Propina X", movimentos("propina", null, null, null).get(0).getDescricao());
		assertEquals(1, movimentos("propina", null, null, null).size());
		assertEquals("Certidao", movimentos(null, "2025-11-01", null, null).get(0).getDescricao());
		// 15.0 matches the item's total, 7.5 times 2, not its unit value.
		assertEquals("Certidao", movimentos(null, null, 15.0, null).get(0).getDescricao());
		assertEquals(1, movimentos(null, null, 15.0, null).size());
		assertEquals("CH1", movimentos(null, null, null, "ch1").get(0).getCheque());
		// Filters combine, so a description and a cheque that no single row has give no rows.
		assertEquals(0, movimentos("propina", null, null, "ch1").size());
	}
}
