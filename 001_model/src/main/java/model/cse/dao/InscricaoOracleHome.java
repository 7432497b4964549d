/*
 * Reads student enrolment rows (the t_inscri table) from an Oracle database and returns them as
 * InscricaoData lists, along with a few single values: ECTS totals and an enrolment-type code from
 * a stored function. Each query method gets a fresh connection from SigesNetDataUtil and builds
 * its SQL from the static fragments below. It then binds parameters in the same order the optional
 * clauses were appended, and closes the statement and connection in a finally block. Row mapping
 * is left to the inherited curListRowsData and curRowData with DATA_OBJECT_CLASS, so column
 * aliases must match InscricaoData properties. Callers use the lazily created instance from
 * getHome, and no mutable state is shared between calls beyond that instance.
 */
package model.cse.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.model.sql.GenericBeanAttributes;
import pt.digitalis.dif.model.sql.SQLDataSet;
import pt.digitalis.dif.model.sql.SQLDialect;
import pt.digitalis.dif.utils.logging.DIFLogger;
import pt.digitalis.siges.model.ISIGESInstance;
import pt.digitalis.utils.common.StringUtils;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

/**
 * Oracle implementation of InscricaoHome. The SQL relies on Oracle-only constructs such as DECODE,
 * NVL, INSTR and PL/SQL blocks, and on database packages like CSE.P_MANU_CSE for derived values
 * such as credits and display labels.
 */
public class InscricaoOracleHome extends InscricaoHome {

    /**
     * Anonymous PL/SQL block. The function result is the first bind (:RES, registered as an out
     * parameter), followed by four inputs that findTipoInscricaoAluno binds as year, course,
     * student and cycle.
     */
    private final static String CALL_TIPO_INSC_ALUNO = "BEGIN  :RES:=CSE.P_MANU_CSE.TIPO_INSC_ALUNO(?,?,?,?);  END;";
    /**
     * Static fields initialise in textual order, so this must stay above Q_WHERE_DS_DISCIP and
     * Q_WHERE_DS_DISCIP_STARTS_WITH, which call it while the class loads.
     */
    private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();
    /**
     * Joins inscription alias i to plan discipline pd on course, plan and branch. NVL makes a row
     * with a mother discipline match the plan entry of that mother, and a row without one match
     * its own discipline. It starts with 'and' so it can follow any base WHERE.
     */
    private static String Q_JOIN_PLANDISC =
            " and pd.cd_curso = i.cd_cur_dis\n" +
                    "  and pd.cd_plano = i.cd_pla_dis\n" + "  and pd.cd_ramo = i.cd_ram_dis\n" +
                    "  AND NVL (i.cd_dis_mae,i.cd_discip )   =  pd.cd_discip ";
    /**
     * Enrolled units of one student in one year, with three placeholders: course, student, year.
     * The two '#LANGUAGE#' markers are turned into binds by findDisciplinasInscritas. Only status
     * 1 rows are returned, and only when their period code appears in the comma-separated
     * PERIODOS_DISP of the config table. The code is wrapped in commas so one code cannot match
     * inside a longer one. When the discipline has no abbreviation, the translated name shortened
     * by resumir_nome to 15 is used instead.
     */
    private static String QUERY_DISCIPLINAS_INSCRI =
            "SELECT  INSC.CD_DISCIP AS CdDiscip ,  INSC.CD_DIS_MAE AS CdDisMae ,  INSC.CD_TIP_INS AS CdTipIns ,  INSC.CD_PLA_DIS AS CdPlaDis,  INSC.CD_RAM_DIS AS CdRamDis,  INSC.CD_CUR_DIS AS CdCurDis,  INSC.CD_GRUPO AS CdGrupo,  INSC.CD_TURMA_T AS CdTurmaT,  INSC.CD_TURMA_P AS CdTurmaP,  INSC.CD_TURMA_L AS CdTurmaL,  INSC.CD_TURMA_TP AS " +
                    FIELD_CD_TURMA_TP +
                    ", " +
                    " INSC.CD_TURMA_E AS " +
                    FIELD_CD_TURMA_E + ", " + " INSC.CD_TURMA_O AS " +
                    FIELD_CD_TURMA_O + ", " + " INSC.CD_TURMA_C AS " +
                    FIELD_CD_TURMA_C + ", " +
                    " INSC.CD_TURMA_S AS " + FIELD_CD_TURMA_S + ", " +
                    " MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',INSC.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') " +
                    " AS " + "DsDiscip" +
                    ", " + " INSC.CD_DURACAO AS " + "CdDuracao" + ", " +
                    " CSE.P_MANU_CSE.DEVOLVE_A_S_CUR_DISCIP (INSC.CD_CUR_DIS, INSC.CD_PLA_DIS, INSC.CD_RAM_DIS, NVL(INSC.CD_DIS_MAE,INSC.CD_DISCIP),INSC.CD_PE_DIS) AS " + FIELD_A_S_CUR_DIS + ", " + " NVL((SELECT D.DS_ABREVIATURA FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = INSC.CD_DISCIP), siges.p_strings.resumir_nome(MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',INSC.CD_DISCIP, NULL, NULL, NULL,NULL, 'S'),15,'')) AS " + FIELD_ABREV_DISCIP +
                    " FROM CSE.T_INSCRI INSC, SIA_OPTICO.T_CONFIG_SIA_OPTICO opt " + " WHERE INSC.CD_CURSO = ? " +
                    " AND INSC.CD_ALUNO = ? " + " AND INSC.CD_LECTIVO = ? " + " AND INSC.CD_STATUS = 1 " + " AND INSTR(','||OPT.PERIODOS_DISP, ','|| INSC.CD_DURACAO ||',' ) > 0";

