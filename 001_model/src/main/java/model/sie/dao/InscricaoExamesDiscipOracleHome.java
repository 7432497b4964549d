/*
 * Reads and writes students' exam registrations per discipline in Oracle, using SQL on
 * WEB_SIE.T_INSCRI_EXAMES_DISCIP and CSE tables plus one stored procedure. The finders build SQL
 * from constant fragments: they append optional filters and replace the ${PERIODOS} or ${STATUS}
 * marker with one ? per value. They then bind values in the same order the fragments were
 * appended. Each method gets its own connection from SigesNetDataUtil and closes it in finally.
 * The two status-changing methods turn auto-commit off, commit or roll back, and then restore the
 * earlier auto-commit setting.
 */
package model.sie.dao;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.SigesNetDataUtil;
import model.cse.dao.CSEFactoryHome;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;

public class InscricaoExamesDiscipOracleHome extends InscricaoExamesDiscipHome
{
	
	/**
	 * Regex with the dollar sign and braces escaped, so replaceAll matches the literal marker
	 * ${PERIODOS} in WHERE_PERIODOS. Q_WHERE_DURACAO holds this same escaped text, so the plain
	 * String.replace in findAllInscricaoExameFinais also matches it.
	 */
	private static final String PERIODOS = "\\$\\{PERIODOS\\}";
	
	/**
	 * Anonymous PL/SQL block: the function result goes to the first placeholder, and its four
	 * arguments take placeholders two to five, as actualizaInscricaoExames registers and binds
	 * them.
	 */
	private static final String Q_ACTUALIZA_INSCRICAO_EXAME = "BEGIN  :RES:=WEB_SIE.P_MANU_WEB_SIE.ACTUALIZA_INSCRICOES_EPOCA(?,?,?,?);" +
			"  END;";
	
	/**
	 * Compares the stored registration date with TRUNC, so a registration is found by its calendar
	 * day whatever its time part.
	 */
	private static final String Q_DELETE_INSCRICAO_EXAME = "DELETE FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP " +
			"WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_DISCIP = ? AND CD_DURACAO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND TRUNC(DT_INSCRICAO) = ? ";
	
	/**
	 * Joins student evaluations with discipline names and with registrations for the same course,
	 * student and discipline. The optional Q_WHERE_* fragments are appended after the last
	 * condition, so this text must keep ending inside the WHERE clause.
	 */
	private static final String Q_FIND_ALL_INSC_EXAME_FINAIS = 
			" select a.cd_lectivo as CdLectivo, " + 
			" a.cd_curso as CdCurso, " + 
			" a.cd_aluno as CdAluno, " + 
			" a.cd_discip as CdDiscip, " + 
			" a.cd_duracao as CdDuracao, " + 
			" a.cd_gru_ava  as CdGruAva, " + 
			" a.cd_avalia as CdAvalia, " + 
			" siges.p_calc.lect_formatado(a.cd_lectivo) as CdLectivoFmt, " + 
			" siges.p_calc.periodos(a.cd_duracao) as CdDuracaoFmt ," + 
			" cse.p_manu_cse.devolve_ds_sta_epo(a.cd_sta_epo) as CdStaEpoFmt ," + 
			" d.ds_discip||' ('||a.cd_discip||')' as CdDiscipFmt, " + 
			"a.SQ_AVALIA as SqAvalia, " + 
			" cse.p_manu_cse.devolve_ds_avalia_ava(a.cd_gru_ava,a.cd_avalia) as CdGruAvaFmt " + 
			" from cse.t_avaluno a, cse.t_tbdiscip d, web_sie.T_INSCRI_EXAMES_DISCIP ie " + 
			"where  a.cd_curso = ?  and a.cd_aluno=?  and a.cd_discip = d.cd_discip " + 
			" and a.CD_CURSO = ie.CD_CURSO " + 
			" and a.cd_aluno = ie.cd_aluno " + 
			" and a.CD_DISCIP = ie.CD_DISCIP ";

