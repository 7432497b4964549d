package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the CXA.P_CALC_REFERENCIASMB package (also reached through its synonym CALC_REFERENCIASMB) of the SIGES
 * treasury: Multibanco payment references, the items each pays, their value and what was paid on them.
 */
public class PCalcReferenciasmb {

	/** The active reference that pays an item of an account at a financial institution, or null. */
	public static Long referenciamb(Connection conn, Long ifinanceira, Long conta, Long item) throws SQLException {
		Object res = PManuCxa.value(conn, "select max(R.NR_REFERENCIA) from CXA.T_REFERENCIAS R, "
				+ "CXA.T_REFERENCIA_ITEMSCC RI where R.NR_CONTA = RI.NR_CONTA and R.NR_REFERENCIA = RI.NR_REFERENCIA "
				+ "and R.ID_IFINANCEIRA = RI.ID_IFINANCEIRA and R.CD_ESTADO = 'A' and RI.ID_IFINANCEIRA = ? "
				+ "and RI.NR_CONTA = ? and RI.ITEM_CONTA = ?", ifinanceira, conta, item);
		return res == null ? null : ((Number) res).longValue();
	}

	private static final String ITEMS = " from CXA.T_REFERENCIA_ITEMSCC RI, CXA.V_VWITEMSCC I where RI.ID_IFINANCEIRA = ? "
			+ "and RI.NR_REFERENCIA = ? and I.NR_CONTA = RI.NR_CONTA and I.ITEM_CONTA = RI.ITEM_CONTA";

	/** The value of a reference: the totals of the items it pays. */
	public static BigDecimal valorRefmb(Connection conn, Long ifinanceira, Long referencia) throws SQLException {
		Object res = PManuCxa.value(conn, "select sum(I.TOTAL)" + ITEMS, ifinanceira, referencia);
		return res == null ? BigDecimal.ZERO : new BigDecimal(res.toString());
	}

	/** What the non-cancelled receipts paid on the items of a reference. */
	public static BigDecimal valorPagoRefmb(Connection conn, Long ifinanceira, Long referencia) throws SQLException {
		Object res = PManuCxa.value(conn, "select sum(MANU_CXA.VALOR_PAGO(I.NR_CONTA, I.ITEM_CONTA))" + ITEMS, ifinanceira,
				referencia);
		return res == null ? BigDecimal.ZERO : new BigDecimal(res.toString());
	}
}
