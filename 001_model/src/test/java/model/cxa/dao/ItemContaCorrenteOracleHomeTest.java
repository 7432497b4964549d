/*
 * Checks ItemContaCorrenteOracleHome's finders and owed totals on account 60002. The class setup
 * writes seven items, cancels item 7, marks item 6 as an adjustment and gives item 4 an origin id.
 * Receipts of 80 and 30 go to items 2 and 3. Most tests only read this data. diasAtePropinaAVencer
 * writes its own account 60003, so its count does not depend on the other items.
 */
package model.cxa.dao;

import static model.cxa.dao.CxaRows.item;
import static model.cxa.dao.CxaRows.receb;
import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import model.cxa.ItemContaCorrenteData;

/** Paid and owed item finders, and the owed totals by kind of item. */
public class ItemContaCorrenteOracleHomeTest {

	private static final ItemContaCorrenteOracleHome home = ItemContaCorrenteOracleHome.getHome();

	@BeforeClass
	public static void conta() throws Exception {
		sql(item(60002, 1, "P", "Propina A", "202425", 50, 1, "2025-03-31"),
				item(60002, 2, "P", "Propina B", "202526", 80, 1, "2025-10-31"),
				item(60002, 3, "P", "Propina C", "202526", 80, 1, "2025-11-30"),
				item(60002, 4, "E", "Diploma", "202526", 12.5, 2, "2025-12-01"),
				item(60002, 5, "M", "Multa B", "202526", 8, 1, "2025-12-05"),
				item(60002, 6, "P", "Propina acerto", "202526", 10, 1, "2025-12-31"),
				item(60002, 7, "P", "Propina anulada", "202425", 100, 1, "2025-01-31"),
				"UPDATE CXA.T_ITEMSCC SET CD_ANULADO = 'S' WHERE NR_CONTA = 60002 AND ITEM_CONTA = 7",
				"UPDATE CXA.T_ITEMSCC SET ITEM_ACERTO = 3 WHERE NR_CONTA = 60002 AND ITEM_CONTA = 6",
				"UPDATE CXA.T_ITEMSCC SET ID_ORIGEM = 600024 WHERE NR_CONTA = 60002 AND ITEM_CONTA = 4");
		sql(receb(60002, 1, 2, 80, "2025-10-30", false));
		sql(receb(60002, 2, 3, 30, "2025-11-20", false));
	}

	@Test
	public void propinasEmDividaPorAnoLectivo() throws Exception {
		// Three propinas still owe money on this account, and countPropinasDivida must give the
		// same number.
		ArrayList<ItemContaCorrenteData> todas = home.findPropinasDivida(60002L, null, null);
		assertEquals(3, todas.size());
		assertEquals(3, home.countPropinasDivida(60002L));
		ArrayList<ItemContaCorrenteData> ano = home.findPropinasDivida(60002L, "202526", null);
		assertEquals(2, ano.size());
		assertEquals("3", ano.get(0).getItemConta());
		// Item 3 owes 50: its 80 less the 30 received.
		assertEquals(50.0, Double.parseDouble(ano.get(0).getTotalDivida()), 0);
	}

	@Test
	public void propinasDoAnoPagasEPorPagarSemAcertos() throws Exception {
		// Adjustment items are left out here, so year 202526 yields only items 2 and 3: B fully
		// paid (S) and C with 30 of its 80 paid (N).
		ArrayList<ItemContaCorrenteData> propinas = home.findPropinasByContaAnoLectivo(60002L, "202526", null);
		assertEquals(2, propinas.size());
		assertEquals("Propina B", propinas.get(0).getDescricao());
		assertEquals("S", propinas.get(0).getPago());
		assertEquals("N", propinas.get(1).getPago());
		assertEquals("30.00 EUR", propinas.get(1).getDescTotalPago());
		assertEquals(2, home.countPropinasByContaAnoLectivo(60002L, "202526"));
	}

	@Test
	public void valoresEmDividaPorTipoDeItem() throws Exception {
		// The propina and emolument totals come as arrays whose first element is the total as
		// text; 25 is the Diploma's 12.5 times quantity 2.
		assertEquals(110.0, Double.parseDouble((String) home.getValorPropinasDivida(60002L)[0]), 0);
		assertEquals(25.0, Double.parseDouble((String) home.getValorEmolumentosDivida(60002L)[0]), 0);
		assertEquals(8.0, Double.parseDouble(home.getValorMultasDivida(60002L)), 0);
		assertEquals(4, home.countItemsDivida(60002L));
	}

	@Test
	public void diasAtePropinaAVencer() throws Exception {
		// The due date is set relative to today, so the expected 2 days hold on any run date.
		LocalDate vence = LocalDate.now().plusDays(2);
		sql(item(60003, 1, "P", "Propina a vencer", "202526", 50, 1, vence.toString()));
		assertEquals(2, home.getDiasPropinasVencer(60003L, 10));
	}

	@Test
	public void itemPelaOrigem() throws Exception {
		// Origin 600024 was set on item 4 in the setup; its owed 25.00 EUR is 12.5 times 2, and an
		// origin with no item gives null.
		ItemContaCorrenteData item = CXAFactoryHome.getFactory().getItemByIdOrigem(600024L);
		assertEquals("4", item.getItemConta());
		assertEquals("25.00 EUR", item.getDescTotalDivida());
		assertNull(CXAFactoryHome.getFactory().getItemByIdOrigem(600999L));
	}
}
