package model.cxa.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import model.SigesNetDataUtil;

/** Input rows of the cxa tests, put into the SIGES stand-in with plain JDBC (accounts 60000-60999). */
class CxaRows {

	/**
	 * Every call runs on its own connection, closed in finally.
	 */
	static void sql(String... statements) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			// Currency 1 and the one config row are added only when missing. Every test can call
			// this more than once, and later rows name CD_MOEDA 1.
			stat.execute("INSERT INTO CXA.T_TBMOEDAS SELECT 1, 'Euro', 'Cêntimos', 'EUR' FROM DUAL "
					+ "WHERE NOT EXISTS (SELECT 1 FROM CXA.T_TBMOEDAS WHERE CD_MOEDA = 1)");
			stat.execute("INSERT INTO CXA.T_CONFIG_CXA (CD_MOEDA) SELECT 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CXA.T_CONFIG_CXA)");
			for (String s : statements)
				stat.execute(s);
		} finally {
			conn.close();
		}
	}

	/** An item of an account: unit total x quantity, due date (yyyy-mm-dd). */
	static String item(long conta, long item, String tipo, String descricao, String lectivo, double total, int qtd,
			String vencimento) {
		// VL_MONTANTE and VL_TOTAL both take the unit value. The owed amount multiplies by
		// quantity, e.g. 7.5 x 2 = 15.
		return "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, ID_IFINANCEIRA, DT_VENCIMENTO, VL_MONTANTE, VL_TOTAL, "
				+ "DS_ITEM, CD_ANULADO, NR_QUANTIDADE, CD_TIPO_ITEM, CD_PRODUTO, CD_LECT_ALU, CD_MOEDA) VALUES (" + conta
				+ ", " + item + ", 1, DATE '" + vencimento + "', " + total + ", " + total + ", '" + descricao
				+ "', 'N', " + qtd + ", '" + tipo + "', 6001, '" + lectivo + "', 1)";
	}

	/** A receipt (cash, type 1) paying valor on one item; anulado cancels it. */
	static String[] receb(long conta, long receb, long item, double valor, String data, boolean anulado) {
		// DS_REFERENCIA becomes "CH" plus the receipt number, which the cheque filter finds. A
		// cancelled receipt is cancelled on its own date.
		return new String[] {
				"INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, DT_RECEBIMENTO, VL_RECEBIDO, CD_MOEDA, "
						+ "VL_RECEBIDO_REF, CD_MOEDA_REF, CD_TIPPAG, DS_REFERENCIA, DT_ANULACAO) VALUES (" + conta + ", "
						+ receb + ", DATE '" + data + "', " + valor + ", 1, " + valor + ", 1, 1, 'CH" + receb + "', "
						+ (anulado ? "DATE '" + data + "'" : "NULL") + ")",
				"INSERT INTO CXA.T_RECEB_ITEMS VALUES (" + conta + ", " + receb + ", " + item + ", " + valor + ")" };
	}
}
