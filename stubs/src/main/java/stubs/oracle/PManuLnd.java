package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the LND package P_MANU_LND (grade sheets), also reached through its synonym MANU_LND. Whether a
 * sheet's season lets grades be entered (VERIFICA_STATUS_EPOCA) is a plain stand-in, which says so.
 */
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

	/** The name of an exam place (CSE.T_TBLOCALEXAME). */
	public static String devolveDsLocaisExame(Connection conn, Long cdLocal) throws SQLException {
		return (String) PManuCse.value(conn, "select DS_LOCAL from CSE.T_TBLOCALEXAME where CD_LOCAL = ?", cdLocal);
	}

	/**
	 * Plain stand-in of VERIFICA_STATUS_EPOCA, whether a sheet's season state keeps its grades from being entered: 'S'
	 * when a student of the sheet (LND.T_ALUNOS_PAUTAS) is in the season state the grade-sheet settings warn of
	 * (LND.T_CONFIG_LND.STA_EPO_AVISO), else 'N' (the home then lets the teacher enter the grades).
	 */
	public static String verificaStatusEpoca(Connection conn, Long cdPauta) throws SQLException {
		Object aviso = PManuCse.value(conn, "select count(*) from LND.T_ALUNOS_PAUTAS A, LND.T_CONFIG_LND C "
				+ "where A.CD_PAUTA = ? and A.CD_STA_EPO = C.STA_EPO_AVISO", cdPauta);
		return aviso != null && ((Number) aviso).intValue() > 0 ? "S" : "N";
	}

	/** A sheet's security code as it is printed: in groups of four characters joined by '-'. */
	public static String codigoPautaLst(String codigo) {
		if (codigo == null)
			return null;
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < codigo.length(); i += 4)
			res.append(i > 0 ? "-" : "").append(codigo, i, Math.min(i + 4, codigo.length()));
		return res.toString();
	}
}
