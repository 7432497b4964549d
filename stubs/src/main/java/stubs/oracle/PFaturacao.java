package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Plain stand-in for the CXA.P_FATURACAO package of the SIGES treasury (invoicing): electronic invoicing is taken as
 * active for an individual who has a fiscal number (SIGES.T_INDIVIDUO.NR_CONTRIBUINTE), which an electronic invoice
 * carries.
 */
public class PFaturacao {

	/** 'S' when electronic invoicing is active for the individual, else 'N'. */
	public static String faturacaoEletronicaAtiva(Connection conn, Long individuo) throws SQLException {
		return PManuCse.value(conn, "select 1 from SIGES.T_INDIVIDUO where ID_INDIVIDUO = ? and NR_CONTRIBUINTE is not null",
				individuo) != null ? "S" : "N";
	}
}