    /**
     * Per-period ECTS rows for one student, course and year, bound in that order. The inner query
     * drops status 5 rows and any discipline the student also has in a pre-inscription for the
     * same year and period. It also sets the structure code ('N' when there is no group) and the
     * ECTS of each row. The #RESTRICOES# marker must be replaced before preparing, and it sits
     * inside the inner query so its conditions can use alias I. For structure 'M', the outer query
     * reads the mother discipline's ECTS from PLANDISC into NrCreditosMaeModular; otherwise that
     * column repeats NrCreEur.
     */
    private static String QUERY_ECTS_DEFINITIVOS_POR_PERIODO =
            " SELECT EstruturaDisciplina,\n" +
                    "       CdDuracao,\n" +
                    "       CdDisMae,\n" +
                    "       CdGrupo,\n" +
                    "       NrCreEur,\n" +
                    "       CdDiscip,\n" +
                    "       DECODE(EstruturaDisciplina,\n" +
                    "              'M',\n" +
                    "              (SELECT NR_CRE_EUR\n" +
                    "                 FROM PLANDISC\n" +
                    "                WHERE CD_DISCIP = M.CdDisMae\n" +
                    "                  AND CD_CURSO = M.cd_cur_dis \n" +
                    "                 AND CD_RAMO = M.cd_ram_dis\n" +
                    "                  AND CD_PLANO = M.cd_pla_dis\n" +
                    "                  AND CD_GRUPO = M.cd_grupo),\n" +
                    "              NrCreEur) AS NrCreditosMaeModular\n" +
                    "\n" +
                    "  FROM (SELECT I.CD_DURACAO CdDuracao,\n" +
                    "               cd_dis_mae AS CdDisMae,\n" +
                    "               CD_GRUPO AS CdGrupo,\n" +
                    "               i.cd_lectivo,\n" +
                    "               i.cd_curso,\n" +
                    "               i.cd_aluno,\n" +
                    "               i.cd_grupo,\n" +
                    "               i.cd_cur_dis,\n" +
                    "               i.cd_pla_dis,\n" +
                    "               i.cd_ram_dis,\n" +
                    "               i.nr_cre_eur,\n" +
                    "               DECODE(CD_GRUPO,\n" +
                    "                      NULL,\n" +
                    "                      'N',\n" +
                    "                      CSE.P_MANU_CSE.DEVOLVE_ESTRUTURA(CD_CURSO,\n" +
                    "                                                       i.cd_pla_dis,\n" +
                    "                                                       i.cd_ram_dis,\n" +
                    "                                                       cd_dis_mae)) AS EstruturaDisciplina,\n" +
                    "               I.cd_discip AS CdDiscip,\n" +
                    "               cse.p_manu_cse.creditos_eur_inscricao(\n" +
                    "\n" +
                    "                                                     i.cd_lectivo,\n" +
                    "                                                     i.cd_duracao,\n" +
                    "                                                     i.cd_curso,\n" +
                    "                                                     i.cd_aluno,\n" +
                    "                                                     i.cd_discip,\n" +
                    "                                                     i.cd_grupo,\n" +
                    "                                                     i.cd_cur_dis,\n" +
                    "                                                     i.cd_pla_dis,\n" +
                    "                                                     i.cd_ram_dis,\n" +
                    "                                                     i.nr_cre_eur) AS NrCreEur\n" +
                    "          from inscri i\n" +
                    "         where cd_aluno = ? \n" +
                    "           and cd_curso = ? \n" +
                    "           and cd_lectivo = ? \n" +
                    "           AND i.cd_status <> 5\n" +
                    "           AND i.cd_discip not in (\n" +
                    "\n" +
                    "                                   SELECT PI.CD_DISCIP\n" +
                    "                                     FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT M,\n" +
                    "                                           SIA_OPTICO.T_PRE_INSCRI         PI\n" +
                    "                                    WHERE PI.CD_LECTIVO = M.CD_LECTIVO\n" +
                    "                                      AND PI.NR_MATRICULA = M.NR_MATRICULA\n" +
                    "                                      AND M.CD_ALUNO = I.CD_ALUNO\n" +
                    "                                      AND M.CD_CURSO = I.CD_CURSO\n" +
                    "                                         --AND    PI.CD_PENDENTE  = 'S'\n" +
                    "                                         --AND    PI.ESTADO       = 'N'\n" +
                    "                                      AND M.CD_LECTIVO = I.CD_LECTIVO\n" +
                    "                                      AND PI.Cd_Duracao = I.Cd_Duracao)\n" +
                    "           AND INSTR((SELECT ',' || PERIODOS_DISP\n" +
                    "                       FROM SIA_OPTICO.t_Config_Sia_Optico),\n" +
                    "                     ',' || I.CD_DURACAO || ',') > 0 #RESTRICOES# ) M";

    /**
     * Shared select list for the full inscription listing. Credits, ECTS and weighting come from
     * CSE.P_MANU_CSE functions that take the stored column as their last argument. Status,
     * discipline type, quality and period also get display forms. A final grade of 0 is formatted
     * with mask '0.00' because the '99.00' mask used otherwise prints no digit before the decimal
     * point for zero.
     */
    private final static String AB_FIND_ALL_FIELDS =
            " select" + "  i.cd_lectivo as CdLectivo" + ", i.cd_discip as CdDiscip" + ", i.cd_duracao as CdDuracao" +
                    ", i.cd_turma_t as CdTurmaT" + ", i.cd_turma_p as CdTurmaP" + ", i.cd_turma_l as CdTurmaL" +
                    ", i.cd_turma_E as " + FIELD_CD_TURMA_E + ", i.cd_turma_O as " + FIELD_CD_TURMA_O + ", i.cd_turma_C as " + FIELD_CD_TURMA_C + ", i.cd_turma_S as " + FIELD_CD_TURMA_S + ", i.cd_a_s_cur as " +
                    "CdASCur" + ", i.dt_inscri as " + "DtInscri" + ", i.cd_dis_mae as " + "CdDisMae" + ", i.CD_GRUPO as " + "CdGrupo" + ", D.DS_DISCIP as " + "DsDiscip" +
                    ", cse.p_manu_cse.creditos_inscricao (i.cd_lectivo,i.cd_duracao,i.cd_curso" +
                    ",i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito) as " + "NrCredito" +
                    ", cse.p_manu_cse.creditos_eur_inscricao (i.cd_lectivo,i.cd_duracao,i.cd_curso" +
                    ",i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_cre_eur ) as " + "NrCreEur" +
                    ", cse.p_manu_cse.PONDERACAO_INSCRICAO(i.cd_lectivo,i.cd_duracao,i.cd_curso,i.cd_aluno,i.cd_discip) as " + FIELD_NR_COEFICI +
                    ", i.cd_ava_ins as " + "CdAvaliaIns" + ", i.cd_gru_ava as " + "CdGruAva" + ", i.cd_status as " + "CdStatus" +
                    ", decode(i.nr_not_fin,0,to_char(i.nr_not_fin,'0.00'),to_char(i.nr_not_fin,'99.00')) as " + "NrNotaFim" +
                    ", i.cd_tip_ins as " + "CdTipIns" + ", t.cd_publico as " + "CdTipPublico" + ", t.ds_observ as " + "Observacoes" +
                    ", i.cd_qualita as " + "CdQualita" + ", i.cd_tipdis as " + "CdTipDis" +
                    ", cse.p_manu_cse.devolve_ds_status(cd_status) as " + "CdStatusForm" +
                    ", siges.p_calc.lect_formatado(i.cd_lectivo) as " + "CdLectivoFmt" +
                    ", siges.p_calc.periodos(i.cd_duracao) as " + "CdDuracaoFmt" +
                    ", cse.p_manu_cse.devolve_ds_tipdis(i.cd_tipdis) as " + "CdTipDisFmt" +
                    ", cse.p_manu_cse.devolve_ds_qualita(i.cd_qualita) as " + "CdQualitaFmt" +
                    ", siges.p_calc.string_turmas(i.cd_turma_t,i.cd_turma_p,i.cd_turma_l, i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s ) as " + "Turmas" +
                    ", d.ds_discip ||' ('||i.cd_discip||')' as " + "CdDiscipFmt" +
                    ", i.cd_aluno as " + "CdAluno" +
                    ", ind.NM_COMPLETO as " + "NmAluno" + ", i.cd_curso as " +
                    "CdCurso" + ", c.nm_curso as " + "NmCurso";

