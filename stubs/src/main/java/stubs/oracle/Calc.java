package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SIGES package CALC: the names of the district (DD0000), municipality (DDCC00) and parish (DDCCFF)
 * of a place code of SIGES.T_TBNATURAL; a bank's name, a period's description and a class's type.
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

	/** The description of a period (SIGES.T_TBPERIODOS); null when there is none. */
	public static String devolveDsPeriodo(Connection conn, String periodo) throws SQLException {
		return PCalc.lookup(conn, "select DS_PERIODO from SIGES.T_TBPERIODOS where CD_PERIODO = ?", periodo);
	}

	/** The type of a class, the letters its code starts with (T1 T, TP2 TP, PL1 PL); null when it starts otherwise. */
	public static String devolveTipoTurma(String turma) {
		if (turma == null)
			return null;
		Matcher m = Pattern.compile("^\\s*([A-Za-z]+)").matcher(turma);
		return m.find() ? m.group(1).toUpperCase() : null;
	}
}
