package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/** Stand-in for the LND package P_MANU_LND (grade sheets), also reached through its synonym MANU_LND. */
public class PManuLnd {

	/**
	 * S when a student's grade on a sheet is entered as an improvement: the sheet's evaluation season is an
	 * improvement season (CSE.T_TBEPOAVA.CD_MELHORIA = 'S'); N otherwise.
	 */
	public static String lancamentoMelhoria(Connection conn, String cdLectivo, String cdDuracao, Long cdDiscip,
			Long cdCurso, Long cdAluno, Long cdGruAva, Long cdAvalia) throws SQLException {
		Object melhoria = PManuCse.value(conn, "select CD_MELHORIA from CSE.T_TBEPOAVA where CD_GRU_AVA = ?"
				+ " and CD_AVALIA = ?", cdGruAva, cdAvalia);
		return "S".equals(melhoria) ? "S" : "N";
	}
}
