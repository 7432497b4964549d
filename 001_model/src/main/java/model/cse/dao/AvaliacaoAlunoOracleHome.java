/*
 * Reads and changes student evaluation records in an Oracle schema over JDBC, and also lists a
 * student's enrollments with their evaluations. Every database method either borrows the caller's
 * Connection or opens one through SigesNetDataUtil and closes it in a finally block, ignoring
 * errors raised while closing. Listings and counts go through two private builders that keep the
 * order of appended clauses and bound values in step. processQueryForSameFilters adds optional
 * filters to the single-student evaluation query, while processQuery adds the same filters to both
 * branches of the enrollment union query. Rows become AvaliacaoAlunoData objects through the
 * inherited curRowData and curListRowsData, except in one map method that copies fields by hand,
 * and getHome hands out a shared instance.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import model.SigesNetDataUtil;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

/**
 * Oracle-specific implementation of AvaliacaoAlunoHome; its SQL relies on Oracle syntax such as
 * decode, to_char masks, (+) outer joins and an anonymous PL/SQL block.
 */
public class AvaliacaoAlunoOracleHome extends AvaliacaoAlunoHome{

    /**
     * Oracle flavour of the helper that produces the accent-insensitive name conditions. The
     * static query fragments below call it during class initialization, and static fields
     * initialize in textual order, so it must stay declared above them.
     */
    private final static UtilDBFunctions _UtilDB = OracleUtilDBFunctions.getInstance();

    /**
     * Sorts by academic year, class and evaluation group. Within a group, decode returns cd_avalia
     * when it equals '99' and 0 otherwise, so with desc a row whose cd_avalia is 99 comes first
     * and the rest tie at 0.
     */
    private final static String ORDERBY_ANOTURMA_AVA = " order by a.CD_LECTIVO,a.cd_turma, a.cd_gru_ava , decode(a.cd_avalia,'99',a.cd_avalia,0) desc ";

    /**
     * Token inside Q_WHERE_DURACAO. The backslashes are part of the Java string itself, and the
     * builders swap the token with String.replace, which matches literally rather than as a regex,
     * so the match works only because both places use this same constant.
     */
    private static final String PERIODOS = "\\$\\{PERIODOS\\}";

    /**
     * Start of a count wrapper. The builders append the full query and a closing parenthesis, and
     * they apply ordering only when not counting.
     */
    private static final String Q_COUNT = " select count(*) from ( ";
    /**
     * Base listing of one student's evaluations in one course, joined to the discipline table for
     * its name. Placeholders 1 and 2 are course and student. The text ends on a join condition, so
     * callers can append further ' and ...' filters directly. NrAvalia uses the '0.00' mask for
     * zero because the '99.00' mask suppresses the leading zero and would give ' .00'. A grade of
     * 12.5 becomes '12.50' with a leading sign position.
     */
    private static final String Q_FIND_ALL_AVALIACAO_ALUNO =
            " select a.cd_lectivo as CdLectivo, "
            +" a.cd_curso as CdCurso, "
            +" a.cd_aluno as CdAluno, "
            +" a.cd_discip as CdDiscip, "
            +" a.cd_duracao as CdDuracao, "
            +" a.cd_gru_ava  as CdGruAva, "
            +" a.cd_avalia as CdAvalia, "
            +" decode(a.nr_avalia,0,to_char(a.nr_avalia,'0.00'),to_char(a.nr_avalia,'99.00')) as NrAvalia, "
            +" a.cd_qual_ava as CdQualAva, "
            +" a.cd_sta_epo as CdStaEpo, "
            +" a.cd_final as CdFinal, "
            +" to_char(a.dt_avalia,'DD-MM-YYYY') as DtAvalia, "
            +" siges.p_calc.lect_formatado(a.cd_lectivo) as CdLectivoFmt, "
            +" siges.p_calc.periodos(a.cd_duracao) as CdDuracaoFmt, "
            +" cse.p_manu_cse.devolve_ds_sta_epo(a.cd_sta_epo) as CdStaEpoFmt , "
            +" d.ds_discip||' ('||a.cd_discip||')' as CdDiscipFmt, "
            +" cse.p_manu_cse.devolve_ds_avalia_ava(a.cd_gru_ava,a.cd_avalia) as CdGruAvaFmt, "
            +" cse.p_manu_cse.devolve_ds_qualita(a.cd_qual_ava) as CdQualAvaFmt, "
            +" a.SQ_AVALIA as SqAvalia "
            +" from cse.t_avaluno a, "
            +" cse.t_tbdiscip d "
            + "where a.cd_curso = ? and a.cd_aluno=? "
            + "and a.cd_discip = d.cd_discip ";

    /**
     * Keeps academic years whose period, compared as four-digit year strings, spans the current
     * year. A period that starts in one year and ends in the next matches throughout both years.
     * The clause binds nothing.
     */
    private static final String Q_WHERE_LASTYEAR = "and a.cd_lectivo in (select distinct cd_lectivo from tbperiodolectivo where to_char(sysdate,'yyyy') between to_char(dt_inicio,'yyyy') and to_char(dt_fim,'yyyy'))";
    /**
     * Binds one academic-year value. processQuery rewrites its alias to i before using it.
     */
    private static final String Q_WHERE_ANO_LECT = " and a.cd_lectivo= ? ";
    /**
     * Once the token is replaced by a comma-separated run of '?', this clause binds one value per
     * period.
     */
    private static final String Q_WHERE_DURACAO = " and a.cd_duracao in( "+PERIODOS+" )";

    /**
     * Filters on the enrollment's curricular year through alias i and binds one integer.
     */
    private static final String Q_WHERE_ANO_SEMES = " and i.cd_a_s_cur= ? ";
    /**
     * Built once at class load. The builders bind exactly one string for this clause, so the
     * generated fragment has to contain a single placeholder.
     */
    private static final String Q_WHERE_DS_DISCIP = " and "+_UtilDB.ignoreAcentsQuery("d.ds_discip");
    /**
     * Starts-with variant that processQueryForSameFilters chooses for
     * NomeDiscipFilter.STARTS_WITH. It also receives exactly one bound string.
     */
    private static final String Q_WHERE_DS_DISCIP_STARTS_WITH = " and "+_UtilDB.startsWithIgnoreAcentsQuery("d.ds_discip");
    /**
     * Bound as a long by processQueryForSameFilters when codDiscip is non-null.
     */
    private static final String Q_WHERE_CD_DISCIP = " and a.cd_discip=? ";
    /**
     * Same condition text as Q_WHERE_CD_DISCIP. getAvaliacoesAlunoByDiscipTurma appends it and
     * binds the parsed discipline code as a long.
     */
    private static final String Q_WHERE_DISCIP = " and a.cd_discip = ? ";
    /**
     * Left open on purpose: callers append the status codes as literals plus the closing
     * parenthesis, so the codes take no bind positions.
     */
    private static final String Q_WHERE_STATUS = " and i.cd_status in (";