    /**
     * FROM list whose aliases the full select lists and WHERE fragments rely on. Alias pd is only
     * linked by Q_JOIN_PLANDISC, so any query using this FROM must include that join, or pd would
     * multiply the rows.
     */
    private final static String AB_Q_FROM_BASE = " from cse.t_inscri i " + ", cse.t_tbtipins t" + ", cse.t_tbdiscip d" +
            ", cse.t_alunos a" + ", siges.t_individuo ind" + ", cse.t_cursos c" + ",    cse.t_plandisc    pd ";

    /**
     * Joins discipline, type, student, person and course, and keeps only rows whose course and
     * discipline are flagged public, then adds the plan-discipline join. It ends without a
     * trailing condition, so the optional ' and ...' filters can follow directly.
     */
    private final static String AC_WHERE_BASE =
            " where i.cd_tip_ins = t.cd_tip_ins and  d.cd_discip = i.cd_discip  and a.cd_curso = i.cd_curso and a.cd_aluno = i.cd_aluno    and a.id_individuo = ind.id_individuo  and c.cd_curso = i.cd_curso  and c.cd_publico='S' and d.cd_publico='S' " + Q_JOIN_PLANDISC;


    /**
     * Sorts by year, then by the 'name (code)' label that the listing also returns as CdDiscipFmt.
     */
    private final static String Q_ORDERBY_INSCRI_ALUNO = " order by i.cd_lectivo, d.ds_discip ||' ('||i.cd_discip||')' ";

    /**
     * Takes two binds, course then student, so it fits processQueryInscricaoData. It returns one
     * row per distinct status with its description, ordered by that description.
     */
    private final static String Q_FIND_ALL_STATUS_ALUNO =
            " select distinct cd_status as CdStatus, cse.p_manu_cse.devolve_ds_status(cd_status) as CdStatusForm from cse.t_inscri " +
                    " where cd_curso = ? and cd_aluno = ?" + " order by cse.p_manu_cse.devolve_ds_status(cd_status) ";

    /**
     * Distinct year/student/course tuples. Counting these means a student with five units in one
     * year counts as one.
     */
    private final static String Q_FIND_ALUNOS_INSC =
            " select  distinct i.cd_lectivo as CdLectivo, siges.p_calc.lect_formatado(i.cd_lectivo) as CdLectivoFmt, i.cd_aluno as CdAluno, IND.NM_COMPLETO as NmAluno, i.cd_curso as CdCurso, c.nm_curso as NmCurso";

