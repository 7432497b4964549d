/*
 * Builds and runs Oracle queries that list, or count, the students on an assessment sheet for one
 * year, duration and discipline, joining enrolments, assessment records, teaching assignments and
 * student history. countPautas and findPautas both hand their filters to processQuery, which
 * chooses one of two base queries, appends the optional filters, closes the inner subquery, then
 * wraps it for counting or ordering. The placeholders are bound in exactly the order the filter
 * fragments were appended, so a filter added to the text must be bound at the same point. Every
 * call opens its own connection and closes it before returning.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

/**
 * Oracle-specific subclass of PautaHome, reached through getHome; it keeps no per-query state, so
 * one instance serves every caller.
 */
public class PautaOracleHome extends PautaHome {

	/**
	 * Prefix for the count wrapper; processQuery appends the full query and a closing parenthesis,
	 * turning the row query into one count(*) row.
	 */
	private static final String Q_COUNT = " select count(*) from ( ";
	
	/**
	 * From/where fragment of the final-assessment query: enrolments whose assessment group and
	 * code match an assessment record, unioned with enrolments that have neither set (their date,
	 * number and epoch come back null), joined to teachers per class, optional class details and
	 * active history rows; ends with the year, duration and discipline placeholders.
	 */
	private static final String AVALIACAO_FINAL_WHERE = 
			" from (  select i.cd_lectivo ,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
			"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
			" from cse.t_inscri i, cse.t_avaluno a "+
			" where a.cd_curso = i.cd_curso "+
			"   and a.cd_aluno = i.cd_aluno "+
			"   and a.cd_lectivo = i.cd_lectivo "+
			"   and a.cd_discip = i.cd_discip "+
			"   and a.cd_duracao = i.cd_duracao "+
			"   and a.cd_gru_ava = i.cd_gru_ava "+
			" and a.cd_avalia = i.cd_avalia_ava "+
			" and a.cd_sta_epo in ( select cd_sta_epo from tbstaepo s where s.inc_cons_insc = 'S' ) "+
			" union  "+
			" select i.cd_lectivo,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , null as nr_avalia , null as dt_avalia, null as cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
			"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins "+
			" from cse.t_inscri i "+
			" where i.cd_gru_ava is null "+
			" and i.cd_avalia_ava is null "+
			" ) i, (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
			" union "+ 
			" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente "+
			" from   vwdisciplina_regencia dr, turma t "+
			" where  dr.cd_lectivo = t.cd_lectivo "+
			" and    dr.cd_discip = t.cd_discip ) t, cse.t_turmas_turdis td, cse.t_histalun h "+
			" where t.cd_lectivo = i.cd_lectivo "+
			" and t.cd_discip = i.cd_discip "+
			" and t.cd_duracao = i.cd_duracao"+
			" and h.cd_lectivo = i.cd_lectivo "+
			" and h.cd_Curso = i.cd_curso "+
			" and h.cd_aluno = i.cd_aluno "+
			" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
			" and td.cd_lectivo (+) = t.cd_lectivo "+
			" and td.cd_curso (+) = t.cd_curso "+
			" and td.cd_discip (+) = t.cd_discip "+
			" and td.turma (+) = t.cd_turma "+
			" and i.cd_lectivo = ? "+
			" and i.cd_duracao = ? "+
			" and i.cd_discip = ? "+
			" and i.cd_status <> 5 "+
			" and h.cd_act_cse = 'S' ";
			
