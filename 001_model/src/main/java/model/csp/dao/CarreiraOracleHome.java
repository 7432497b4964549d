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
public class CarreiraOracleHome extends CarreiraHome {
	
	private static final String Q_COUNT = " select count(*) from ( ";
	
	private static final String Q_FIND_BASE = " select cd_carreira as CdCarreira, ds_carreira as DsCarreira, cd_nivel as CdNivel, cd_indice100 as CdInidice100 from csp.t_tbcarreira ";

	private static CarreiraOracleHome instance = null;
	
	public static synchronized CarreiraOracleHome getHome() {
		if (instance == null) {
			synchronized (CarreiraOracleHome.class) {
				if (instance == null) {
					synchronized (CarreiraOracleHome.class) {
						instance = new CarreiraOracleHome();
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
	public long countAllCarreira() throws SQLException {
		long res = 0;
		Connection conn = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			ResultSet resSet = findAllCarreira(conn, null, true);
			if (resSet.next()) {
				res = new Long(resSet.getLong(1));
			}
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}
	
	/**
	 * Método que procede com a query à base de dados. Se countOnly for true devolve apenas
	 * o número de registos existentes de outra forma todos os elementos da tabela
	 * @param conn A ligação à base de dados
	 * @param orderBy A cláusula order by a ser usada
	 * @param countOnly Se devolve o número de registos
	 * @return O objecto ResultSet resultante da query à base de dados
	 * @throws SQLException
	 */
	private ResultSet findAllCarreira(Connection conn, OrderByClause orderBy, boolean countOnly) throws SQLException {
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer(Q_FIND_BASE);
		String queryAux = query.toString();
		if (countOnly) {
			queryAux = Q_COUNT + query.toString() + ")";
		} else if (orderBy != null) {
			queryAux = orderBy.prepareQuery(query.toString());
		}
		prepStat = conn.prepareStatement(queryAux);
		return prepStat.executeQuery();
	}
	/**
	 * Procura todos os elementos da base de dados
	 * @return Uma colecção de elementos da base de dados
	 * @throws SQLException
	 */
	@Override
	public ArrayList<CarreiraData> findAllCarreira(OrderByClause orderBy) throws SQLException {
		ArrayList<CarreiraData> res = null;
		Connection conn = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			ResultSet resSet = findAllCarreira(conn, orderBy, false);
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}





}
