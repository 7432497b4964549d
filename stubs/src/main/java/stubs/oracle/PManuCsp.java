package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the SIGES package CSP.P_MANU_CSP (staff and buildings): the functions the back end's queries call,
 * as H2 aliases.
 */
public class PManuCsp {

	/** The description of a building, from CSP.T_TBEDIFICIO; null when there is none. */
	public static String devolveDsTbedificio(Connection conn, Integer cdEdificio) throws SQLException {
		PreparedStatement stat = conn.prepareStatement("SELECT DS_EDIFICIO FROM CSP.T_TBEDIFICIO WHERE CD_EDIFICIO = ?");
		try {
			stat.setObject(1, cdEdificio);
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getString(1) : null;
		} finally {
			stat.close();
		}
	}

	/** The full name of a staff member, from CSP.T_FUNCIONARIOS and SIGES.T_INDIVIDUO; null when there is none. */
	public static String devolveNmFuncInt(Connection conn, Long cdFuncionario) throws SQLException {
		return PCalc.lookup(conn, "SELECT I.NM_COMPLETO FROM CSP.T_FUNCIONARIOS F, SIGES.T_INDIVIDUO I"
				+ " WHERE F.ID_INDIVIDUO = I.ID_INDIVIDUO AND F.CD_FUNCIONARIO = ?", cdFuncionario);
	}
}
