/*
 * Reads branch rows from cse.t_ramos in the Oracle database and turns them into RamoData objects
 * or counts. Every query is built on the shared A_SELECTRAMO column list or the count query, and
 * each keeps only rows with cd_publico 'S'. Several lookups swap the 'PT' language literal for the
 * caller's upper-cased language before preparing the statement. The list and count lookups funnel
 * into processQueryForFilters and processCountQueryForFilters, which append optional filter
 * fragments and then bind parameters in that same order. One instance is shared through getHome,
 * and each call opens and closes its own connection.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

import util.sql.OrderByClause;

/** Extends RamoHome and implements Oracle specific methods.
 */
public class RamoOracleHome extends RamoHome {

	private static RamoOracleHome instance = null;
	
	/**
	 * Column list shared by the RamoData queries. Each column is aliased to a FIELD_ constant
	 * inherited from RamoHome. The name comes from MANU_SIGES.DEVOLVE_TRADUCAO with the literal
	 * 'PT', which callers may replace with another language code. The text stops after the FROM
	 * clause, so other queries can append a WHERE clause or another table.
	 */
	private final String A_SELECTRAMO = 
		"select" + 
		" r.CD_CURSO as " + FIELD_CD_CURSO + ", " + 
		" r.CD_PLANO as " + FIELD_CD_PLANO + ", " + 
		" r.CD_RAMO as " + FIELD_CD_RAMO + ", " + 
		" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_RAMOS', 'NM_RAMO','PT',R.cd_curso, R.CD_PLANO, R.CD_RAMO ,NULL,NULL, 'S') as "+FIELD_NM_RAMO + ", " + 
		" r.HOME_PAGE as " + FIELD_HOME_PAGE + ", " + 
		" r.CD_CCUSTO as " + FIELD_CD_CCUSTO + ", " + 
		" r.TIP_INS_RESTRICAO as " + FIELD_TIP_INS_RESTRICAO + ", " + 
		" r.EPOCAS_RESTRICAO as " + FIELD_EPOCAS_RESTRICAO + ", " + 
		" r.STATUS_RESTRICAO as " + FIELD_STATUS_RESTRICAO + ", " + 
		" r.cd_activo as " + FIELD_CD_ACTIVO + 
		" from cse.t_ramos r";
	
	private final String Q_COUNT_BY_CURSO_PLANO = 
			"select count(*) " + 
			" from cse.t_ramos r " +
			" where r.cd_curso=? " + 
			" and r.cd_plano=?"+
			" and r.cd_publico='S' ";
	
	/**
	 * The placeholders in text order are course and plan, then the course and student passed to
	 * manu_cse.last_lectivo, then the course and student passed to manu_cse.ramo_do_aluno, whose
	 * result must equal r.cd_ramo.
	 */
	private final String Q_FIND_ALUNO_RAMO = A_SELECTRAMO +
		" where r.cd_curso = ? "+
		" and r.cd_plano = ? "+
		" and r.cd_ramo = manu_cse.ramo_do_aluno( "+
		" \t\t\t\t\tmanu_cse.last_lectivo( ?, ?), ?, ?)"+		
		" and r.cd_publico='S' ";
	
	/**
	 * Adds the history table to the FROM list. The rows are the public branches that appear in the
	 * student's t_histalun records for that course and plan. The placeholders are course, student
	 * and plan, in that order.
	 */
	private final String Q_FIND_ALUNO_RAMO_ALL = A_SELECTRAMO +
		", cse.t_histalun h "+
		" where h.cd_curso = ? "+
		" and h.cd_aluno = ? "+
		" and h.cd_plano = ? "+
		" and r.cd_curso = h.cd_curso "+
		" and r.cd_ramo = h.cd_ramo "+
		" and r.cd_plano = h.cd_plano" +
		" and r.cd_publico='S' ";
	
	private final String Q_FIND_BY_ID = A_SELECTRAMO +
		" where r.cd_curso=? "+
		" and r.cd_plano=? "+
		" and r.cd_ramo=? and r.cd_publico='S' ";

	private final String Q_FIND_CURSO_PLANO = A_SELECTRAMO + 
		" where r.cd_curso=? "+
		" and r.cd_plano=? and r.cd_publico='S' ";

