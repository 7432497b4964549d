/*
 * Reads one document row from the treasury table by document and course, opening a fresh
 * connection per call and mapping the row through BaseHome into DocumentoData.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;
import model.cxa.DocumentoData;

/**
 * Os documentos que se requisitam na tesouraria: um documento serve todos os cursos (CD_CURSO vazio) ou um só.
 */
public class DocumentoOracleHome extends DocumentoHome {

	/**
	 * NVL turns a null CD_CURSO into the requested course, so with codCurso 5 a row with no course
	 * matches (5 = 5) while a row for course 7 does not.
	 */
	private static final String Q_FIND_BY_DOC_CURSO = "select DOC.RESUMO as DescricaoDocumento, "
			+ "DOC.CD_EMOLUMENTO as CodEmolumento, DOC.VALIDAR as Validar, DOC.VALOR as Valor "
			+ "FROM CXA.T_DOCUMENTOS_CXA DOC WHERE DOC.CD_DOCUMENTO = ? AND NVL(DOC.CD_CURSO, ?) = ?";

	private static DocumentoOracleHome instance = new DocumentoOracleHome();

	public static DocumentoOracleHome getHome() {
		return instance;
	}

	@Override
	public DocumentoData findDocumento(Integer codDocumento, Integer codCurso) throws SQLException {
		DocumentoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_DOC_CURSO);
			// Unboxing means a null codDocumento or codCurso throws NullPointerException before
			// the query runs.
			prepStat.setInt(1, codDocumento);
			prepStat.setInt(2, codCurso);
			prepStat.setInt(3, codCurso);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (DocumentoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}
}