    /**
     * Each optional filter adds exactly one placeholder, so callers bind values in the order they
     * append the fragments.
     */
    private final static String Q_WHERE_CURSO = " and i.cd_curso= ? ";
    private final static String Q_WHERE_ALUNO = " and i.cd_aluno= ? ";
    /**
     * Complete SELECT, FROM and WHERE of the full listing. It stops inside the WHERE, so ' and
     * ...' filters and an ORDER BY can be appended.
     */
    private final static String AE_Q_FIND_ALL_INSCRI = AB_FIND_ALL_FIELDS + AB_Q_FROM_BASE + AC_WHERE_BASE;
    /**
     * Total ECTS for one student, course and year, bound in that order. A row adds its computed
     * ECTS only when the discipline type's cd_cont_inscri is 'S'; otherwise it adds 0. Status 5
     * rows are left out, and so are disciplines with a pending ('S'), state 'N' pre-inscription in
     * the same year, regardless of period. SUM over no qualifying rows yields NULL.
     */
    private static final String QUERY_ECTS_DEFINITIVOS =
            "SELECT SUM(DECODE(td.cd_cont_inscri, 'S',cse.p_manu_cse.creditos_eur_inscricao(i.cd_lectivo,  i.cd_duracao,   i.cd_curso,   i.cd_aluno,   i.cd_discip,   i.cd_grupo,   i.cd_cur_dis,   i.cd_pla_dis,   i.cd_ram_dis,   i.nr_cre_eur),0))   FROM INSCRI i , cse.t_tbtipdis td   WHERE i.cd_tipdis = td.cd_tipdis   and CD_ALUNO = ?   AND CD_CURSO = ?   AND CD_LECTIVO = ?   AND i.cd_status <> 5   AND i.cd_discip not in (SELECT PI.CD_DISCIP   FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT M, SIA_OPTICO.T_PRE_INSCRI PI   WHERE PI.CD_LECTIVO = M.CD_LECTIVO   AND PI.NR_MATRICULA = M.NR_MATRICULA   AND M.CD_ALUNO = I.CD_ALUNO   AND M.CD_CURSO = I.CD_CURSO   AND    PI.CD_PENDENTE  = 'S'  AND    PI.ESTADO       = 'N'   AND M.CD_LECTIVO = I.CD_LECTIVO)";
    /**
     * The columns have no table alias, so this only fits queries that read t_inscri without an
     * alias, such as Q_FIND_ALL_ASCUR_INSCRI.
     */
    private final String WHERE_BY_CURSO_ALUNO = " where cd_curso= ? and cd_aluno = ?";
    /**
     * Wraps a full query as a subquery; the caller must append the closing parenthesis.
     */
    private final static String Q_COUNT = " select count(*) from ( ";
    private final static String Q_ORDERBY_INSCRI_ASCUR = " order by cd_a_s_cur";
    private final static String Q_FIND_ALL_ASCUR_INSCRI = "select distinct cd_a_s_cur as CdASCur FROM CSE.T_INSCRI ";
    /**
     * The docente filter needs three pieces: the table in FROM, the join on discipline, and the
     * docente placeholder. countAllInscricoesAluno adds the table before the WHERE and the other
     * two after it.
     */
    private final static String Q_FROM_DOC_TURMA = " ,csd.t_doc_turma td ";
    private static final String JOINDOC_TURMA = " and td.cd_discip = i.cd_discip ";
    private final static String Q_WHERE_DOCENTE = " and td.cd_docente =? ";
    private final static String Q_WHERE_ANO_LECT = " and i.cd_lectivo=? ";
    private final static String Q_WHERE_ANO = " and i.cd_a_s_cur=? ";
    private final static String Q_WHERE_PERIODO = " and i.cd_duracao=? ";
    private static final String Q_WHERE_STATUS = " and i.cd_status =? ";
    /**
     * Adds no placeholder, so appending it does not shift bind positions.
     */
    private static final String Q_WHERE_HAS_NR_NOTA_FINAL = " and i.nr_not_fin is not null ";
    /**
     * Same joins and public flags as AC_WHERE_BASE, restricted to status 1 but without the
     * plan-discipline join, which callers append themselves.
     */
    private static final String Q_WHERE_BASE_STATUS_INSCRITO = " where i.cd_tip_ins = t.cd_tip_ins and  d.cd_discip = i.cd_discip  and a.cd_curso = i.cd_curso and a.cd_aluno = i.cd_aluno    and a.id_individuo = ind.id_individuo  and c.cd_curso = i.cd_curso  and c.cd_publico='S' and d.cd_publico='S'  and i.cd_status = 1 ";
    /**
     * Select list for the status-1 listing. Unlike AB_FIND_ALL_FIELDS, it reads
     * pd.estrutura_discip and pd.nr_cre_eur, so it needs the plan-discipline join. It also passes
     * an extra 'S' argument to creditos_inscricao.
     */
    private static final String Q_FIND_ALL_FIELDS_INCRI =
            " select" + "  i.cd_lectivo as CdLectivo" + ", i.cd_discip as CdDiscip" + ", i.cd_duracao as CdDuracao" +
                    ", i.cd_turma_t as CdTurmaT" + ", i.cd_turma_p as CdTurmaP" + ", i.cd_turma_l as CdTurmaL" +
                    ", i.cd_turma_E as " + FIELD_CD_TURMA_E + ", i.cd_turma_O as " + FIELD_CD_TURMA_O + ", i.cd_turma_C as " + FIELD_CD_TURMA_C + ", i.cd_turma_S as " + FIELD_CD_TURMA_S + ", " +
                    "  pd.estrutura_discip AS  " + FIELD_ESTRUTURA_DISCIPLINA + " , " +
                    "  pd.nr_cre_eur AS " + "NrCreEurMae" + ", " +
                    " i.cd_a_s_cur as " + "CdASCur" + ", i.dt_inscri as " + "DtInscri" +
                    ", cse.p_manu_cse.creditos_inscricao (i.cd_lectivo,i.cd_duracao,i.cd_curso" +
                    ",i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito, 'S' ) as " + "NrCredito" +
                    ", cse.p_manu_cse.creditos_eur_inscricao" + "(i.cd_lectivo,i.cd_duracao,i.cd_curso," +
                    "i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis," + "i.cd_pla_dis,i.cd_ram_dis, i.nr_cre_eur) as " + "NrCreEur" +
                    ", i.cd_ava_ins as " + "CdAvaliaIns" + ", i.cd_gru_ava as " + "CdGruAva" + ", i.cd_status as " + "CdStatus" +
                    ", decode(i.nr_not_fin,0,to_char(i.nr_not_fin,'0.00'),to_char(i.nr_not_fin,'99.00')) as " + "NrNotaFim" +
                    ", i.cd_tip_ins as " + "CdTipIns" + ", t.cd_publico as " + "CdTipPublico" + ", t.ds_observ as " + "Observacoes" +
                    ", i.cd_qualita as " + "CdQualita" + ", i.cd_tipdis as " + "CdTipDis" +
                    ", cse.p_manu_cse.devolve_ds_status(cd_status) as " + "CdStatusForm" +
                    ", siges.p_calc.lect_formatado(i.cd_lectivo) as " + "CdLectivoFmt" +
                    ", siges.p_calc.periodos(i.cd_duracao) as " + "CdDuracaoFmt" +
                    ", cse.p_manu_cse.devolve_ds_tipdis(i.cd_tipdis) as " + "CdTipDisFmt" +
                    ", cse.p_manu_cse.devolve_ds_qualita(i.cd_qualita) as " + "CdQualitaFmt" +
                    ", i.cd_turma_t as" + "CdTurmaT" + ", i.cd_turma_p as" + "CdTurmaP" + ", i.cd_turma_l as " + "CdTurmaL" + ", i.cd_turma_tp as " + FIELD_CD_TURMA_TP + ", i.cd_turma_E as " + FIELD_CD_TURMA_E + ", i.cd_turma_O as " + FIELD_CD_TURMA_O + ", i.cd_turma_C as " + FIELD_CD_TURMA_C + ", i.cd_turma_S as " + FIELD_CD_TURMA_S +
                    ", d.ds_discip as " + "CdDiscipFmt" + ", i.cd_aluno as " + "CdAluno" + ", IND.NM_COMPLETO as " + "NmAluno" +
                    ", i.cd_curso as " + "CdCurso" + ", c.nm_curso as " + "NmCurso";