    /**
     * Appended when hasGrade is true, so only evaluations that have a numeric grade are returned.
     * It binds nothing.
     */
    private static final String Q_WHERE_NR_AVALIA_NOT_NULL = " and a.nr_avalia is not null ";

    /**
     * Has no leading 'and'; the date-based findAllAvaliacaoAluno supplies it when concatenating.
     */
    private static final String Q_WHERE_DATE_GREATER = " a.dt_avalia > ? ";

    /**
     * Drops any evaluation whose seven-column key already appears in web_cse.t_revisao_notas by
     * comparing the whole tuple at once. It binds nothing and has no leading 'and'.
     */
    private static final String Q_WHERE_NOTIN_PEDIDOS = " (a.cd_curso, a.cd_aluno, a.cd_lectivo, a.cd_discip, a.cd_duracao, a.cd_gru_ava, a.cd_avalia )  NOT IN (SELECT ped.cd_curso, ped.cd_aluno, ped.cd_lectivo, ped.cd_discip, ped.cd_duracao, ped.cd_gru_ava, ped.cd_avalia from web_cse.t_revisao_notas ped) ";

    /**
     * Lookup of one evaluation by its full seven-part key, with placeholders in the order course,
     * student, year, discipline, duration, group, evaluation. Unlike the listing query, it returns
     * the unformatted nr_avalia together with ID_MOTIVO_COINCIDE and nia, and it does not join the
     * discipline table.
     */
    private static final String Q_FIND_AVALIACAO_BY_ID =
            " select a.cd_lectivo as CdLectivo, "
            + " a.cd_discip as CdDiscip, "
            + " a.cd_duracao as CdDuracao, "
            + " a.cd_gru_ava as CdGruAva, "
            + " a.cd_avalia as CdAvalia, "
            + " a.nr_avalia as NrAvalia, "
            + " a.cd_qual_ava as CdQualAva, "
            + " a.cd_sta_epo as CdStaEpo, "
            + " a.cd_final as CdFinal, "
            + " to_char(a.dt_avalia,'DD-MM-YYYY') as DtAvalia, "
            + " a.sq_avalia as SqAvalia, "
            + " a.ID_MOTIVO_COINCIDE as idMotivoCoincide, "
            + " cse.p_manu_cse.devolve_ds_sta_epo(a.cd_sta_epo) as CdStaEpoFmt, "
            + " nia as nia"
            + " from cse.t_avaluno a where a.cd_curso = ? and a.cd_aluno=? "
            + "and a.cd_lectivo = ? "
            + "and a.cd_discip = ? "
            + "and a.cd_duracao = ? "
            + "and a.cd_gru_ava = ? "
            + "and a.cd_avalia = ? ";

    /**
     * Supplies only the seven key columns through the V_VWAVALUNO view. Bind order is year,
     * course, student, discipline, duration, group, evaluation.
     */
    private static final String Q_INSERT_AVALIACAO = "INSERT INTO CSE.V_VWAVALUNO(CD_LECTIVO,CD_CURSO,CD_ALUNO,CD_DISCIP,CD_DURACAO,CD_GRU_AVA,CD_AVALIA) VALUES( ?,?,?,?,?,?,?)";

    /**
     * Sets the grade for one full key. The grade is placeholder 1, and the key follows in the same
     * order as the insert.
     */
    private static final String U_UPDATE_NOTA = " UPDATE CSE.V_VWAVALUNO SET NR_AVALIA = ? "
            + "WHERE CD_LECTIVO= ? "
            + "AND CD_CURSO = ? "
            + "AND CD_ALUNO = ? "
            + "AND CD_DISCIP = ? "
            + "AND CD_DURACAO = ? "
            + "AND CD_GRU_AVA = ? "
            + "AND CD_AVALIA = ? ";

    /**
     * Removal is done by the stored procedure called with the literal 'ELIMINACAO' and two 'S'
     * flags, so what gets removed is decided in the database. Bind order is year, duration,
     * course, student, discipline, group, evaluation, which differs from the insert and the
     * update.
     */
    private static final String Q_DELETE_AVALIACAO =
        " BEGIN cse.p_manu_cse.processar_avaliacao(?, ?, ?, ?, ?, ?, ?, 'ELIMINACAO', 'S', 'S'); END; ";
    
    /**
     * Binds group and then evaluation. It is appended only when both values are non-null.
     */
    private static final String Q_WHERE_AVALIACAO = " and a.cd_gru_ava = ? and a.cd_avalia = ?";
    
