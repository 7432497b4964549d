package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the SIGES package CALC: the names of the district (DD0000), municipality (DDCC00) and parish (DDCCFF)
 * of a place code of SIGES.T_TBNATURAL.
 */
public class Calc {

	private static String natural(Connection conn, long cdNatural) throws SQLException {
		return PCalc.lookup(conn, "select ds_natural from siges.t_tbnatural where cd_natural = ?", cdNatural);
	}

	public static String distrito(Connection conn, Long cdNatural) throws SQLException {
		return cdNatural == null ? null : natural(conn, cdNatural / 10000 * 10000);
	}

	public static String concelho(Connection conn, Long cdNatural) throws SQLException {
		return cdNatural == null ? null : natural(conn, cdNatural / 100 * 100);
	}

	public static String freguesia(Connection conn, Long cdNatural) throws SQLException {
		return cdNatural == null ? null : natural(conn, cdNatural);
	}

	/** The name of a bank, from SIGES.T_TBENTBANC. */
	public static String devolveDsEntBanc(Connection conn, Long cdEntBanc) throws SQLException {
		return PCalc.lookup(conn, "select DS_ENT_BANC from SIGES.T_TBENTBANC where CD_ENT_BANC = ?", cdEntBanc);
	}
}
