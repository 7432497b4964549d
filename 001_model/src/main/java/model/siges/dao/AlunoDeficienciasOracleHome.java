/*
 * Loads two lookup lists for disability data: the support types and the public disability types.
 * Each is one fixed, sorted query whose rows the inherited curListRowsData maps into
 * AlunoDeficienciasData objects. Both methods open a connection, run their statement and close the
 * statement before the connection. getHome returns one shared instance.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Defines the database access methods for {@link AlunoDeficiencias} instances.
 */
public class AlunoDeficienciasOracleHome extends AlunoDeficienciasHome {
	
	/**
	 * Every support row is returned, sorted by description.
	 */
	private static final String Q_SELECT_BASE_APOIO_DEFICIENCIAS = " select cd_apoio as CdApoio, "
			  													  + "  ds_apoio as DescApoio"
			  													  + "  from siges.t_tbapoio_defic order by ds_apoio";
	
	/**
	 * Only rows flagged cd_publico = 'S' are returned, sorted by description.
	 */
	private static final String Q_SELECT_BASE_DEFICIENCIAS = " select cd_deficiencia as CdTipoDef, "
															   + "  ds_deficiencia as DescTipoDef"
															   + "  from siges.t_tbdeficiencia where cd_publico = 'S' order by ds_deficiencia ";
	
	private static AlunoDeficienciasOracleHome instance = null;

	/**
	 * Synchronized at method level, so each caller gets the instance made on the first call.
	 */
	public static synchronized AlunoDeficienciasOracleHome getHome() {
		if (instance == null) {
			synchronized (AlunoDeficienciasOracleHome.class) {
				if (instance == null) {
					synchronized (AlunoDeficienciasOracleHome.class) {
						instance = new AlunoDeficienciasOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	
	@Override
	public ArrayList<AlunoDeficienciasData> findAllApoioDeficiencias() throws SQLException {

		ArrayList<AlunoDeficienciasData> res = null;
	
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_SELECT_BASE_APOIO_DEFICIENCIAS);

			prepStat = conn.prepareStatement(query.toString());

			ResultSet resSet = prepStat.executeQuery();
	
			// Both lists use the same data class, filled from the aliased columns of their own
			// query.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			// Close failures are swallowed so they cannot replace the result or the query's own
			// exception.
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
	public ArrayList<AlunoDeficienciasData> findAllDeficiencias() throws SQLException {

		ArrayList<AlunoDeficienciasData> res = null;
	
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			StringBuffer query = new StringBuffer(Q_SELECT_BASE_DEFICIENCIAS); 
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
}
