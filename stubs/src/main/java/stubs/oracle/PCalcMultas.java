package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Stand-in for the CXA.P_CALC_MULTAS package (also reached through its synonym CALC_MULTAS) of the SIGES treasury: the
 * fine on a fee paid late, computed from the tables: the percentage of its modality in its school year
 * (CXA.T_MODLECTS.CD_MULTA_PRC) of what is still owed on it once it is due; and the description of the calculation a
 * fine was made by (CXA.T_MULTAS_ITEM), kept as written.
 */
public class PCalcMultas {

	/**
	 * The fine an item of an account would carry on the date given: nothing while it is not due (its due date is not
	 * before the date), is cancelled or is paid; else the fine's percentage of what is owed.
	 */
	public static BigDecimal devolveValorCalcMulta(Connection conn, Long conta, Long item, Timestamp data)
			throws SQLException {
		Object res = PManuCse.value(conn, "select I.DIVIDA * M.CD_MULTA_PRC / 100 from CXA.V_VWITEMSCC I, CXA.T_MODLECTS M "
				+ "where I.NR_CONTA = ? and I.ITEM_CONTA = ? and I.CD_ANULADO = 'N' and I.DIVIDA > 0 "
				+ "and trunc(I.DT_VENCIMENTO) < ? and M.CD_LECTIVO = I.CD_LECT_ALU and M.CD_PRECO = I.CD_PRECO "
				+ "and M.CD_PROPINA = I.CD_PRODUTO and M.CD_MODALIDADE = I.CD_MODALIDADE and M.NR_ITEM = I.NR_ITEM",
				conta, item, data == null ? null : Timestamp.valueOf(data.toString().substring(0, 10) + " 00:00:00"));
		return res == null ? BigDecimal.ZERO : new BigDecimal(res.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/** The description of a fine's calculation: the text kept for it. */
	public static String obterDescricaoCalculo(String valorMulta) {
		return valorMulta;
	}
}
