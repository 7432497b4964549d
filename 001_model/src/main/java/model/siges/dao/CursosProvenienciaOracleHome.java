/*
 * Runs Oracle SQL that counts and lists the courses of origin linked to an institution, with an
 * optional case-insensitive filter on the course name, and looks up single courses. Each method
 * opens its own connection from SigesNetDataUtil, binds its parameters to one fixed query, reads
 * the rows through helpers inherited from CursosProvenienciaHome, and closes the statement and
 * connection in a finally block. Every query except the lookup by id joins courses to the
 * institution association and to habilitations and grades. A course with no grade matches any
 * grade reached through the habilitation.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * Classe que implementa as querys de CursosProvenienciaHome, essas query específicas de Oracle.
 */
public class CursosProvenienciaOracleHome extends CursosProvenienciaHome {
	
	/**
	 * Created once when the class loads and handed out by getHome, so all callers share one
	 * instance that holds no per-call state.
	 */
	private static CursosProvenienciaOracleHome instance = new CursosProvenienciaOracleHome();


	/**
	 * The first placeholder takes the institution code and the second the habilitation code.
	 * Because of the joins, the count is of joined rows rather than of distinct courses.
	 */
	private final String Q_COUNT_ALL = 
		"SELECT COUNT(*) FROM  "	
		 + "SIGES.T_TBCURSOS_PROV CP,"	
		 + "SIGES.T_ASSOC_CURSO_INST_PROV I , "	
		 + "siges.t_tbhabilitacoes hb," 
		 + "TBGRAUS_CURSO GC "	
		 + "WHERE I.CD_CURSO =  CP.CD_CURSO  "	
		 + "AND HB.cd_grau = GC.Cd_Grau "	
		 + "AND (CP.Cd_Grau = GC.Cd_Grau OR CP.CD_GRAU IS NULL) "	
		 + " AND I.CD_INSTITUICAO = ?  "	
		 + "AND hb.cd_habilitacao = ? "	
		;	
		
		/**
		 * The first placeholder expects an already lowercased pattern with wildcards, which the
		 * callers build.
		 */
		private final String Q_COUNT_BY_PARTIAL_DS =	
			"Select count(*) from "	
			 + "siges.T_TBCURSOS_PROV CP "	
			 + ",SIGES.T_ASSOC_CURSO_INST_PROV I, "	
			 + "siges.t_tbhabilitacoes hb," 
			 + "TBGRAUS_CURSO GC "	
			 + "WHERE  lower(CP.DS_CURSO) like ? "	
			 + "AND I.CD_CURSO =  CP.CD_CURSO "	
			 + "AND HB.cd_grau = GC.Cd_Grau "	
			 + "AND (CP.Cd_Grau = GC.Cd_Grau OR CP.CD_GRAU IS NULL) "	
			 + "AND I.CD_INSTITUICAO = ? "	
			 + "AND hb.cd_habilitacao = ? "	
			;	
		
		/**
		 * The display name appends the official code and grade name only when present, so course
		 * "X" with official code "7" and a grade named "G" becomes "X (7) , G", and with both null
		 * it stays "X".
		 */
		private final String Q_FIND_ALL_BY_INSTITUICAO = 	
			" SELECT   CP.CD_CURSO AS  CdCurso,  "	
			 + "CP.DS_CURSO || DECODE(CP.CD_OFICIAL, NULL, '' , ' (' || CP.CD_OFICIAL || ') ' ) || DECODE(CP.CD_GRAU, NULL, '' , ', ' || GC.DS_GRAU ) "	
			 + "  AS DsCurso "	
			 + "FROM SIGES.T_TBCURSOS_PROV CP, "	
			 + "SIGES.T_ASSOC_CURSO_INST_PROV I, "	
			 + "siges.t_tbhabilitacoes hb," 
			 + "TBGRAUS_CURSO GC   "	
			 + "WHERE I.CD_CURSO =  CP.CD_CURSO   " 
			 + "AND HB.cd_grau = GC.Cd_Grau  "	
			 + "AND (CP.Cd_Grau = GC.Cd_Grau OR CP.CD_GRAU IS NULL)  "	
			 + "AND I.CD_INSTITUICAO = ?   " 
			 + "AND hb.cd_habilitacao = ?   " 
			 + "ORDER BY CP.DS_CURSO ASC "	
			;	


			/**
			 * Reads the course table alone, so no institution, habilitation or grade filter
			 * applies and DsCurso is the bare name.
			 */
			private final String Q_FIND_BY_ID = 
			" select CD_CURSO as CdCurso, DS_CURSO   as DsCurso "	
			 + "from SIGES.T_TBCURSOS_PROV "	
			 + "where CD_CURSO = ? "	
			 ;	
			
