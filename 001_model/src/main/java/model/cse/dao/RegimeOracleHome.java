/*
 * Reads regime rows from cse.t_tbregime_freq as RegimeData, with a translated description and
 * cd_periodo. Both lookups share Q_FIND_ALL, and findById appends one extra condition. Both
 * replace the 'PT' literal with the caller's upper-cased language before preparing the statement.
 * A single instance is reached through getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

/** Extends RegimeHome and implements Oracle specific methods.
 */
public class RegimeOracleHome extends RegimeHome {
	
	/**
	 * Appended after Q_FIND_ALL's WHERE clause to narrow the active public rows to one code.
	 */
	private static final String Q_BY_ID = "and cd_regime = ? ";
	
	private static final String Q_FIND_ALL = "select cd_regime as CdRegime, " +
			" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBREGIME_FREQ', 'DS_REGIME','PT',CD_REGIME,NULL, NULL, NULL,NULL, 'S') as DsRegime," +
			" cd_periodo as CdPeriodo"+
			" from cse.t_tbregime_freq  where cd_activo = 'S' and publico = 'S'";
	
	private static RegimeOracleHome instance = null;

	public static synchronized RegimeOracleHome getHome(){
		if(instance == null){
			synchronized (RegimeOracleHome.class) {
				if(instance == null){
					synchronized (RegimeOracleHome.class) {
						instance = new RegimeOracleHome();
					}						
				}
			}
		}
		return instance;
			
	}
	
	public ArrayList<RegimeData> findAll(String language) throws SQLException{
		ArrayList<RegimeData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'"));
			ResultSet resSet = prepStat.executeQuery();				
			res = curListRowsData(resSet, RegimeHome.DATA_OBJECT_CLASS);			
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}

	/**
	 * Because it reuses Q_FIND_ALL, an inactive or non-public regime is not found and null is
	 * returned.
	 */
	public RegimeData findById(String cdRegime, String language) throws SQLException{
		RegimeData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// The language replacement runs before Q_BY_ID is appended, and Q_BY_ID holds the only
			// placeholder.
			prepStat = conn.prepareStatement(Q_FIND_ALL.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'")+Q_BY_ID);
			prepStat.setString(1, cdRegime);
			ResultSet resSet = prepStat.executeQuery();				
			if(resSet.next()){
				res = (RegimeData)curRowData(resSet, RegimeHome.DATA_OBJECT_CLASS);
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}
	
	

}