    // Inscricoes em disciplinas-mae (sem avaliacoes) unidas as restantes inscricoes com as respectivas avaliacoes
    private static final String Q_FIND_AVALIACAO_INSCRICAO_ALUNO =
            "select  i.cd_lectivo as CdLectivo, "
                    + "i.cd_discip  as CdDiscip, "
                    + "i.cd_duracao  as CdDuracao, "
                    + "i.cd_turma_t as CdTurmaT, "
                    + "i.cd_turma_p as CdTurmaP, "
                    + "i.cd_turma_l as CdTurmaL,"/*lab*/
                    + "i.CD_TURMA_TP as CdTurmaTP,"/*TP*/
                    + "i.CD_TURMA_E as CdTurmaE,"/*Estagio*/
                    + "i.CD_TURMA_O as CdTurmaO,"
                    + "i.CD_TURMA_C as CdTurmaC,"
                    + "i.CD_TURMA_S as CdTurmaS,"
                    + "i.cd_a_s_cur as CdASCur, "
                    + "i.cd_status as CdStatus, "
                    + "decode( ? , 'N', to_char(i.nr_not_fin,'90.00'), decode( I.VALIDADA, 'S', to_char(i.nr_not_fin,'90.00'), NULL) ) AS NrNotaFim, "
                    + "i.cd_tip_ins as CdTipIns, "
                    + "t.ds_tip_ins as DsTipIns, "
                    + "t.cd_publico as CdTipPublico, "
                    + "t.ds_observ as Observacoes, "
                    + " i.cd_tipdis asCdTipDis, "
                    + "siges.p_strings.resumir_nome(d.ds_discip,50,'n') as CdDiscipFmt, "
                    + "to_number(null) as CdGruAva, "
                    + "to_number(null) as CdAvalia, "
                    + "to_char(null) as NrAvalia, "
                    + "to_number(null) as CdQualAva, "
                    + "to_number(null) as CdStaEpo, "
                    + "to_char(null) as CdFinal, "
                    + "to_char(null) as DtAvalia,"
                    + "tbtd.ds_tipdis as CdTipDis,"
                    + "tbs.ds_status as CdStatusForm,"
                    + "to_char(null) as CdStaEpoFmt,"
                    + "to_char(null) as CdGruAvaFmt, "
                    + "to_char(null) as CdQualAvaFmt, "
                    + "cse.p_manu_cse.creditos_inscricao (i.cd_lectivo,i.cd_duracao,i.cd_curso,i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito,'S') as NrCredito,"
                    + "siges.p_calc.lect_formatado(i.cd_lectivo) as CdLectivoFmt,"
                    + "siges.p_calc.periodos(i.cd_duracao) as CdDuracaoFmt, "
                    +" I.VALIDADA AS Validada, I.NR_CRE_EUR AS NrCreditoEur, "
                    + "siges.p_calc.string_turmas(i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp ,i.cd_turma_e ,i.cd_turma_o ,i.cd_turma_c ,i.cd_turma_s) as Turmas, "
                    + "manu_cse.devolve_ds_metodo(i.cd_metodo) as DsMetodo "
                    + "from "
                    + " cse.t_inscri i, "
                    + " cse.t_tbtipins t, "
                    + " cse.t_tbtipdis tbtd, "
                    + " cse.t_tbdiscip d, "
                    + " cse.t_tbstatus tbs "
                    + " where t.cd_tip_ins      = i.cd_tip_ins "
                    + " and   tbtd.cd_tipdis  = i.cd_tipdis "
                    + " and   d.cd_discip       = i.cd_discip "
                    + " and   tbs.cd_status   = i.cd_status " 
                    + " and   tbtd.cd_publico   ='S'  "
                    + " and   d.cd_publico      ='S' "
                    + " and  ((MANU_CSE.DEVOLVE_ESTRUTURA(i.CD_CUR_DIS, i.CD_PLA_DIS, i.CD_RAM_DIS, NVL(i.CD_DIS_MAE,i.CD_DISCIP)) = 'M') "
                    + " AND (i.CD_DIS_MAE IS NULL)) "
                    + " and   i.cd_curso    = ? " 
                    + " and   i.cd_aluno        = ? "
                    + " union "
                    + " select  i.cd_lectivo as CdLectivo, "
                    + "i.cd_discip as CdDiscip, "
                    + "i.cd_duracao as CdDuracao, "
                    + "i.cd_turma_t as CdTurmaT, "
                    + "i.cd_turma_p as CdTurmaP, "
                    + "i.cd_turma_l as CdTurmaL, "
                    + "i.CD_TURMA_TP as CdTurmaTP,"
                    + "i.CD_TURMA_E as CdTurmaE,"
                    + "i.CD_TURMA_O as CdTurmaO,"
                    + "i.CD_TURMA_C as CdTurmaC,"
                    + "i.CD_TURMA_S as CdTurmaS,"
                    + "i.cd_a_s_cur as CdASCur,"
                    + "i.cd_status as CdStatus, "
                    + "decode( ? , 'N', to_char(i.nr_not_fin,'90.00'), decode( I.VALIDADA, 'S', to_char(i.nr_not_fin,'90.00'), NULL) ) AS NrNotaFim,"
                    + "i.cd_tip_ins as CdTipIns, "
                    + "t.ds_tip_ins as DsTipIns, "
                    + "t.cd_publico as CdTipPublico, "
                    + "t.ds_observ as Observacoes,"
                    + "i.cd_tipdis as CdTipDis, "
                    + "siges.p_strings.resumir_nome(d.ds_discip,50,'n') as CdTipDisFmt,"
                    + " a.cd_gru_ava as CdGruAva,"
                    + "a.cd_avalia as CdAvalia, "
                    + "to_char(a.nr_avalia,'90.00') as NrAvalia ,"
                    + "a.cd_qual_ava as CdQualAva,"
                    + "a.cd_sta_epo as CdStaEpo,"
                    + "a.cd_final as CdFinal, "
                    + "decode( trunc(a.dt_avalia), a.dt_avalia, to_char(a.dt_avalia,'dd-mm-yyyy') , to_char(a.dt_avalia, 'dd-mm-yyyy hh24:mi:ss')) as DtAvalia,"
                    + "tbtd.ds_tipdis as CdTipDisFmt, "
                    + "tbs.ds_status as CdStatusForm,"
                    + "tbse.ds_sta_epo as CdStaEpoFmt,"
                    + "tbea.ds_avalia as CdGruAvaFmt,"
                    + "tbq.ds_qualita as CdQualAvaFmt,"
                    + "cse.p_manu_cse.creditos_inscricao(i.cd_lectivo,i.cd_duracao,i.cd_curso,i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito,'S') as NrCredito, "
                    + "siges.p_calc.lect_formatado(i.cd_lectivo) as CdLectivoFmt,"
                    + "siges.p_calc.periodos(i.cd_duracao) as CdDuracaoFmt, "
                    +" I.VALIDADA AS Validada,I.NR_CRE_EUR AS NrCreditoEur, "
                    + "siges.p_calc.string_turmas(i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp ,i.cd_turma_e ,i.cd_turma_o ,i.cd_turma_c ,i.cd_turma_s) as Turmas, "
                    + "manu_cse.devolve_ds_metodo(i.cd_metodo) as DsMetodo "
                    + "from "
                    + " cse.t_avaluno a,"
                    + " cse.t_inscri i, "
                    + " cse.t_tbtipins t, "
                    + " cse.t_tbtipdis tbtd, "
                    + " cse.t_tbdiscip d,  "
                    + "cse.t_tbstatus tbs, "
                    + "cse.t_tbstaepo tbse, "
                    + "cse.t_tbepoava tbea, "
                    + "cse.t_tbqualita tbq "
                    + " where i.cd_lectivo  = a.cd_lectivo " 
                    + " and   i.cd_duracao      = a.cd_duracao " 
                    + " and   i.cd_curso    = a.cd_curso "
                    + " and   i.cd_aluno        = a.cd_aluno " 
                    + " and   i.cd_discip   = a.cd_discip " 
                    + " and   t.cd_tip_ins      = i.cd_tip_ins " 
                    + " and   tbtd.cd_tipdis  = i.cd_tipdis "
                    + " and   d.cd_discip       = i.cd_discip " 
                    + " and   tbs.cd_status   = i.cd_status "
                    + " and   tbse.cd_sta_epo   = a.cd_sta_epo " 
                    + " and   tbq.cd_qualita(+) = a.cd_qual_ava " 
                    + " and   tbea.cd_gru_ava   = a.cd_gru_ava "
                    + " and   tbea.cd_avalia    = a.cd_avalia " 
                    + " and   tbtd.cd_publico   ='S' " 
                    + " and   d.cd_publico      ='S' " 
                    + " and  not ((MANU_CSE.DEVOLVE_ESTRUTURA(i.CD_CUR_DIS, i.CD_PLA_DIS, i.CD_RAM_DIS, NVL(i.CD_DIS_MAE,i.CD_DISCIP)) = 'M') "
                    + " AND (i.CD_DIS_MAE IS NULL)) "
                    + " and   i.cd_curso    = ? "
                    + " and   i.cd_aluno        = ? ";