	/**
	 * Variant of the from/where text that joins assessment records on year, course, student,
	 * discipline and duration only, taking group and code from the record, and drops the union
	 * with unassessed enrolments.
	 */
	private static final String FILTRO_AVALIACAO_WHERE = 
	" from (  select  i.cd_lectivo,i.cd_cur_dis ,i.validada,i.cd_discip,i.cd_duracao, a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
	"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  "+
	" from cse.t_inscri i, cse.t_avaluno a "+
	" where a.cd_curso = i.cd_curso "+
	"   and a.cd_aluno = i.cd_aluno "+
	"   and a.cd_lectivo = i.cd_lectivo "+
	"   and a.cd_discip = i.cd_discip "+
	"   and a.cd_duracao = i.cd_duracao "+
	"   and a.cd_sta_epo in ( select cd_sta_epo from tbstaepo s where s.inc_cons_insc = 'S' ) "+
	" ) i, "+
	" (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
	" union "+ 
	" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente "+
	" from   vwdisciplina_regencia dr, turma t "+
	" where  dr.cd_lectivo = t.cd_lectivo "+
	" and    dr.cd_discip = t.cd_discip ) t,  "+ 
	" cse.t_turmas_turdis td, cse.t_histalun h "+
	" where t.cd_lectivo = i.cd_lectivo "+
	" and t.cd_discip = i.cd_discip "+
	" and t.cd_duracao = i.cd_duracao"+
	" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
	" and h.cd_lectivo = i.cd_lectivo "+
	" and h.cd_Curso = i.cd_curso "+
	" and h.cd_aluno = i.cd_aluno "+
	" and td.cd_lectivo (+) = t.cd_lectivo "+
	" and td.cd_curso (+) = t.cd_curso "+
	" and td.cd_discip (+) = t.cd_discip "+
	" and td.turma (+) = t.cd_turma "+
	" and i.cd_lectivo = ? "+
	" and i.cd_duracao = ? "+
	" and i.cd_discip = ? "+
	" and i.cd_status <> 5 "+
	" and h.cd_act_cse = 'S' ";
	
	/**
	 * Leading select list shared by the row queries: names, descriptions and formatted date come
	 * from database functions applied to the distinct inner rows aliased i.
	 */
	private static final String Q_SELECT = "SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm, " +

	" siges.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, " +
	
	" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, " +
	" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, " +
	" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, " +
	" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, " +
	" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
	" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, i.nr_avalia as CdNrAvalia, CdASCur as CdASCur"+
	" FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " +
	" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo ";
	
	
	/**
	 * Complete row query for the final-assessment case; its inner select distinct collapses the
	 * duplicates produced by the teacher join, since one student can match several teacher rows.
	 * The text stops inside the distinct subquery, so filters can still be appended before
	 * processQuery closes it.
	 */
	private static final String Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL = "SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm, " +
	" siges.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, " +
	" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, " +
	" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, " +
	" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, " +
	" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, " +
	" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
	" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, i.nr_avalia as CdNrAvalia, CdASCur as CdASCur"+
	" FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " +
	" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo "+
	" from (  select i.cd_lectivo ,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
	"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
	" from cse.t_inscri i, cse.t_avaluno a "+
	" where a.cd_curso = i.cd_curso "+
	"   and a.cd_aluno = i.cd_aluno "+
	"   and a.cd_lectivo = i.cd_lectivo "+
	"   and a.cd_discip = i.cd_discip "+
	"   and a.cd_duracao = i.cd_duracao "+
	"   and a.cd_gru_ava = i.cd_gru_ava "+
	" and a.cd_avalia = i.cd_avalia_ava "+
	" and a.cd_sta_epo in ( select cd_sta_epo from tbstaepo s where s.inc_cons_insc = 'S' ) "+
	" union  "+ 
	" select i.cd_lectivo,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , null as nr_avalia , null as dt_avalia, null as cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
	"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins "+
	" from cse.t_inscri i "+
	" where i.cd_gru_ava is null "+
	" and i.cd_avalia_ava is null "+
	" ) i, (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
	" union "+ 
	" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente "+
	" from   vwdisciplina_regencia dr, turma t "+
	" where  dr.cd_lectivo = t.cd_lectivo "+
	" and    dr.cd_discip = t.cd_discip ) t, cse.t_turmas_turdis td, cse.t_histalun h "+
	" where t.cd_lectivo = i.cd_lectivo "+
	" and t.cd_discip = i.cd_discip "+
	" and t.cd_duracao = i.cd_duracao"+
	" and h.cd_lectivo = i.cd_lectivo "+
	" and h.cd_Curso = i.cd_curso "+
	" and h.cd_aluno = i.cd_aluno "+
	" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
	" and td.cd_lectivo (+) = t.cd_lectivo "+
	" and td.cd_curso (+) = t.cd_curso "+
	" and td.cd_discip (+) = t.cd_discip "+
	" and td.turma (+) = t.cd_turma "+
	" and i.cd_lectivo = ? "+
	" and i.cd_duracao = ? "+
	" and i.cd_discip = ? "+
	" and i.cd_status <> 5 "+
	" and h.cd_act_cse = 'S' ";
	
