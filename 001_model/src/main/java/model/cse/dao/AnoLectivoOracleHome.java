/*
 * Serves academic-year (lectivo) lookups from an Oracle database as a singleton DAO, each
 * returning a lectivo code together with the text formatted by siges.p_calc.lect_formatado. Every
 * method opens its own connection from SigesNetDataUtil, binds its parameters in placeholder
 * order, and maps rows through the inherited curListRowsData or curRowData with DATA_OBJECT_CLASS.
 * Connection and statement are closed in a finally block, so nothing is shared between calls
 * except the constant SQL strings. Schedule-based finders pick a reference or working-schedule
 * query by tipoHorario and then append institution filters and ordering to it at run time.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class AnoLectivoOracleHome extends AnoLectivoHome{
	/**
	 * Created once when the class loads, so getHome never returns null and needs no lazy
	 * initialisation.
	 */
	private static AnoLectivoOracleHome instance = null;
	static{
		instance = new AnoLectivoOracleHome();
	}
	public synchronized static AnoLectivoOracleHome getHome(){
		return instance;
	}

	/**
	 * Lists only public periods whose start date is already past, newest lectivo first; DISTINCT
	 * collapses the several periods one lectivo can have.
	 */
	private static final String Q_FIND_ALL = 
		" select distinct cd_lectivo as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from cse.t_tbperiodolectivo "+
		" where dt_inicio < sysdate  AND cd_publico='S' "+
		" order by cd_lectivo desc ";
	
	private static final String Q_FIND_BY_DOCENTE_OF_PAUTA =
		"select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from lnd.t_pautas "+
		" where cd_docente = ? order by CD_LECTIVO desc ";
	
	private static final String Q_FIND_BY_HIST_DOCENTE =
		"select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from csd.t_historico_docente "+
		" where cd_docente = ? order by CD_LECTIVO desc ";
	
	private static final String Q_FIND_BY_ID = 
		" select distinct cd_lectivo as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from cse.t_tbperiodolectivo "+
		" where cd_lectivo = ? and cd_publico='S' ";
	
	private static final String Q_FIND_BY_INSTITUICAO =
		"select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from csh.t_config_instituicao " +
		" where cd_instituicao = ? order by CD_LECTIVO desc ";
	
	/**
	 * Left without ORDER BY and with the WHERE clause open, so callers can append " AND
	 * C.CD_INSTITUICAO = ?" and the ordering. The join to TBPERIODO_HORARIO keeps only lectivos
	 * whose schedule period is public, and the IN subquery keeps configurations referenced by the
	 * given discipline in the reference-schedule detail table.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DISCIP =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm"+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D WHERE D.CD_DISCIP = ? "+
		") ";
	
	/**
	 * Same shape as the reference-schedule discipline query, but matches discipline rows in
	 * CSH.T_DETALHE_AULA, the working-schedule detail table.
	 */
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DISCIP =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm "+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D WHERE D.CD_DISCIP = ? "+
		") ";
	
	/**
	 * Reference-schedule variant filtered by teacher instead of discipline; the single placeholder
	 * is the teacher code.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DOCENTE =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm"+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D WHERE D.CD_DOCENTE = ? "+
		") ";
	
	/**
	 * Working-schedule variant filtered by teacher through CSH.T_DETALHE_AULA.
	 */
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DOCENTE =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm "+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D WHERE D.CD_DOCENTE = ? "+
		") "+
		" ";
	
	/**
	 * The correlated subquery (TD.CD_LECTIVO = D.CD_LECTIVO) takes only disciplines belonging to
	 * the course's given TURMA_UNICA in the same lectivo as the detail row. Placeholders are
	 * course first, then TURMA_UNICA, before any appended clause.
	 */
	private static final String Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_TURMA_UNICA =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm"+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_HORARIO_REF D "+
		" WHERE D.CD_DISCIP IN ( "+
		"SELECT TD.CD_DISCIP "+
		" FROM CSE.T_TURMAS_TURDIS TD "+
		" WHERE TD.CD_LECTIVO = D.CD_LECTIVO "+
		" AND TD.CD_CURSO = ? "+
		" AND TD.TURMA_UNICA = ? "+
		")) ";
	
	private static final String Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_TURMA_UNICA =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm "+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S'"+
		" AND C.CAMPO_REFERENCIA IN ( "+
		"SELECT CAMPO_REFERENCIA FROM CSH.T_DETALHE_AULA D "+
		" WHERE D.CD_DISCIP IN ( "+
		"SELECT TD.CD_DISCIP "+
		" FROM CSE.T_TURMAS_TURDIS TD "+
		" WHERE TD.CD_LECTIVO = D.CD_LECTIVO "+
		" AND TD.CD_CURSO = ? "+
		" AND TD.TURMA_UNICA = ? "+
		")) ";
	
	/**
	 * MAX makes this return exactly one row even when no 'P' items exist for the account; in that
	 * case both columns are NULL.
	 */
	private static final String Q_FIND_LAST_LECTIVO_PROPINA =
		"select max(item.CD_LECT_ALU) as cdLectivo, siges.p_calc.lect_formatado(max(item.CD_LECT_ALU)) as cdLectivoForm"+
		" from cxa.T_ITEMSCC item"+
		" where item.CD_TIPO_ITEM='P' and item.NR_CONTA=?";			
	
	/**
	 * Unlike the other list queries this one has no DISTINCT, so a lectivo appears once for each
	 * matching histalun row.
	 */
	private static final String Q_FIND_BY_CURSO_ALUNO = 
		" select CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm "+
		" from histalun "+
		" where cd_curso=? and cd_aluno=? order by CD_LECTIVO desc ";
	
	/**
	 * BETWEEN is inclusive, so a date equal to DATA_INITIAL or DATA_FINAL still matches that
	 * lectivo.
	 */
	private static final String Q_ANO_LECTIVO_OF_DATE = 
		"select distinct CD_LECTIVO as CdLectivo, siges.p_calc.lect_formatado(CD_LECTIVO) as CdLectivoForm"+
		" from SIGES.T_PERIODOS_LECCIONACAO "+
		" where CD_INSTITUICAO = ? AND ? between DATA_INICIAL and DATA_FINAL ";
	
	/**
	 * Ends with a complete condition so an extra " AND ..." and the ORDER BY can be appended
	 * directly.
	 */
	private static final String Q_ALL_LECTIVOS_HORARIO_REFERENCIA =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm"+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S' ";
	private static final String Q_ALL_LECTIVOS_HORARIO_TRABALHO =
		"SELECT DISTINCT C.CD_LECTIVO AS CdLectivo, "+
		" SIGES.P_CALC.LECT_FORMATADO(C.CD_LECTIVO) AS CdLectivoForm "+
		" FROM CSH.T_CONFIGURACAO_HORARIO C, TBPERIODO_HORARIO ph "+
		" WHERE "+
		
		" ph.cd_lectivo = c.cd_lectivo and ph.CD_PUBLICO = 'S' ";
	
	/**
	 * The :RES bind takes position 1 and the seven ? markers take positions 2 to 8; the last
	 * argument of the function is fixed to 'S' in the SQL.
	 */
	private static final String Q_VALIDA_A_S_CURRICULAR = 
		"\tBEGIN :RES:= CSE.P_VALIDACAO_REGRAS.VALIDAR_A_S_CURRICULAR(?, ?, ?, ?,?,?,?,'S'); END; ";
	
	/**
	 * Position 1 is the function result, 2 the course and 3 the student.
	 */
	private static final String F_LAST_LECTIVO = 
	"BEGIN :res:=cse.p_manu_cse.last_lectivo(?,?); END;";
	
	
	/**
	 * Returns the CHAR result of the stored validation function unchanged. Parameters are bound in
	 * the function's argument order: lectivo, course, student, cd_a_s_cur, plan, special path,
	 * branch. Any null wrapper argument throws NullPointerException on intValue or longValue
	 * before the call runs.
	 */
	public String checkASCurricular(String cdLectivo, Integer cdCurso, Long cdAluno, Integer cd_a_s_cur,
			Integer cdPlano, Integer cdPEspecial, Integer cdRamo) throws SQLException{
		String res = null;
		Connection conn = null;
		CallableStatement callStatment = null;
		try{
			// The index counter starts at 1 for the out parameter, so cdLectivo lands on 2 and
			// cdRamo on 8.
			conn = SigesNetDataUtil.getSigesConnection();
			int i=1;
			callStatment = conn.prepareCall(Q_VALIDA_A_S_CURRICULAR);
			callStatment.registerOutParameter(i++, Types.CHAR);
			callStatment.setString(i++,cdLectivo);
			callStatment.setInt(i++,cdCurso.intValue());
			callStatment.setLong(i++,cdAluno.longValue());
			callStatment.setInt(i++,cd_a_s_cur.intValue());
			callStatment.setInt(i++,cdPlano.intValue());
			callStatment.setInt(i++,cdPEspecial.intValue());
			callStatment.setInt(i++,cdRamo.intValue());
			callStatment.execute();
			res = callStatment.getString(1);
		}finally{
			// Each close is wrapped separately so a failure, including a NullPointerException when
			// prepareCall never ran, cannot skip closing the connection or hide the original
			// exception.
			try{callStatment.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;
	}
	
	
	/**
	 * Returns every public lectivo that has already started, mapped row by row, with no parameters
	 * to bind.
	 */
	public ArrayList<AnoLectivoData> findAll() throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_ALL);
			ResultSet resSet = prepStat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{prepStat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;	
	}


	/* (non-Javadoc)
	 * @see model.cse.dao.AnoLectivoHome#findByCursoAndAluno()
	 */
	public ArrayList<AnoLectivoData> findByCursoAndAluno(Integer codCurso, Long codAluno) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_CURSO_ALUNO);
			prepStat.setInt(1, codCurso);
			prepStat.setLong(2, codAluno);
			ResultSet resSet = prepStat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{prepStat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;	
	}
	
	/**
	 * Returns the first lectivo whose teaching period for the institution contains the given
	 * timestamp, or null when none does. The query has no ORDER BY, so if several lectivos contain
	 * the date the one returned is not fixed.
	 */
	public AnoLectivoData findByDate(Integer cdInstituicao, Timestamp date) throws SQLException{
		AnoLectivoData res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_ANO_LECTIVO_OF_DATE);
			stat.setInt(1,cdInstituicao);
			stat.setTimestamp(2,date);
			ResultSet resSet = stat.executeQuery();
			if(resSet.next())res = (AnoLectivoData) this.curRowData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;
	}
	
	/**
	 * Lectivos in which the teacher appears on any grade sheet in lnd.t_pautas, newest first.
	 */
	public ArrayList<AnoLectivoData> findByDocenteOfPauta(String _cdDocente) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_FIND_BY_DOCENTE_OF_PAUTA);
			stat.setString(1, _cdDocente);
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;	
	}
	
	/**
	 * Lectivos recorded in the teacher's history table, newest first.
	 */
	public ArrayList<AnoLectivoData> findByHistDocente(String _cdDocente) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_FIND_BY_HIST_DOCENTE);
			stat.setString(1, _cdDocente);
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;	
	}
	
	@Override
	public AnoLectivoData findById(String anoLect) throws SQLException {
		AnoLectivoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setString(1,anoLect);
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next()) res = (AnoLectivoData) this.curRowData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{prepStat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;		
	}
	
	/**
	 * The query uses no output parameters, so it is executed through the PreparedStatement
	 * interface and returns the lectivos configured for the institution, newest first.
	 */
	public ArrayList<AnoLectivoData> findByInstituicao(Integer _cdInstituicao) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareCall(Q_FIND_BY_INSTITUICAO);
			stat.setInt(1, _cdInstituicao);
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		
		return res;	
	}
	
	/**
	 * A tipoHorario of exactly "R" selects the reference schedule; any other value, null included,
	 * selects the working schedule. The institution filter is always appended, so the discipline
	 * binds at 1 and the institution at 2.
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoDisciplina(Integer codInstituicao, Long codDiscip, String tipoHorario) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			String query ="";
			if("R".equals(tipoHorario))
				query = Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DISCIP;
			else
				query = Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DISCIP;
			query += " AND C.CD_INSTITUICAO = ? ";
			query += " ORDER BY C.CD_LECTIVO  DESC ";
			stat = conn.prepareStatement(query);
			int pos = 1;
			// The Long discipline code is bound as an int through intValue.
			stat.setInt(pos++, codDiscip.intValue());
			stat.setInt(pos++, codInstituicao);	
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		
		return res;	
	}
	
	/**
	 * The institution filter is optional: with codInstituicao null the query has one placeholder
	 * (teacher), otherwise two (teacher, then institution). For example codInstituicao 5 appends "
	 * AND C.CD_INSTITUICAO = ? " and binds 5 at position 2.
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoDocente(Integer codInstituicao, Integer codDocente, String tipoHorario) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			String query ="";
			if("R".equals(tipoHorario))
				query = Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_DOCENTE;
			else
				query = Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_DOCENTE;
			if(codInstituicao!=null)
				query += " AND C.CD_INSTITUICAO = ? ";
			query += " ORDER BY C.CD_LECTIVO  DESC ";
			stat = conn.prepareStatement(query);
			conn.prepareCall(query);
			int pos = 1;
			// Must be bound before the institution because the teacher placeholder sits inside the
			// base query, ahead of the appended clause.
			stat.setInt(pos++, codDocente);
			if(codInstituicao!=null)
				stat.setInt(pos++, codInstituicao);	
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		
		return res;	
	}
	
	/**
	 * Placeholder order is course (1), TURMA_UNICA (2), then institution (3) from the appended
	 * clause; all three are required.
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoTurmaUnica(Integer codInstituicao, Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			String query ="";
			if("R".equals(tipoHorario))
				query = Q_FIND_BY_HORARIO_REFERENCIA_INSTITUICAO_TURMA_UNICA;
			else
				query = Q_FIND_BY_HORARIO_TRABALHO_INSTITUICAO_TURMA_UNICA;
			query += " AND C.CD_INSTITUICAO = ? ";
			query += " ORDER BY C.CD_LECTIVO  DESC ";
			stat = conn.prepareStatement(query);
			int pos = 1;
			stat.setInt(pos++, codCurso);
			stat.setString(pos++, turmaUnica);
			stat.setInt(pos++, codInstituicao);	
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		
		return res;	
	}	

	/**
	 * Lists lectivos with a public schedule of the chosen type, optionally restricted to one
	 * institution. When codInstituicao is null no placeholder is added and nothing is bound, so
	 * the query runs with no parameters.
	 */
	public ArrayList<AnoLectivoData> findByInstituicaoWithHorario(Integer codInstituicao, String tipoHorario) throws SQLException{
		ArrayList<AnoLectivoData> res = null;
		Connection conn = null;
		PreparedStatement stat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			String orderBy=" ORDER BY C.CD_LECTIVO DESC ";
			String query ="";
			if("R".equals(tipoHorario))
				query = Q_ALL_LECTIVOS_HORARIO_REFERENCIA;
			else
				query = Q_ALL_LECTIVOS_HORARIO_TRABALHO;
			if(codInstituicao!=null)
				query += " AND C.CD_INSTITUICAO = ? ";
			query += orderBy;

			stat = conn.prepareStatement(query);
			int pos = 1;
			if(codInstituicao!=null)
				stat.setInt(pos++, codInstituicao);	
			
			ResultSet resSet = stat.executeQuery();
			res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{stat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		
		return res;	
	}		
	
	/**
	 * Because the MAX query always yields one row, resSet.next() is true even for an account with
	 * no tuition items, and curRowData receives NULL columns rather than res staying null.
	 */
	public AnoLectivoData findLastAnoLectivoWithPropinas(Long codConta) throws SQLException {
		AnoLectivoData res=null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_LAST_LECTIVO_PROPINA);
			prepStat.setLong(1,codConta);
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next()) res = (AnoLectivoData) this.curRowData(resSet, this.DATA_OBJECT_CLASS);
		}finally{
			try{prepStat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;		
	}	


	@Override
	public String findLastLectivo(Integer codCurso, Long codAluno) throws SQLException {
		String res=null;
		Connection conn = null;
		CallableStatement callStat=null;
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			callStat = conn.prepareCall(F_LAST_LECTIVO);
			callStat.registerOutParameter(1,Types.VARCHAR);
			callStat.setInt(2,codCurso);
			callStat.setLong(3,codAluno);
			callStat.execute();
			res = callStat.getString(1);
		}finally{
			try{callStat.close();}catch(Throwable t){}
			try{conn.close();}catch(Throwable t){}
		}
		return res;	
	}
}
