/*
 * Builds one student account with three items and three receipts, one of them cancelled, then
 * reads it back through the account, item and receipt homes. The assertions trace how paid, owed
 * and balance figures are derived, with amounts shown to two decimals plus the currency code and
 * dates as dd-mm-yyyy. Finally, creating an account for a student who already has one returns the
 * same number.
 */
package model.cxa.dao;

import static model.cxa.dao.CxaRows.item;
import static model.cxa.dao.CxaRows.receb;
import static model.cxa.dao.CxaRows.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.RecebimentoData;

/** The job: a student's current account, its items, and what is paid or owed on them. */
public class ContaCorrenteAlunoTest {

	@Test
	public void contaDoAlunoItemsPagosEmDivida() throws Exception {
		// Item 3 costs 7.5 at quantity 2, so it is worth 15; items 1 and 2 are worth 100 each.
		sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, CD_ALUNO, CD_ESTADO, DT_ABERTURA) "
				+ "VALUES (60001, 'A', 6001, 60001, 'A', DATE '2025-09-01')",
				item(60001, 1, "P", "Propina 1", "202526", 100, 1, "2025-10-31"),
				item(60001, 2, "P", "Propina 2", "202526", 100, 1, "2025-11-30"),
				item(60001, 3, "E", "Certidao", "202526", 7.5, 2, "2025-12-15"));
		sql(receb(60001, 1, 1, 100, "2025-10-20", false));
		sql(receb(60001, 2, 2, 40, "2025-11-15", false));
		// Receipt 3 pays item 3 in full but is cancelled, so item 3 still counts as owed.
		sql(receb(60001, 3, 3, 15, "2025-12-01", true));

		ContaCorrenteData conta = ContaCorrenteOracleHome.getHome().findContaCorrente(6001, 60001L);
		assertEquals("60001", conta.getCodConta());
		assertEquals("01-09-2025", conta.getDataAbertura());

		ItemContaCorrenteData pago = ItemContaCorrenteOracleHome.getHome().findItem(60001L, 1L);
		assertEquals("S", pago.getPago());
		assertEquals("100.00 EUR", pago.getDescTotalPago());
		assertEquals("20-10-2025", pago.getDataUltimoRecebimento());
		// The lectivo code 202526 is shown as two four-digit years split by a slash.
		assertEquals("2025/2026", pago.getAnoLectivo());

		ArrayList<ItemContaCorrenteData> divida = ItemContaCorrenteOracleHome.getHome().findItemsDivida(60001L, null);
		assertEquals(2, divida.size());
		assertEquals("Propina 2", divida.get(0).getDescricao());
		// Item 2: the 100 due minus the 40 received leaves 60.
		assertEquals("60.00 EUR", divida.get(0).getDescTotalDivida());
		assertEquals("40.00 EUR", divida.get(0).getDescTotalPago());
		assertEquals("15.00 EUR", divida.get(1).getDescTotalDivida());

		Object[] saldo = ContaCorrenteOracleHome.getHome().getSaldoConta(60001L);
		assertEquals(-75.0, saldo[0]);
		assertEquals("-75.00 EUR", saldo[1]);
		assertEquals(140.0, saldo[2]);
		// Index 0 is minus the 75 still owed (60 + 15), and index 1 is that value as text. Index 2
		// is the 140 of the receipts not cancelled (100 + 40), and index 3 the 75 owed.
		assertEquals(75.0, saldo[3]);

		// an item's receipts: each once (SELECT UNIQUE), kept without a bank (outer join), a cancelled one left out
		sql("INSERT INTO CXA.T_RECEB_ITEMS VALUES (60001, 2, 2, 0)");
		ArrayList<RecebimentoData> recebimentos = RecebimentoOracleHome.getHome().getRecebimentosByItem(60001L, 2L, null);
		assertEquals(1, recebimentos.size());
		assertEquals("2", recebimentos.get(0).getNumRecebimento());
		assertNull(recebimentos.get(0).getBanco());
		assertEquals("2", RecebimentoOracleHome.getHome().getRecebimento(60001L, 2L).getNumRecebimento()); // no refund
		// Item 3's only receipt is cancelled, so none is counted.
		assertEquals(0, RecebimentoOracleHome.getHome().countRecebimentosByItem(60001L, 3L));
		// Receipt 2 now has two link rows, both for item 2, yet it counts as one item.
		assertEquals(1, ItemContaCorrenteOracleHome.getHome().countItemsByRecebimento(60001L, 2L));

		Long nova = ContaCorrenteOracleHome.getHome().createContaCorrenteforAluno(6001, 60099L);
		assertEquals(nova.toString(), ContaCorrenteOracleHome.getHome().findContaCorrente(6001, 60099L).getCodConta());
		// A second call for the same student returns the account already created.
		assertEquals(nova, ContaCorrenteOracleHome.getHome().createContaCorrenteforAluno(6001, 60099L));
	}
}