    /**
     * Returns one student's evaluations that are linked to a class in t_avaturma, where the epoch
     * is published (cd_publica = 'S') and the class matches any of the eight class columns of the
     * enrollment. Placeholders are the enrollment's cd_cur_dis, cd_pla_dis and cd_ram_dis, then
     * the evaluation's course and student. The method below therefore binds the course value
     * twice. DtAvalia shows the time only when it is not midnight.
     */
    private static final String Q_GET_AVALIACOES_ALUNO_BY_DISCIP_TURMA =
             "select  av.cd_lectivo as CdLectivo, "
            + "av.cd_discip  as CdDiscip, "
            + "av.cd_duracao  as CdDuracao, "
            + "i.cd_turma_t as CdTurmaT, "
            + "i.cd_turma_p as CdTurmaP, "
            + "i.cd_turma_TP as CdTurmaTP, "
            + "i.cd_turma_l as CdTurmaL,"
            + "i.CD_TURMA_E as CdTurmaE,"
            + "i.CD_TURMA_O as CdTurmaO,"
            + "i.CD_TURMA_C as CdTurmaC,"
            + "i.CD_TURMA_S as CdTurmaS,"
            + "i.cd_a_s_cur as CdASCur, "
            + "i.cd_status as CdStatus, "
            + "to_char(i.nr_not_fin,'90.00') as NrNotaFim, "
            + "i.cd_tip_ins as CdTipIns, "
            + "CSE.P_MANU_CSE.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as DsTipIns, "
            + "i.cd_tipdis asCdTipDis, "
            + "av.cd_gru_ava as CdGruAva,"
            + "av.cd_avalia as CdAvalia, "
            + "to_char(av.nr_avalia,'90.00') as NrAvalia, "
            + "av.cd_qual_ava as CdQualAva, "
            + "av.cd_sta_epo as CdStaEpo, "
            + "av.cd_final as CdFinal, "
            + "decode( trunc(av.dt_avalia), av.dt_avalia, to_char(av.dt_avalia,'dd-mm-yyyy') , to_char(av.dt_avalia, 'dd-mm-yyyy hh24:mi:ss')) as DtAvalia, "
            + "manu_cse.DEVOLVE_DS_STATUS(i.cd_status) as CdStatusForm, "
            + "manu_cse.DEVOLVE_DS_STA_EPO(av.cd_sta_epo) AS   CdStaEpoFmt, "
            + "cse.p_manu_cse.creditos_inscricao (av.cd_lectivo,av.cd_duracao,av.cd_curso ,av.cd_aluno,av.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito,'S' ) as NrCredito, "
            + "siges.p_calc.lect_formatado(av.cd_lectivo) as CdLectivoFmt, "
            + "siges.p_calc.periodos(av.cd_duracao) as CdDuracaoFmt, "
            + "siges.p_calc.string_turmas(i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp, i.cd_turma_E, i.cd_turma_O, i.cd_turma_C, i.cd_turma_S) as Turmas, "
            + "I.VALIDADA as Validada "
            + "FROM cse.t_avaturma a, cse.t_tbepoava ep , cse.t_avaluno av, cse.t_inscri i  "
            +" WHERE  a.cd_avalia = ep.cd_avalia and a.cd_gru_ava = ep.cd_gru_ava  "
            + "AND i.cd_lectivo = av.cd_lectivo  "
            + "AND i.cd_duracao = av.cd_duracao  "
            + "AND i.cd_curso = av.cd_curso  "
            + "AND i.cd_aluno = av.cd_aluno  "
            + "AND i.cd_discip = av.cd_discip  "
            + "AND a.cd_lectivo = av.cd_lectivo  "
            + "AND a.cd_duracao = av.cd_duracao  "
            + "AND a.cd_discip = av.cd_discip  "
            + "AND a.cd_gru_ava = av.cd_gru_ava  "
            + "AND a.cd_avalia = av.cd_avalia  "
            + "AND ep.cd_publica = 'S'  "
            + "AND a.cd_turma IN ( i.cd_turma_t,i.cd_turma_p,i.cd_turma_l, i.cd_turma_tp , i.cd_turma_e , i.cd_turma_o , i.cd_turma_c , i.cd_turma_s)  "
            + "AND i.cd_cur_dis = ?  "
            + "AND i.cd_pla_dis = ?  "
            + "AND i.cd_ram_dis = ?  "
            + "and av.cd_curso = ?  "
            + "and av.cd_aluno = ? ";

    /**
     * Has no leading 'and', so findAvaliacaoAlunoById prefixes ' AND '. It binds year, discipline,
     * duration, group and evaluation, in that order, after the base query's course and student.
     */
    private static final String Q_WHERE_LECT_DIS_AVAL =
            " a.cd_lectivo = ? and a.cd_discip = ? and a.cd_duracao = ? and a.cd_gru_ava = ? and a.cd_avalia = ? ";


    /**
     * Shared instance, created on the first call to getHome.
     */
    private static AvaliacaoAlunoOracleHome instance= null;

    /**
     * Returns the shared home and creates it on first use. The method is synchronized, so only one
     * thread at a time reaches the creation check. The constructor is public, so direct callers
     * still get separate instances.
     */
    public static synchronized AvaliacaoAlunoOracleHome getHome(){
        if (instance==null){
            synchronized(AvaliacaoAlunoOracleHome.class){
                if (instance==null){
                    synchronized(AvaliacaoAlunoOracleHome.class){
                        instance = new AvaliacaoAlunoOracleHome();
                    }
                }
            }
        }
        return instance;
    }

    public AvaliacaoAlunoOracleHome() {
    }

