/*
 * Looks up epoch status rows in CSE.T_TBSTAEPO: all of them, only the public ones, or a single row
 * by code. Each finder opens its own connection from SigesNetDataUtil and runs one of the three
 * fixed queries. It then turns the rows into objects through the inherited curListRowsData or
 * curRowData, and closes the statement and the connection in a finally block. getHome supplies the
 * shared instance these methods are called on.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * @see model.cse.dao.StatusEpocaHome
 */
public class StatusEpocaOracleHome extends StatusEpocaHome {

	private static final String Q_FIND_ALL = ""
		+" SELECT"
		+" CD_STA_EPO CdStatusEpo"
		+", DS_STA_EPO DsStatusEpo"
		+", CD_PUBLICA CdPublica"
		+" FROM CSE.T_TBSTAEPO ";

	private static final String Q_FIND_BY_ID = ""
		+" SELECT"
		+" CD_STA_EPO CdStatusEpo"
		+", DS_STA_EPO DsStatusEpo"
		+", CD_PUBLICA CdPublica"
		+" FROM CSE.T_TBSTAEPO "
		+" WHERE CD_STA_EPO = ? ";
	
	private static final String Q_FIND_PUBLICOS = ""
		+" SELECT"
		+" CD_STA_EPO CdStatusEpo"
		+", DS_STA_EPO DsStatusEpo"
		+", CD_PUBLICA CdPublica"
		+" FROM CSE.T_TBSTAEPO "
		+" WHERE CD_PUBLICA = 'S'";
	
	
	/**
	 * @see model.cse.dao.StatusEpocaHome#getHome()
	 */
	private static StatusEpocaOracleHome instance = null;
	public synchronized static StatusEpocaOracleHome getHome() {
		if (instance == null) {
			synchronized(StatusEpocaOracleHome.class) {
				if (instance == null) {
					synchronized (StatusEpocaOracleHome.class) {
						instance = new StatusEpocaOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * @see model.cse.dao.StatusEpocaHome#findAllStatusEpoca(java.lang.String)
	 */
	@Override
	public ArrayList<StatusEpocaData> findAllStatusEpoca(String codPublicos) throws SQLException {
		
		ArrayList<StatusEpocaData> res = null;
		
		Connection conn = null;
		Statement stat = null;
				
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// A plain Statement is enough here because neither list query has a placeholder.
			stat = conn.createStatement(); 
			
			String query ="";
			// Only the exact string "S" selects the public rows; null, "s" or any other value
			// falls back to every row. Calling equals on the literal keeps a null argument from
			// throwing.
			if("S".equals(codPublicos)) query=Q_FIND_PUBLICOS;
			else query=Q_FIND_ALL;
			
			ResultSet resSet = stat.executeQuery(query);
			
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try {
				if (stat != null) stat.close();
			} catch(Throwable e) {}
			try {
				if (conn != null) conn.close();
			} catch(Throwable e) {}
		}
		
		return res; 
	}
	
	
	/**
	 * @see model.cse.dao.StatusEpocaHome#findStatusEpocaById(java.lang.Integer)
	 */
	@Override
	public StatusEpocaData findStatusEpocaById(Integer cdStatus) throws SQLException {
		
		StatusEpocaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID); 
			// cdStatus is unboxed here, so a null code throws NullPointerException before any
			// query runs.
			prepStat.setInt(1, cdStatus);
			ResultSet resSet = prepStat.executeQuery();
			
			// Only the first matching row is read; when nothing matches, the method returns null.
			if (resSet.next())
				res = (StatusEpocaData) curRowData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch(Throwable e) {}
			try {
				if (conn != null) conn.close();
			} catch(Throwable e) {}
		}
		
		return res; 
	}
	
}
