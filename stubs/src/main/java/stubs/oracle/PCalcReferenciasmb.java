package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the CXA.P_CALC_REFERENCIASMB package of the SIGES treasury: Multibanco payment references.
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
}
