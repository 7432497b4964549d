/*
 * Reads the institution-of-origin table siges.t_tbinst_prov through one shared instance, giving
 * counts and lookups of public rows (cd_publico = 'S'), filtered by a lowercase substring of the
 * description and, in some methods, by type. Every method opens its own connection from
 * SigesNetDataUtil, prepares one statement and reads the result. It then closes the statement and
 * the connection in a finally block, so no connection state is shared between calls. The two
 * findAll methods map rows inline, and the other lookups use the inherited curListRowsData and
 * curRowData helpers. When an OrderByClause is given, it rewrites the base query before the query
 * is prepared.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class InstProvenienciaOracleHome extends InstProvenienciaHome {
	/**
	 * Created once by the static initializer when the class loads, so getHome never returns null
	 * and needs no locking.
	 */
	private static InstProvenienciaOracleHome instance = null;	
	
	static {
		instance = new InstProvenienciaOracleHome();		
	}
	
	public static InstProvenienciaOracleHome getHome() {		
		return instance;
	}
		
	private final String A_Q_LIKE_INSTITUICAO = "and lower(i.ds_instituicao) like ?";	
		
	/**
	 * Has no placeholder, so when the type filter is appended the type binds as parameter 1.
	 */
	private final String Q_COUNT_ALL = "Select count(*) "+
			                            " from siges.t_tbinst_prov "+
			                            " where cd_publico='S' ";
	
	private final String Q_COUNT_BY_PARTIAL_DS = "Select count(*) "+
			                                     " from siges.t_tbinst_prov "+
			                                     " where lower(ds_instituicao) like ? "+
			                                     " and cd_publico = 'S'";			                                   
	
	private final String Q_FIND_ALL =  " select" + 
				                       " i.cd_instituicao as CdInstProveniencia," +
                                       " i.ds_instituicao as DsInstProveniencia," +
                                       " i.cd_pais as CdPais" +
		                               " from siges.t_tbinst_prov i"+
		                               " where i.cd_publico='S'" + 
		                               " order by i.ds_instituicao";
	
	private final String Q_FIND_ALL_BY_TIPO =  " select" + 
				                       " i.cd_instituicao as CdInstProveniencia," +
                                       " i.ds_instituicao as DsInstProveniencia," +
                                       " i.cd_pais as CdPais" +
		                               " from siges.t_tbinst_prov i "+
		                               " where i.cd_publico='S' " + 
		                               " and tipo = ? " +
		                               " order by i.ds_instituicao";
	
	/**
	 * Unlike the other queries it does not filter on cd_publico, so a non-public institution is
	 * still returned by its code.
	 */
	private final String Q_FIND_BY_ID =  " select" + 
				                       " i.cd_instituicao as CdInstProveniencia," +
                                       " i.ds_instituicao as DsInstProveniencia," +
                                       " i.cd_pais as CdPais" +
		                               " from siges.t_tbinst_prov i" +
		                               " where i.cd_instituicao = ? ";		                               
	
	/**
	 * Always ends with the type placeholder, so callers must bind both the pattern (index 1) and
	 * the type (index 2).
	 */
	private final String Q_FIND_BY_PARTIAL_DS =  " select" + 
											     " i.cd_instituicao as CdInstProveniencia," +
	                                             " i.ds_instituicao as DsInstProveniencia," +
	                                             " i.cd_pais as CdPais" +
			                                     " from siges.t_tbinst_prov i " +
			                                     " where i.cd_publico='S'" +		
			                                     " and lower(i.ds_instituicao) like ?"+
			                                     " and tipo = ? ";		                               
	
	/**
	 * Appended after a query's existing conditions; its placeholder takes the next index after any
	 * like pattern already in that query.
	 */
	private static final String AND_TIPO_INSTITUICAO = " and tipo = ?";
	
	
	public InstProvenienciaOracleHome() {		
		super();		
	}
	
	/**
	 * Counts public institutions whose lowercased description contains the given text; the type
	 * condition is added only when tipo is non-null, and the bind indexes follow that same order.
	 */
	public long countAllByPartialDsInstituic(String partialDsInstituic,Integer tipo) throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer();
		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			query.append(Q_COUNT_BY_PARTIAL_DS);
			if (tipo!=null) {
				query.append(AND_TIPO_INSTITUICAO);
			}
			prepStat = conn.prepareStatement(query.toString());
			// Preparação da query
			prepStat.setString(1, "%"+partialDsInstituic.toLowerCase()+"%");			
			if (tipo!=null) {
				// Index 2 because the like pattern already took index 1.
				prepStat.setInt(2, tipo);			
			}
			ResultSet resSet = prepStat.executeQuery();
			// count(*) yields a single row; res stays 0 only if no row comes back.
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} 
		finally {
			// Fecho do cursor na base de dados
			try { 
				// Each close has its own try, so a failure closing the statement still lets the
				// connection close, and close errors are swallowed so they do not replace the
				// query's exception or result.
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
	 * Counts public institutions, restricted to one type only when tipo is non-null; with null it
	 * counts every public row.
	 */
	public long countAllInstProveniencia(Integer tipo) throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		StringBuffer query = new StringBuffer();
		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			query.append(Q_COUNT_ALL);
			
			if (tipo!=null) {
				query.append(AND_TIPO_INSTITUICAO);
			}
			
			prepStat = conn.prepareStatement(query.toString());			
			if (tipo!=null) {
				prepStat.setInt(1, tipo);			
			}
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
	 * Returns public institutions ordered by description unless orderBy rewrites the query; the
	 * list is created on the first row, so an empty result yields null rather than an empty list.
	 */
	public ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy) throws SQLException {
		ArrayList<InstProvenienciaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		InstProvenienciaData instituicao = null;
				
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
			while(resSet.next()) {
				if (res==null) {
					res = new ArrayList<InstProvenienciaData>();
				}
				instituicao = new InstProvenienciaData();
				// Each column is read as an object and converted with toString, so codes come back
				// as strings whatever their SQL type.
				instituicao.setCdInstProveniencia(resSet.getObject("CdInstProveniencia").toString());
				instituicao.setDsInstProveniencia(resSet.getObject("DsInstProveniencia").toString());
				instituicao.setCdPais(resSet.getObject("CdPais").toString());
				res.add(instituicao);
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
	 * Same as findAll(OrderByClause) but the type filter is built into the query, so tipo is bound
	 * unconditionally as parameter 1; it also returns null when nothing matches.
	 */
	public ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy,Integer tipo) throws SQLException {
		ArrayList<InstProvenienciaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		InstProvenienciaData instituicao = null;
				
		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			if (orderBy!=null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_ALL_BY_TIPO));
			}
			else {
				prepStat = conn.prepareStatement(Q_FIND_ALL_BY_TIPO);				
			}
			prepStat.setInt(1, tipo);
			ResultSet resSet = prepStat.executeQuery();
			while(resSet.next()) {
				if (res==null) {
					res = new ArrayList<InstProvenienciaData>();
				}
				instituicao = new InstProvenienciaData();
				instituicao.setCdInstProveniencia(resSet.getObject("CdInstProveniencia").toString());
				instituicao.setDsInstProveniencia(resSet.getObject("DsInstProveniencia").toString());
				instituicao.setCdPais(resSet.getObject("CdPais").toString());
				res.add(instituicao);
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
	 * Searches public institutions of one type whose lowercased description contains the text;
	 * rows are mapped by the inherited curListRowsData using DATA_OBJECT_CLASS.
	 */
	public ArrayList<InstProvenienciaData> findAllByPartialDsInstituic(String partialDsInstituic, Integer tipo,OrderByClause orderBy) throws SQLException {
		ArrayList<InstProvenienciaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query
			if (orderBy!=null) {
				// The property is added to the caller's own clause before prepareQuery builds the
				// statement text from it.
				orderBy.addProperty("DsInstProveniencia", "DESC");
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_BY_PARTIAL_DS));
			}
			else {
				prepStat = conn.prepareStatement(Q_FIND_BY_PARTIAL_DS);				
			}
			prepStat.setString(1, "%"+partialDsInstituic.toLowerCase()+"%");
			prepStat.setInt(2, tipo);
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
	 * Looks up one institution by code without the cd_publico filter; returns null when no row
	 * matches, otherwise that row as mapped by curRowData.
	 */
	public InstProvenienciaData findInstituicaoById(Integer codInstituic) throws SQLException {
		InstProvenienciaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			// Estabelecimento da conexão com a base de dados do SIGES.net
			conn = SigesNetDataUtil.getSigesConnection();
			// Preparação da query				
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, codInstituic);		
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {								
				res = (InstProvenienciaData)curRowData(resSet, DATA_OBJECT_CLASS);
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