			/**
			 * The placeholders are, in order, course, habilitation and institution, which differs
			 * from the argument order of findCursoByInstCurHab.
			 */
			private final String Q_FIND_BY_INST_CUR_HAB = 	
			"SELECT\n"+	
			"CP.CD_CURSO AS CdCurso,\n"+	
			" CP.DS_CURSO || DECODE(CP.CD_OFICIAL, NULL, '' , ' (' || CP.CD_OFICIAL || ') ' ) || DECODE(CP.CD_GRAU, NULL, '' , ', ' || GC.DS_GRAU ) as DsCurso \n"	+
			 "from SIGES.T_TBCURSOS_PROV CP, "	
			 + "siges.t_tbhabilitacoes hb," 
			 + "TBGRAUS_CURSO GC, "	
			 + "SIGES.T_ASSOC_CURSO_INST_PROV I\n"	
			 + "WHERE\n"	
			 + "HB.cd_grau = GC.Cd_Grau\n"	
			 + "AND I.CD_CURSO =  CP.CD_CURSO\n"	
			 + "AND (CP.Cd_Grau = GC.Cd_Grau OR CP.CD_GRAU IS NULL)\n"	
			 + "AND CP.CD_CURSO = ? \n"	
			 + "AND HB.Cd_Habilitacao = ? \n"	
			 + "AND I.Cd_Instituicao = ? "	
			;	
			
			private final String Q_FIND_BY_PARTIAL_DS = 
			" SELECT   CP.CD_CURSO AS  CdCurso,  "	
			 + "CP.DS_CURSO || DECODE(CP.CD_OFICIAL, NULL, '' , ' (' || CP.CD_OFICIAL || ') ' ) || DECODE(CP.CD_GRAU, NULL, '' , ', ' || GC.DS_GRAU ) "	
			 + "  AS DsCurso "	
			 + "FROM SIGES.T_TBCURSOS_PROV CP, "	
			 + "SIGES.T_ASSOC_CURSO_INST_PROV I , "	
			 + "siges.t_tbhabilitacoes hb," 
			 + "TBGRAUS_CURSO GC "	
			 + " WHERE LOWER(DS_CURSO) LIKE ? "	
			 + " AND I.CD_CURSO =  CP.CD_CURSO   "	
			 + "AND HB.cd_grau = GC.Cd_Grau  "	
			 + "AND (CP.Cd_Grau = GC.Cd_Grau OR CP.CD_GRAU IS NULL)  "	
			 + "AND I.CD_INSTITUICAO = ?  "	
			 + "AND hb.cd_habilitacao = ?  "	
			 + " ORDER BY CP.DS_CURSO ASC "	
			;	
				
	/**
	 * Retorna a referência para a classe CursosProvenienciaOracleHome (Singleton).
	 * 
	 * @return Referência para a classe CursosProvenienciaOracleHome.
	 */
	public static CursosProvenienciaOracleHome getHome() {
		return instance;
	}

	@Override
	public long countAllByInstituicao(String instituicao, String cdGrau) throws SQLException
	{
		// Stays 0 if the query returns no row.
		long res = 0;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try{
	    //estabelecer conexão com a base de dados
	  	conn = SigesNetDataUtil.getSigesConnection();
	    // The cdGrau argument is bound to the placeholder compared against hb.cd_habilitacao.
	    prepStat = conn.prepareStatement(Q_COUNT_ALL);
	    prepStat.setString(1, instituicao);
	    prepStat.setString(2, cdGrau);
	    ResultSet resSet = prepStat.executeQuery();
	    if(resSet.next()){
	      res = resSet.getLong(1);
	    }
	  }finally {
	    // The catches also absorb the NullPointerException raised when getting the connection or
	    // preparing the statement failed and the variable is still null, so the original
	    // SQLException propagates unchanged.
	    try {prepStat.close(); } catch (Throwable e) {};
	    try { conn.close(); }    catch (Throwable e) {};
	  }

	  return res;
	}