	/**
	 * Sums two counts: matching rows in the web registration table and in CSE.T_AVALUNO. The seven
	 * keys appear twice, so callers bind the same values twice in the same order.
	 */
	private static final String Q_FIND_DISCIPLINA_INSCRITA_EXAME = 
			"SELECT SUM(TOTAL) TOTAL " +
			"FROM ( SELECT COUNT(*) TOTAL FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND CD_DISCIP = ? " +
			"UNION ALL SELECT COUNT(*) TOTAL FROM CSE.T_AVALUNO WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND CD_DISCIP = ? )";
	
	private static final String Q_FIND_INSCICOES_EXAMES_BY_ALUNO  = "SELECT I.CD_LECTIVO as CdLectivo, " +
																	" CD_TURMA AS TurmaInscricaoExame , " + 
																	" CD_DUR_INSC AS CdDurInsc , " + 
																	" CONFIG_ID AS ConfigId ,"+
																	" SIGES.P_CALC.LECT_FORMATADO( I.CD_LECTIVO ) AS CdLectivoFmt, "+  
																	"I.CD_CURSO as CdCurso,"+
																	"I.CD_ALUNO as CdAluno,"+
																	"I.CD_DISCIP as CdDiscip,"+
																	"CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(I.CD_DISCIP) as CdDiscipFmt,"+
																	"I.CD_DURACAO as CdDuracao,"+
																	"I.CD_GRU_AVA as CdGruAva,"+
																	"I.CD_AVALIA as CdAvalia,"+
																	"CSE.P_MANU_CSE.DEVOLVE_DS_AVALIA_AVA(I.CD_GRU_AVA ,I.CD_AVALIA) as CdGruAvaFmt, "+
																	"cse.p_regras_ins_epoca.pode_anular_epoca(I.CD_GRU_AVA,I.CD_AVALIA, I.DT_INSCRICAO,I.cd_lect_insc,I.cd_dur_insc,I.CD_CURSO,I.CD_ALUNO,I.CD_DISCIP, I.config_id) AS PodeAnularEpoca, "+
																	"TO_CHAR(I.DT_INSCRICAO,'DD-MM-YYYY') as DtInscricao,"+
																	"I.CD_STA_INSC_EXAM as CdStaInscExame,"+
																	"I.JUSTIFICACAO as Justificacao,"+
																	"I.FUNC_RECUSOU as FuncRecusou,"+
																	"S.CD_TIPO as CdTipoStatus,"+
																	"S.DS_STA_INSC_EXAM as DsStaInscExame,"+ 
																	"SIGES.P_CALC.LECT_FORMATADO( I.CD_LECT_INSC) AS CdLectInscFmt, " + 
																	" I.CD_LECT_INSC AS CdLectInsc, " +  
																	"EA.CD_EMOLUME as CdEmolumento," +
																	"EA.CD_EMOL_EST as CdEmolEstr " +
																	 
																	"FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP I, WEB_SIE.T_TBSTATUS_EXAME S, CSE.T_TBEPOAVA EA "+
																	"WHERE I.CD_STA_INSC_EXAM = S.CD_STA_INSC_EXAM " + 
																	"AND I.CD_GRU_AVA = EA.CD_GRU_AVA "+
																	"AND I.CD_AVALIA = EA.CD_AVALIA "+	 
																	" AND  CD_LECTIVO <= ?  AND CD_CURSO = ? AND CD_ALUNO = ?  ";
	
	
	/**
	 * The registration date is set on the database side as TRUNC(SYSDATE), so it carries no time
	 * part; this lets the TRUNC comparison in Q_DELETE_INSCRICAO_EXAME match it.
	 */
	private static final String Q_INSERT_INSCRICAO_EXAME = "INSERT INTO WEB_SIE.T_INSCRI_EXAMES_DISCIP(CD_LECTIVO,CD_CURSO,CD_ALUNO,CD_DISCIP,CD_DURACAO,CD_GRU_AVA,CD_AVALIA,DT_INSCRICAO,CD_STA_INSC_EXAM) VALUES( ?,?,?,?,?,?,?,TRUNC(SYSDATE),?)";

