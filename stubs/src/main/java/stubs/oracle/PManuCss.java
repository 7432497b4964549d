package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the SIGES package CSS.P_MANU_CSS (applications): the descriptions of an application's access
 * condition, situation and workplace, read from the CSS code tables, as H2 aliases.
 */
public class PManuCss {

	public static String devolveDsAcesso(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_ACESSO FROM CSS.T_TBACESSO WHERE CD_ACESSO = ?", cd);
	}

	public static String devolveDsSituacao(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_SITUACAO FROM CSS.T_TBSITUACAO WHERE CD_SITUACAO = ?", cd);
	}

	public static String devolveDsTrabalho(Connection conn, Long cd) throws SQLException {
		return PCalc.lookup(conn, "SELECT DS_TRABALHO FROM CSS.T_TBTRABALHO WHERE CD_TRABALHO = ?", cd);
	}
}
