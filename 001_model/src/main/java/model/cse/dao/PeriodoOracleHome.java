/*
 * Runs Oracle queries over academic periods (cse.t_tbperiodolectivo, hist_periodos,
 * siges.t_tbperiodos) and returns them as PeriodoData objects or lists of them. Each finder opens
 * its own connection from SigesNetDataUtil, binds positional parameters to one of the SQL
 * constants, and maps rows through the inherited curRowData or curListRowsData helpers. It then
 * closes the statement and connection in a finally block. The only shared state is the single
 * instance built at class load and returned by getHome, so calls do not depend on one another and
 * need no set order.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

public final class PeriodoOracleHome extends PeriodoHome {

	private static final String	Q_CURRENT_ANO_LECTIVO_DATE		= " select min(dt_inicio) as DtInicio, max(dt_fim) DtFim from cse.t_tbperiodolectivo where cd_lectivo in( select distinct max(cd_lectivo) from cse.t_tbperiodolectivo  where SYSDATE between dt_inicio and dt_fim and cd_publico='S')";
	
	private static final String	Q_FIND_BY_CURSO_ALUNO_LECTIVO	= "select CD_DURACAO AS CdDuracao, siges.p_calc.periodos(CD_DURACAO) as CdDuracaoCalc from hist_periodos  where cd_curso = ? and cd_aluno = ? and CD_LECTIVO = ? order by CD_DURACAO";
	
	private static final String	Q_FIND_BY_ID					= " select p.cd_lectivo as CdLectivo, \tp.cd_duracao as CdDuracao,  p.dt_inicio as DtInicio,  p.dt_fim DtFim,  siges.p_calc.periodos(CD_DURACAO) as CdDuracaoCalc  from cse.t_tbperiodolectivo p where p.cd_lectivo = ? and p.cd_duracao = ? and p.cd_publico='S' ";
	
	private static final String	Q_FIND_BY_LECTIVO				= " select CD_DURACAO AS CdDuracao, siges.p_calc.periodos(CD_DURACAO) as CdDuracaoCalc, cd_lectivo as CdLectivo from cse.t_tbperiodolectivo  where cd_lectivo = ? and dt_inicio < sysdate  and cd_publico='S'  order by CD_DURACAO";
	
	/**
	 * The literal 'PT' in this translation call is swapped for a bind placeholder by
	 * findByPeriodoLectivo, so the language becomes parameter 1 and CD_LECTIVO parameter 2.
	 */
	private static final String	Q_FIND_BY_PERIODOLECTIVO		= " SELECT DISTINCT CD_DURACAO AS CdDuracao, "
																	+ "MANU_SIGES.DEVOLVE_TRADUCAO('SIGES', 'T_TBPERIODOS', 'DS_PERIODO','PT',CD_DURACAO, NULL, NULL, NULL,NULL, 'S') AS CdDuracaoCalc "
																	+ "FROM CSE.T_TBPERIODOLECTIVO  WHERE CD_LECTIVO = ?  and cd_publico='S'  ORDER BY CD_DURACAO";
	
	private static final String	Q_FIND_CURRENT_PERIODOLECTIVO	= " select p.cd_lectivo as CdLectivo, \tp.cd_duracao as CdDuracao,  p.dt_inicio as DtInicio,  p.dt_fim DtFim,  siges.p_calc.periodos(CD_DURACAO) as CdDuracaoCalc  from cse.t_tbperiodolectivo p where SYSDATE BETWEEN DT_INICIO AND DT_FIM and p.cd_publico='S' ";
	
	/**
	 * Fallback range: the school year with the highest code among public periods that have already
	 * ended before SYSDATE.
	 */
	private static final String	Q_LAST_ANO_LECTIVO_DATE			= "select min(dt_inicio) as DtInicio, max(dt_fim) as DtFim from cse.t_tbperiodolectivo  where cd_lectivo in (  select max(cd_lectivo)  from cse.t_tbperiodolectivo  where dt_fim < SYSDATE and cd_publico='S')";
	
	private static final String	Q_PERIODOLECTIVO_BY_ID			= " select CD_PERIODO AS CdDuracao, DS_PERIODO AS CdDuracaoCalc from siges.t_tbperiodos\t WHERE CD_PERIODO = ? ";
	
	/**
	 * Appended only by findCurrentPeriodoLectivo when enrolment periods are requested; its
	 * placeholder is bound to "S".
	 */
	private static final String WHERE_CD_INSCRICAO   			= " and p.cd_inscricao = ?"; 

	
	private static PeriodoOracleHome instance = null;
	
	static {
		// Built once by the static initializer when the class loads, so getHome never sees null.
		instance = new PeriodoOracleHome();
	}

	public static synchronized PeriodoOracleHome getHome() {
		return instance;
	}
	
	@Override
	public PeriodoData findAnoLectivoDate() throws SQLException {
		
		PeriodoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(" select min(dt_inicio) as DtInicio, max(dt_fim) DtFim from cse.t_tbperiodolectivo where cd_lectivo in( select distinct max(cd_lectivo) from cse.t_tbperiodolectivo  where SYSDATE between dt_inicio and dt_fim and cd_publico='S')");
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next() && resSet.getObject("DtInicio") != null){
				// An aggregate without GROUP BY always yields one row, so next() alone cannot
				// detect "no current year"; a null DtInicio means no public period contains
				// SYSDATE.
				res = (PeriodoData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
			else{				
				// no current school year: fall back to the last finished one
				prepStat = conn.prepareStatement(Q_LAST_ANO_LECTIVO_DATE );
				// Reuses the same connection; the result stays null only if this query also
				// returns no row.
				resSet = prepStat.executeQuery();
				if (resSet.next()){
					res = (PeriodoData)curRowData(resSet, DATA_OBJECT_CLASS);
				}
				
			}
			
		}finally{
			// Closing the statement also closes its ResultSet under JDBC rules; errors on close
			// are swallowed so they cannot replace the query's exception or the result.
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
	}
	
	@Override
	public ArrayList<PeriodoData> findByCursoAndAlunoAndLectivo(
			Integer codCurso, Long codAluno, String anoLect) throws SQLException {
		
		ArrayList<PeriodoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			
			/*
			 * select CD_DURACAO AS CdDuracao, siges.p_calc.periodos(CD_DURACAO) as CdDuracaoCalc 
			 * from hist_periodos
			 * where cd_curso = ? and cd_aluno = ? and CD_LECTIVO = ?
			 * order by CD_DURACAO
			 */
			prepStat = conn.prepareStatement(Q_FIND_BY_CURSO_ALUNO_LECTIVO);
			// codCurso and codAluno are unboxed here, so a null argument throws
			// NullPointerException before the query runs; unlike the period-table queries,
			// hist_periodos is read with no cd_publico filter.
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			prepStat.setString(3, anoLect);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;	
		
	}

	@Override
	public ArrayList<PeriodoData> findByLectivo(String anoLect)
			throws SQLException {
		
		ArrayList<PeriodoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Returns only public periods of the year that have already started (dt_inicio before
			// now), ordered by period code; a year not yet begun gives an empty list.
			prepStat = conn.prepareStatement(Q_FIND_BY_LECTIVO);
			prepStat.setString(1, anoLect);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;	
		
	}
	@Override
	public ArrayList<PeriodoData> findByPeriodoLectivo(String codLectivo, String language)
		throws SQLException {
		
		ArrayList<PeriodoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			
			// the translation language is bound as a parameter
			prepStat = conn.prepareStatement(Q_FIND_BY_PERIODOLECTIVO.replace("'PT'", "?"));
			// A null or empty language falls back to "PT"; otherwise it is upper-cased, e.g. "en"
			// becomes "EN".
			prepStat.setString(1, StringUtils.isNotEmpty(language)?language.toUpperCase():"PT");
			prepStat.setString(2, codLectivo);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;	
		
	}

	@Override
	public ArrayList<PeriodoData> findCurrentPeriodoLectivo(
			Boolean periodosInscricao) throws SQLException {
		
		ArrayList<PeriodoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		String query = Q_FIND_CURRENT_PERIODOLECTIVO;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			// periodosInscricao is unboxed, so null throws NullPointerException; true adds the
			// cd_inscricao filter, and false returns every public period whose date range contains
			// SYSDATE.
			if (periodosInscricao) {
				query += WHERE_CD_INSCRICAO;
			}
			// The wrapping subquery keeps the same columns and rows, so the mapping is unchanged;
			// the only placeholder exists when the filter was appended.
			query = " SELECT *  FROM ( " + query + " ) ";
			
			prepStat = conn.prepareStatement(query);
			if (periodosInscricao) {
				prepStat.setString(1, "S");
			}
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;	
		
	}
	

	@Override
	public PeriodoData findPeriodoById(String codDuracao) throws SQLException {
		PeriodoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		int pos = 1;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
					
			// The period codes table has no year column; the CD_PERIODO and DS_PERIODO aliases
			// reuse the CdDuracao and CdDuracaoCalc names so the same PeriodoData mapping applies.
			prepStat = conn.prepareStatement(Q_PERIODOLECTIVO_BY_ID );
			prepStat.setString(pos, codDuracao );
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is read; when no code matches, null is returned rather than an
			// empty object.
			if (resSet.next()){
				res = (PeriodoData)curRowData(resSet, DATA_OBJECT_CLASS);
			}			
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
	}	
	
	@Override
	public PeriodoData findPeriodoById(String codLectivo, String codDuracao) throws SQLException { 	
		
		PeriodoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{	
			conn = SigesNetDataUtil.getSigesConnection();
			
			// Matches on school year and period code and only on public periods, so a non-public
			// period yields null just like an unknown one.
			prepStat = conn.prepareStatement(Q_FIND_BY_ID );
			prepStat.setString(1, codLectivo);
			prepStat.setString(2, codDuracao);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()){
				res = (PeriodoData)curRowData(resSet, DATA_OBJECT_CLASS);
			}
						
			
		}finally{
			try{
				if (prepStat != null)
					prepStat.close();
			}catch(Throwable tr){}
			try{
				if (conn != null)
					conn.close();
			}catch(Throwable tr){}
		}
		return res;
		
	}


		
}