	/**
	 * The last condition on the old status code makes the update apply only to rows still in the
	 * status the caller expects. A row already changed updates zero rows.
	 */
	private static final String Q_UPDATE_INSCRICAO_EXAME = "UPDATE WEB_SIE.T_INSCRI_EXAMES_DISCIP SET CD_STA_INSC_EXAM = ?, JUSTIFICACAO = ? ,FUNC_RECUSOU = ? WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_DISCIP = ? AND CD_DURACAO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND CD_STA_INSC_EXAM = ? ";

	/**
	 * Filters the registration year and ties the evaluation year to the year stored as
	 * CD_LECT_INSC on the registration.
	 */
	private static final String Q_WHERE_ANO_LECT = " and ie.cd_lectivo= ? and a.CD_LECTIVO = ie.CD_LECT_INSC ";
	
	private static final String Q_WHERE_AVALIACAO = " and a.cd_gru_ava = ? and a.cd_avalia = ? and a.CD_GRU_AVA = ie.CD_GRU_AVA and a.cd_avalia = ie.CD_AVALIA ";
	
	/**
	 * The escaped marker is replaced literally with one ? per period key before the statement is
	 * prepared.
	 */
	private static final String Q_WHERE_DURACAO = " and a.cd_duracao in( \\$\\{PERIODOS\\} ) and a.CD_DURACAO = ie.CD_DURACAO ";
	
	/**
	 * Regex matching the literal ${STATUS} marker in WHERE_STATUS, used with replaceAll.
	 */
	private static final String STATUS = "\\$\\{STATUS\\}";
	
	private static final String WHERE_AVALIACAO = "AND I.CD_GRU_AVA = ?AND I.CD_AVALIA = ?";
	
	/**
	 * Appended by findInscricaoExames when at least one period is given; its marker is filled in
	 * after all fragments are joined.
	 */
	private static final String WHERE_PERIODOS = "AND CD_DURACAO IN ( ${PERIODOS} ) ";
	
	/**
	 * Filters by status type rather than status code: it keeps registrations whose status code
	 * belongs to one of the bound CD_TIPO values.
	 */
	private static final String WHERE_STATUS = "AND I.CD_STA_INSC_EXAM IN ( " +
												"SELECT CD_STA_INSC_EXAM " +
												"FROM WEB_SIE.T_TBSTATUS_EXAME " +
												"WHERE CD_TIPO IN ( ${STATUS} ) )";
	
