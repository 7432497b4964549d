/*
 * Reads identity-document types from one table, limited to rows with cd_publico = 'S', either as
 * the whole list or as one row by code. Both queries start from the same base SELECT. Rows are
 * mapped through inherited helpers into ArquivoBIData, and the statement is closed before the
 * connection.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Defines the database access methods for {@link ArquivoBI} instances.
 */
public class ArquivoBIOracleHome extends ArquivoBIHome {
	
	private static final String Q_SELECT_BASE = " select cd_arq_bi as CdArqBI, "
			  								  + "  ds_arq_bi as DescArqBI"
			  								  + "  from siges.t_tbarqbi where cd_publico = 'S' ";
	
	/**
	 * Appended after " AND" to the base query, which already has a WHERE clause, giving "... where
	 * cd_publico = 'S'  AND cd_arq_bi = ? ORDER BY ds_arq_bi".
	 */
	private static final String WHERE_CD_ARQ_BI = " cd_arq_bi = ? "
			  				+ "ORDER BY ds_arq_bi ";

	private static ArquivoBIOracleHome instance = null;

	public static synchronized ArquivoBIOracleHome getHome() {
		if (instance == null) {
			synchronized (ArquivoBIOracleHome.class) {
				if (instance == null) {
					synchronized (ArquivoBIOracleHome.class) {
						instance = new ArquivoBIOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	
	@Override
	public ArrayList<ArquivoBIData> findAllArquivoBI() throws SQLException {

		ArrayList<ArquivoBIData> res = null;
	
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			// Uses the base query alone, so this list carries no ORDER BY clause.
			StringBuffer query = new StringBuffer(Q_SELECT_BASE);
			
			prepStat = conn.prepareStatement(query.toString());

			ResultSet resSet = prepStat.executeQuery();
	
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		return res;
	}

	@Override
	public ArquivoBIData findArquivoIdentificacaoById(Integer cdArquivo) throws SQLException {
		ArquivoBIData arquivo = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;

		conn = SigesNetDataUtil.getSigesConnection();

		try {
			
			StringBuffer query = new StringBuffer(Q_SELECT_BASE + " AND" + WHERE_CD_ARQ_BI);

			prepStat = conn.prepareStatement(query.toString());

			int pos = 1;

			// cdArquivo is unboxed when bound, so it must not be null.
			prepStat.setInt(pos++, cdArquivo);

			ResultSet resSet = prepStat.executeQuery();

			// curRowData maps a single row of the result into one object.
			arquivo = (ArquivoBIData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		return arquivo;
	}
}
