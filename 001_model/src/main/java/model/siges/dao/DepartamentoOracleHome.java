/*
 * Reads public departments from an Oracle schema, optionally joined to their institutions, and
 * returns them as DepartamentoData objects or as a count. Each query is built from the string
 * fragments below: the institution join and filter are added only when an institution code is
 * given, and the accent-insensitive description filter only when a non-empty description is given.
 * Parameters are then bound in the same order the fragments were appended. Every method opens its
 * own connection from SigesNetDataUtil and closes the statement and connection in a finally block.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

public class DepartamentoOracleHome extends  DepartamentoHome{
	
	/**
	 * Links departments to institutions through the association table, keeping departments with
	 * CD_PUBLICO 'S' and institutions whose CD_PUBLICO is 'S' or null, because NVL turns null into
	 * 'S'.
	 */
	private static final String FROM_WHERE_DEPART_ASSOC_INSTITUIC_BASE = " from siges.t_tbdepart d, siges.t_tbinstituic i , SIGES.T_ASSOC_DEPART_INST diassoc" +
							"\n  where i.cd_instituic = diassoc.cd_instituic" +
							"\nand   d.cd_depart = diassoc.cd_depart  AND d.CD_PUBLICO='S' AND NVL(I.CD_PUBLICO,'S') ='S' ";
	
	private static final String FROM_WHERE_DEPART_BASE = " from siges.t_tbdepart d where d.CD_PUBLICO='S' ";
	
	/**
	 * CdDepartForm is the alias of ds_depart, so the default sort is by description text, not by
	 * code.
	 */
	private static final String ORDERBY_CODDEPART = " order by CdDepartForm";
	
	private static final String Q_COUNT = " select count(*) from ( ";
	
	private static final String Q_FIELDS_DEPART = " select d.cd_depart as CdDepart, d.ds_depart as CdDepartForm";
	
	private static final String Q_FIELDS_INSTITUIC = " ,i.cd_instituic as CdInstituicao ,i.ds_instituic as DsInstituicao";

	private static final String Q_FIND_BASE = " select d.cd_depart as CdDepart, d.ds_depart as CdDepartForm" +
							" ,i.cd_instituic as CdInstituicao ,i.ds_instituic as DsInstituicao" +
							" from siges.t_tbdepart d, siges.t_tbinstituic i , SIGES.T_ASSOC_DEPART_INST diassoc" +
							"\n  where i.cd_instituic = diassoc.cd_instituic" +
							"\nand   d.cd_depart = diassoc.cd_depart  AND d.CD_PUBLICO='S' AND NVL(I.CD_PUBLICO,'S') ='S' ";
	
	private static final String WHERE_CD_DEPART = " and d.cd_depart = ? ";
	
	/**
	 * Also keeps rows whose institution code is null. It is appended before the description
	 * filter, so its placeholder is always parameter 1 when present.
	 */
	private static final String WHERE_INTITUIC = " and (i.cd_instituic = ? or i.cd_instituic is null) ";
	
	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();
	
	/**
	 * This depends on dbUtil being set on the line above; static fields initialize in textual
	 * order, so moving this line above dbUtil would break it.
	 */
	private static final String WHERE_DS_DEPART = " and "+dbUtil.ignoreAcentsQuery("d.ds_depart");

	private static DepartamentoOracleHome instance = null;
	 
	static {
		// The single shared instance is created when the class loads, so getHome never returns
		// null.
		instance = new DepartamentoOracleHome();
	}
	
	public synchronized static DepartamentoOracleHome getHome() {
		return instance;
	}
	
	@Override
	public long countDepartByFilters(Integer cdInst, String dsDepart) throws SQLException {
	  Connection conn = null;
	  PreparedStatement prepStat = null;
	  long res = 0;
	  
	  try {
	    conn = SigesNetDataUtil.getSigesConnection();
	    
	    // The full filtered select becomes a subquery of count(*); the closing parenthesis is
	    // appended only after all filters are added.
	    StringBuffer query = new StringBuffer(Q_COUNT + Q_FIELDS_DEPART);
		
		if(cdInst!=null){
			query.append(Q_FIELDS_INSTITUIC + FROM_WHERE_DEPART_ASSOC_INSTITUIC_BASE);
		}else{
			query.append(FROM_WHERE_DEPART_BASE);
		}
		
		if(cdInst!=null){
			query.append(WHERE_INTITUIC);
		}
		
		if(dsDepart!=null && !dsDepart.equals("")){
			query.append(WHERE_DS_DEPART);
		}
		
		query.append(")");
		
	    prepStat = conn.prepareStatement(query.toString());
	    
	    // The index follows the append order. With cdInst=5 and dsDepart="x", parameter 1 is 5 and
	    // parameter 2 is "x"; with only dsDepart="x", parameter 1 is "x".
	    int i = 1;
	    
		if(cdInst!=null){
			prepStat.setInt(i++, cdInst);
		}
		
		if(dsDepart!=null && !dsDepart.equals("")){
			prepStat.setString(i++, dsDepart);
		}
	    
	    ResultSet resSet = prepStat.executeQuery();
	    if(resSet.next()){
	    	// count(*) yields exactly one row, so res stays 0 only if the query returns none.
	    	res = resSet.getLong(1);
	    }
	  } finally {
	    try { if(prepStat!=null) prepStat.close(); } catch (Throwable e) {};
	    try { if(conn!=null) conn.close(); }         catch (Throwable e) {};
	  }
	  return res;
	}
	
	@Override
	public ArrayList<DepartamentoData> findAll() throws SQLException {
		// Passing no filters selects every public department without the institution join, sorted
		// by description.
		return processQueryOfDepartamentos(null, null, null);	
	}
	
	@Override
	public DepartamentoData findById(Integer departId) throws SQLException {
	  Connection conn = null;
	  PreparedStatement prepStat = null;
	  DepartamentoData res = null;
	  
	  try {
	    conn = SigesNetDataUtil.getSigesConnection();
	    prepStat = conn.prepareStatement(Q_FIELDS_DEPART+FROM_WHERE_DEPART_BASE+WHERE_CD_DEPART);
	    prepStat.setInt(1, departId);
	    ResultSet resSet = prepStat.executeQuery();
	    if(resSet.next()){
	      // res stays null when no public department has that code.
	      res = (DepartamentoData) curRowData(resSet, DATA_OBJECT_CLASS);
	    }
	  } finally {
	   try { if(prepStat!=null) prepStat.close(); } catch (Throwable e) { } 
	   try { if(conn!=null) conn.close();          } catch (Throwable e) { }
	  }
	  
	  return res;
	}
	
	@Override
	public ArrayList<DepartamentoData> findByInstituic(Integer cdInst) throws SQLException {
		return processQueryOfDepartamentos(cdInst, null, null);
	}
	
	@Override
	public ArrayList<DepartamentoData> findDepartByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException {
		return processQueryOfDepartamentos(cdInst, dsDepart, orderBy);
	}
	
	private ArrayList<DepartamentoData> processQueryOfDepartamentos(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException
	{
	  Connection conn = null;
	  PreparedStatement prepStat = null;
	  ArrayList<DepartamentoData> res = null;
	  
	  try {
	    conn = SigesNetDataUtil.getSigesConnection();
	   
	    StringBuffer queryStr = new StringBuffer(Q_FIELDS_DEPART);

		if(cdInst!=null){
			queryStr.append(Q_FIELDS_INSTITUIC);
			queryStr.append(FROM_WHERE_DEPART_ASSOC_INSTITUIC_BASE);
		}else{
			queryStr.append(FROM_WHERE_DEPART_BASE);
		}
		
		if(cdInst!=null){
			queryStr.append(WHERE_INTITUIC);
		}
		
		if(dsDepart!=null && !dsDepart.equals("")){
			queryStr.append(WHERE_DS_DEPART);
		}
	    
		
		String queryAux = queryStr.toString();
		
		if(orderBy!=null){
			// A supplied orderBy replaces the default sort; prepareQuery receives the query with
			// no order clause yet.
			queryAux = orderBy.prepareQuery(queryStr.toString());
		}else{
			queryAux+=ORDERBY_CODDEPART;
		}

	    prepStat = conn.prepareStatement(queryAux);
	    
	    int i = 1;
	    
		if(cdInst!=null){
			prepStat.setInt(i++, cdInst);
		}
		
		if(dsDepart!=null && !dsDepart.equals("")){
			prepStat.setString(i++, dsDepart);
		}
		
		ResultSet resSet = prepStat.executeQuery();
		// Row mapping goes through the inherited curListRowsData, which builds objects of
		// DATA_OBJECT_CLASS.
		res = (ArrayList<DepartamentoData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
	  } finally {
	    try { if(prepStat!=null) prepStat.close(); } catch (Throwable e) { } 
	    try { if(conn!=null) conn.close();          } catch (Throwable e) { }
	  }

	  return res;
	}
	
}
