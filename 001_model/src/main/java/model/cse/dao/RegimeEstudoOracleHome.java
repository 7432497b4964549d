/*
 * Loads study-regime rows from cse.t_tbregimes_estudo as RegimeEstudoData, with the description
 * translated through MANU_SIGES.DEVOLVE_TRADUCAO. Both lookups replace the 'PT' literal with the
 * caller's upper-cased language, or keep 'PT' when none is given. Each lookup opens and closes its
 * own connection per call. A single instance is reached through getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

/** Extends RegimeEstudoHome and implements Oracle specific methods.
 */
public class RegimeEstudoOracleHome extends RegimeEstudoHome {

	/**
	 * Keeps only rows where cd_activo and publico are both 'S'. The columns reach curListRowsData
	 * under the aliases CdRegime and DsRegime.
	 */
	private static final String Q_FIND_ALL = "select cd_regime_estudo as CdRegime, " +
			" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBREGIMES_ESTUDO', 'DS_REGIME_ESTUDO','PT',CD_REGIME_ESTUDO,NULL, NULL, NULL,NULL, 'S') as DsRegime"+
			" from cse.t_tbregimes_estudo " +
			" where cd_activo = 'S' and publico = 'S'";
							
	/**
	 * Unlike Q_FIND_ALL, this query has no active or public filter. It also returns cd_tip_alu as
	 * CdTipoAluno.
	 */
	private static final String Q_FIND_BY_ID = "select cd_regime_estudo as CdRegime, " +
			" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBREGIMES_ESTUDO', 'DS_REGIME_ESTUDO','PT',CD_REGIME_ESTUDO,NULL, NULL, NULL,NULL, 'S') as DsRegime, "+
			" cd_tip_alu as CdTipoAluno"+
			" from cse.t_tbregimes_estudo " +
			" where cd_regime_estudo = ?";
	
	private static RegimeEstudoOracleHome instance = null;

	public static synchronized RegimeEstudoOracleHome getHome(){
		if(instance == null){
			synchronized (RegimeEstudoOracleHome.class) {
				if(instance == null){
					synchronized (RegimeEstudoOracleHome.class) {
						instance = new RegimeEstudoOracleHome();
					}						
				}
			}
		}
		return instance;
			
	}
	
	/**
	 * The argument filters nothing and only chooses the translation language. An empty or null
	 * value keeps 'PT'.
	 */
	public ArrayList<RegimeEstudoData> findAllActive(String language) throws SQLException{
		ArrayList<RegimeEstudoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'"));
			ResultSet resSet = prepStat.executeQuery();				
			res = curListRowsData(resSet, RegimeEstudoHome.DATA_OBJECT_CLASS);			
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}


	/**
	 * Returns null when no row has the code. Only the first row is read.
	 */
	public RegimeEstudoData findById(String cdRegime, String language) throws SQLException{
		RegimeEstudoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'"));
			// The code is bound as a string to match cd_regime_estudo.
			prepStat.setString(1, cdRegime);
			ResultSet resSet = prepStat.executeQuery();				
			if(resSet.next()){
				res = (RegimeEstudoData)curRowData(resSet, RegimeEstudoHome.DATA_OBJECT_CLASS);
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}

	
}