    /**
     * Single-table select for findInscricaoById that also returns group, mother discipline and
     * plan columns. It ends with the FROM, so Q_FIND_BY_ID_WHERE must follow.
     */
    private final static String Q_FIND_BY_ID =
            " select i.cd_grupo as CdGrupo" + ",i.cd_dis_mae as CdDisMae" + ", i.cd_turma_t as CdTurmaT" + ", i.cd_turma_p as CdTurmaP" + ", i.cd_turma_l as CdTurmaL" +
                    ", i.cd_turma_E as " + FIELD_CD_TURMA_E + ", i.cd_turma_O as " + FIELD_CD_TURMA_O + ", i.cd_turma_C as " + FIELD_CD_TURMA_C + ", i.cd_turma_S as " + FIELD_CD_TURMA_S + ", i.cd_a_s_cur as " + "CdASCur" +
                    ", i.cd_ava_ins as " + "CdAvaIns" + ", i.dt_inscri as " + "DtInscri" + ", i.cd_tip_ins as " + "CdTipIns" + " , i.cd_gru_ava as " + "CdGruAva" +
                    ", i.dt_fim_ins as " + "DtFimIns" + ", i.nr_not_fin as " + "NrNotaFim" + ",i.cd_status as " + "CdStatus" + ", i.cd_qualita as " + "CdQualita" +
                    ", i.cd_cur_dis as " + "CdCurDis" + ", i.cd_pla_dis as " + "CdPlaDis" + ", i.cd_ram_dis as " + "CdRamDis" + ", i.cd_tipdis as " + "CdTipDis" +
                    ", i.nr_inscricoes as " + "NrInscricoes" + ", i.cd_tipalu_t as " + "CdTipAluT" + ", i.cd_tipalu_p as " + "CdTipAluP" + ", i.cd_tipalu_l as " + "CdTipAluL" +
                    ", i.cd_tipalu_tp as " + "CdTipAluTP" + ", cse.p_manu_cse.creditos_inscricao (i.cd_lectivo,i.cd_duracao,i.cd_curso,i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis," +
                    "i.cd_pla_dis,i.cd_ram_dis,i.nr_credito, 'S' ) as " + "NrCredito" +
                    ", cse.p_manu_cse.creditos_eur_inscricao" + "(i.cd_lectivo,i.cd_duracao,i.cd_curso,i.cd_aluno,i.cd_discip,i.cd_grupo,i.cd_cur_dis," +
                    "i.cd_pla_dis,i.cd_ram_dis, i.nr_cre_eur) as " + "NrCreEur" +
                    ",i.cd_avalia_ins as " + "CdAvaIns" + ", i.cd_avalia_ava as " + "CdAvaliaAva" +
                    " from cse.t_inscri i ";


    /**
     * Five placeholders in this order: year, period, discipline, course, student.
     */
    private final static String Q_FIND_BY_ID_WHERE =
            " where" + " i.cd_lectivo = ? " + " and i.cd_duracao = ? " + " and i.cd_discip = ?" + " and i.cd_curso = ?" + " and i.cd_aluno = ? ";


    private final static String Q_WHERE_CDDISCIP = " and i.cd_discip =? ";

    /**
     * Both fragments are built once, when the class loads. findAllInscricoesAluno appends one of
     * them and binds a single string for it.
     */
    private final static String Q_WHERE_DS_DISCIP = " and " + dbUtil.ignoreAcentsQuery("d.ds_discip");
    private final static String Q_WHERE_DS_DISCIP_STARTS_WITH = " and " + dbUtil.startsWithIgnoreAcentsQuery("d.ds_discip");

    /**
     * Returns disciplines for which PRECED_INSCRICAO_VALIDA gives 'N'. Binds are year, period
     * twice, course, student. DECODE(?, 'P', VW.CD_DURACAO, ?) makes the period test always true
     * when the first value is 'P'. For example, 'P' covers all periods, while 'S1' compares
     * VW.CD_DURACAO with 'S1'.
     */
    @Deprecated
    private final String Q_VALIDA_AS_PRECEDENCIAS =
            " SELECT CD_DISCIP AS CdDiscip, CD_A_S_CUR CdASCur, DS_DISCIP DsDiscip FROM ( SELECT VW.CD_DISCIP, VW.CD_GRUPO, VW.CD_DIS_MAE, DIS.DS_DISCIP, VW.CD_A_S_CUR,  VW.CD_CUR_DIS, VW.CD_PLA_DIS, VW.CD_PE_DIS, VW.CD_RAM_DIS,  CSE.P_REGRAS_INSCRICAO.PRECED_INSCRICAO_VALIDA(VW.CD_CURSO, VW.CD_ALUNO,  VW.CD_DISCIP, VW.CD_GRUPO, VW.CD_DIS_MAE, VW.CD_CUR_DIS, VW.CD_PLA_DIS, VW.CD_RAM_DIS) VAL  FROM   VWINSCRI VW, VWDISCIP DIS  WHERE  VW.CD_DISCIP  = DIS.CD_DISCIP  AND    VW.CD_LECTIVO = ?  AND    VW.CD_DURACAO = DECODE(?, 'P', VW.CD_DURACAO,?)  AND    VW.CD_CURSO   = ?  AND    VW.CD_ALUNO   = ? )  WHERE  VAL = 'N' ";


    /**
     * Shared instance returned by getHome; it stays null until the first call.
     */
    private static InscricaoOracleHome instance = null;

    /**
     * Get current instance. Synchronized method.
     *
     * @return Current instance
     */
    public static synchronized InscricaoOracleHome getHome() {
        // The method is synchronized, so only one thread runs this check at a time. The first call
        // creates the instance, and every later call returns that same object.
        if (instance == null) {
            synchronized (InscricaoOracleHome.class) {
                if (instance == null) {
                    synchronized (InscricaoOracleHome.class) {
                        instance = new InscricaoOracleHome();
                    }
                }
            }
        }
        return instance;
    }