	/**
	 * Oracle applies ROWNUM in the outer query after the inner ORDER BY. This yields the active
	 * public branch with the highest cd_ramo; for example, active branches 1, 2 and 5 give 5.
	 */
	private final String Q_FIND_DEFAULT_RAMO = " select x.* from ( "+
		A_SELECTRAMO +
		" where r.cd_curso = ? "+
		" and r.cd_plano = ? "+
		" and r.cd_activo = 'S' and r.cd_publico='S' "+
		" order by r.cd_ramo desc ) x "+
		" where rownum=1 ";
		
	private final String Q_WHERE_ALL_ACT = " and r.cd_activo ='S' ";
	/**
	 * Upper-casing both sides makes the match case-insensitive. The bound name is used as given,
	 * so any % wildcards must come from the caller. It is matched against the untranslated nm_ramo
	 * column.
	 */
	private final String Q_WHERE_NOME_RAMO = " and upper(r.nm_ramo) like upper(?) ";
	/**
	 * Matches the requested branch and also branch 0, so filtering on 3 returns rows whose cd_ramo
	 * is 3 or 0.
	 */
	private final String Q_WHERE_RAMO = " and r.cd_ramo in (?,0) ";
	
	/**
	 * Lazily creates the shared instance. Because the method is synchronized, concurrent first
	 * calls create it only once.
	 */
	public static synchronized RamoOracleHome getHome(){
		if(instance == null){
			synchronized (RamoOracleHome.class) {
				if(instance == null){
					synchronized (RamoOracleHome.class) {
						instance = new RamoOracleHome();
					}						
				}
			}
		}
		return instance;
			
	}
	
	public long countRamosPlano(Integer cdCurso, Integer cdPlano) throws SQLException{		
		return processCountQueryForFilters(cdCurso,cdPlano,null,null);
	}
	
