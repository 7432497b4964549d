package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the CSD.P_MANU_CSD package of the SIGES teaching staff: a teacher's name, read from the staff
 * (CSP.T_FUNCIONARIOS) and people (SIGES.T_INDIVIDUO) tables.
 */
public class PManuCsd {

	public static String devolveNmDocente(Connection conn, Long docente) throws SQLException {
		return (String) PManuCse.value(conn, "select I.NM_COMPLETO from CSP.T_FUNCIONARIOS F, SIGES.T_INDIVIDUO I "
				+ "where F.CD_FUNCIONARIO = ? and I.ID_INDIVIDUO = F.ID_INDIVIDUO", docente);
	}
}
