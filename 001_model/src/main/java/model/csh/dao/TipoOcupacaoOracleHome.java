/*
 * Reads occupation types from csh.t_tbtipos_ocupacao by adding one where fragment to a shared
 * select. The query text can optionally pass through OrderByClause before it is prepared. The
 * single instance is created on the first getHome call, not when the class loads. Each finder
 * opens its own connection and, in finally, closes the statement and then the connection, ignoring
 * errors from closing.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class TipoOcupacaoOracleHome extends TipoOcupacaoHome {
	/**
	 * Singleton
	 */
	private static TipoOcupacaoOracleHome instance = null;

	/**
	 * Query for data found
	 */
	private final String Q_BASE_FINDER = " select cd_tipo_ocup as CdTipoOcup"
			+ " ,ds_tipo_ocup as DsTipoOcup"
			+ " ,cd_tipo as CdTipo"
			+ " ,gerar_sumarios as GeraSumarios from csh.t_tbtipos_ocupacao  ";
	
	/**
	 * Used by findAll, so it returns only types that generate summaries, not every type.
	 */
	private final String Q_GERAR_SUMARIOS = " where  gerar_sumarios = 'S' ";
	
	private final String Q_QUERY_BY_ID = " where cd_tipo_ocup = ?";
	
	/**
	 * Used by findTipoOcupaByTipo, which returns only rows that have the given CD_TIPO and are
	 * marked public.
	 */
	private final String Q_QUERY_TIPO_O = " where CD_TIPO = ? "
										+ "AND PUBLICO = 'S' ";

	/**
	 * Because the method is synchronized, only the first caller creates the instance and every
	 * later call gets the same one.
	 */
	public static synchronized TipoOcupacaoOracleHome getHome() {
		if (instance == null) {
			synchronized (TipoOcupacaoOracleHome.class) {
				if (instance == null) {
					synchronized (TipoOcupacaoOracleHome.class) {
						instance = new TipoOcupacaoOracleHome();
					}
				}
			}
		}
		return instance;
	}

	@Override
	public ArrayList<TipoOcupacaoData> findAll(OrderByClause orderBy)
			throws SQLException {
		// The result is replaced by the list from curListRowsData; it stays empty only if the code
		// never reaches that call.
		ArrayList<TipoOcupacaoData> res = new ArrayList<TipoOcupacaoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_BASE_FINDER+Q_GERAR_SUMARIOS;
			if(orderBy != null)
				query = orderBy.prepareQuery(query);
			prepStat = conn.prepareStatement(query);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
			}
			try {
				conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}

	@Override
	public TipoOcupacaoData findTipoOcupaById(String cdTipoOCupacao, OrderByClause orderBy)
			throws SQLException {
		// When no row matches, the method returns this empty TipoOcupacaoData, not null, so
		// callers cannot test for null to detect a missing code.
		TipoOcupacaoData res = new TipoOcupacaoData();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_BASE_FINDER+Q_QUERY_BY_ID;
			
			if(orderBy != null)
				query = orderBy.prepareQuery(query);
			
			prepStat = conn.prepareStatement(query);
			prepStat.setString(1, cdTipoOCupacao);
			ResultSet resSet = prepStat.executeQuery();
			
			// Only the first row is read; an ordering clause matters only if several rows share
			// the code.
			if(resSet.next())
				res = (TipoOcupacaoData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
			}
			try {
				conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}

	@Override
	public ArrayList<TipoOcupacaoData> findTipoOcupaByTipo(String tipo,
			OrderByClause orderBy) throws SQLException {
		ArrayList<TipoOcupacaoData> res = new ArrayList<TipoOcupacaoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_BASE_FINDER+Q_QUERY_TIPO_O;
			if(orderBy != null)
				query = orderBy.prepareQuery(query);
			prepStat = conn.prepareStatement(query);
			prepStat.setString(1, tipo);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
			}
			try {
				conn.close();
			} catch (Throwable e) {
			}
		}
		return res;
	}

}
