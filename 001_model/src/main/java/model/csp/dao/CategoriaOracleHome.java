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
public class CategoriaOracleHome extends model.csp.dao.CategoriaHome {
	
	private static final String Q_COUNT = " select count(*) from ( ";
	
	private static final String Q_FIND_BASE = 
	    " select " + 
	    " cd_carreira as CdCarreira, " + 
	    " cd_categoria as CdCategoria, " + 
	    " ds_categoria as DsCategoria, " + 
	    " cd_nivel as CdNivel from csp.t_tbcategoria ";
	
	private static final String WHERE_CD_CATEGORIA = " where cd_categoria= ?";
	
	private static CategoriaOracleHome instance = null;
	
	/**
	* Retorna a instância efectiva da home associada a este data object.
	* Método que deverá ser usado caso se queira retornar uma instância da home configurada para uma base de dados.
	* @return A instancia da home.
	*/
	public static synchronized CategoriaOracleHome getHome() {
		if (instance == null) {
			synchronized (CategoriaOracleHome.class) {
				if (instance == null) {
					synchronized (CategoriaOracleHome.class) {
						instance = new CategoriaOracleHome();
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
	public long countAllCategoria() throws SQLException {
		long res = 0;
		Connection conn = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			ResultSet resSet = findAllCategoria(conn, null, true);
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
	private ResultSet findAllCategoria(Connection conn, OrderByClause orderBy, boolean countOnly) throws SQLException {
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
	public ArrayList<CategoriaData> findAllCategoria(OrderByClause orderBy) throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			ResultSet resSet = findAllCategoria(conn, orderBy, false);
			return curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
			}
		}
	}
	
	/**
	* Obtém o objecto CategoriaData a partir da chave primária.
	* 
	* @param cdCategoria A chave primária da classe Categoria.
	* @return O objecto associado à chave primária.
	* @throws SQLException
	*/
	@Override
	public CategoriaData findCategoria(Integer cdCategoria) throws SQLException {
		CategoriaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BASE + WHERE_CD_CATEGORIA);
			prepStat.setInt(1, cdCategoria);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (CategoriaData) curRowData(resSet, DATA_OBJECT_CLASS);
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
