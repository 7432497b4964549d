/*
 * Looks up duration codes in Oracle: findAll lists each distinct code with its description from
 * SIGES.P_CALC.PERIODOS, turning rows into DuracaoData through the inherited curListRowsData, and
 * findById calls the same function for one code. Each method opens its own connection and closes
 * it in finally, so only the singleton is shared.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class DuracaoOracleHome extends DuracaoHome {

	private static DuracaoOracleHome instance = null;
	
	/**
	 * Being synchronized, this creates one instance on first call; later calls return it.
	 */
	public static synchronized DuracaoOracleHome getHome() {
		if(instance == null) {
			synchronized(DuracaoOracleHome.class) {
				if(instance == null) {
					synchronized (DuracaoOracleHome.class) {
						instance = new DuracaoOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * DISTINCT gives one row per code even when the table repeats it.
	 */
	private static final String Q_FIND_ALL =
			" SELECT DISTINCT CD_DURACAO AS CodDuracao,  " + 
					"SIGES.P_CALC.PERIODOS(CD_DURACAO) AS DescDuracao " +
					" FROM CSE.T_PLANDISC_ATRIB P ";
	
	@Override
	public ArrayList<DuracaoData> findAll() throws SQLException {
		ArrayList<DuracaoData> res = null;
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}finally {
			// Close failures are swallowed so they neither hide a query exception nor skip the
			// connection close.
			try{ if (prepStat != null) prepStat.close(); }catch(Throwable e){}
			try{ if (conn != null) conn.close(); }catch(Throwable e){}
		}
		
		return res;
	}
	
	private static final String F_FIND_DESC_DURACAO =
		"BEGIN :res:=SIGES.P_CALC.PERIODOS(?);" +
		"END; ";

	@Override
	public String findById(String id) throws SQLException {
		//retorna a descricao para este id
		String res = null;
		
		Connection conn = null;
		CallableStatement callStat = null;
		
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			int i = 1;
			callStat = conn.prepareCall(F_FIND_DESC_DURACAO);			
			// The out parameter takes index 1 and the id index 2, matching the placeholder order;
			// getString(1) reads it back.
			callStat.registerOutParameter(i++, Types.VARCHAR);
			callStat.setString(i++, id);
			
			callStat.execute();
			res = callStat.getString(1);
		}finally {
			try{ if (callStat != null) callStat.close(); }catch(Throwable e){}
			try{ if (conn != null) conn.close(); }catch(Throwable e){}
		}
		
		return res;
	}
}