	@Override
	public long countAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau) throws SQLException
	{
	  long res = 0;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try{
	    conn = SigesNetDataUtil.getSigesConnection();
	    prepStat = conn.prepareStatement(Q_COUNT_BY_PARTIAL_DS);
	    // "Eng" becomes "%eng%", matching anywhere in the lowercased name. A null partialDsCurso
	    // throws NullPointerException here, before any query runs.
	    prepStat.setString(1, "%"+partialDsCurso.toLowerCase()+"%");
	    prepStat.setString(2, instituicao);
	    prepStat.setString(3, cdGrau);
	    ResultSet resSet = prepStat.executeQuery();
	    // Deve retornar apenas uma linha, devido as Fns de agregação que iremos usar.
	    if(resSet.next()){
	      res = resSet.getLong(1);
	    }
	  }finally {
	    try {prepStat.close(); } catch (Throwable e) {};
	    try { conn.close(); }    catch (Throwable e) {};
	  }

	  return res;
	}

	@Override
	public ArrayList<CursosProvenienciaData> findAllByInstituicao(
			String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException
	{
	  // Stays null only if an exception escapes. Otherwise it holds the list built by
	  // curListRowsData from the rows.
	  ArrayList<CursosProvenienciaData> res = null;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try {
	    conn = SigesNetDataUtil.getSigesConnection();

	    if(orderBy!=null){
	    	// The text returned by prepareQuery is prepared instead of the plain query. The
	    	// placeholder bindings below assume it keeps the same placeholders in the same order.
	    	prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_ALL_BY_INSTITUICAO));
	    } else{
	    	prepStat = conn.prepareStatement(Q_FIND_ALL_BY_INSTITUICAO);
	    }

	    prepStat.setString(1, instituicao);
	    prepStat.setString(2, cdGrau);
	    ResultSet resSet = prepStat.executeQuery();
	    // Each row is turned into an object of DATA_OBJECT_CLASS by the inherited helper, and the
	    // result is cast to ArrayList.
	    res = (ArrayList<CursosProvenienciaData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
	  }finally {
	    try {prepStat.close(); }   catch (Throwable e) {};
	    try { conn.close(); }      catch (Throwable e) {};
	  }

	  return res;
	}

	@Override
	public ArrayList<CursosProvenienciaData> findAllByPartialCursoAndInstiuicao(
			String partialDsCurso, String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException
	{
	  ArrayList<CursosProvenienciaData> res = null;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try {
	    conn = SigesNetDataUtil.getSigesConnection();

	    if(orderBy!=null){
	    	// The ORDER BY clause at the end of Q_FIND_BY_PARTIAL_DS is part of the text passed to
	    	// prepareQuery.
	    	prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_BY_PARTIAL_DS));
	    } else{
	    	prepStat = conn.prepareStatement(Q_FIND_BY_PARTIAL_DS);
	    }

	    // Bindings must follow the placeholder order in the query: pattern, then institution, then
	    // habilitation code.
	    prepStat.setString(1, "%"+partialDsCurso.toLowerCase()+"%");
	    prepStat.setString(2, instituicao);
	    prepStat.setString(3, cdGrau);
	    ResultSet resSet = prepStat.executeQuery();
	    res = (ArrayList<CursosProvenienciaData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
	  }finally {
	    try {prepStat.close(); }   catch (Throwable e) {};
	    try { conn.close(); }      catch (Throwable e) {};
	  }

	  return res;
	}

	@Override
	public CursosProvenienciaData findCursoById(Integer codeCurso) throws SQLException 
	{
	  // Returns null when no course has this code.
	  CursosProvenienciaData res = null;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try {
	    conn = SigesNetDataUtil.getSigesConnection();
	    prepStat = conn.prepareStatement(Q_FIND_BY_ID);
	    // Unboxing a null codeCurso throws NullPointerException before the query runs.
	    prepStat.setInt(1, codeCurso);
	    ResultSet resSet = prepStat.executeQuery();
	    if(resSet.next()){
	      // Only the first row is read. The code is matched against the course key, so at most one
	      // row is expected.
	      res = (CursosProvenienciaData) curRowData(resSet, DATA_OBJECT_CLASS);
	    }
	  }finally {
	    try {prepStat.close(); }   catch (Throwable e) {};
	    try { conn.close(); }      catch (Throwable e) {};
	  }

	  return res;
	}
	
	@Override
	public CursosProvenienciaData findCursoByInstCurHab(String codeCurso, String codeInstituicao, String codeHabilitacao) throws SQLException 
	{
	  // Stays null when the course is not linked to the institution or its grade does not fit the
	  // habilitation.
	  CursosProvenienciaData res = null;

	  Connection conn = null;
	  PreparedStatement prepStat = null;

	  try {
	    conn = SigesNetDataUtil.getSigesConnection();
	    
	   	prepStat = conn.prepareStatement(Q_FIND_BY_INST_CUR_HAB);
	    
	    
	    // The arguments are bound out of signature order so they line up with the course,
	    // habilitation and institution placeholders.
	    prepStat.setString(1, codeCurso);
	    prepStat.setString(2, codeHabilitacao);
	    prepStat.setString(3, codeInstituicao);
	    ResultSet resSet = prepStat.executeQuery();
	    if(resSet.next()){
	      // Only the first row is used, even if the joins produce several rows.
	      res = (CursosProvenienciaData) curRowData(resSet, DATA_OBJECT_CLASS);
	    }
	  }finally {
	    try {prepStat.close(); }   catch (Throwable e) {};
	    try { conn.close(); }      catch (Throwable e) {};
	  }

	  return res;
	}

}