	/**
	 * Complete row query for the case where both an assessment group and code are given; like the
	 * final-assessment query it stays open for filters after the last where condition.
	 */
	private static final String Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO = "SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm, " +
	" siges.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, " +
	" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, " +
	" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, " +
	" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, " +
	" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, " +
	" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
	" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, i.nr_avalia as CdNrAvalia, CdASCur as CdASCur"+
	" FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " +
	" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo "+
	" from (  select  i.cd_lectivo,i.cd_cur_dis ,i.validada,i.cd_discip,i.cd_duracao, a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l," +
	"i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  " +
	" from cse.t_inscri i, cse.t_avaluno a "+
	" where a.cd_curso = i.cd_curso "+
	"   and a.cd_aluno = i.cd_aluno "+
	"   and a.cd_lectivo = i.cd_lectivo "+
	"   and a.cd_discip = i.cd_discip "+
	"   and a.cd_duracao = i.cd_duracao "+
	"   and a.cd_sta_epo in ( select cd_sta_epo from tbstaepo s where s.inc_cons_insc = 'S' ) "+
	" ) i, "+ 
	" (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
	" union "+ 
	" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente "+
	" from   vwdisciplina_regencia dr, turma t "+
	" where  dr.cd_lectivo = t.cd_lectivo "+
	" and    dr.cd_discip = t.cd_discip ) t,  "+ 
	" cse.t_turmas_turdis td, cse.t_histalun h "+
	" where t.cd_lectivo = i.cd_lectivo "+
	" and t.cd_discip = i.cd_discip "+
	" and t.cd_duracao = i.cd_duracao"+
	" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
	" and h.cd_lectivo = i.cd_lectivo "+
	" and h.cd_Curso = i.cd_curso "+
	" and h.cd_aluno = i.cd_aluno "+
	" and td.cd_lectivo (+) = t.cd_lectivo "+
	" and td.cd_curso (+) = t.cd_curso "+
	" and td.cd_discip (+) = t.cd_discip "+
	" and td.turma (+) = t.cd_turma "+
	" and i.cd_lectivo = ? "+
	" and i.cd_duracao = ? "+
	" and i.cd_discip = ? "+
	" and i.cd_status <> 5 "+
	" and h.cd_act_cse = 'S' ";
	
	
	/**
	 * Optional filters, appended inside the distinct subquery and each adding one placeholder; in
	 * the final-assessment query i.cd_avalia is the alias of the enrolment's cd_avalia_ava.
	 */
	private static final String WHERE_GRU_AVA = " and i.cd_gru_ava = ? ";
	private static final String WHERE_AVALIA = " and i.cd_avalia = ? ";
	/**
	 * Keeps a row when the given class matches any of the eight class columns of the enrolment.
	 */
	private static final String WHERE_CD_TURMA = " and ? in (i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp ,i.cd_turma_e ,i.cd_turma_o ,i.cd_turma_c ,i.cd_turma_s ) ";
	/**
	 * Because td is outer-joined, rows without a class-details match have a null TURMA_UNICA and
	 * are dropped once this filter is added.
	 */
	private static final String WHERE_TURMA_UNICA = " and td.TURMA_UNICA = ? ";
	/**
	 * Restricts rows to one teacher of the teacher-per-class union.
	 */
	private static final String WHERE_COD_DOCENTE = " and t.cd_docente = ? "; 
	

	// Singleton support
	private static PautaOracleHome instance = null;

	/**
	 * Returns the single shared instance, creating it on first call; the synchronized method keeps
	 * concurrent first calls from building two.
	 */
	public static synchronized PautaOracleHome getHome() {
		if (instance == null) {
			synchronized (PautaOracleHome.class) {
				if (instance == null) {
					synchronized (PautaOracleHome.class) {
						instance = new PautaOracleHome();
					}
				}
			}
		}

		return instance;
	}
	// End of singleton code
	
	@Override
	public long countPautas(String codAnoLectivo,String codDuracao,Integer codGruAva,Integer codAvalia,Long codDiscip,String cdTurma,String cdTurmaUnica,Integer codDocente) throws SQLException {
		// Reuses the full filter logic with countOnly set, so counts always agree with the rows
		// findPautas would return; the order clause is passed as null since counting ignores it.
		ArrayList list = processQuery(codAnoLectivo,codDuracao,codGruAva,codAvalia,codDiscip,cdTurma,cdTurmaUnica,codDocente,null,true);
		// Returns 0 if no count row came back.
		if(list != null && list.size() > 0) return ((Long)list.get(0)).longValue();
		return 0;			
	}
	
