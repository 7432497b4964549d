package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in for the CSE package P_MANU_CSE (also reached through its synonym MANU_CSE). */
public class PManuCse {

	/** Name of a course, from CSE.T_CURSOS. */
	public static String devolveNmCurso(Connection conn, Long cdCurso) throws SQLException {
		return PCalc.lookup(conn, "select NM_CURSO from CSE.T_CURSOS where CD_CURSO = ?", cdCurso);
	}
}