    /**
     * Counts distinct (year, student, course) tuples that match the filters; a null argument drops
     * its filter. Example: course 10 and docente 7 give 'select count(*) from ( ... ,
     * csd.t_doc_turma td where ... and i.cd_curso= ? and td.cd_discip = i.cd_discip and
     * td.cd_docente =? )', with binds 10 then 7.
     */
    @Override
    public long countAllInscricoesAluno(Integer codCurso, Long codAluno, Integer cdDocente) throws SQLException {
        long res = 0;

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            String query = Q_FIND_ALUNOS_INSC + AB_Q_FROM_BASE;

            if (cdDocente != null) {
                // The docente table must join the FROM list here, because the WHERE text is
                // appended next; its join condition comes after the other filters.
                query += Q_FROM_DOC_TURMA;
            }

            query += AC_WHERE_BASE;

            if (codCurso != null) {
                query += Q_WHERE_CURSO;
            }

            if (codAluno != null) {
                query += Q_WHERE_ALUNO;
            }

            if (cdDocente != null) {
                query += JOINDOC_TURMA + Q_WHERE_DOCENTE;
            }

            // Wrapping the distinct select makes count(*) count tuples rather than inscription
            // rows.
            query = Q_COUNT + query + ")";

            prepStat = conn.prepareStatement(query);

            // Binds follow the order the filters were appended: course, student, docente.
            int indice = 1;
            if (codCurso != null) {
                prepStat.setInt(indice++, codCurso);
            }

            if (codAluno != null) {
                prepStat.setLong(indice++, codAluno);
            }

            if (cdDocente != null) {
                prepStat.setInt(indice++, cdDocente);
            }

            ResultSet resSet = prepStat.executeQuery();

            // Get Data

            if (resSet.next()) {
                // An aggregate without GROUP BY returns exactly one row, so res takes the counted
                // value; the 0 default only matters if no row is read.
                res = new Long(resSet.getLong(1)).longValue();
            }

        } finally {
            // Close errors are swallowed so that a failure while closing cannot replace an
            // exception thrown by the query. Closing the statement also closes its result set.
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
     * Returns the distinct curricular years (cd_a_s_cur) in which the student has inscriptions for
     * the course, in ascending order; each row fills only CdASCur. Both arguments are unboxed when
     * bound, so a null throws NullPointerException.
     */
    public ArrayList<InscricaoData> findAllAsCurAluno(Integer codCurso, Long codAluno) throws SQLException {
        ArrayList<InscricaoData> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_FIND_ALL_ASCUR_INSCRI +
                    WHERE_BY_CURSO_ALUNO + Q_ORDERBY_INSCRI_ASCUR);

            prepStat.setInt(1, codCurso);
            prepStat.setLong(2, codAluno);

            ResultSet resSet = prepStat.executeQuery();

            // Get Data
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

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
     * Full listing for one student in one course, ordered by year and then discipline label. Both
     * arguments must be non-null because processQueryInscricaoData unboxes them.
     */
    @Override
    public ArrayList<InscricaoData> findAllInscricoesAluno(
            Integer codCurso, Long codAluno) throws SQLException {

        return processQueryInscricaoData(AE_Q_FIND_ALL_INSCRI + Q_WHERE_CURSO +
                Q_WHERE_ALUNO + Q_ORDERBY_INSCRI_ALUNO, codCurso, codAluno);
    }

    /**
     * Status-1 inscriptions with plan-discipline data. A null course or student, or a null or
     * empty year, drops that filter.
     */
    @Override
    public ArrayList<InscricaoData> findAllInscricoesAluno(
            Integer codCurso, Long codAluno, String codLectivo)
            throws SQLException {
        ArrayList<InscricaoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            // Q_WHERE_BASE_STATUS_INSCRITO has no plan-discipline join, so it is appended here,
            // before the optional filters.
            String query = Q_FIND_ALL_FIELDS_INCRI +
                    AB_Q_FROM_BASE + Q_WHERE_BASE_STATUS_INSCRITO + Q_JOIN_PLANDISC;

            if (codCurso != null) {
                query = query + Q_WHERE_CURSO;
            }
            if (codAluno != null) {
                query = query + Q_WHERE_ALUNO;
            }
            if (codLectivo != null && !codLectivo.equals("")) {
                query = query + Q_WHERE_ANO_LECT;
            }

            prepStat = conn.prepareStatement(query);

            int indice = 1;
            if (codCurso != null) {
                prepStat.setInt(indice++, codCurso);
            }
            if (codAluno != null) {
                prepStat.setLong(indice++, codAluno);
            }
            if (codLectivo != null && !codLectivo.equals("")) {
                prepStat.setString(indice++, codLectivo);
            }

            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

        } finally {
            try {
                if (prepStat != null)
                    prepStat.close();
            } catch (Throwable e) {
            }
            try {
                if (conn != null)
                    conn.close();
            } catch (Throwable e) {
            }
        }

        return res;
    }

    /**
     * Filtered full listing. Every argument except hasFinalGrade can be null to drop its filter;
     * the year and period are also dropped when empty. A null orderBy leaves the query without an
     * ORDER BY.
     */
    @Override
    public ArrayList<InscricaoData> findAllInscricoesAluno(
            Integer codCurso, Long codAluno, String codLectivo,
            String codDuracao, Integer anoCurr, Integer codStatus,
            String nomeDisc, Boolean hasFinalGrade,
            OrderByClause orderBy)
            throws SQLException {

        ArrayList<InscricaoData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            String query = AE_Q_FIND_ALL_INSCRI;

            if (codCurso != null) {
                query = query + Q_WHERE_CURSO;
            }
            if (codAluno != null) {
                query = query + Q_WHERE_ALUNO;
            }
            if (codLectivo != null && !codLectivo.equals("")) {
                query = query + Q_WHERE_ANO_LECT;
            }
            if (codDuracao != null && !codDuracao.equals("")) {
                query = query + Q_WHERE_PERIODO;
            }
            if (anoCurr != null) {
                query = query + Q_WHERE_ANO;
            }
            if (codStatus != null) {
                query = query + Q_WHERE_STATUS;
            }

            String disciplina = null;
            // A name of two or more characters uses Q_WHERE_DS_DISCIP, with spaces replaced by the
            // SQL wildcard '%', so 'ana mat' becomes 'ana%mat'. A single character is bound as-is
            // with the starts-with fragment.
            if (nomeDisc != null && nomeDisc.length() > 0) {
                if (nomeDisc.length() > 1) {
                    disciplina = nomeDisc.replace(' ', '%');
                    query += Q_WHERE_DS_DISCIP;
                } else {
                    disciplina = nomeDisc;
                    query += Q_WHERE_DS_DISCIP_STARTS_WITH;
                }
            }

            // hasFinalGrade is unboxed, so a null value throws NullPointerException. When true, it
            // keeps only rows with a final grade and adds no bind.
            if (hasFinalGrade) {
                query += Q_WHERE_HAS_NR_NOTA_FINAL;
            }
            String queryOrderBy = query;

            // OrderByClause receives the complete filtered query, and its return value is the text
            // that gets prepared.
            if (orderBy != null) {
                queryOrderBy = orderBy.prepareQuery(queryOrderBy);
            }

            prepStat = conn.prepareStatement(queryOrderBy);

            // Binding order mirrors the order the filters were appended above.
            int indice = 1;
            if (codCurso != null) {
                prepStat.setInt(indice++, codCurso);
            }
            if (codAluno != null) {
                prepStat.setLong(indice++, codAluno);
            }
            if (codLectivo != null && !codLectivo.equals("")) {
                prepStat.setString(indice++, codLectivo);
            }
            if (codDuracao != null && !codDuracao.equals("")) {
                prepStat.setString(indice++, codDuracao);
            }
            if (anoCurr != null) {
                prepStat.setInt(indice++, anoCurr);
            }
            if (codStatus != null) {
                prepStat.setInt(indice++, codStatus);
            }
            // disciplina is non-empty exactly when a name fragment was appended, so this bind
            // lines up with that fragment.
            if (disciplina != null && !disciplina.equals("")) {
                prepStat.setString(indice++, disciplina);
            }

            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

        } finally {
            try {
                if (prepStat != null)
                    prepStat.close();
            } catch (Throwable e) {
            }
            try {
                if (conn != null)
                    conn.close();
            } catch (Throwable e) {
            }
        }

