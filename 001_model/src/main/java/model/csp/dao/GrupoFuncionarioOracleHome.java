/*
 * Reads employee-group rows from one table, either as a list of data objects or as a row count.
 * Both public methods go through one private helper, which builds the query text, opens a fresh
 * connection per call, and closes the statement and connection before returning.
 */
package model.csp.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * Classe para aceder aos dados na base de dados
 */
public class GrupoFuncionarioOracleHome extends GrupoFuncionarioHome {
	
	private static final String Q_COUNT = " select count(*) from ( ";
	
	private static final String Q_FIND_BASE = 
		" select" + 
		" cd_gru_func as CdGrupo," +
		" ds_gru_func as DsGrupo" +
		" from csp.t_tbgru_func ";

	private static GrupoFuncionarioOracleHome instance = null;
	
	/**
	 * Creates the shared instance on the first call; later calls return the same object.
	 */
	public static synchronized GrupoFuncionarioOracleHome getHome() {
		if (instance == null) {
			synchronized (GrupoFuncionarioOracleHome.class) {
				if (instance == null) {
					synchronized (GrupoFuncionarioOracleHome.class) {
						instance = new GrupoFuncionarioOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/**
	* Conta os elementos existentes na base de dados
	* @return número de elementos na base de dados
	* @exception SQLException
	*/
	@Override
	public long countAllGruposFunc() throws SQLException {
		// The helper hands the count back as the first element of a list holding one Long.
		ArrayList<?> list = findAllGruposFunc(null, true);
		if (list.size() > 0) {
			return (Long) list.get(0);
		}
		return 0;
	}
	
	/**
	 * Procura todos os elementos da base de dados
	 * @return Uma colecção de elementos da base de dados
	 * @throws SQLException
	 */
	@Override
	public ArrayList<GrupoFuncionarioData> findAllGruposFunc(OrderByClause orderBy) throws SQLException {
		return findAllGruposFunc(orderBy, false);
	}

	private ArrayList findAllGruposFunc(OrderByClause orderBy, boolean countOnly) throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_BASE);
			String queryAux = query.toString();
			// Counting wins over ordering, so orderBy is ignored here; the base select is wrapped
			// as a subquery, giving " select count(*) from (  select ... from csp.t_tbgru_func )".
			if (countOnly) {
				queryAux = Q_COUNT + query.toString() + ")";
			} else if (orderBy != null) {
				queryAux = orderBy.prepareQuery(query.toString());
			}
			prepStat = conn.prepareStatement(queryAux);
			ResultSet resSet = prepStat.executeQuery();
			if (countOnly) {
				if (resSet.next()) {
					res = new ArrayList<>();			
					res.add(new Long(resSet.getLong(1)));		
				}
			} else {
				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			// Close failures are swallowed so the connection is still closed and the query's own
			// result or exception is not replaced.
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
