/*
 * Seeds a test SIGES database with one student's current account, two fee items and one payment
 * split across them, then reads the account back. The setup runs in dependency order: the currency
 * comes first, then the cashier config and payment type. The account follows, then its items, and
 * last the receipt with its per-item allocations. The connection is closed before any home is
 * used. The reads cover the account header, its statement of movements, the items still owed and
 * the account balance array.
 */
package examples;

import java.sql.Connection;
import java.sql.Statement;

import model.SigesNetDataUtil;
import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.MovimentoData;
import model.cxa.dao.ContaCorrenteOracleHome;
import model.cxa.dao.ExtractoOracleHome;
import model.cxa.dao.ItemContaCorrenteOracleHome;

/** Conta corrente de um aluno: põe uma conta, os seus items e pagamentos no SIGES e mostra o pago e a dívida. */
public class CurrentAccountExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("siges.url") == null)
			System.setProperty("siges.url", "jdbc:siges:SIGES");
		Connection conn = SigesNetDataUtil.getSigesConnection();
		Statement stat = conn.createStatement();
		stat.execute("insert into cxa.t_tbmoedas values (1, 'Euro', 'Cêntimos', 'EUR')");
		// The cashier configuration refers to currency 1, which was inserted just above.
		stat.execute("insert into cxa.t_config_cxa (cd_moeda) values (1)");
		stat.execute("insert into cxa.t_tbtippag values (1, 'Numerário')");
		// The account is keyed by number 1, and the lookup below finds it by course 9119 and
		// student 20250001.
		stat.execute("insert into cxa.t_contascorrentes (nr_conta, cc_type, cd_curso, cd_aluno, dt_abertura) "
				+ "values (1, 'A', 9119, 20250001, date '2025-09-01')");
		// Each installment is 350, so the two items total 700.
		stat.execute("insert into cxa.t_itemscc (nr_conta, item_conta, dt_vencimento, vl_total, ds_item, cd_tipo_item, "
				+ "cd_lect_alu, cd_moeda) values (1, 1, date '2025-10-31', 350, 'Propina 1.ª prestação', 'P', '202526', 1)");
		stat.execute("insert into cxa.t_itemscc (nr_conta, item_conta, dt_vencimento, vl_total, ds_item, cd_tipo_item, "
				+ "cd_lect_alu, cd_moeda) values (1, 2, date '2026-01-31', 350, 'Propina 2.ª prestação', 'P', '202526', 1)");
		// One receipt of 500 pays for both items; the two t_receb_items rows below split it.
		stat.execute("insert into cxa.t_recebimentos (nr_conta, nr_recebimento, dt_recebimento, vl_recebido, cd_moeda, "
				+ "vl_recebido_ref, cd_moeda_ref, cd_tippag) values (1, 1, date '2025-10-20', 500, 1, 500, 1, 1)");
		// The split is 350 to item 1 and 150 to item 2, adding up to the 500 received. Item 1 is
		// covered in full and item 2 has 200 of its 350 unpaid.
		stat.execute("insert into cxa.t_receb_items values (1, 1, 1, 350)");
		stat.execute("insert into cxa.t_receb_items values (1, 1, 2, 150)");
		conn.close();

		ContaCorrenteData conta = ContaCorrenteOracleHome.getHome().findContaCorrente(9119, 20250001L);
		System.out.println("Conta " + conta.getCodConta() + " do aluno " + conta.getCodAluno() + ", aberta a "
				+ conta.getDataAbertura());
		// Account 1 is followed by six null arguments. Each line prints the credit when it is
		// present, or the debit otherwise.
		for (MovimentoData mov : ExtractoOracleHome.getHome().getMovimentos(1L, null, null, null, null, null, null))
			System.out.println("  " + mov.getDataEfectiva() + " " + mov.getTipo() + " " + mov.getDescricao() + " "
					+ (mov.getCredito() != null ? mov.getCredito() : mov.getDebito()));
		for (ItemContaCorrenteData item : ItemContaCorrenteOracleHome.getHome().findItemsDivida(1L, null))
			System.out.println("Em dívida: " + item.getDescricao() + ", pago " + item.getDescTotalPago() + ", falta "
					+ item.getDescTotalDivida());
		// The code reads indices 1, 2 and 3 of the returned array and prints them as balance,
		// amount received and amount owed.
		Object[] saldo = ContaCorrenteOracleHome.getHome().getSaldoConta(1L);
		System.out.println("Saldo " + saldo[1] + " (recebido " + saldo[2] + ", em dívida " + saldo[3] + ")");
	}
}
