/*
 * Lists scheduled database jobs registered in SIGES_JOBS that the DBA_JOBS view shows as broken or
 * as having failures. It goes through one shared instance that opens and closes its own connection
 * on each call.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class JobOracleHome extends JobHome {
	private static JobOracleHome instance = null;	
	
	static {
		instance = new JobOracleHome();
	}
	
	public static JobOracleHome getHome() {		
		return instance;
	}

	/**
	 * A job is linked to its registration when its WHAT text contains the registered JOB_ID; the
	 * Job column joins schema user, JOB_ID and job number, e.g. owner S, id X and job 7 give
	 * S.X(7).
	 */
	private final String Q_FIND_ALL_BROKEN = 	"SELECT SJ.JOB_DESCRIPTION AS Description, "+
												" J.SCHEMA_USER || '.' || SJ.JOB_ID || '(' || J.JOB || ')' AS Job, "+
												" J.LAST_DATE AS LastDate, "+
												" J.BROKEN AS Broken, "+
												" J.FAILURES AS Failures, "+
												" SJ.COMANDO AS Command "+
												"FROM SIGES_JOBS SJ, DBA_JOBS J "+
												" WHERE INSTR(J.WHAT, SJ.JOB_ID) > 0 "+
												" AND (BROKEN <> 'N' OR FAILURES > 0) ";
							
	public JobOracleHome() {		
		super();		
	}
	
	public ArrayList<JobData> findAllBrokenOrFailureJobs() throws SQLException {
		ArrayList<JobData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;		
		
		try {
			// Estabelecimento da conexão com a base de dados
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Preparação da query
			prepStat = conn.prepareStatement(Q_FIND_ALL_BROKEN);
			
			// Execução da query
			ResultSet resSet = prepStat.executeQuery();
			
			// Mapping each row into the result list is left to the inherited curListRowsData with
			// DATA_OBJECT_CLASS.
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} 
		finally {
			// Fecho do cursor na base de dados
			try { 
				if (prepStat!=null) 
					prepStat.close();
			} 
			catch (Throwable e) {}
			try { 
				if (conn!= null) 
					conn.close();
			} 
			catch (Throwable e) {}
		}
		
		return res;
	}
}