    /**
     * Sets a grade on the caller's Connection and leaves it open, so commit and rollback belong to
     * the caller; only the statement is closed here. The Integer, Long and Float arguments are
     * auto-unboxed, so a null in any of them throws NullPointerException before anything runs.
     */
    @Override
    public void updateClassification(Connection conn, String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Long cdDiscip, String cdDuracao, Float nrNota) throws SQLException {
        PreparedStatement prepStat = null;
        try {

            // pos walks the bind indexes so the key values follow the grade in the same order as
            // the WHERE clause of U_UPDATE_NOTA.
            int pos = 1;
            prepStat = conn.prepareStatement(U_UPDATE_NOTA);
            prepStat.setFloat(pos++, nrNota);

            prepStat.setString(pos++, cdLectivo);
            prepStat.setInt(pos++, cdCurso);
            prepStat.setLong(pos++, cdAluno);
            prepStat.setLong(pos++, cdDiscip);
            prepStat.setString(pos++, cdDuracao);
            prepStat.setInt(pos++, cdGruAva);
            prepStat.setInt(pos++, cdAvalia);

            prepStat.executeQuery();

        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Opens its own connection from SigesNetDataUtil and closes it before returning, so the insert
     * cannot take part in a caller's transaction. The boxed arguments are unboxed and must be
     * non-null.
     */
    @Override
    public void insertAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao) throws SQLException {
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {

            conn = SigesNetDataUtil.getSigesConnection();

            // Positions follow the column list of Q_INSERT_AVALIACAO. Course and discipline are
            // bound as int, and student as long.
            prepStat = conn.prepareStatement(Q_INSERT_AVALIACAO);
            prepStat.setString(1, cdLectivo);
            prepStat.setInt(2, cdCurso);
            prepStat.setLong(3, cdAluno);
            prepStat.setInt(4, cdDiscip);
            prepStat.setString(5, cdDuracao);
            prepStat.setInt(6, cdGruAva);
            prepStat.setInt(7, cdAvalia);

            prepStat.executeQuery();

        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Runs the removal procedure on the caller's connection and leaves that connection open. An
     * error raised inside the PL/SQL block surfaces as SQLException, and the statement is still
     * closed.
     */
    @Override
    public void deletetAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Connection conn) throws SQLException {

        PreparedStatement prepStat = null;
        try {
            prepStat = conn.prepareStatement(Q_DELETE_AVALIACAO);
            // Duration goes second here because that is the procedure's argument order, unlike the
            // insert where it is fifth.
            prepStat.setString(1, cdLectivo);
            prepStat.setString(2, cdDuracao);
            prepStat.setInt(3, cdCurso);
            prepStat.setLong(4, cdAluno);
            prepStat.setInt(5, cdDiscip);
            prepStat.setInt(6, cdGruAva);
            prepStat.setInt(7, cdAvalia);

            prepStat.executeUpdate();
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
        }
    }
    /**
     * Convenience overload: it opens a connection, delegates to the connection-taking overload,
     * and closes the connection in finally, even when the procedure fails.
     */
    @Override
    public void deletetAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso,
            Integer cdGruAva, Integer cdAvalia, Integer cdDiscip,
            String cdDuracao) throws SQLException {

        Connection conn = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            deletetAvaliacao(cdLectivo, cdAluno, cdCurso, cdGruAva, cdAvalia, cdDiscip, cdDuracao, conn);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Lists every evaluation of the student in the course by delegating with no year, discipline
     * or duration. The casts select the (String, Long, String) overload, since a bare null would
     * be ambiguous with the overload that takes a discipline name and an OrderByClause.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno) throws SQLException {
        return findAllAvaliacaoAluno(codCurso, codAluno, (String) null, (Long) null, (String) null);
    }

    /**
     * Returns evaluations dated after dtAvalia whose key has no row in web_cse.t_revisao_notas.
     * dtAvalia must be non-null because getTime is called on it. The empty list created first is
     * replaced by the list from curListRowsData.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, Date dtAvalia) throws SQLException {

        ArrayList<AvaliacaoAlunoData> res = new ArrayList();
        Connection conn = null;
        PreparedStatement prepStat = null;
        String query = new String(Q_FIND_ALL_AVALIACAO_ALUNO);
        // Concatenation yields '... a.cd_discip = d.cd_discip AND a.dt_avalia > ? AND (a.cd_curso,
        // ...) NOT IN (...)'. The date is therefore the only extra placeholder and is bound third.
        query += " AND " + Q_WHERE_DATE_GREATER + "AND" + Q_WHERE_NOTIN_PEDIDOS;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);

            int pos = 1;
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);
            prepStat.setDate(pos++, new java.sql.Date(dtAvalia.getTime()));


            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<AvaliacaoAlunoData>) curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**
     * Returns the evaluations keyed by their seven key values joined with '-'. Rows with equal
     * keys overwrite one another, so the last one read wins. Fields are copied by hand, so
     * NrAvalia, CdQualAva, CdFinal, DtAvalia, CdLectivoFmt, CdDuracaoFmt and CdQualAvaFmt are
     * selected but not set on the objects.
     */
    @Override
    public HashMap<String, AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo) throws SQLException {

        HashMap<String, AvaliacaoAlunoData> res = new HashMap();
        Connection conn = null;
        PreparedStatement prepStat = null;
        String query = new String(Q_FIND_ALL_AVALIACAO_ALUNO);

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            // A null or empty year adds no clause, so the bind further down tests the same
            // condition to keep the placeholder count equal.
            if (codLectivo != null && !codLectivo.equals("")) {
                query += Q_WHERE_ANO_LECT;
            }

            prepStat = conn.prepareStatement(query);

            int pos = 1;
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);
            if (codLectivo != null && !codLectivo.equals("")) {
                prepStat.setString(pos++, codLectivo);
            }

