/*
 * Reads the revision-request state lookup table WEB_CSE.T_TBEST_REVISAO and turns its rows into
 * EstadosPedidoRevisaoData objects through the inherited curListRowsData and curRowData mappers,
 * given DATA_OBJECT_CLASS. Callers reach it through the single instance returned by getHome. Each
 * query method opens its own connection from SigesNetDataUtil, runs one query, maps the rows and
 * closes the statement and then the connection before returning, so no JDBC state is shared
 * between calls.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class EstadosPedidoRevisaoOracleHome extends EstadosPedidoRevisaoHome{

	// #####################################################################
	// ##### Query Definitions #############################################
	// #####################################################################
	private static final String Q_FIND_ALL =
		"SELECT CD_ESTADO CdEstado, DS_ESTADO DsEstado FROM WEB_CSE.T_TBEST_REVISAO";
	private static final String Q_FIND_BY_ID =
		"SELECT CD_ESTADO CdEstado, DS_ESTADO DsEstado FROM WEB_CSE.T_TBEST_REVISAO" +
		" WHERE CD_ESTADO = ? ";
	/**
	 * The two excluded state codes are joined into the SQL text when the class loads, so this
	 * query has no bind parameters and always leaves out EM_AVALIACAO and REJEITADO.
	 */
	private static final String Q_FIND_DOCENTE =
		"SELECT CD_ESTADO CdEstado, DS_ESTADO DsEstado FROM WEB_CSE.T_TBEST_REVISAO" +
		" WHERE CD_ESTADO NOT IN " + " ("+ EstadosPedidoRevisaoData.EM_AVALIACAO + ", " + 
		EstadosPedidoRevisaoData.REJEITADO + " )";
	
	// ##########################################################################################
	// ##### HOME SINGLETON SUPORT ###############################################################
	// ##########################################################################################
	
	private static EstadosPedidoRevisaoOracleHome instance = null;

	/**
	 * The method is synchronized, so the first call creates the instance and every later call
	 * returns that same object.
	 */
	public synchronized static EstadosPedidoRevisaoOracleHome getHome() {
		if (instance == null) {synchronized (EstadosPedidoRevisaoOracleHome.class) { if (instance == null) 
		{ synchronized (EstadosPedidoRevisaoOracleHome.class) { instance = new EstadosPedidoRevisaoOracleHome(); }}}}
		return instance;
	}
	
	// ##########################################################################################
	// ##### IMPLEMENTATED ABSTRACT METHODS ######################################################
	// ##########################################################################################
	
	@Override
	public ArrayList<EstadosPedidoRevisaoData> findAll() throws SQLException {
		ArrayList<EstadosPedidoRevisaoData> res = null;
		Connection conn = null;
		Statement stat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.createStatement();
			ResultSet resSet = stat.executeQuery(Q_FIND_ALL);
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			// The statement is closed inside an inner try and the connection in its finally, so
			// the connection is still closed if closing the statement fails. Exceptions from
			// either close are swallowed so they cannot replace a SQLException thrown by the
			// query. Closing the statement also closes the ResultSet it produced, as JDBC defines.
			try {try {if (stat != null) stat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}

	@Override
	public ArrayList<EstadosPedidoRevisaoData> findAllDocente()
		throws SQLException {
		ArrayList<EstadosPedidoRevisaoData> res = null;
		Connection conn = null;
		Statement stat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.createStatement();
			ResultSet resSet = stat.executeQuery(Q_FIND_DOCENTE);
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (stat != null) stat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}

	@Override
	public EstadosPedidoRevisaoData findById(Integer id)
		throws SQLException {
		EstadosPedidoRevisaoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			// Unboxing the Integer here means a null id throws NullPointerException before the
			// query runs.
			prepStat.setInt(1, id);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first matching row is mapped; if no state has this code the method returns
			// null.
			if (resSet.next())
				res = (EstadosPedidoRevisaoData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}

}
