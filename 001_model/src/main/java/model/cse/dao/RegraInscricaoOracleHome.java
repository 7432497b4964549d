/*
 * Loads every row of CSE.t_Tbitemscont as RegraInscricaoData and indexes the rows by code in a
 * map. The query has no filter or ordering. A single instance is reached through getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.SigesNetDataUtil;

public class RegraInscricaoOracleHome extends RegraInscricaoHome {

	private static RegraInscricaoOracleHome instance = null;
	
	/**
	 * The aliases are FIELD_ constants inherited from RegraInscricaoHome. There is no WHERE
	 * clause, so every item is read.
	 */
	private final String Q_BASE_SELECT_REGRA = 
		"SELECT R.CD_ITEM AS " + FIELD_CD_REGRA + ", "+
		" R.DS_ITEM AS " + FIELD_DS_REGRA+", "+
		" R.PROTEGIDO AS " + FIELD_PROTEGIDO+
		" FROM CSE.t_Tbitemscont R ";
	
	public static synchronized RegraInscricaoOracleHome getHome(){
		if(instance == null){
			synchronized (RegraInscricaoOracleHome.class) {
				if(instance == null){
					synchronized (RegraInscricaoOracleHome.class) {
						instance = new RegraInscricaoOracleHome();
					}						
				}
			}
		}
		return instance;
			
	}
	
	public HashMap<String, RegraInscricaoData> findAllRegras() throws SQLException{
		// The map is created up front, so the method returns an empty map, not null, when no rows
		// come back.
		HashMap<String, RegraInscricaoData> res = new HashMap<String, RegraInscricaoData>();
		ArrayList<RegraInscricaoData> temp = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			RegraInscricaoData regraObj;
			
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_SELECT_REGRA);
			ResultSet resSet = prepStat.executeQuery();		
			temp = curListRowsData(resSet, RegraInscricaoHome.DATA_OBJECT_CLASS);
			if(temp != null){
				for (Iterator<RegraInscricaoData> iterator = temp.iterator(); iterator
						.hasNext();) {
					regraObj = iterator.next();
					// Keys are the code's string form, so code 7 becomes key "7". A repeated code
					// keeps the row read later.
					res.put(regraObj.getCdRegra()+"", regraObj);
				}
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}
	
	
}