            ResultSet resSet = prepStat.executeQuery();
            while (resSet.next()) {
                AvaliacaoAlunoData avaliacao = new AvaliacaoAlunoData();
                avaliacao.setCdLectivo(resSet.getString("CdLectivo"));
                avaliacao.setCdCurso(resSet.getString("CdCurso"));
                avaliacao.setCdAluno(resSet.getString("CdAluno"));
                avaliacao.setCdDuracao(resSet.getString("CdDuracao"));
                avaliacao.setCdDiscip(resSet.getString("CdDiscip"));
                avaliacao.setCdDiscipFmt(resSet.getString("CdDiscipFmt"));
                avaliacao.setCdGruAva(resSet.getString("CdGruAva"));
                avaliacao.setCdAvalia(resSet.getString("CdAvalia"));
                avaliacao.setCdGruAvaFmt(resSet.getString("CdGruAvaFmt"));
                avaliacao.setCdStaEpo(resSet.getString("CdStaEpo"));
                avaliacao.setCdStaEpoFmt(resSet.getString("CdStaEpoFmt"));
                avaliacao.setSqAvalia(resSet.getString("SqAvalia"));
                // With year L, duration D, course C, student A, discipline P, group G and
                // evaluation V, the key reads 'L-D-C-A-P-G-V'.
                res.put(avaliacao.getCdLectivo() + "-" + avaliacao.getCdDuracao() + "-" + avaliacao.getCdCurso() + "-" + avaliacao.getCdAluno() + "-"
                        + avaliacao.getCdDiscip() + "-" + avaliacao.getCdGruAva() + "-" + avaliacao.getCdAvalia(), avaliacao);
            }
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**
     * Delegates with only the year, duration and discipline filters. A null value, or an empty
     * string for year and duration, is skipped, and no ordering is applied.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo, Long codDiscip, String codDuracao) throws SQLException {

        return processQueryForSameFilters(Q_FIND_ALL_AVALIACAO_ALUNO, codCurso, codAluno,
                codLectivo, codDuracao, null, null, null, null,
                codDiscip, null, null, false, null, false);
    }

    /**
     * A name longer than one character has its spaces replaced by '%' and is matched with
     * Q_WHERE_DS_DISCIP; for example 'calc dif' becomes 'calc%dif'. A one-character name becomes a
     * starts-with filter. An empty string also takes the starts-with branch, but
     * processQueryForSameFilters then drops it because it skips empty values. hasGrade is true, so
     * only graded evaluations come back.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, java.lang.String codLectivo, java.lang.String nomeDiscip, OrderByClause orderBy) throws SQLException {
        NomeDiscipFilter discipFilter = null;
        if (nomeDiscip != null) {
            if (nomeDiscip.length() > 1) {
                discipFilter = new NomeDiscipFilter(nomeDiscip.replace(' ', '%'), NomeDiscipFilter.IS_LIKE);
            } else {
                discipFilter = new NomeDiscipFilter(nomeDiscip, NomeDiscipFilter.STARTS_WITH);
            }

        }
        return processQueryForSameFilters(Q_FIND_ALL_AVALIACAO_ALUNO, codCurso, codAluno,
                codLectivo, null, null, null, null, discipFilter,
                null, null, null, true, orderBy, false);
    }

    /**
     * Filters by year, by a set of periods taken from the map's keys (its values are never read),
     * and by group and evaluation when both are non-null.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(String codLectivo, HashMap<String, String> periodos, Integer codCurso, Long codAluno, Integer codGruAva, Integer codAvalia) throws SQLException {

        return processQueryForSameFilters(Q_FIND_ALL_AVALIACAO_ALUNO, codCurso, codAluno,
                codLectivo, null, periodos, null, null, null,
                null, codGruAva, codAvalia, false, null, false);
    }

    /**
     * Looks up one evaluation through the listing query narrowed to its full key, so the result
     * carries formatted columns such as CdDiscipFmt and CdGruAvaFmt. It returns null when nothing
     * matches and only the first row when several do. All seven key arguments are bound directly
     * and must be non-null.
     */
    @Override
    public AvaliacaoAlunoData findAvaliacaoAlunoById(String codLectivo, Integer codCurso, Long codAluno, Long codDiscip, String codDuracao, Integer codGruAva, Integer codAvalia) throws SQLException {

        AvaliacaoAlunoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        String query = new String(Q_FIND_ALL_AVALIACAO_ALUNO);

        // The base query ends on a join condition, so the added ' AND ' keeps the SQL valid. The
        // key values are bound after course and student.
        query += " AND " + Q_WHERE_LECT_DIS_AVAL;

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);

            int pos = 1;
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);

            prepStat.setString(pos++, codLectivo);
            prepStat.setLong(pos++, codDiscip);
            prepStat.setString(pos++, codDuracao);
            prepStat.setInt(pos++, codGruAva);
            prepStat.setInt(pos++, codAvalia);

            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (AvaliacaoAlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**
     * Same key lookup through Q_FIND_AVALIACAO_BY_ID, which returns the unformatted grade plus
     * ID_MOTIVO_COINCIDE and nia. It returns null when no row matches.
     */
    @Override
    public AvaliacaoAlunoData findAvaliacaoById(String codLectivo, Integer codCurso, Long codAluno, Long codDiscip, String codDuracao, Integer codGruAva, Integer codAvalia) throws SQLException {
        AvaliacaoAlunoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        String query = new String(Q_FIND_AVALIACAO_BY_ID);

        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);

            int pos = 1;
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);

            prepStat.setString(pos++, codLectivo);
            prepStat.setLong(pos++, codDiscip);
            prepStat.setString(pos++, codDuracao);
            prepStat.setInt(pos++, codGruAva);
            prepStat.setInt(pos++, codAvalia);

            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (AvaliacaoAlunoData) curRowData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**
     * Lists the student's enrollments together with their evaluations through processQuery. Year,
     * duration, curricular year, name, status list, the NrNotaFim flag and the ordering are passed
     * through.
     */
    @Override
    public ArrayList<AvaliacaoAlunoData> findAvaliacaoInscricaoAluno(Integer codCurso, Long codAluno, String codLectivo, String codDuracao, Integer anoCurr, Integer[] codStatus, String nomeDisc, Long codDiscip, String mostraNotaNaoValidada, OrderByClause orderBy) throws SQLException {

        return processQuery(Q_FIND_AVALIACAO_INSCRICAO_ALUNO, codLectivo, codDuracao, anoCurr, codStatus, nomeDisc, codCurso, codAluno, mostraNotaNaoValidada, orderBy, false);

    }

    /**
     * Counts with the same filters as the five-argument listing by setting countOnly. It returns 0
     * when the helper yields no row.
     */
    @Override
    public long countAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo, Long codDiscip, String codDuracao) throws SQLException {

        ArrayList list = processQueryForSameFilters(Q_FIND_ALL_AVALIACAO_ALUNO, codCurso, codAluno,
                codLectivo, codDuracao, null, null, null, null,
                codDiscip, null, null, false, null, true);

        if (list != null && list.size() > 0) {
            return ((Long) list.get(0)).longValue();
        } else {
            return 0;
        }
    }

    /**
     * Counting form of findAvaliacaoInscricaoAluno with no ordering. It returns 0 when the count
     * query yields no row.
     */
    @Override
    public long countAvaliacaoInscricaoAluno(Integer codCurso, Long codAluno, String codLectivo,
            String codDuracao, Integer anoCurr, Integer[] codStatus, String nomeDisc,
            Long codDiscip, String mostraNotaNaoValidada) throws SQLException {
        ArrayList list = processQuery(Q_FIND_AVALIACAO_INSCRICAO_ALUNO, codLectivo,
                codDuracao, anoCurr, codStatus, nomeDisc, codCurso, codAluno, mostraNotaNaoValidada, null, true);
        if (list != null && list.size() > 0) {
            return ((Long) list.get(0)).longValue();
        } else {
            return 0;
        }
    }

    /**
     * Builds the class-linked query with optional filters and returns the rows in a map. Course,
     * plan, branch and student are parsed with Integer.valueOf and Long.valueOf, so a null or
     * non-numeric value throws NumberFormatException before the query runs. When onlyLastYear is
     * true, the current-year restriction replaces the explicit year filter and codeLectivo is
     * ignored.
     */
    @Override
    public HashMap<String, AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(String codCurso, String codPlano, String codRamo,String codAluno, String codTurma, String codDiscip, String codeLectivo, boolean onlyLastYear) throws SQLException {
        HashMap<String, AvaliacaoAlunoData> results = new HashMap<String, AvaliacaoAlunoData>();
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            int pos = 1;
            // Computed once, so the discipline clause and its bind are decided by the same test.
            boolean byDiscip = codDiscip != null && !codDiscip.equals("");
            conn = SigesNetDataUtil.getSigesConnection();

            StringBuffer query = new StringBuffer(Q_GET_AVALIACOES_ALUNO_BY_DISCIP_TURMA);
            if (onlyLastYear) {
                query.append(Q_WHERE_LASTYEAR);
            }
            if (byDiscip) {
                query.append(Q_WHERE_DISCIP);
            }
            if (codTurma != null && !"".equals(codTurma)) {
                query.append(" AND a.cd_turma = ? ");
            }
            // This condition mirrors the bind further down; if one changes without the other, the
            // number of placeholders and bound values no longer match.
            if (!onlyLastYear && codeLectivo != null && !"".equals(codeLectivo)) {
                query.append(" AND a.CD_LECTIVO = ?");
            }
            // Ordering is appended after every filter so the statement ends with ORDER BY.
            query.append(ORDERBY_ANOTURMA_AVA);

            prepStat = conn.prepareStatement(query.toString());
            // The first three values fill cd_cur_dis, cd_pla_dis and cd_ram_dis of the enrollment,
            // and codCurso is bound again fourth for av.cd_curso.
            prepStat.setInt(pos++, Integer.valueOf(codCurso).intValue());
            prepStat.setInt(pos++, Integer.valueOf(codPlano).intValue());
            prepStat.setInt(pos++, Integer.valueOf(codRamo).intValue());
            prepStat.setInt(pos++, Integer.valueOf(codCurso).intValue());
            prepStat.setLong(pos++, Long.valueOf(codAluno).longValue());
            if (byDiscip) {
                prepStat.setLong(pos++, Long.valueOf(codDiscip).longValue());
            }
            if (codTurma != null && !"".equals(codTurma)) {
                prepStat.setString(pos++, codTurma);
            }
            if (!onlyLastYear && codeLectivo != null && !"".equals(codeLectivo)) {
                prepStat.setString(pos++, codeLectivo);
            }
            ResultSet resSet = prepStat.executeQuery();
            StringBuffer key;
            while (resSet.next()) {
                // The key is year_duration_discipline_evaluation_group, with evaluation before
                // group, unlike the '-' keys of the other map method. A later row with the same
                // five values replaces an earlier one. getLong and getInt turn a SQL null into 0.
                key = new StringBuffer(resSet.getString("CdLectivo"));
                key.append('_');
                key.append(resSet.getString("CdDuracao"));
                key.append('_');
                key.append(resSet.getLong("CdDiscip"));
                key.append('_');
                key.append(resSet.getInt("CdAvalia"));
                key.append('_');
                key.append(resSet.getInt("CdGruAva"));

                results.put(key.toString(), (AvaliacaoAlunoData) curRowData(resSet, DATA_OBJECT_CLASS));

            }

        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable t) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable t) {
            }
        }
        return results;
    }

    // ------------------- Private methods --------------------------

    private ArrayList processQuery(String query, String codLectivo, String codDuracao, Integer anoCurr, Integer[] codStatus, String nomeDisc, Integer codCurso,Long codAluno, String mostraNotaNaoValidada, OrderByClause orderBy, boolean countOnly) throws SQLException {

        // query eh do tipo ->Q_FIND_AVALIACAO_INSCRICAO_ALUNO
        ArrayList res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {

            conn = SigesNetDataUtil.getSigesConnection();

            // Filters are collected once and added to both branches of
            // Q_FIND_AVALIACAO_INSCRICAO_ALUNO. Each filter refers to alias i, because only the
            // second branch also has alias a.
            String filtros = "";
            if (codLectivo != null && !codLectivo.equals("")) {
                // Reuses Q_WHERE_ANO_LECT with its alias rewritten to i.
                filtros += Q_WHERE_ANO_LECT.replace("a.cd_lectivo", "i.cd_lectivo");
            }

            if (codDuracao != null && !codDuracao.equals("")) {
                StringBuffer periodosToSQL = new StringBuffer();

                // o periodo e passado como parametro
                periodosToSQL.append("?");
                // Only one period is supported here, so the token becomes a single '?' and the
                // alias is rewritten, giving ' and i.cd_duracao in( ? )'.
                filtros += Q_WHERE_DURACAO.replace(PERIODOS, periodosToSQL.toString()).replace("a.cd_duracao", "i.cd_duracao");
            }

            if (anoCurr != null && !anoCurr.equals("")) {
                filtros += Q_WHERE_ANO_SEMES;
            }

            // Only null skips the name filter here. An empty string still adds the clause and
            // binds ''.
            if (nomeDisc != null) {
                filtros += Q_WHERE_DS_DISCIP;
            }

            // Status codes are written into the text as literals. For codes 1 and 3 the clause
            // reads ' and i.cd_status in (1,3) ', and no bind position is used.
            if (codStatus != null && codStatus.length > 0) {
                filtros += Q_WHERE_STATUS + codStatus[0];
                for (int i = 1; i < codStatus.length; i++) {
                    filtros += "," + codStatus[i];
                }
                filtros += ") ";
            }

            // Putting filtros before ' union ' ends the first branch with them, and appending it
            // at the end covers the second branch, so both branches carry identical conditions in
            // the same order. This relies on ' union ' occurring once in the query text. Because
            // the filters follow each branch's own course and student placeholders, the bind loop
            // can repeat one sequence per branch.
            query = query.replace(" union ", filtros + " union ") + filtros;

            // A count wraps the whole union. Ordering is applied only to listings, through
            // OrderByClause.prepareQuery.
            if (countOnly) {
                query = Q_COUNT + query + ")";
            } else if (orderBy != null) {
                query = orderBy.prepareQuery(query);
            }

            int pos = 1;


            prepStat = conn.prepareStatement(query);

            // Binds the same sequence once per union branch: the NrNotaFim flag (first placeholder
            // in each select list), course, student, then the optional filters in the order they
            // were appended. With year and duration set, each branch has five placeholders, so ten
            // are bound in total. A flag of 'N' formats nr_not_fin for every row; any other value
            // shows it only where VALIDADA is 'S'.
            for (int ramo = 0; ramo < 2; ramo++) {
                prepStat.setString(pos++,mostraNotaNaoValidada);
                prepStat.setInt(pos++,codCurso);
                prepStat.setLong(pos++,codAluno);
                if (codLectivo != null && !codLectivo.equals("")) {
                    prepStat.setString(pos++, codLectivo);
                }

                if (codDuracao != null && !codDuracao.equals("")) {
                    prepStat.setString(pos++, codDuracao);
                }

                if (anoCurr != null && !anoCurr.equals("")) {
                    prepStat.setInt(pos++, anoCurr.intValue());
                }

                if (nomeDisc != null) {
                    prepStat.setString(pos++, nomeDisc);
                }
            }

            ResultSet resSet = prepStat.executeQuery();

            // The count, when present, is returned as a one-element list holding a Long, which the
            // count methods unwrap. A listing comes straight from curListRowsData.
            if (countOnly) {
                if (resSet.next()) {
                    res = new ArrayList();
                    res.add(new Long(resSet.getLong(1)));
                }
            } else {
                res = curListRowsData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**
     * Appends optional filters to a single-branch query and binds values in exactly the order the
     * clauses were added: course, student, year, periods, curricular year, name, discipline code,
     * then group and evaluation. Null inputs, or empty strings where tested, add neither a clause
     * nor a bind. The grade condition and the status list consume no bind positions. With
     * countOnly the result is a one-element list holding a Long; otherwise it holds data objects,
     * ordered by orderBy when given.
     */
    private ArrayList processQueryForSameFilters(String query,
            Integer codCurso,
            Long codAluno,
            String codLectivo,
            String codDuracao,
            HashMap<String, String> periodos,
            Integer anoCurr,
            Integer[] codStatus,
            NomeDiscipFilter nomeDisc,
            Long codDiscip,
            Integer codGruAva,
            Integer codAvalia,
            boolean hasGrade,
            OrderByClause orderBy,
            boolean countOnly) throws SQLException {

        ArrayList res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        // periodos passados como parametros, pela ordem em que aparecem na query
        ArrayList<String> periodosParams = new ArrayList<String>();
        try {

            conn = SigesNetDataUtil.getSigesConnection();

            if (codLectivo != null && !codLectivo.equals("")) {
                query += Q_WHERE_ANO_LECT;
            }

            // Duration and the period map share one IN list. For example, codDuracao D plus map
            // keys K1 and K2 gives ' and a.cd_duracao in( ?,?,? )' with parameters D, K1, K2. Keys
            // follow HashMap iteration order, which is unspecified, but the same pass builds both
            // the placeholders and periodosParams, so they stay aligned.
            if ((codDuracao != null && !codDuracao.equals("")) || (periodos != null && periodos.size() > 0)) {
                StringBuffer periodosToSQL = new StringBuffer();

                if (codDuracao != null && !codDuracao.equals("")) {
                    periodosToSQL.append("?");
                    periodosParams.add(codDuracao);
                }
                if (periodos != null && periodos.size() > 0) {
                    Iterator periodosIterator = periodos.keySet().iterator();
                    while (periodosIterator.hasNext()) {
                        // A comma is written only when a placeholder already precedes it, which
                        // also handles a map with no codDuracao in front.
                        if (periodosToSQL.length() > 0) {
                            periodosToSQL.append(",");
                        }
                        periodosToSQL.append("?");
                        periodosParams.add(String.valueOf(periodosIterator.next()));
                    }
                }
                query += Q_WHERE_DURACAO.replace(PERIODOS, periodosToSQL.toString());
            }

            if (anoCurr != null && !anoCurr.equals("")) {
                query += Q_WHERE_ANO_SEMES;
            }

            if (hasGrade) {
                query += Q_WHERE_NR_AVALIA_NOT_NULL;
            }

            // A filter whose value is null or empty is ignored. Otherwise its condition selects
            // the starts-with fragment or the plain one, and the bind further down repeats this
            // same test.
            if ((nomeDisc != null) && (nomeDisc.getValue() != null) && (!nomeDisc.getValue().equals(""))) {
                int condition = nomeDisc.getCondition();
                switch (condition) {
                    case NomeDiscipFilter.STARTS_WITH:
                        query += Q_WHERE_DS_DISCIP_STARTS_WITH;
                        break;
                    case NomeDiscipFilter.IS_LIKE:
                        query += Q_WHERE_DS_DISCIP;
                        break;
                }
            }

            if (codDiscip != null) {
                query += Q_WHERE_CD_DISCIP;
            }

            // Status codes become literals in the text, as in processQuery, and take no bind
            // positions.
            if (codStatus != null && codStatus.length > 0) {
                query += Q_WHERE_STATUS + codStatus[0];
                for (int i = 1; i < codStatus.length; i++) {
                    query += "," + codStatus[i];
                }
                query += ") ";
            }

            // Group and evaluation apply only as a pair; if just one is given, nothing is added.
            if (codGruAva != null && codAvalia != null) {
                query += Q_WHERE_AVALIACAO;
            }

            // A count wraps the filtered query; ordering is ignored when counting.
            if (countOnly) {
                query = Q_COUNT + query + ")";
            } else if (orderBy != null) {
                query = orderBy.prepareQuery(query);
            }

            int pos = 1;
            prepStat = conn.prepareStatement(query);

            // Course and student fill the two placeholders of the base query and always come
            // first.
            prepStat.setInt(pos++, codCurso);
            prepStat.setLong(pos++, codAluno);

            if (codLectivo != null && !codLectivo.equals("")) {
                prepStat.setString(pos++, codLectivo);
            }

            // Period values are bound in list order, which matches the placeholder order built
            // above.
            for (String periodo : periodosParams) {
                prepStat.setString(pos++, periodo);
            }

            if (anoCurr != null && !anoCurr.equals("")) {
                prepStat.setInt(pos++, anoCurr.intValue());
            }

            if ((nomeDisc != null) && (nomeDisc.getValue() != null) && (!nomeDisc.getValue().equals(""))) {
                prepStat.setString(pos++, nomeDisc.getValue());
            }

            if (codDiscip != null) {
                prepStat.setLong(pos++, codDiscip);
            }

            if (codGruAva != null && codAvalia != null) {
                prepStat.setInt(pos++, codGruAva);
                prepStat.setInt(pos++, codAvalia);
            }

            ResultSet resSet = prepStat.executeQuery();
            if (countOnly) {
                if (resSet.next()) {
                    res = new ArrayList();
                    res.add(new Long(resSet.getLong(1)));
                }
            } else {
                res = curListRowsData(resSet, DATA_OBJECT_CLASS);
            }
        } finally {
            try {
                if (prepStat != null) {
                    prepStat.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    /**Filter on the discipline name and how it is matched*/
    private class NomeDiscipFilter {

        /**
         * Condition codes, compared only in the switch of processQueryForSameFilters.
         */
        static final int STARTS_WITH = 0;
        static final int IS_LIKE = 2;
        /**
         * A filter built without an explicit condition uses IS_LIKE.
         */
        private int condition = IS_LIKE;
        private String value;

        public NomeDiscipFilter() {
        }

        /**
         * Keeps the default IS_LIKE condition.
         */
        public NomeDiscipFilter(String value) {
            this.value = value;
        }

        /**
         * The value is stored as given; the caller has already turned spaces into '%' for the
         * IS_LIKE case.
         */
        public NomeDiscipFilter(String value, int condition) {
            this.value = value;
            this.condition = condition;
        }

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
