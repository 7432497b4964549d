/*
 * Reads the public nationalities in siges.t_tbnaciona through a shared instance created at class
 * load, giving a total count, a full list, a prefix search and a lookup by code. Each call opens
 * its own connection, prepares one statement, and closes the statement and then the connection in
 * finally, swallowing close errors. The DsPais column falls back to the nationality description
 * when ds_pais is null, and the prefix search and its count match on that same fallback value.
 * Rows are mapped by the inherited curListRowsData and curRowData helpers with DATA_OBJECT_CLASS.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class NacionalidadesOracleHome extends NacionalidadesHome {

	private static NacionalidadesOracleHome instance = null;
	static {
		instance = new NacionalidadesOracleHome();
	}

	public static NacionalidadesOracleHome getHome() {
		return instance;
	}

	private final String Q_COUNT_ALL = "SELECT COUNT(*) FROM siges.t_tbnaciona where cd_publico = 'S'";
	private final String Q_FIND_ALL =  " select" +
												" i.cd_naciona as CdNacionalidade," +
												" i.ds_naciona as DsNacionalidade," +
												" nvl(i.ds_pais,i.ds_naciona) as DsPais" +
												" from siges.t_tbnaciona i" +
												" where cd_publico = 'S'" +
												" order by i.DS_PAIS asc";
	/**
	 * Adds the ISO column and, unlike the list queries, does not filter on cd_publico, so any code
	 * can be found.
	 */
	private final String Q_FIND_BY_ID =  " select" +
												" i.cd_naciona as CdNacionalidade," +
												" i.ds_naciona as DsNacionalidade," +
												" nvl(i.ds_pais,i.ds_naciona) as DsPais, " +
												" ISO AS  ISO" +
												" from siges.t_tbnaciona i" +
												" where i.cd_naciona = ?";
	/**
	 * The like compares against the lowercased fallback value, so a row with no ds_pais is matched
	 * on its nationality description.
	 */
	private final String Q_FIND_BY_PARTIAL_DS =  " select" +
												" i.cd_naciona as CdNacionalidade," +
												" i.ds_naciona as DsNacionalidade," +
												" nvl(i.ds_pais,i.ds_naciona) as DsPais" +
												" from siges.t_tbnaciona i" +
												" where lower(nvl(i.ds_pais,i.ds_naciona)) like ? and cd_publico = 'S'" +
												" order by i.DS_PAIS asc ";

	public NacionalidadesOracleHome() {
		super();
	}
	public long countAll() throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			prepStat = conn.prepareStatement(Q_COUNT_ALL);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		}
		finally {
			// Fecho do cursor na base de dados
			try {
				if (prepStat!=null) prepStat.close();
			}
			catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			}
			catch (Throwable e) {}
		}
		return res;
	}

	/**
	 * Counts by wrapping the search query in select count(*), so the count uses the same filter as
	 * findAllByPartialNacionalidade; the inner order by does not change the number.
	 */
	public long countAllByPartialNacionalidade(String partialDsNacionalidade) throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			String query = "select count(*) from (" + Q_FIND_BY_PARTIAL_DS +
					")";
			prepStat = conn.prepareStatement(query);
			// Prefix match only: the text is lowercased and given a trailing %, e.g. "Port"
			// becomes "port%", which matches names starting with it but not names that merely
			// contain it.
			prepStat.setString(1, partialDsNacionalidade.toLowerCase()+"%");
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		}
		finally {
			// Fecho do cursor na base de dados
			try {
				if (prepStat!=null) prepStat.close();
			}
			catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			}
			catch (Throwable e) {}
		}
		return res;
	}

	/**
	 * Returns public nationalities ordered by DS_PAIS ascending unless orderBy rewrites the query;
	 * what an empty result gives depends on curListRowsData.
	 */
	public ArrayList<NacionalidadesData> findAll(OrderByClause orderBy) throws SQLException {
		ArrayList<NacionalidadesData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;


		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			if (orderBy!=null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_ALL));
			}
			else {
				prepStat = conn.prepareStatement(Q_FIND_ALL);
			}

			ResultSet resSet = prepStat.executeQuery();

			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			// Fecho do cursor na base de dados
			try {
				if (prepStat!=null) prepStat.close();
			}
			catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			}
			catch (Throwable e) {}
		}
		return res;
	}

	public ArrayList<NacionalidadesData> findAllByPartialNacionalidade(String partialDsNacionalidade, OrderByClause orderBy) throws SQLException {
		ArrayList<NacionalidadesData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			if (orderBy!=null) {
				// DsNacionalidade DESC is added to the caller's own clause before the query text
				// is built from it.
				orderBy.addProperty("DsNacionalidade", "DESC");
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_BY_PARTIAL_DS));
			}
			else {
				prepStat = conn.prepareStatement(Q_FIND_BY_PARTIAL_DS);
			}
			prepStat.setString(1, partialDsNacionalidade.toLowerCase() + "%");
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			// Fecho do cursor na base de dados
			try {
				if (prepStat!=null) prepStat.close();
			}
			catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			}
			catch (Throwable e) {}
		}
		return res;
	}

	/**
	 * Returns null when the code has no row; otherwise the matching row as mapped by curRowData.
	 */
	public NacionalidadesData findNacionalidadeById(Integer codNacionalidade) throws SQLException {
		NacionalidadesData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, codNacionalidade);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = (NacionalidadesData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
		}
		finally {
			// Fecho do cursor na base de dados
			try {
				if (prepStat!=null) prepStat.close();
			}
			catch (Throwable e) {}
			try {
				if (conn!=null) conn.close();
			}
			catch (Throwable e) {}
		}
		return res;
	}
}
