/*
 * Reads course degrees from CSE.T_TBGRAUS_CURSO, either all rows or those whose description
 * matches a pattern, and maps them to GrausCursoData through the inherited curListRowsData. Both
 * queries share Q_BASE_QUERY, and the filtered one appends Q_BY_DESC. Each call opens its own
 * connection and closes the statement and then the connection in nested finally blocks.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class GrausCursoOracleHome extends GrausCursoHome {
	
	private static GrausCursoOracleHome instance=null;
	
	/**
	 * The trailing space after the table name lets Q_BY_DESC be appended directly, giving "...
	 * T_TBGRAUS_CURSO WHERE UPPER(DS_GRAU) ...".
	 */
	private String Q_BASE_QUERY=
		"SELECT " +
		" CD_GRAU as CdGrau ," +
		"DS_GRAU as DsGrau ," +
		"DS_ABREV_GRAU DsAbrevGrau ," +
		"PROTEGIDO Protegido ," +
		"CD_ACTIVO CdActivo " +
		"from CSE.T_TBGRAUS_CURSO ";
	
	/**
	 * Both sides are upper-cased, so the match ignores case. Any % wildcards must come in the
	 * caller's argument; without them only a whole description matches.
	 */
	private String Q_BY_DESC= "WHERE UPPER(DS_GRAU) LIKE UPPER(?)";
	
	// Singleton support
	static{
		// Created when the class loads, so getHome never returns null and needs no lazy check.
		instance = new GrausCursoOracleHome();
	}
	
	public static synchronized GrausCursoOracleHome getHome(){
		return instance;
	}
	
	
	// ##########################################################################################
	// ##### IMPLEMENTATED ABSTRACT METHODS ######################################################
	// ##########################################################################################
	
	@Override
	public ArrayList<GrausCursoData> findAllGrausCurso() throws SQLException {
		ArrayList<GrausCursoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_QUERY);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}
	
	@Override
	public ArrayList<GrausCursoData> findGrausCursoByDescription(String description) throws SQLException {
		ArrayList<GrausCursoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_QUERY+Q_BY_DESC);
			// Under SQL rules a null description makes LIKE compare against NULL, which matches no
			// rows, so the result is empty.
			prepStat.setString(1,description);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {try {if (prepStat != null) prepStat.close();} catch (Throwable e) {	} 
			} finally {try {if (conn != null) conn.close();} catch (Throwable e){}}
		}
		return res;
	}
	
}