	/**
	 * Shared instance created lazily by getHome.
	 */
	private static InscricaoExamesDiscipOracleHome instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards. Because the
	 * method is synchronized, concurrent first calls still yield a single instance.
	 */
	public static synchronized InscricaoExamesDiscipOracleHome getHome() 
	{
		if( instance == null )
		{
			synchronized( InscricaoExamesDiscipOracleHome.class )
			{
				if( instance == null )
				{
					synchronized( InscricaoExamesDiscipOracleHome.class )
					{
						instance = new InscricaoExamesDiscipOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns a student's registered evaluations in one course, narrowed by optional year, periods
	 * and evaluation type. codCurso and codAluno are unboxed when bound, so they must not be null.
	 * Only the keys of periodos are used; its values are ignored.
	 */
	@SuppressWarnings("boxing")
	@Override
	public ArrayList<InscricaoExamesDiscipData> findAllInscricaoExameFinais( final String codLectivo,
																			 final HashMap<String,String> periodos, 
																			 final Integer codCurso, 
																			 final Long codAluno,
																			 final Integer codGruAva, 
																			 final Integer codAvalia ) throws SQLException
	{
		ArrayList<InscricaoExamesDiscipData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		String query = Q_FIND_ALL_INSC_EXAME_FINAIS;
		
		try 
		{
			conn = SigesNetDataUtil.getSigesConnection();
	
			// A null or empty year adds no year filter, and its bind below is skipped under the
			// same test, which keeps placeholders and binds aligned.
			if( (codLectivo != null) && (!codLectivo.equals("")) )
	            query += Q_WHERE_ANO_LECT;
	         
	        // For example, keys {"S1","S2"} produce "?,?", giving "cd_duracao in( ?,? )".
	        if ( periodos != null && periodos.size()>0 )
	        {  
	            StringBuffer periodosToSQL = new StringBuffer();
	            
	            Iterator periodosIterator = periodos.keySet().iterator();
	            
	            // one bind placeholder per period key
	            while( periodosIterator.hasNext() )
	            {
	            	if( periodosToSQL.length() > 0 )
	            		periodosToSQL.append(",");
	            	
	            	periodosIterator.next();
	            	periodosToSQL.append("?");
	            }	            
	            
	            query += Q_WHERE_DURACAO.replace(PERIODOS, periodosToSQL.toString() );
	        }	    
	        
	         // The evaluation filter is added only when both codes are present; one of them alone
	         // is ignored.
	         if( codGruAva != null  &&  codAvalia != null )
	            	query += Q_WHERE_AVALIACAO;
	         
	        prepStat = conn.prepareStatement(query);
	        
	        // Bind order must follow append order: course, student, year, each period, group,
	        // evaluation. Reordering either side shifts every later value.
	        int pos=1;
	        
			prepStat.setInt( pos++ , codCurso );
			prepStat.setLong( pos++ , codAluno );
	        
			if( (codLectivo != null) && (!codLectivo.equals("")) )
	            prepStat.setString( pos++ , codLectivo );
	        
			// This iterates the same unmodified keySet as the placeholder loop, so the keys come
			// out in the same order and count as the ? marks.
			if ( periodos != null && periodos.size()>0 )
				for( String periodo : periodos.keySet() )
					prepStat.setString( pos++ , periodo );
	        
	         if( codGruAva != null  &&  codAvalia != null )
	         {
	            	prepStat.setInt( pos++ , codGruAva );
	            	prepStat.setInt( pos++ , codAvalia );
	         }
	        
	        ResultSet resSet = prepStat.executeQuery();
	        
	        // Rows are turned into data objects by the inherited curListRowsData using
	        // DATA_OBJECT_CLASS.
	        res = (ArrayList<InscricaoExamesDiscipData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally 
		{
			// Close failures are swallowed so that closing the connection is still attempted and
			// does not hide an earlier exception.
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null) conn.close(); } catch (Throwable e) {}
		}
	        
        return res;
	}
	
	/**
	 * Returns true if the student already has this evaluation for the discipline, either as a web
	 * registration or as an evaluation row in CSE. All seven arguments are bound twice, once for
	 * each counted table.
	 */
	@Override
	public boolean findDisciplinaInscritaExame( String cdLectivo,
	 		  									String cdDuracao,
	 		  									Long cdAluno,
	 		  									Integer cdCurso,
	 		  									Integer cdGruAva,
	 		  									Integer cdAvalia,
	 		  									Integer cdDiscip ) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		boolean result;
		int nPos = 1;
		
		try 
		{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_DISCIPLINA_INSCRITA_EXAME);
			
			prepStat.setString( nPos++, cdLectivo );
			prepStat.setString( nPos++, cdDuracao );
			prepStat.setInt( nPos++, cdCurso );
			prepStat.setLong( nPos++, cdAluno );
			prepStat.setInt( nPos++, cdGruAva );
			prepStat.setInt( nPos++, cdAvalia );
			prepStat.setInt( nPos++, cdDiscip );
			
			prepStat.setString( nPos++, cdLectivo );
			prepStat.setString( nPos++, cdDuracao );
			prepStat.setInt( nPos++, cdCurso );
			prepStat.setLong( nPos++, cdAluno );
			prepStat.setInt( nPos++, cdGruAva );
			prepStat.setInt( nPos++, cdAvalia );
			prepStat.setInt( nPos++, cdDiscip );
			
			ResultSet resultSet = prepStat.executeQuery();
			// SUM over the two COUNT rows always yields exactly one row, so next() is called
			// without checking it. Both counts being zero gives TOTAL 0 and a false result.
			resultSet.next();
			result = resultSet.getInt("TOTAL") > 0;
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return result;
	}
	
	/**
	 * Lists a student's registrations in one course for every year up to and including cdLectivo
	 * (CD_LECTIVO <= ?), with status description, cancellation flag and fee codes. periodos must
	 * not be null, since its keySet is read at once. An empty map applies no period filter.
	 */
	@SuppressWarnings({ "boxing" })	
	@Override
	public ArrayList<InscricaoExamesDiscipData> findInscricaoExames( final String cdLectivo, 
																	 final HashMap<String,String> periodos,
 		  															 final Long cdAluno,
 		  															 final Integer cdCurso,
 		  															 final Integer cdGruAva,
 		  															 final Integer cdAvalia, 
 		  															 final ArrayList<String> status, 
 		  															 final OrderByClause orderBy) 
																					throws SQLException
	{
		Connection conn = null;		
		PreparedStatement prepStat = null;
		ArrayList<InscricaoExamesDiscipData> result = new ArrayList<InscricaoExamesDiscipData>();
		StringBuffer periodosToSQL = new StringBuffer();	
		String statusToSQL = "";
		int pos =1;
		
		
		try 
		{
			// Builds one ? per period key, for example two keys give "?,?", which later replaces
			// ${PERIODOS}.
			Iterator periodosIterator = periodos.keySet().iterator();
		
            // one bind placeholder per period key
            while( periodosIterator.hasNext() )
            {
            	if( periodosToSQL.length() > 0 )
            		periodosToSQL.append(",");
            	
            	periodosIterator.next();
            	periodosToSQL.append("?");
            }
			
            String query = "SELECT I.CD_LECTIVO as CdLectivo, " +
    				" CD_TURMA AS TurmaInscricaoExame , " + 
					" CD_DUR_INSC AS CdDurInsc , " + 
					" CONFIG_ID AS ConfigId ,"+
					" SIGES.P_CALC.LECT_FORMATADO( I.CD_LECTIVO ) AS CdLectivoFmt, "+  
					"I.CD_CURSO as CdCurso,"+
					"I.CD_ALUNO as CdAluno,"+
					"I.CD_DISCIP as CdDiscip,"+
					"CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(I.CD_DISCIP) as CdDiscipFmt,"+
					"I.CD_DURACAO as CdDuracao,"+
					"I.CD_GRU_AVA as CdGruAva,"+
					"I.CD_AVALIA as CdAvalia,"+
					"CSE.P_MANU_CSE.DEVOLVE_DS_AVALIA_AVA(I.CD_GRU_AVA ,I.CD_AVALIA) as CdGruAvaFmt, "+
					"cse.p_regras_ins_epoca.pode_anular_epoca(I.CD_GRU_AVA,I.CD_AVALIA, I.DT_INSCRICAO," +
					"I.cd_lect_insc,I.cd_dur_insc,I.CD_CURSO,I.CD_ALUNO,I.CD_DISCIP, I.config_id) AS PodeAnularEpoca, "+
					"TO_CHAR(I.DT_INSCRICAO,'DD-MM-YYYY') as DtInscricao,"+
					"I.CD_STA_INSC_EXAM as CdStaInscExame,"+
					"I.JUSTIFICACAO as Justificacao,"+
					"I.FUNC_RECUSOU as FuncRecusou,"+
					"S.CD_TIPO as CdTipoStatus,"+
					"S.DS_STA_INSC_EXAM as DsStaInscExame,"+ 
					"SIGES.P_CALC.LECT_FORMATADO( I.CD_LECT_INSC) AS CdLectInscFmt, " + 
					" I.CD_LECT_INSC AS CdLectInsc, " + 
					"EA.CD_EMOLUME as CdEmolumento," + 
					"EA.CD_EMOL_EST as CdEmolEstr "+ 
					 
					"FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP I, WEB_SIE.T_TBSTATUS_EXAME S, CSE.T_TBEPOAVA EA "+
					"WHERE I.CD_STA_INSC_EXAM = S.CD_STA_INSC_EXAM " +
					"AND I.CD_GRU_AVA = EA.CD_GRU_AVA "+
					"AND I.CD_AVALIA = EA.CD_AVALIA "+	 
					" AND  CD_LECTIVO <= ?  AND CD_CURSO = ? AND CD_ALUNO = ?  ";
			
			// Fragment order here must match the bind order below: periods, then evaluation, then
			// status.
			if( periodos.size() > 0 )
				query += WHERE_PERIODOS;
			
			if( cdGruAva != null && cdAvalia != null )
				query += WHERE_AVALIACAO;
				
			// For example, status ["A","B"] becomes "?,?", so the fragment ends in "CD_TIPO IN (
			// ?,? )".
			if( status != null && status.size() > 0 )
			{		
				for( int i=0; i<status.size(); i++ )
				{				
					if( i > 0 )
						statusToSQL += ",";
					
					statusToSQL += "?";
				}
				
				query += WHERE_STATUS.replaceAll(STATUS, statusToSQL );
			}
							
			// The marker is replaced only after every fragment is joined, because WHERE_PERIODOS
			// was appended earlier with its marker still in it.
			if( periodos.size() > 0 )
				query = query.replaceAll(PERIODOS, periodosToSQL.toString() );
									
			// The ordering clause is applied last, to the fully built query text.
			if(orderBy!=null)
				query = orderBy.prepareQuery(query);

			
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(query);
			// The three base parameters come first because their placeholders sit in the fixed
			// part of the query, before any appended fragment.
			prepStat.setString(pos++,cdLectivo);
			prepStat.setInt(pos++,cdCurso);
			prepStat.setLong(pos++,cdAluno);
			
			if( periodos.size() > 0 )
				for( String periodo : periodos.keySet() )
					prepStat.setString( pos++, periodo );
			
			if( cdGruAva != null && cdAvalia != null )
			{
				prepStat.setLong( pos++,cdGruAva);
				prepStat.setLong(pos++,cdAvalia);
			}
			
			// Status types are bound last, matching the WHERE_STATUS fragment appended after the
			// period and evaluation filters.
			if( status != null && status.size() > 0 )
				for( String tipoStatus : status )
					prepStat.setString( pos++, tipoStatus );
			
			final ResultSet resultSet = prepStat.executeQuery();
			
			result = (ArrayList<InscricaoExamesDiscipData>)curListRowsData(resultSet, DATA_OBJECT_CLASS);
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null) conn.close(); } catch (Throwable e) {}
		}
		
		return result;
	}
	
	/**
	 * Adds a registration dated today (day precision) with the given status code. Every numeric
	 * argument is unboxed when bound, so none may be null.
	 */
	@Override
	public void insertInscricaoExames( String cdLectivo,
 		  							 Long cdAluno,
 		  							 Integer cdCurso,
 		  							 Integer cdGruAva,
 		  							 Integer cdAvalia,
 		  							 Integer cdDiscip,
 		  							 String cdDuracao,
 		  							 Integer cdStaInsExam ) throws SQLException
	{
		Connection conn = null;	
		PreparedStatement prepStat = null;
		
		try 
		{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_INSERT_INSCRICAO_EXAME);
			prepStat.setString(1,cdLectivo);
			prepStat.setInt(2,cdCurso);
			prepStat.setLong(3,cdAluno);
			prepStat.setInt(4,cdDiscip);
			prepStat.setString(5,cdDuracao);
			prepStat.setInt(6,cdGruAva);
			prepStat.setInt(7,cdAvalia);
			prepStat.setInt(8,cdStaInsExam);
			prepStat.executeQuery();
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null) conn.close(); } catch (Throwable e) {}
		}
	}
	
	/**
	 * Applies the status change with contemAvaliacao set to true, so moving away from status 5
	 * also deletes the related evaluation.
	 */
	@Override
	public void updateInscricaoExamesStatus( InscricaoExamesDiscipData updateData, Integer newCdStatus, Integer oldCdStatus ) throws SQLException
	{
		updateInscricaoExamesStatus(updateData, newCdStatus, oldCdStatus, true);
	}
	
	/**
	 * Changes one registration's status from oldCdStatus to newCdStatus and saves justificacao and
	 * funcRecusou in one transaction. Code fields held in updateData are parsed with
	 * Integer.valueOf or Long.valueOf, so a non-numeric value throws NumberFormatException. That
	 * exception is not an SQLException, so the catch below does not roll it back.
	 */
	@SuppressWarnings("boxing")
	public void updateInscricaoExamesStatus( InscricaoExamesDiscipData updateData, Integer newCdStatus, Integer oldCdStatus, boolean contemAvaliacao ) throws SQLException
	{
		Connection conn = null;	
		PreparedStatement prepStat = null;
		boolean backupAutoCommit = true;
		
		try 
		{			 			
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			
			// The previous auto-commit mode is kept so finally can restore it before the
			// connection is closed.
			backupAutoCommit = conn.getAutoCommit();
			conn.setAutoCommit(false);
			
			prepStat = conn.prepareStatement(Q_UPDATE_INSCRICAO_EXAME);			
			
			prepStat.setInt( pos++ , newCdStatus );
			prepStat.setString( pos++ , updateData.getJustificacao() );
			prepStat.setString( pos++ , updateData.getFuncRecusou() );
			
			prepStat.setString( pos++ , updateData.getCdLectivo() );
			prepStat.setInt( pos++ , Integer.valueOf(updateData.getCdCurso()) );
			prepStat.setLong( pos++ , Long.valueOf(updateData.getCdAluno()) );
			prepStat.setInt( pos++ , Integer.valueOf(updateData.getCdDiscip()) );
			prepStat.setString( pos++ , updateData.getCdDuracao() );
			prepStat.setInt( pos++ , Integer.valueOf(updateData.getCdGruAva()) );
			prepStat.setInt( pos++ , Integer.valueOf(updateData.getCdAvalia()) );
			// The old status is bound last to match the status guard at the end of
			// Q_UPDATE_INSCRICAO_EXAME.
			prepStat.setInt( pos++ , oldCdStatus );
			
			
			// The CSE evaluation is touched only if a row really changed status. A zero-row update
			// leaves evaluations alone and still commits.
			if( prepStat.executeUpdate() > 0 )
			{
				// Leaving status 5 deletes the evaluation through the factory, passing this
				// connection so the delete belongs to the transaction committed below.
				if( oldCdStatus.equals(5) )
				{
					if( contemAvaliacao )
						CSEFactoryHome.getFactory().deletetAvaliacao( updateData.getCdLectivo(), 
								                                      Long.valueOf(updateData.getCdAluno()), 
																      Integer.valueOf(updateData.getCdCurso()), 
																      Integer.valueOf(updateData.getCdGruAva()), 
																      Integer.valueOf(updateData.getCdAvalia()), 
																      Integer.valueOf(updateData.getCdDiscip()), 
																      updateData.getCdDuracao(), 
																      conn );
					
				}
				else if ( newCdStatus.equals(5) )
				{
					// Entering status 5 (and not leaving it) inserts the evaluation. This call
					// receives no connection argument.
					CSEFactoryHome.getFactory().insertAvaliacao( updateData.getCdLectivo(), 
																 Long.valueOf(updateData.getCdAluno()), 
															     Integer.valueOf(updateData.getCdCurso()), 
															     Integer.valueOf(updateData.getCdGruAva()), 
															     Integer.valueOf(updateData.getCdAvalia()), 
															     Integer.valueOf(updateData.getCdDiscip()), 
															     updateData.getCdDuracao() );																     
				}				
			}
			
			// Committing after the CSE step means the status update is kept only if that step
			// threw no SQLException.
			conn.commit();
			
		}catch (SQLException e) {
			e.printStackTrace();
			
			if( conn != null )
				conn.rollback();
			
			// After rollback, a new SQLException carrying only the original message is thrown, so
			// the caller does not get the original's SQL state or error code.
			throw new SQLException(e.getMessage());
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null){
				// Restores the caller's auto-commit mode before closing, so the connection is not
				// left in manual-commit mode.
				conn.setAutoCommit(backupAutoCommit);
				conn.close();
				} } catch (Throwable e) {}
		}
	}
	
	/**
	 * Removes a registration found by its full key and by the calendar day of dtInscricao.
	 * dtInscricao must not be null, since getTime is called on it directly.
	 */
	@Override
	public void deleteInscricaoExames( String cdLectivo,
			  							Long cdAluno,
			  							Integer cdCurso,
			  							Integer cdGruAva,
			  							Integer cdAvalia,
			  							Integer cdDiscip,
			  							String cdDuracao,
			  							Date dtInscricao ) throws SQLException
	{
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try 
		{
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement( Q_DELETE_INSCRICAO_EXAME );
			prepStat.setString(1,cdLectivo);
			prepStat.setInt(2,cdCurso);
			prepStat.setLong(3,cdAluno);
			prepStat.setInt(4,cdDiscip);
			prepStat.setString(5,cdDuracao);
			prepStat.setInt(6,cdGruAva);
			prepStat.setInt(7,cdAvalia);
			// Converting through getTime gives a java.sql.Date, which the TRUNC comparison in the
			// query matches by day.
			prepStat.setDate(8, new java.sql.Date( dtInscricao.getTime() ) );
			prepStat.executeQuery();
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null) conn.close(); } catch (Throwable e) {}
		}
	}
	
	/**
	 * Sends all given registrations to the stored procedure ACTUALIZA_INSCRICOES_EPOCA in one
	 * call. It returns the procedure's String array result, which is read before commit.
	 */
	@Override
	public String[] actualizaInscricaoExames( final List<InscricaoExamesDiscipData> updateData, final String anoLectivo, final Integer cdCurso, final Long cdAluno ) throws SQLException
	{
		Connection conn = null;
		CallableStatement prepStat = null;
		boolean backupAutoCommit = true;
		String[] arrayRes=null; 
		String inscricao=null;
		try 
		{			
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();		
			backupAutoCommit = conn.getAutoCommit();
			conn.setAutoCommit(false);
			
			String SEPARADOR = ";";
			// One array slot per registration. An empty list sends an empty array.
			String[] array = new String[updateData.size()];
			int i = 0;
			
			for( InscricaoExamesDiscipData inscricaoExames : updateData )
			{
				// Packs 11 fields, each followed by ';', so every entry ends with a separator; for
				// example "S1;101;1;2;3;x;y;201920;T1;7;S1;". A null field is written as the text
				// "null" by Java string concatenation.
				inscricao = inscricaoExames.getCdDuracao() + SEPARADOR +
						inscricaoExames.getCdDiscip() + SEPARADOR +
						inscricaoExames.getCdGruAva() + SEPARADOR +
						inscricaoExames.getCdAvalia() + SEPARADOR +
						inscricaoExames.getCdStaInscExame() + SEPARADOR +
						inscricaoExames.getJustificacao() + SEPARADOR +
						inscricaoExames.getFuncRecusou() + SEPARADOR + 
						inscricaoExames.getCdLectInsc() + SEPARADOR +
						inscricaoExames.getTurmaInscricaoExame() + SEPARADOR +
						inscricaoExames.getConfigId() + SEPARADOR +
						inscricaoExames.getCdDurInsc() + SEPARADOR;
						
				
				array[i] = inscricao;
				i++;
			}
			prepStat = conn.prepareCall(Q_ACTUALIZA_INSCRICAO_EXAME);
			// The out parameter is registered at position 1 with the same Oracle collection type
			// as the input array, matching the :RES placeholder.
			prepStat.registerOutParameter(pos++, Types.ARRAY,"CSE.VALIDA_REGRAS_RESULT");
			prepStat.setString( pos++ , anoLectivo);			
			prepStat.setInt( pos++ , cdCurso );
			prepStat.setLong( pos++ , cdAluno );	
			// Turns the Java String array into the Oracle collection type on this connection
			// through OracleUtilDBFunctions.
			prepStat.setArray(pos++, OracleUtilDBFunctions.getInstance().getInputArray( conn,"CSE.VALIDA_REGRAS_RESULT",array));	
			prepStat.execute();
			Array resultado = prepStat.getArray(1); 
			// The returned collection is cast directly to String[], which relies on the array
			// holding String elements.
			arrayRes = (String[])resultado.getArray();		
			// Commits only after the result has been read, so the procedure's changes and the
			// returned result belong to the same successful call.
			conn.commit();			
			
		}catch (SQLException e) {
			e.printStackTrace();
			
			if( conn != null )
				conn.rollback();
			
			throw new SQLException(e.getMessage());
		}
		finally 
		{
			try { if(prepStat != null) prepStat.close(); } catch (Throwable e) {}
			try { if(conn != null){
				conn.setAutoCommit(backupAutoCommit);
				conn.close();
				} } catch (Throwable e) {}
		}
		
		return arrayRes;
	}
}