	/**
	 * Counts active public branches whose stored name matches nmRamo. A null or empty name counts
	 * all of them.
	 */
	public long countRamosPlanoNome(Integer cdCurso, Integer cdPlano, String nmRamo) throws SQLException{		
		return processCountQueryForFilters(cdCurso,cdPlano,null,nmRamo);
	}
	
	
	public ArrayList<RamoData> findAllAlunoRamo(Integer cdCurso,
			Integer cdPlano, Long cdAluno, String language) throws SQLException{
		ArrayList<RamoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// When a language is given, it is upper-cased and any quote is doubled before it
			// replaces 'PT', so "en" reads 'EN' translations. A null or empty language keeps 'PT'.
			prepStat = conn.prepareStatement(
				Q_FIND_ALUNO_RAMO_ALL.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'"));
			// The bind order follows Q_FIND_ALUNO_RAMO_ALL (course, student, plan), not the
			// argument order.
			prepStat.setInt(1, cdCurso);
			prepStat.setLong(2, cdAluno);
			prepStat.setInt(3, cdPlano);
			ResultSet resSet = prepStat.executeQuery();				
			res = curListRowsData(resSet, RamoHome.DATA_OBJECT_CLASS);			
		}finally{
			// Under JDBC, closing the statement also closes its ResultSet. Close failures are
			// swallowed so they don't replace an exception thrown by the query.
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}


	public RamoData findAlunoRamo(Integer cdCurso, Integer cdPlano, Long cdAluno) throws SQLException{
		RamoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// The query is used unchanged, so the name is always the 'PT' translation. The method
			// returns null when no branch matches, and only the first row is read.
			prepStat = conn.prepareStatement(Q_FIND_ALUNO_RAMO);
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			// Course and student are bound a second and third time because the query passes them
			// to both manu_cse functions.
			prepStat.setInt(3, cdCurso);
			prepStat.setLong(4, cdAluno);
			prepStat.setInt(5, cdCurso);
			prepStat.setLong(6, cdAluno);
			ResultSet resSet = prepStat.executeQuery();				
			if(resSet.next()){
				res = (RamoData)curRowData(resSet, RamoHome.DATA_OBJECT_CLASS);
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}


	/* (non-Javadoc)
	 * @see model.cse.dao.RamoHome#findDefaultRamo(java.lang.Integer, java.lang.Integer)
	 */
	public RamoData findDefaultRamo(Integer cdCurso, Integer cdPlano) throws SQLException{
		RamoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// The name stays in 'PT'. The method returns null when the course and plan have no
			// active public branch.
			prepStat = conn.prepareStatement(Q_FIND_DEFAULT_RAMO);
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			ResultSet resSet = prepStat.executeQuery();				
			if(resSet.next()){
				res = (RamoData)curRowData(resSet, RamoHome.DATA_OBJECT_CLASS);
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}


	public RamoData findRamoById(Integer cdCurso, Integer cdPlano, Integer cdRamo, String language) throws SQLException{
		RamoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// The method returns null if the branch is missing or not public. Unlike the list
			// lookups, it applies no cd_activo filter.
			prepStat = conn.prepareStatement(Q_FIND_BY_ID.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'"));
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			prepStat.setInt(3, cdRamo);
			ResultSet resSet = prepStat.executeQuery();				
			if(resSet.next()){
				res = (RamoData)curRowData(resSet, RamoHome.DATA_OBJECT_CLASS);
			}
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}


	public ArrayList<RamoData> findRamosByCursoPlano(Integer cdCurso,
			Integer cdPlano, Integer cdRamo, String language) throws SQLException{
		
		// Passing cdRamo adds the "in (?,0)" filter, with no name filter or ordering.
		return processQueryForFilters(cdCurso,cdPlano,cdRamo,null,null, language);
	}
	
	public ArrayList<RamoData> findRamosByCursoPlano(Integer cdCurso, 
			Integer cdPlano, OrderByClause orderBy, String language) throws SQLException{
		return processQueryForFilters(cdCurso,cdPlano,null,null,orderBy, language);
	}


	public ArrayList<RamoData> findRamosByCursoPlanoNome(Integer cdCurso,
			Integer cdPlano, String nmRamo, OrderByClause orderBy, String language)
			throws SQLException {
		
		return processQueryForFilters(cdCurso,cdPlano,null,nmRamo,orderBy, language);
		
	}

	private long processCountQueryForFilters(Integer cdCurso,
			Integer cdPlano, Integer cdRamo, String nmRamo) throws SQLException{
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();			
			// The count starts from the base query plus the active filter, then adds the optional
			// branch and name filters. The bind positions below follow the same order, so any new
			// fragment must be appended and bound at matching points.
			String query = Q_COUNT_BY_CURSO_PLANO + Q_WHERE_ALL_ACT;
			if(cdRamo != null){
				query += Q_WHERE_RAMO;
			}
			// An empty name is treated like null, and no name filter is added.
			if(nmRamo != null && !nmRamo.equalsIgnoreCase("")){
				query += Q_WHERE_NOME_RAMO;
			}
			
			prepStat = conn.prepareStatement(query);
			
			int pos = 1;
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			if(cdRamo != null){
				prepStat.setInt(pos++, cdRamo);
			}
			if(nmRamo != null && !nmRamo.equalsIgnoreCase("")){
				prepStat.setString(pos++, nmRamo);
			}			
			ResultSet resSet = prepStat.executeQuery();	
			// count(*) returns one row, so res keeps 0 only if that row is not read.
			if(resSet.next())
				res = resSet.getLong(1);
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}

	
	private ArrayList<RamoData> processQueryForFilters(Integer cdCurso,
			Integer cdPlano, Integer cdRamo, String nmRamo, OrderByClause orderBy, String language) throws SQLException{
		ArrayList<RamoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{					
			conn = SigesNetDataUtil.getSigesConnection();
			// Same filter assembly as the count, but on the translated Q_FIND_CURSO_PLANO, so the
			// list and the count agree on which rows qualify.
			String query = Q_FIND_CURSO_PLANO.replace("'PT'", StringUtils.isNotEmpty(language) ? "'"+language.toUpperCase().replace("'", "''")+"'" : "'PT'")
					+ Q_WHERE_ALL_ACT;
			if(cdRamo != null){
				query += Q_WHERE_RAMO;
			}
			if(nmRamo != null && !nmRamo.equalsIgnoreCase("")){
				query += Q_WHERE_NOME_RAMO;
			}
			
			// The order clause is applied last, so it receives the query with all filters already
			// in place.
			if(orderBy != null){
				query = orderBy.prepareQuery(query);
			}
			
			prepStat = conn.prepareStatement(query);
			
			int pos = 1;
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			if(cdRamo != null){
				prepStat.setInt(pos++, cdRamo);
			}
			if(nmRamo != null && !nmRamo.equalsIgnoreCase("")){
				prepStat.setString(pos++, nmRamo);
			}			
			ResultSet resSet = prepStat.executeQuery();				
			res = curListRowsData(resSet, RamoHome.DATA_OBJECT_CLASS);				
		}finally{
			try{prepStat.close();}catch(Throwable ignore){}
			try{conn.close();}catch(Throwable ignore){}
		}
		return res;
	}

}