        return res;
    }

    /**
     * Distinct statuses and their descriptions for one student in one course; each row fills
     * CdStatus and CdStatusForm.
     */
    @Override
    public ArrayList<InscricaoData> findAllStatusAluno(Integer codCurso,
                                                       Long codAluno) throws SQLException {
        return processQueryInscricaoData(Q_FIND_ALL_STATUS_ALUNO,
                codCurso, codAluno);
    }

    /**
     * Enrolled status-1 units of one student in one year, with translated names. A null language
     * defaults to 'PT'; any other value is upper-cased, so 'en' becomes 'EN'.
     */
    @Override
    public ArrayList<InscricaoData> findDisciplinasInscritas(Integer cdCursoAluno,
                                                             Long cdAluno, String codLectivo, String language) throws SQLException {
        ArrayList<InscricaoData> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            String query = QUERY_DISCIPLINAS_INSCRI;
            // Replacing the marker together with its quotes turns both occurrences into
            // placeholders. Both appear in the select list, before the WHERE placeholders, which
            // is why they are bound first.
            query = query.replace("'#LANGUAGE#'", "?");
            String languageCode = language != null ? language.toUpperCase() : "PT";
            prepStat = conn.prepareStatement(query);

            int nPos = 1;
            // [LANGUAGE] - DsDiscip
            prepStat.setString(nPos++, languageCode);

            // [LANGUAGE] - Abreviatura
            prepStat.setString(nPos++, languageCode);

            // [CD_CURSO]
            prepStat.setInt(nPos++, cdCursoAluno);

            // [CD_ALUNO]
            prepStat.setLong(nPos++, cdAluno);

            // [CD_LECTIVO]
            prepStat.setString(nPos++, codLectivo);

            // GET QUERY RESULTS
            ResultSet resSet = prepStat.executeQuery();

            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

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
     * Total of the counted ECTS. res starts at 0, and getDouble returns 0 for the NULL that SUM
     * yields when no row qualifies, so the result is never null.
     */
    @Override
    public Double findECTSDefinitivos(Long cd_aluno, Integer cdCurso, String cdLectivo)
            throws SQLException {
        Double res = 0D;
        String query = QUERY_ECTS_DEFINITIVOS;

        Connection conn = null;
        PreparedStatement prepQry = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            int pos = 1;

            prepQry = conn.prepareStatement(query);
            // The bind order here is student, course, year, unlike most queries in this class,
            // which take the course first.
            prepQry.setLong(pos++, cd_aluno);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setString(pos++, cdLectivo);

            ResultSet resSet = prepQry.executeQuery();

            if (resSet.next()) {
                res = resSet.getDouble(1);
            }

        } finally {
            try {
                if (prepQry != null) {
                    prepQry.close();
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
     * Works in two steps. First it reads the branch's exclusion lists from the student's history
     * row for that year. Then it runs the per-period ECTS query with those lists inserted. Any
     * exception in the first step is only logged at info level and leaves the three lists empty,
     * so the second query runs with no extra exclusions.
     */
    @Override
    public ArrayList<InscricaoData> findECTSDefinitivosPorPeriodo(Long cd_aluno,
                                                                  Integer cdCurso, String cdLectivo) throws SQLException {
        String tipoInscricaoRestricao = "";
        String epocaRestricao = "";
        String statusRstricao = "";

        try {
            ISIGESInstance sigesInstance = ((ISIGESInstanceInitializer)
                    DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class))
                    .getSIGESInstance(null);

            // Quotes are doubled so the value stays inside the SQL literal
            String lectivoLiteral = cdLectivo == null ? null : cdLectivo.replace("'", "''");

            // cdCurso and cd_aluno are inserted as their decimal text and the year as a quoted
            // literal, because this statement is passed to SQLDataSet as finished text with no
            // binds.
            String sql = "\n\n" +
                    "SELECT TIP_INS_RESTRICAO,  EPOCAS_RESTRICAO,   STATUS_RESTRICAO\n" +
                    "FROM   VWRAMOS      R, HISTALUN    H\n" +
                    "WHERE  R.CD_CURSO   =  H.CD_CURSO\n" +
                    "AND    R.CD_PLANO   =  H.CD_PLANO\n" +
                    "AND    R.CD_RAMO    =  H.CD_RAMO\n" +
                    "AND    H.CD_CURSO   =  " + cdCurso + "\n" +
                    "AND    H.CD_ALUNO   =  " + cd_aluno + "\n" +
                    "AND    H.CD_LECTIVO =  '" + lectivoLiteral + "'";

            SQLDataSet ds = new SQLDataSet(sigesInstance.getSession(), sql,
                    SQLDialect.ORACLE);
            // When generic is null, the three lists keep their empty defaults.
            GenericBeanAttributes generic = ds.query().singleValue();

            // Recuperar restrições do ramo.
            if (generic != null) {
                tipoInscricaoRestricao = generic.getAttributeAsString("TIP_INS_RESTRICAO");
                epocaRestricao = generic.getAttributeAsString("EPOCAS_RESTRICAO");
                statusRstricao = generic.getAttributeAsString("STATUS_RESTRICAO");
            }

        } catch (Exception e) {
            DIFLogger.getLogger().info(e);
        }

        ArrayList<InscricaoData> res = null;
        String query = QUERY_ECTS_DEFINITIVOS_POR_PERIODO;

        String restricoes = "";
        // Each non-empty list becomes a NOT IN condition placed into #RESTRICOES#. For example,
        // TIP_INS_RESTRICAO '3,4' gives ' AND I.CD_TIP_INS NOT IN (3,4) '. The lists are inserted
        // as SQL text, so they must hold comma-separated values that are valid inside IN (...).
        if (StringUtils.isNotEmpty(tipoInscricaoRestricao)) {
            restricoes += " AND I.CD_TIP_INS NOT IN (" + tipoInscricaoRestricao + ") ";
        }
        if (StringUtils.isNotEmpty(statusRstricao)) {
            restricoes += " AND I.CD_STATUS NOT IN (" + statusRstricao + ") ";
        }
        if (StringUtils.isNotEmpty(epocaRestricao)) {
            // NVL maps a missing evaluation group to -2. Without it, NOT IN against a null group
            // would evaluate to unknown and drop the row.
            restricoes += " AND NVL(I.CD_GRU_AVA, -2) NOT IN (" + epocaRestricao + ") ";
        }

        // The lists are inserted before prepare, so only the three original placeholders remain:
        // student, course, year.
        query = query.replace("#RESTRICOES#", restricoes);

        Connection conn = null;
        PreparedStatement prepQry = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            int pos = 1;

            prepQry = conn.prepareStatement(query);
            prepQry.setLong(pos++, cd_aluno);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setString(pos++, cdLectivo);

            ResultSet resSet = prepQry.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

        } finally {
            try {
                if (prepQry != null) {
                    prepQry.close();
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
     * Looks up one inscription by its five key parts. It returns null when no row matches, and
     * otherwise maps only the first row. codDiscip, codCurso and codAluno are unboxed, so none of
     * them may be null.
     */
    @Override
    public InscricaoData findInscricaoById(String codLectivo,
                                           String codDuracao, Long codDiscip, Integer codCurso, Long codAluno)
            throws SQLException {
        InscricaoData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(Q_FIND_BY_ID +
                    Q_FIND_BY_ID_WHERE);

            prepStat.setString(1, codLectivo);
            prepStat.setString(2, codDuracao);
            prepStat.setLong(3, codDiscip.longValue());
            prepStat.setInt(4, codCurso.intValue());
            prepStat.setLong(5, codAluno.longValue());


            ResultSet resSet = prepStat.executeQuery();

            if (resSet.next()) {
                res = (InscricaoData) curRowData(resSet, DATA_OBJECT_CLASS);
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
     * Uses the same key without the period, so it returns the inscriptions for that discipline in
     * that year across all periods, with the full listing columns.
     */
    @Override
    public ArrayList<InscricaoData> findInscricoesById(String codLectivo, Long codDiscip,
                                                       Integer codCurso, Long codAluno) throws SQLException {

        ArrayList<InscricaoData> retValue = new ArrayList<InscricaoData>();
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            StringBuffer sqlCode = new StringBuffer(AE_Q_FIND_ALL_INSCRI);

            // These are appended after the WHERE of AE_Q_FIND_ALL_INSCRI; the bind order is year,
            // discipline, course, student.
            sqlCode.append(" and i.cd_lectivo=? ");
            sqlCode.append(" and i.cd_discip =? ");
            sqlCode.append(" and i.cd_curso= ? ");
            sqlCode.append(" and i.cd_aluno= ? ");

            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(sqlCode.toString());

            prepStat.setString(1, codLectivo);
            prepStat.setLong(2, codDiscip.longValue());
            prepStat.setInt(3, codCurso.intValue());
            prepStat.setLong(4, codAluno.longValue());

            ResultSet resSet = prepStat.executeQuery();
            retValue = curListRowsData(resSet, DATA_OBJECT_CLASS);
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
        return retValue;
    }

    /**
     * Returns the VARCHAR result of CSE.P_MANU_CSE.TIPO_INSC_ALUNO for the given year, course,
     * student and cycle, including a null result. cdCurso and cdAluno are unboxed.
     */
    @Override
    public String findTipoInscricaoAluno(String cdLectivo, Long cdCurso,
                                         Long cdAluno, String ciclo) throws SQLException {
        String res = null;
        Connection conn = null;
        CallableStatement callStatment = null;

        try {
            String query = CALL_TIPO_INSC_ALUNO;

            conn = SigesNetDataUtil.getSigesConnection();

            int pos = 1;

            // Position 1 is the :RES output, so the inputs are bound from position 2 onward.
            callStatment = conn.prepareCall(query);

            // [RES]-VARCHAR
            callStatment.registerOutParameter(pos++, Types.VARCHAR);

            // [CD_LECTIVO]
            callStatment.setString(pos++, cdLectivo);

            // [CD_CURSO]
            callStatment.setLong(pos++, cdCurso.longValue());

            // [CD_ALUNO]
            callStatment.setLong(pos++, cdAluno.longValue());

            // [CICLO]
            callStatment.setString(pos++, ciclo);

            callStatment.execute();

            // Index 1 is the registered output parameter, readable only after execute.
            res = callStatment.getString(1);

        } finally {
            try {
                if (callStatment != null) {
                    callStatment.close();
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
     * Lists the disciplines in the given year whose precedence check fails; pass 'P' as cdDuracao
     * to cover every period.
     */
    @Override
    @Deprecated
    public ArrayList<InscricaoData> findValidaPrecedencias(Long cdAluno,
                                                           Integer cdCurso, String cdLectivo, String cdDuracao)
            throws SQLException {
        ArrayList<InscricaoData> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;

        int pos = 1;
        try {
            String query = Q_VALIDA_AS_PRECEDENCIAS;

            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(query);

            prepStat.setString(pos++, cdLectivo);
            // cdDuracao fills both DECODE placeholders: the first is compared with 'P', and the
            // second is the period used otherwise.
            prepStat.setString(pos++, cdDuracao);
            prepStat.setString(pos++, cdDuracao);
            prepStat.setInt(pos++, cdCurso);
            prepStat.setLong(pos++, cdAluno);

            ResultSet resSet = prepStat.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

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
     * Runs a query whose only placeholders are course then student, and maps every row. It serves
     * the two-argument listing and the status list. Both values are unboxed, so neither may be
     * null.
     */
    private ArrayList<InscricaoData> processQueryInscricaoData(String query,
                                                               Integer codCurso, Long codAluno) throws SQLException {
        ArrayList<InscricaoData> res = null;

        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            prepStat = conn.prepareStatement(query);

            prepStat.setInt(1, codCurso.intValue());
            prepStat.setLong(2, codAluno.longValue());


            ResultSet resSet = prepStat.executeQuery();
            // Get Data
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);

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
}
