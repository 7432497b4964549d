/*
 * Looks up enrolment status rows in CSE.T_TBSTATUS: all rows, only the public ones, one row by
 * description, or one row by numeric code. Every query is built from the shared select
 * A_STR_STATUS_DATA, whose column aliases come from the FIELD_ constants of the parent class. Each
 * finder opens its own connection and builds objects from the rows through the inherited
 * curListRowsData or curRowData. It then closes the statement and the connection in a finally
 * block and ignores errors from closing.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * @see model.cse.dao.StatusInscricaoHome
 */
public class StatusInscricaoOracleHome extends StatusInscricaoHome {

	private static StatusInscricaoOracleHome instance = null;
	
	/**
	 * These are instance fields set up in the order they are written, so this base select must
	 * stay above the queries that build on it; otherwise they would concatenate null.
	 */
	private final String A_STR_STATUS_DATA = ""
		+" SELECT CD_STATUS "+FIELD_CD_STATUS
		+","+" DS_STATUS "+FIELD_DS_STATUS
		+","+" CD_PUBLICA "+FIELD_CD_PUBLICA
		+" FROM CSE.T_TBSTATUS ";
	
	private final String Q_FIND_ALL = A_STR_STATUS_DATA;
	
	/**
	 * UPPER is applied to both the column and the bound value, so the match ignores case: a value
	 * given in lower case finds the same row stored in upper case.
	 */
	private final String Q_FIND_BY_DS = A_STR_STATUS_DATA
		+ " WHERE UPPER(DS_STATUS) = UPPER(?) ";

	private final String Q_FIND_BY_ID = A_STR_STATUS_DATA
		+ " WHERE CD_STATUS = ? ";
	
	private final String Q_FIND_PUBLICOS = A_STR_STATUS_DATA
		+ " WHERE CD_PUBLICA = 'S'";


	// Singleton object retrieval //	
	public synchronized static StatusInscricaoOracleHome getHome() {
		if (instance == null) {
			synchronized (StatusInscricaoOracleHome.class) {
				if (instance == null) {
					synchronized (StatusInscricaoOracleHome.class) {
						instance = new StatusInscricaoOracleHome();
					}
				}
			}
		}
		return instance;
	}

	
	/**
	 * @see model.cse.dao.StatusInscricaoHome#findAllStatusInscricao(java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList<StatusInscricaoData> findAllStatusInscricao(String codPublicos) throws SQLException {
		
		ArrayList<StatusInscricaoData> res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
				
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Only the exact string "S" limits the list to rows with CD_PUBLICA = 'S'; null or any
			// other value lists every status.
			if("S".equals(codPublicos))
				prepStat = conn.prepareStatement(Q_FIND_PUBLICOS);
			else prepStat  = conn.prepareStatement(Q_FIND_ALL);
			
			ResultSet resSet = prepStat.executeQuery();
			
			// The cast to the typed list is unchecked, which the method's @SuppressWarnings
			// annotation covers.
			res = (ArrayList<StatusInscricaoData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
			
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

	
	/**
	 * @see model.cse.dao.StatusInscricaoHome#findStatusInscricaoByDescricao(java.lang.String)
	 */
	@Override
	public StatusInscricaoData findStatusInscricaoByDescricao(String dsStatus) throws SQLException {
		
		StatusInscricaoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_DS); 
			prepStat.setString(1, dsStatus);
			ResultSet resSet = prepStat.executeQuery();
			
			// Only the first row is used, so if several descriptions differ only in case, just one
			// of them comes back; no match gives null.
			if (resSet.next())
				res = (StatusInscricaoData) curRowData(resSet, DATA_OBJECT_CLASS);
			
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
	
	/**
	 * @see model.cse.dao.StatusInscricaoHome#findStatusInscricaoById(java.lang.Integer)
	 */
	@Override
	public StatusInscricaoData findStatusInscricaoById(Integer cdStatus) throws SQLException {
		
		StatusInscricaoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID); 
			// A null cdStatus fails on unboxing with NullPointerException.
			prepStat.setInt(1, cdStatus);
			ResultSet resSet = prepStat.executeQuery();
			
			if (resSet.next())
				res = (StatusInscricaoData) curRowData(resSet, DATA_OBJECT_CLASS);
			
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
