/*
 * Looks up the single classes ("turma única") of courses in an Oracle database through SQL kept in
 * static strings, each bound by position and run on a fresh connection that is closed on exit.
 * Teacher lookups choose between lesson-detail and reference-schedule tables, and each has a
 * matching COUNT query. Course lookups filter by optional values. getTurmas and getNumOfTurmas
 * share processQuery, which builds one query text for both listing and counting. Every query keeps
 * only courses whose CD_PUBLICO is 'S', and rows become data objects through the inherited
 * curListRowsData.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

public class TurmaUnicaOracleHome extends TurmaUnicaHome {

	
	/**
	 * Distinct single class, course code and course name for the classes a teacher has in
	 * lesson-detail entries of an institution's schedule configuration for one year. Its
	 * placeholders are bound in the order institution, year, teacher.
	 */
	private static final String A_Q_TURMAS_DOCENTE_HORARIO_DETALHE_AULA = "SELECT DISTINCT T.TURMA_UNICA AS TurmaUnica, T.CD_CURSO AS CodCurso, NM_CURSO AS NmCurso " + 
							   "FROM CSE.T_TURMAS_TURDIS T, CSH.T_DETALHE_AULA D, CSH.T_CONFIGURACAO_HORARIO C, CSE.T_CURSOS CR " +										
							   "WHERE T.CD_LECTIVO = C.CD_LECTIVO " +
							   "AND D.CD_DISCIP = T.CD_DISCIP " +
							   "AND D.CD_TURMA = T.TURMA " +
							   "AND D.CAMPO_REFERENCIA = C.CAMPO_REFERENCIA " +
							   "AND T.CD_CURSO = CR.CD_CURSO " +
							   "AND C.CD_INSTITUICAO = ? AND C.CD_LECTIVO = ? AND D.CD_DOCENTE = ?" +
							   "AND CR.CD_PUBLICO='S' ";
	
	/**
	 * Same result and placeholder order as the lesson-detail query, but read from the
	 * reference-schedule detail table.
	 */
	private static final String A_Q_TURMAS_DOCENTE_HORARIO_REF = "SELECT DISTINCT T.TURMA_UNICA AS TurmaUnica, T.CD_CURSO AS CodCurso, NM_CURSO AS NmCurso " + 
	   										"FROM CSE.T_TURMAS_TURDIS T, CSH.T_DETALHE_HORARIO_REF D, CSH.T_CONFIGURACAO_HORARIO C, CSE.T_CURSOS CR " +										
									   		"WHERE T.CD_LECTIVO = C.CD_LECTIVO " +
									   		"AND D.CD_DISCIP = T.CD_DISCIP " +
									   		"AND D.CD_TURMA = T.TURMA " +
									   		"AND D.CAMPO_REFERENCIA = C.CAMPO_REFERENCIA " +
									   		"AND T.CD_CURSO = CR.CD_CURSO " +
									   		"AND C.CD_INSTITUICAO = ? AND C.CD_LECTIVO = ? AND D.CD_DOCENTE = ?" +
									   		"AND CR.CD_PUBLICO='S' ";
	
	private static final String Q_COUNT = "SELECT COUNT(*) FROM ( ";	
	/**
	 * Wraps the DISTINCT query, so it counts distinct (class, course, name) rows rather than raw
	 * joined rows.
	 */
	private static final String Q_COUNT_TURMAS_DOCENTE_HORARIO_DETALHE_AULA = "SELECT COUNT(*) FROM ( " + A_Q_TURMAS_DOCENTE_HORARIO_DETALHE_AULA + ")";
	private static final String Q_COUNT_TURMAS_DOCENTE_HORARIO_REF = "SELECT COUNT(*) FROM ( " + A_Q_TURMAS_DOCENTE_HORARIO_REF + ")";
					   
	/**
	 * Builds a description from year/semester, period and regime, writing '-' for a null part. For
	 * example, year/semester 2 with null period and regime gives ' 2 / --'. Rows whose filter
	 * column is null still match any given filter.
	 */
	private static final String Q_TURMAS_CUR = "SELECT DISTINCT TURMA_UNICA AS TurmaUnica,  CD_LECTIVO AS  AnoLectivo,  " +												                                         
							   					"' '|| TRIM(DECODE( CD_A_S_CUR,  NULL, '-', CD_A_S_CUR ||' / ' ) ||  " +
							   					"DECODE( CD_PERIODO,  NULL, '-', CALC.DEVOLVE_DS_PERIODO(CD_PERIODO) ||' / ' ) ||  " +
							   					"DECODE( CD_REG_FREQ, NULL, '-', MANU_CSE.DEVOLVE_DS_REGIME(CD_REG_FREQ) )) AS DescTurmaUnica ," +
							   					"DISP_ESC_ORD AS DispEscOrd,  " +
							   					"ORDEM_DEFAULT AS OrdemDefault " +
							   					"FROM   TURMAS_CURSO  WHERE  " +
							   					"CD_LECTIVO  = ?  " +
							   					"AND    CD_CURSO    = NVL(?,    CD_CURSO   )  " +
							   					"AND (CD_RAMO = NVL(?, CD_RAMO)  OR CD_RAMO IS NULL )  " +
							   					"AND (CD_PERIODO = NVL(?, CD_PERIODO)  OR CD_PERIODO IS NULL )  " +
							   					"AND  ((CD_REG_FREQ = NVL(?, CD_REG_FREQ)) OR (CD_REG_FREQ IS NULL))  " +
							   					"AND  ((CD_A_S_CUR  = NVL(?,  CD_A_S_CUR )) OR (CD_A_S_CUR  IS NULL))  " +
							   					"AND ESTADO = 'S' ";
	
	/**
	 * Left open inside the IN subquery so processQuery can add the teacher condition before
	 * closing it with ")".
	 */
	private static final String Q_TURMAS_CURSO = "SELECT DISTINCT TD.TURMA_UNICA AS TurmaUnica,TC.DS_TURMA_UNICA AS DescTurmaUnica,CR.CD_CURSO AS CodCurso," +
					"CR.NM_CURSO AS NmCurso " + 
					"FROM  CSE.T_TURMAS_TURDIS TD, CSE.T_TURMAS_CURSO TC, CSE.T_CURSOS CR  " +
					"WHERE TD.CD_LECTIVO = TC.CD_LECTIVO " +
					"AND TD.CD_CURSO = TC.CD_CURSO " +
					"AND CR.CD_CURSO = TC.CD_CURSO " +
					"AND TD.TURMA_UNICA = TC.TURMA_UNICA " +
					"AND (TD.CD_LECTIVO,TD.CD_DISCIP, TD.TURMA) IN " +
					"(SELECT DA.CD_LECTIVO, DA.CD_DISCIP, DA.CD_TURMA FROM CSH.T_DETALHE_AULA DA, CSH.T_OCUPACOES O, CSH.T_CONFIGURACAO_HORARIO CH " +
					"WHERE CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA " +
					" AND DA.CAMPO_REFERENCIA = O.CAMPO_REFERENCIA " +
					"AND DA.DT_OCUPACAO = O.DT_OCUPACAO " +
					"AND DA.NR_OCUPACAO = O.NR_OCUPACAO " +
					"AND DA.CD_LECTIVO = ? AND CH.CD_INSTITUICAO = ? " +
					"AND CR.CD_PUBLICO='S' ";
				
	
	/**
	 * Finds a teacher's classes through teaching assignments. The single period parameter must
	 * equal both T.PERIODO and D.CD_DURACAO through the join, and the abbreviated course name is
	 * returned as NmCurso.
	 */
	private static final String Q_TURMAS_DOCENTE = "SELECT DISTINCT T.TURMA_UNICA AS TurmaUnica,T.CD_CURSO AS CodCurso,CR.NM_CUR_ABR AS NmCurso " +
																 "FROM CSE.T_TURMAS_TURDIS T, CSD.T_DOC_TURMA D, CSE.T_CURSOS CR " +
																 "WHERE D.CD_LECTIVO = T.CD_LECTIVO  " +
															     "AND D.CD_DURACAO = T.PERIODO  " +
															     "AND D.CD_DISCIP = T.CD_DISCIP  " +
															     "AND D.CD_TURMA = T.TURMA  " +
															     "AND CR.CD_CURSO = T.CD_CURSO " +
															     "AND T.CD_LECTIVO = ?  " +
																 "AND D.CD_DOCENTE = ? " +
																 "AND T.PERIODO = ? " +
																 "AND CR.CD_PUBLICO='S' ";
	
	/**
	 * Uses the subquery alias DA, so it is only valid before the subquery's closing parenthesis.
	 */
	private static final String WHERE_DOCENTE = " AND DA.CD_DOCENTE = ? ";
	/**
	 * Declared before the two filter strings below because static fields initialise in textual
	 * order, and those strings call it.
	 */
	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();
	
	private static final String WHERE_TURMA_UNICA_DESC = " AND " + dbUtil.ignoreAcentsQuery("TC.DS_TURMA_UNICA") ;
	private static final String WHERE_TURMA_UNICA_NM_CURSO = " AND " + dbUtil.ignoreAcentsQuery("CR.NM_CURSO") ; 
	
	/**
	 * Created lazily by getHome and shared by all callers afterwards.
	 */
	private static TurmaUnicaOracleHome instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call. The
	 * method itself is synchronized.
	 */
	public static synchronized TurmaUnicaOracleHome getHome(){
        if (instance == null) {
            synchronized(TurmaUnicaOracleHome.class){
          	    if (instance == null) {
          	    	synchronized(TurmaUnicaOracleHome.class){
                		instance = new TurmaUnicaOracleHome();
                	} 
          		}
            } 
        }
        return instance;
	}
	
	/**
	 * A tipoHorario of "R" counts from the reference-schedule tables, and any other value, null
	 * included, counts from lesson details. codInstituicao and codDocente must be non-null,
	 * because intValue is called on them.
	 */
	public long countByDocenteHorario(Integer codInstituicao, String anoLectivo, Integer codDocente, String tipoHorario) throws SQLException {
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		String query = null;
		try {
			if ("R".equals(tipoHorario)) {
				query = Q_COUNT_TURMAS_DOCENTE_HORARIO_REF;
			} else {
				query = Q_COUNT_TURMAS_DOCENTE_HORARIO_DETALHE_AULA;
			}
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(query);
			
			prepStat.setInt(1,codInstituicao.intValue());
			prepStat.setString(2,anoLectivo);
			prepStat.setInt(3,codDocente.intValue());
			
			ResultSet resSet = prepStat.executeQuery();
			
			// COUNT returns one row. If it somehow returned none, the result would stay 0.
			if(resSet.next())
				res = (long)resSet.getLong(1);

		} finally {
			// Closing the statement also closes its result set under JDBC. Close failures are
			// swallowed so they cannot replace an exception thrown by the query.
			try{	if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{	if(conn != null) conn.close();}catch(Throwable e){} 
		}
		return res;
	}	
	
	/**
	 * Binds year, teacher and period in that order. A null codDocente fails when auto-unboxed.
	 */
	public ArrayList<TurmaUnicaData> findByDocente(String anoLectivo, String periodo, Integer codDocente) throws SQLException {
		ArrayList<TurmaUnicaData> res = new ArrayList<TurmaUnicaData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{		
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_TURMAS_DOCENTE;
			
			prepStat = conn.prepareStatement(query);
			
			prepStat.setString(1,anoLectivo);
			prepStat.setInt(2,codDocente);
			prepStat.setString(3,periodo);
			
			ResultSet resSet = prepStat.executeQuery();
			
			res = (ArrayList<TurmaUnicaData>)curListRowsData(resSet,DATA_OBJECT_CLASS);
	
		} finally {
			try{	if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{	if(conn != null) conn.close();}catch(Throwable e){} 
		}
		return res;
	}

	/**
	 * Picks the query the same way as countByDocenteHorario. When orderBy is given, its rewritten
	 * text must keep the three placeholders in order, because they are bound afterwards.
	 */
	public ArrayList<TurmaUnicaData> findByDocenteHorario(Integer codInstituicao, String anoLectivo, Integer codDocente, String tipoHorario, OrderByClause orderBy) throws SQLException {
		ArrayList<TurmaUnicaData> res = new ArrayList<TurmaUnicaData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		String query = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			
			if ("R".equals(tipoHorario)) {
				query = A_Q_TURMAS_DOCENTE_HORARIO_REF;
			} else {
				query = A_Q_TURMAS_DOCENTE_HORARIO_DETALHE_AULA;
			}
			
			if (orderBy != null)
				query = orderBy.prepareQuery(query.toString());
			
			prepStat = conn.prepareStatement(query);
			
			prepStat.setInt(1,codInstituicao.intValue());
			prepStat.setString(2,anoLectivo);
			prepStat.setInt(3,codDocente.intValue());
			
			ResultSet resSet = prepStat.executeQuery();
			
			res = (ArrayList<TurmaUnicaData>)curListRowsData(resSet,DATA_OBJECT_CLASS);
	
		} finally {
			try{	if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{	if(conn != null) conn.close();}catch(Throwable e){} 
		}
		return res;
	}

	/**
	 * Each null argument disables its filter. disponivelOrdenacao keeps only rows available for
	 * ordering.
	 */
	public ArrayList<TurmaUnicaData> findTurmasUnicasCurso(String anoLectivo, Integer cdCurso, String regimeFrequencia,
													 Integer anoSemestre, Integer ramo, String duracao, boolean disponivelOrdenacao) throws SQLException {
		ArrayList<TurmaUnicaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try { 
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_TURMAS_CUR;			
			
			// Adds no placeholder, so the binding order below stays the same.
			if (disponivelOrdenacao) {
				query += " AND  DISP_ESC_ORD = 'S'  ";
			}
			
			prepStat = conn.prepareStatement(query);			
			
			// null filters are bound as SQL NULL so the NVL clauses match any value
			prepStat.setString(pos++,anoLectivo);
			// Binding order follows the placeholders: year, course, branch, period (duracao),
			// regime, year/semester. For example, a null cdCurso binds NULL at position 2, so
			// every course matches.
			if (cdCurso != null) prepStat.setInt(pos++,cdCurso.intValue()); else prepStat.setNull(pos++,Types.INTEGER);
			if (ramo != null) prepStat.setInt(pos++,ramo.intValue()); else prepStat.setNull(pos++,Types.INTEGER);
			prepStat.setString(pos++,duracao);
			prepStat.setString(pos++,regimeFrequencia);
			if (anoSemestre != null) prepStat.setInt(pos++,anoSemestre.intValue()); else prepStat.setNull(pos++,Types.INTEGER);
			
			ResultSet resSet = prepStat.executeQuery();

			res = (ArrayList<TurmaUnicaData>)curListRowsData(resSet,DATA_OBJECT_CLASS);
	
		} finally {
			try{	if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{	if(conn != null) conn.close();}catch(Throwable e){} 
		}
		return res;
	}
	
	/**
	 * Runs processQuery in count mode with no ordering. That result list holds one Long, and an
	 * empty list yields 0.
	 */
	public long getNumOfTurmas(String anoLectivo, String codInstituicao, String codDocente, String nmCurso, String nmTurma) throws SQLException {		
		ArrayList list = processQuery(anoLectivo,codInstituicao,codDocente,nmCurso,nmTurma,null,true);
		
		if (list != null && list.size() > 0)
			return ((Long)list.get(0)).longValue();
		else
			return 0;
		
	}
	
	/**
	 * Passes the ordering through and runs processQuery in list mode, so the list holds data
	 * objects.
	 */
	public ArrayList<TurmaUnicaData> getTurmas(String anoLectivo, String codInstituicao, String codDocente, String nmCurso, String nmTurma, OrderByClause orderBy) throws SQLException {		
		return processQuery(anoLectivo,codInstituicao,codDocente,nmCurso,nmTurma,orderBy,false);
	}

	/**
	 * Returns a raw list: one Long when countOnly is true, otherwise the mapped rows. An ordering
	 * takes precedence over count mode.
	 */
	private ArrayList processQuery(String anoLectivo, String codInstituicao, String codDocente, String nmCurso, String nmTurma, OrderByClause orderBy, boolean countOnly) throws SQLException {
		ArrayList res = new ArrayList();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_TURMAS_CURSO;
			
			// codDocente is checked only for null, so an empty string still adds and binds the
			// teacher filter.
			if (codDocente != null)
				query += WHERE_DOCENTE;
			
			// Closes the IN subquery. The name filters after it use the outer aliases CR and TC.
			query += ")";
			
			// A null or empty name skips its filter. The binding below repeats this test, so each
			// appended fragment gets exactly one value.
			if (nmCurso != null && !nmCurso.equals("")) 
	    		query+=WHERE_TURMA_UNICA_NM_CURSO;
			
			if (nmTurma != null && !nmTurma.equals("")) 
	    		query+=WHERE_TURMA_UNICA_DESC;
			
			// For example, a year, an institution, teacher "12", course name "Eng" and no class
			// name give Q_TURMAS_CURSO + teacher filter + ")" + course-name filter. The values are
			// then bound as year, institution, "12", "Eng".
			if (orderBy != null)
				query = orderBy.prepareQuery(query.toString());
			else if (countOnly)
				query = Q_COUNT + query + ")";
					
			prepStat = conn.prepareStatement(query);
			
			// The first two placeholders are the subquery's DA.CD_LECTIVO and CH.CD_INSTITUICAO,
			// bound as strings.
			prepStat.setString(pos++,anoLectivo);
			prepStat.setString(pos++,codInstituicao);
			if (codDocente != null)
				prepStat.setString(pos++,codDocente);
			if (nmCurso != null && !nmCurso.equals("")) 
				prepStat.setString(pos++,nmCurso);
			if (nmTurma != null && !nmTurma.equals("")) 
				prepStat.setString(pos++,nmTurma);
			
			ResultSet resSet = prepStat.executeQuery();

			// A count query yields one row. If none came back, the list stays empty and
			// getNumOfTurmas returns 0.
			if (countOnly) {
				if(resSet.next())
					res.add(new Long(resSet.getLong(1)));
			} else {
				res = (ArrayList)curListRowsData(resSet,DATA_OBJECT_CLASS);
			}
	
		} finally {
			try{	if(prepStat != null) prepStat.close();}catch(Throwable e){}
			try{	if(conn != null) conn.close();}catch(Throwable e){} 
		}
		return res;
	}
	
}
