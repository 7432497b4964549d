/*
 * Reads exam enrolment status rows from one status table, either all of them or only those of a
 * given type. The rows are mapped through the inherited curListRowsData into
 * StatusInscricaoExameData objects. getHome returns one shared instance.
 */
package model.sie.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class StatusInscricaoExameOracleHome extends StatusInscricaoExameHome {
	
	/**
	 * The AS aliases name the columns in the rows handed to curListRowsData.
	 */
	private static final String Q_FIND_ALL_STATUS = " SELECT CD_STA_INSC_EXAM AS CdStaInscExame, "
            					  				  + " DS_STA_INSC_EXAM AS DsStaInscExame, "
            					  				  + " CD_TIPO AS CdTipo "
            					  				  + " FROM WEB_SIE.T_TBSTATUS_EXAME T ";
	private static final String Q_WHERE_CD_TIPO = " WHERE CD_TIPO = ?";
	
	private static StatusInscricaoExameOracleHome instance = null;

    /**
     * Constructor.
     */
    public StatusInscricaoExameOracleHome() {
        super();
    }

    /**
     * Synchronized at method level, so every caller shares the instance made on the first call.
     */
    public synchronized static StatusInscricaoExameOracleHome getHome() {
        if (instance == null) {
            synchronized(StatusInscricaoExameOracleHome.class) {
                if (instance == null) {
                    synchronized(StatusInscricaoExameOracleHome.class) {
                        instance = new StatusInscricaoExameOracleHome();
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public ArrayList<StatusInscricaoExameData> findStatusInscricaoExames(String cdTipo) throws SQLException {
    	
        // Create database connection
        Connection conn = null;
        PreparedStatement prepStat = null;
        ArrayList<StatusInscricaoExameData> result = null;
        StringBuffer query = new StringBuffer();
        
        try {
        	
	        conn = SigesNetDataUtil.getSigesConnection();
            query.append(Q_FIND_ALL_STATUS);
	        // A null cdTipo means no filter; the bind below must follow the same test so the
	        // placeholder count matches the parameters set.
	        if (cdTipo != null) query.append(Q_WHERE_CD_TIPO);
	        
            prepStat = conn.prepareStatement(query.toString());
            
            if (cdTipo != null) {
            	prepStat.setString(1, cdTipo);
			}
            
			// Not closed explicitly; under JDBC, closing the statement in the finally block also
			// closes its result set.
			ResultSet resultSet = prepStat.executeQuery();
	
	        result = curListRowsData(resultSet, DATA_OBJECT_CLASS);
	
            return result;
            
        } finally {
            // Close errors are swallowed so they do not hide the returned list or an exception
            // from the query.
            try {
                if (prepStat != null) {
                	prepStat.close();
                }
            } catch (Throwable e) {
            }

            try {
                if (conn != null) {
                	conn.close();
                }
            } catch (Throwable e) {
            }
        }
    }

}