	@Override
	public ArrayList<PautaData> findPautas(String codAnoLectivo,String codDuracao,Integer codGruAva,Integer codAvalia,Long codDiscip,String cdTurma,String cdTurmaUnica,Integer codDocente,OrderByClause orderBy) throws SQLException {
		// Same filters as countPautas, with ordering applied; rows are mapped by the inherited
		// curListRowsData helper using DATA_OBJECT_CLASS.
		return processQuery(codAnoLectivo,codDuracao,codGruAva,codAvalia,codDiscip,cdTurma,cdTurmaUnica,codDocente,orderBy,false);
	}

	/**
	 * Shared worker for counting and listing; returns a one-element list holding a Long when
	 * countOnly is true, otherwise the mapped rows.
	 */
	private ArrayList processQuery(String codAnoLectivo,String codDuracao,Integer codGruAva,Integer codAvalia,Long codDiscip,String cdTurma,String cdTurmaUnica,Integer codDocente,OrderByClause orderBy, boolean countOnly) throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		
		try {
			
			// Next JDBC parameter index; starts at 1 and grows once per bound value.
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();

			String query = "";
			
			// Both group and code must be non-null to pick the record-driven query; with only one
			// of them, the final-assessment query is used and the given value is still appended as
			// a filter below.
			if (codGruAva != null && codAvalia != null) {
				
				query = Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO; 
				
			} else {
				
				query = Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL;
			}
			
			// Example: codGruAva null, codAvalia 3, cdTurma "T1": the final-assessment query is
			// chosen, WHERE_AVALIA then WHERE_CD_TURMA are appended, and parameters 4 and 5 become
			// 3 and "T1" after year, duration and discipline.
			if (codGruAva != null) {		
				query += WHERE_GRU_AVA;
			}
			
			if(codAvalia != null) {
				query += WHERE_AVALIA;
			}
			
			// Empty class strings count as absent, matching the binding check further down.
			if(cdTurma != null && !cdTurma.equals("")) {
				query += WHERE_CD_TURMA;
			}
			
			if(cdTurmaUnica != null && !cdTurmaUnica.equals("")) {
				query += WHERE_TURMA_UNICA;
			}
			
			if(codDocente != null) {
			query += WHERE_COD_DOCENTE;	
			}
			
			// Closes the select distinct subquery opened by the base query; every filter must be
			// appended before this line to stay inside it.
			query += " ) i ";
			
			// Counting takes precedence over ordering; an order clause passed with countOnly is
			// never applied.
			if (countOnly) {				
				query = Q_COUNT + query + ")";			
			} else if (orderBy != null) {				
				query = orderBy.prepareQuery(query);
			}

			// The statement is prepared only after all text is final, because placeholder
			// positions depend on which filters were appended.
			prepStat = conn.prepareStatement(query);
			
			// The first three placeholders are the fixed year, duration and discipline conditions
			// built into both base queries.
			prepStat.setString(pos++, codAnoLectivo);
			prepStat.setString(pos++, codDuracao);
			// codDiscip is unboxed here, so it must not be null.
			prepStat.setLong(pos++, codDiscip);
			
			if (codGruAva != null) {		
				prepStat.setInt(pos++, codGruAva);
			}
			
			if(codAvalia != null) {	
				prepStat.setInt(pos++, codAvalia);
			}
				
			if(cdTurma != null && !cdTurma.equals("")) {
				prepStat.setString(pos++, cdTurma);
			}
			
			if(cdTurmaUnica != null && !cdTurmaUnica.equals("")) {
				prepStat.setString(pos++, cdTurmaUnica);
			}
			
			if(codDocente != null) {
				// Bound as a long from the Integer's int value, in the last position because
				// WHERE_COD_DOCENTE is appended last.
				prepStat.setLong(pos++, codDocente.intValue());
			}
						
			ResultSet resSet = prepStat.executeQuery();
			// For a count only the first column of the first row is read; a result with no rows
			// leaves res null.
			if(countOnly) {
				if(resSet.next()) {
					res = new ArrayList();
					res.add(new Long(resSet.getLong(1)));
				}
			} else {
				// Rows are mapped while the statement is still open, since the finally block
				// closes it.
				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			}			
		} finally {
			// Statement then connection are closed, each in its own try, with close failures
			// swallowed so they cannot replace an exception from the query itself.
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable ignore) {
			}
			;
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable ignore) {
			}
			;
		}
		return res;
	}
	
	
	
	
}
