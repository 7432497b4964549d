/*
 * Reads and updates alert rows in siges.t_sigesalerts and manages the database triggers that
 * create them through the siges.p_alerts package. Every method opens its own connection from
 * SigesNetDataUtil, runs one statement, and closes the statement and connection in finally,
 * swallowing close errors. Apart from the eagerly created singleton, no state is kept between
 * calls. getUnprocessedEvents returns rows still flagged 'F' with typeid 1 or 3, and the detail
 * methods fetch the source record by ROWID. markAsProcessed flips a row to 'T' using the id, date,
 * table and rowid taken from such a row. Its date string must match the yyyy-MM-dd HH:mm:ss
 * pattern.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import model.SigesNetDataUtil;
import model.msg.SigesAlertData;

import util.dateutils.DateConverter;

public class SigesAlertOracleHome extends SigesAlertHome {
    
    /**
     * Built when the class loads, so getHome needs no locking.
     */
    private static SigesAlertOracleHome instance = new SigesAlertOracleHome();
    
    /**
     * The single parameter is the processed flag, and getUnprocessedEvents binds 'F' to it.
     */
    private static final String Q_GET_UNPROCESSED_EVENTS =
        "select sigAlrts.sigesalertid as Id, sigAlrts.processed as Processed, sigAlrts.alertdate as AlertDate, sigAlrts.tablename as TableName, sigAlrts.tablerowid as TableRowId, sigAlrts.alertid as AlertId, sigAlrts.typeid as TypeId,  sigAlrts.error_msg AS ErrorMsg "+
        "from siges.t_sigesalerts sigAlrts  "+
        "where typeid in (1,3) "+
        " and sigAlrts.processed = ?"           
        ;       
    
    /**
     * Has the same columns and typeid filter as Q_GET_UNPROCESSED_EVENTS but no processed
     * condition; it ends after the where clause, so any appended condition must start with and.
     */
    private static final String GET_SIGES_ALERTS_BASE =
        "select sigAlrts.sigesalertid as Id, sigAlrts.processed as Processed, sigAlrts.alertdate as AlertDate, " +
        "sigAlrts.tablename as TableName, sigAlrts.tablerowid as TableRowId, sigAlrts.alertid as AlertId, sigAlrts.typeid as TypeId, " +    
        " sigAlrts.error_msg AS ErrorMsg from siges.t_sigesalerts sigAlrts  "+ 
        "where typeid in (1,3) ";                                             
        
    /**
     * All four values must match a row, and markAsProcessed treats any update count other than one
     * as an error.
     */
    private static final String U_MARK_AS_PROCESSED =
        "update siges.t_sigesalerts set processed = 'T' "+
        "where sigesalertid = ? and alertdate = ? and tablename = ? and tablerowid = ?";
                                                                                   
    /**
     * Returns one value under the alias triggerExists, which isTriggerCreated compares with "S".
     */
    private static final String Q_IS_TRIGGER_CREATED = "SELECT siges.p_alerts.IS_TRIGGER_CREATED(?,?,?) triggerExists FROM dual";
    
    private static final String P_CREATE_ALERT_TRIGER = "begin siges.p_alerts.CREATE_ALERT_TRIGGER(?,?,?,?); end;";

    private static final String P_DELETE_ALERT_TRIGER = "begin siges.p_alerts.DELETE_ALERT_TRIGGER(?,?,?); end;";

    /**
     * Oracle date subtraction gives days, so 1 means 24 hours: an alert 25 hours old gives about
     * 1.04 and is deleted, while one 23 hours old is kept.
     */
    private static final String Q_DELETE_PAST_TIME_BASED_NOT_PROCESSED = "DELETE FROM SIGES.T_SIGESALERTS SIGES_ALERTS " +
                                        "WHERE TYPEID = 3 AND (SYSDATE - SIGES_ALERTS.ALERTDATE) > 1 AND SIGES_ALERTS.PROCESSED = 'F'";
                    
    public static SigesAlertOracleHome getHome() {
        return instance;
    }
                                                                                        
	@Override
	public void createAlertTrigger(String eventId, String table,
			String triggerAction, String validation) throws SQLException {
		 Connection connection = null;
	     PreparedStatement st = null;
	     try {
	    	connection = SigesNetDataUtil.getSigesConnection();
	        st = connection.prepareCall(P_CREATE_ALERT_TRIGER);
	        // A non-numeric eventId makes Long.parseLong throw before execute, and the finally
	        // block still closes what was opened.
	        st.setLong(1,Long.parseLong(eventId));
	        st.setString(2,table);
	        st.setString(3,triggerAction);
	        // A null or empty validation is sent as SQL NULL.
	        if (validation != null && validation.length() > 0) {
	        	st.setString(4,validation);	        	
	        } else {
	        	st.setNull(4, Types.VARCHAR);
	        }
	        st.execute();
	     }
	     finally {     	
	        try {
	           // If the connection or call was never created, st or connection is null here; the
	           // resulting exception is swallowed, so the original exception propagates.
	           st.close();
	        }
	        catch (Throwable t) {
	        }		    
	        try {
	           connection.close();
	        }
	        catch (Throwable t) {
	        }
	     }
		
	}

	@Override
	public void deleteAlertTrigger(String eventId, String table,
			String triggerAction) throws SQLException {
       Connection connection = null;
       PreparedStatement st = null;
       try {
    	  connection = SigesNetDataUtil.getSigesConnection();
          st = connection.prepareCall(P_DELETE_ALERT_TRIGER);
          // The same numeric rule applies to eventId as in createAlertTrigger.
          st.setLong(1,Long.parseLong(eventId));
          st.setString(2,table);
          st.setString(3,triggerAction);
          st.execute();
       }
       finally {     	
          try {
             st.close();
          }
          catch (Throwable t) {
          }		    
          try {
             connection.close();
          }
          catch (Throwable t) {
          }
       }
	}
	
	@Override
	public void deleteNotProcessedTimeBased() throws SQLException {
		
        PreparedStatement prepStat = null;
        Connection conn = null; 
        try
        {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_DELETE_PAST_TIME_BASED_NOT_PROCESSED);
            // The number of deleted rows is not returned.
            prepStat.executeUpdate();
            
        } finally {
        	try { prepStat.close(); } catch (Throwable t) {}
            try { conn.close(); } catch (Throwable t) {}
        }		
		
	}
		
    @Override
    public void executeAlertSigesFunction(String functionName, String value, long alertId) throws SQLException {
    	Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = SigesNetDataUtil.getSigesConnection();
			// The procedure name is built from functionName in upper case, so "notify" calls
			// siges.p_alerts.EXEC_NOTIFY.
			st = connection.prepareCall("begin siges.p_alerts.EXEC_" + functionName.toUpperCase() + "(?,?);  end;");
			if (value != null) {
				st.setString(1, value);
			} else {
				st.setNull(1, Types.VARCHAR);
			}
			// alertId is passed as text, so 42 becomes "42".
			st.setString(2, alertId + "");
			st.execute();
		} finally {
			try {
				st.close();
			} catch (Throwable t) {
			}
			try {
				connection.close();
			} catch (Throwable t) {
			}
		}
    }
    
	@Override
	public HashMap<String,String> getDetailsByRowId(String rowId, String detailsQuery) throws SQLException {

		HashMap<String,String> retValue = null; 
		Connection connection = null;
		PreparedStatement st = null;
		try {
			// The @cd_curso, @cd_aluno and @cd_funcionario markers become plain column names, and
			// the query must then hold exactly one ? placeholder, which receives rowId.
			String query = detailsQuery.replaceAll("@cd_curso","cd_curso");
			query = query.replaceAll("@cd_aluno","cd_aluno");
			query = query.replaceAll("@cd_funcionario","cd_funcionario");
			connection = SigesNetDataUtil.getSigesConnection();
			st = connection.prepareCall(query);
			st.setString(1, rowId);
			ResultSet results = st.executeQuery();
			ResultSetMetaData metaData = results.getMetaData();
			if (results.next()) { 
				retValue = new HashMap<String,String>();
				int columnCount = metaData.getColumnCount();
				for (int index = 1; index <= columnCount;index++) {
					// A null column becomes "", and keys are lower-cased column names, so CD_ALUNO
					// is stored as cd_aluno; the map stays null when no row matches.
					String value = "";
					if (results.getObject(index) != null) {
						value = results.getObject(index).toString();
					}
					retValue.put(metaData.getColumnName(index).toLowerCase(),value);
				}
			}
		} finally {
			try {
				st.close();
			} catch (Throwable t) {
			}
			try {
				connection.close();
			} catch (Throwable t) {
			}
		}
		return retValue;
	}    
	
	@Override
	public HashMap<String,String> getRecordDetailsByRowId(String rowId, String tableName) throws SQLException {

		HashMap<String,String> retValue = null; 
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = SigesNetDataUtil.getSigesConnection();
			// The table name is pasted into the SQL, so "SIGES.T_X" produces SELECT * from
			// SIGES.T_X where ROWID = ?.
			StringBuffer detailsSql = new StringBuffer("SELECT * from ");
			detailsSql.append(tableName);
			detailsSql.append(" where ROWID = ?");			
			st = connection.prepareCall(detailsSql.toString());
			st.setString(1, rowId);
			ResultSet results = st.executeQuery();
			ResultSetMetaData metaData = results.getMetaData();
			if (results.next()) { 
				retValue = new HashMap<String,String>();
				int columnCount = metaData.getColumnCount();
				for (int index = 1; index <= columnCount;index++) {
				    Object result = results.getObject(index);
					// Oracle DATE fields also include time - keep only the date part
				    if ((result != null) && (result instanceof java.util.Date)) {
				        Date resultDate = (Date) result;
				        result = DateConverter.dateToString(resultDate,"dd-MM-yyyy");
				    }
				    // Unlike getDetailsByRowId, keys keep the column-name case the driver reports,
				    // and null values stay null.
				    retValue.put(metaData.getColumnName(index),(result == null ? null : result.toString()));
				}
			} 
		} finally {
			try {
				st.close();
			} catch (Throwable t) {
			}
			try {
				connection.close();
			} catch (Throwable t) {
			}
		}
		return retValue;
	}
	
	@Override
	public ArrayList<SigesAlertData> getUnprocessedEvents() throws SQLException {
		ArrayList<SigesAlertData> retValue = new ArrayList<SigesAlertData>();
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = SigesNetDataUtil.getSigesConnection();
			st = connection
					.prepareCall(Q_GET_UNPROCESSED_EVENTS);
			st.setString(1,"F");
			ResultSet result = st.executeQuery();
			while (result.next()) {
				SigesAlertData tmp = (SigesAlertData) curRowData(result,
						DATA_OBJECT_CLASS);
				// AlertDate is replaced with Timestamp.toString, which has the form yyyy-mm-dd
				// hh:mm:ss.fffffffff; this is the string later passed back to markAsProcessed.
				tmp.setAlertDate(result.getTimestamp("AlertDate").toString());
				retValue.add(tmp);
			}
		} finally {
			try {
				st.close();
			} catch (Throwable t) {
			}
			try {
				connection.close();
			} catch (Throwable t) {
			}
		}
		return retValue;
	}
	
	@Override
	public boolean isTriggerCreated(String alertId, String tableName, String triggerAction) throws SQLException {
		boolean retValue = false;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = SigesNetDataUtil.getSigesConnection();
			st = connection
					.prepareCall(Q_IS_TRIGGER_CREATED);
		    st.setLong(1,Long.parseLong(alertId));
		    st.setString(2,tableName);
		    st.setString(3,triggerAction);
			ResultSet result = st.executeQuery();
			if (result.next()) {
				String value = result.getString("triggerExists");
			    // Only an exact "S" counts as created; null, any other value, or no row at all
			    // gives false.
			    retValue = (value != null && value.compareTo("S") == 0);
			} else {
			    retValue = false;
			}
		} finally {
			try {
				st.close();
			} catch (Throwable t) {
			}
			try {
				connection.close();
			} catch (Throwable t) {
			}
		}		
		return retValue;
	}
		 
	@Override
	public void markAsProcessed(String sigesAlertId, String alertDate, String rowId, String tableName) throws SQLException {

		Connection connection = null;
	    PreparedStatement st = null;	    
	    // Holds the connection's original auto-commit mode, which is restored in finally before
	    // close.
	    boolean auto = true; 
	    try {
	    	connection = SigesNetDataUtil.getSigesConnection();
	    	auto = connection.getAutoCommit();
	        // Manual commit lets the update be undone when the row count is wrong.
	        connection.setAutoCommit(false);
	        st = connection.prepareCall(U_MARK_AS_PROCESSED);
	        st.setLong(1,Long.parseLong(sigesAlertId));
	        
	        st.setTimestamp(2,DateConverter.stringToTimestamp(alertDate,"yyyy-MM-dd HH:mm:ss"));
	       
	        st.setString(3,tableName);
	        st.setString(4,rowId);
            int updateResult = st.executeUpdate();
            // Both zero matched rows and more than one matched row roll back and throw, so at most
            // one alert is ever marked.
            if (updateResult != 1) {
                connection.rollback();
                throw new SQLException("Incorrect number of records returned from update");
            }
            connection.commit();        	
	    } 
	    catch (ParseException pe) {
	    	pe.printStackTrace();
	    	throw new SQLException("Error building SQL insert statement - "+pe.getLocalizedMessage());
	    }	    
	    finally {
	        try {
	           st.close();
	        }
	        catch (Throwable t) {
	        }		    
	        try {
	        	connection.setAutoCommit(auto);
	            connection.close();
	        }
	        catch (Throwable t) {
	        }	        
	    }
	}

}
