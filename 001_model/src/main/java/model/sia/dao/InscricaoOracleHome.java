/*
 * Oracle implementation of the InscricaoHome calls. It lists candidate disciplines and
 * option-group disciplines for a student, reads and totals rows of sia_optico.t_pre_inscri with
 * their credits, counts precedence rules, and inserts or deletes rows through VWPRE_INSCRI. Each
 * data method copies a SQL template field, fills its #TOKEN# markers and optional trailing
 * clauses, and binds values with one running position counter, so bind order must match the
 * placeholder order of the final text. Statement and connection are closed in finally blocks that
 * discard close errors. The only shared state is the lazily created singleton.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;
import model.cse.dao.PeriodoData;

/**
 * Uses the inherited FIELD_ alias names, DATA_OBJECT_CLASS and curListRowsData. The alias names
 * are spliced into the SQL text, so changing them changes the column labels handed to
 * curListRowsData.
 */
public class InscricaoOracleHome extends InscricaoHome {

	/**
	 * Returns one string per matching row: the discipline code and the period joined by an
	 * underscore. For example, discipline 123 with period value p gives "123_p". #TUNICAS# is
	 * replaced with one placeholder per TURMA_UNICA value before the statement is prepared.
	 */
	private static final String Q_DISCIPLINAS_TURMA_UNICA = "select CD_DISCIP || '_' || PERIODO from cse.t_Turmas_Turdis " +
	 		" WHERE CD_LECTIVO = ? " +
	 		" AND CD_CURSO = ? " +
	 		" AND TURMA_UNICA in (#TUNICAS#) ";

	/**
	 * Sums NR_CRE_EUR over every t_pre_inscri row of one NR_MATRICULA and CD_LECTIVO. A row with a
	 * null CD_GRUPO takes the value from t_plandisc, matched on course, plan, branch and
	 * discipline. A row with a group takes it from t_disopcao, matched on group and discipline.
	 * With no rows, or only null values, SUM yields NULL.
	 */
	private static final String QUERY_ECTS_INSCRITOS =
    	"SELECT  sum (  decode( cd_grupo, null, " +
    	"      (select pd.nr_cre_eur from cse.t_plandisc pd where pd.cd_curso = p.cd_cur_dis and pd.cd_plano = p.cd_pla_dis and pd.cd_ramo = p.cd_ram_dis and pd.cd_discip = p.cd_discip ), " +
    	"      (select do.nr_cre_eur from cse.t_disopcao do where do.cd_grupo = p.cd_grupo and do.cd_discip = p.cd_discip ) " +
    	"      )) " +
    	"  FROM sia_optico.t_pre_inscri p " +
    	"   WHERE NR_MATRICULA = ? " +
    	"   AND CD_LECTIVO = ? ";

	/**
	 * Uses the same per-row credit choice as QUERY_ECTS_INSCRITOS, but selects CD_DURACAO beside
	 * the sum. The stored text has no grouping, so findECTSPeriodoLectivo must append the
	 * CD_DURACAO IN list and the GROUP BY. Oracle rejects a plain column beside an aggregate
	 * unless the query is grouped.
	 */
	private static final String QUERY_ECTS_PERIODO =
    	"SELECT  P.CD_DURACAO,  sum (  decode( cd_grupo, null, " +
    	"      (select pd.nr_cre_eur from cse.t_plandisc pd where pd.cd_curso = p.cd_cur_dis and pd.cd_plano = p.cd_pla_dis and pd.cd_ramo = p.cd_ram_dis and pd.cd_discip = p.cd_discip ), " +
    	"      (select do.nr_cre_eur from cse.t_disopcao do where do.cd_grupo = p.cd_grupo and do.cd_discip = p.cd_discip ) " +
    	"      )) " +
    	"  FROM sia_optico.t_pre_inscri p " +
    	"   WHERE NR_MATRICULA = ? " +
    	"   AND CD_LECTIVO = ? ";

	/**
	 * Outer WHERE fragment for getDisciplinasInscricao, read against the aliases of the wrapped
	 * select. A row passes in any of three cases. First, its curricular year/semester compares
	 * with the bound value through #TURMA_UNICA_OPERATOR#. Second, its discipline has a
	 * T_TURMAS_TURDIS row for that year, period and TURMA_UNICA. Third, its group has an option
	 * discipline with that period and TURMA_UNICA whose CD_DUR_INSCRICAO lists the duration and
	 * whose DISCIPLINA_APROV is 'N'. DECODE(count,0,0,1) = 1 is a count > 0 test. It has ten
	 * placeholders.
	 */
	private static String QUERY_TURMAS_UNICAS = "  #OPERATOR_BEFORE_TURMA_UNICA# ( "+FIELD_ANO_SEM_CUR+" #TURMA_UNICA_OPERATOR# ? OR ( "+FIELD_CD_DISCIP+" IN (SELECT CD_DISCIP " +
			" FROM CSE.T_TURMAS_TURDIS WHERE CD_LECTIVO = ? "+
			" AND CD_CURSO = "+FIELD_CD_CUR_DIS+" "+
			" AND CD_DISCIP = "+FIELD_CD_DISCIP+" AND PERIODO = ? "+
			" AND TURMA_UNICA = ?))" +
			" OR    DECODE(( "+
			" SELECT COUNT(*) FROM CSE.T_DISOPCAO O, CSE.T_TURMAS_TURDIS TD "+
			" WHERE O.CD_DISCIP = TD.CD_DISCIP "+
			" AND TD.PERIODO = ? "+
			" AND TD.CD_LECTIVO = ? "+
			" AND TD.CD_CURSO = "+FIELD_CD_CUR_DIS+" AND O.CD_GRUPO = "+FIELD_CD_GRUPO+""+
			" AND O.CD_DUR_INSCRICAO || ',' LIKE '%' || ? || ',%' "+
			" AND MANU_SIA_OPTICO.DISCIPLINA_APROV(?,?,O.CD_DISCIP) = 'N' "+
			" AND TURMA_UNICA = ?),0,0,1) = 1) ";
    
	/**
	 * Option-group TURMA_UNICA filter, applied after Q_FIND_BY_GRUPO is wrapped. It keeps rows
	 * whose discipline has a T_TURMAS_TURDIS row for the bound year, course, period and
	 * TURMA_UNICA. The four placeholders are bound in that order.
	 */
	private final String QUERY_TURMAS_UNICAS_OPCAO = "  ( "+FIELD_CD_DISCIP+" IN (SELECT CD_DISCIP " +
			" FROM CSE.T_TURMAS_TURDIS WHERE CD_LECTIVO = ? "+
			" AND CD_CURSO = ? "+
			" AND CD_DISCIP = "+FIELD_CD_DISCIP+" AND PERIODO = ? "+
			" AND TURMA_UNICA = ?)) ";
	
	/**
	 * Keeps only rows for which VALIDA_CORRESPONDENCIA returns 'N'. It reads the outer aliases
	 * CdDiscip, CdGrupo and the course/plan/branch/year aliases. The inner selects replace a null
	 * group with -1, so DECODE turns -1 back into NULL before the call. Its three placeholders are
	 * student course, student and, as the caller binds it, the year.
	 */
	private static String QUERY_CORRESPONDENCIAS = " #OPERATOR_BEFORE_CORRESPONDENCIA# CSE.P_REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA (? /* Codigo de Curso*/,? /* Codigo de Aluno*/,CdDiscip ,DECODE(CdGrupo, '-1', NULL, CdGrupo) ,CdCursoDisciplina ,CdPlanoDisciplina ,CdRamoDisciplina ,AnoSemestreCurricular,?) = 'N' ";
    
    /**
     * Selects active T_PLANDISC rows for one course and plan, on the given branch or branch 0,
     * where DISCIPLINA_APROV is 'N' and the duration is listed. Each row gets three 'S'/'N' flags
     * from DECODE(COUNT(*),0,'N','S'): a status-1, non-type-3 T_INSCRI row; a t_pre_inscri row
     * under another course/plan/branch; and a T_INSCRI row under another course/plan/branch/group.
     * The SELECT * FROM (...) wrapper lets appended clauses filter and sort on aliases. It has 17
     * placeholders.
     */
    private static String QUERY_DISCIPLINAS_EXTRACURRICULARES =
    	"SELECT * FROM(" +
    		"SELECT manu_cse.DEVOLVE_A_S_CUR_DISCIP(op.cd_curso,op.cd_plano,op.cd_ramo,op.cd_discip, 0) AS " + FIELD_ANO_SEM_CUR +", "+
    		"CD_CURSO AS "+FIELD_CD_CUR_DIS +", " +
    		"CD_ADIANTA AS CdAdiantada ," +
    		"CD_PLANO AS " + FIELD_CD_PLA_DIS + ", " +
    		"CD_RAMO AS " + FIELD_CD_RAM_DIS + ", " +
    		"CD_DISCIP AS " + FIELD_CD_DISCIP + ", " +
    		"CICLO AS " + FIELD_CICLO + ", " +
    		"ESTRUTURA_DISCIP AS EstruturaDisciplina, " +
    		"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"
			+ "CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS " + FIELD_DS_DISCIPLINA+", " +
    		"NVL(CD_GRUPO,-1) AS "+FIELD_CD_GRUPO+", "+
    		" manu_cse.DEVOLVE_DURACAO_DISCIP(op.cd_curso,op.cd_plano,op.cd_ramo,op.cd_discip) AS " + FIELD_CD_DURACAO + ", "+
    		"REPLACE(CD_DUR_INSCRICAO,',','#') AS " + FIELD_DUR_INSCRICAO + ", " +
    		" (SELECT DECODE( COUNT(*), 0, 'N', 'S' )  "+
    			" FROM CSE.T_INSCRI  "+
    			" WHERE CD_CURSO  = ?  "+
    			" AND CD_ALUNO = ?   "+
    			" AND CD_DURACAO = ?  "+
    			" AND CD_LECTIVO = ?  "+
    			" AND CD_DISCIP = op.cd_discip  "+
    			" AND CD_STATUS = 1  "+
    			" AND CD_TIP_INS <> 3  "+
    			" ) AS " + FIELD_INSCRICAO_DEF+", "+
    		" (SELECT DECODE( COUNT(*), 0, 'N', 'S' ) "+
    			" FROM SIA_OPTICO.T_PRE_INSCRI " +
    			" WHERE  NR_MATRICULA = ? "+
    			" AND CD_DURACAO   = ? "+
    			" AND CD_LECTIVO   = ? "+
    			" AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS <> OP.CD_CURSO || '.' || OP.CD_PLANO ||'.' || OP.CD_RAMO "+
    			" AND CD_DISCIP    = OP.CD_DISCIP ) AS " + FIELD_PRE_INSCRITA+", "+
		    " (SELECT DECODE(COUNT(*), 0, 'N', 'S') " +
		    "  FROM CSE.T_INSCRI " +
		    "   WHERE  CD_CURSO = ? " +
		    "  AND CD_ALUNO = ? " +
		    "  AND CD_DURACAO = ? " +
		    "  AND CD_LECTIVO = ? "+
			" AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS || '.' || CD_GRUPO  <> OP.CD_CURSO || '.' || OP.CD_PLANO ||'.' || OP.CD_RAMO ||'.' || OP.CD_GRUPO "+
			" AND CD_DISCIP  = OP.CD_DISCIP ) AS " + FIELD_PRE_INSCRITA_OUTRO_GRUPO+
		" , " +
		" SIGES.P_CALC.FMT_NUMERO(OP.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE)  ) AS "+FIELD_NR_CREDITOS+", " +
		" OP.NR_CRE_EUR AS "+FIELD_NR_CREDITOS_EUR+" " +
    	"FROM CSE.T_PLANDISC OP " +
    	"WHERE CD_CURSO  = ? " +
    	" AND CD_PLANO    = ? "+
    	"AND CD_RAMO IN ( ?, 0) "+
    	" AND CD_ACTIVA = 'S' " +
    	" AND MANU_SIA_OPTICO.DISCIPLINA_APROV( ?, ?, CD_DISCIP) = 'N' " +
    	" AND CD_DUR_INSCRICAO || ',' LIKE '%' || ? || ',%'  ) ";
	
    /**
     * The key is year, matricula, duration and discipline only. Course, plan, branch and group are
     * not compared, so every row with that combination is removed.
     */
    private static String DELETE_PRE_INSCRI = "DELETE VWPRE_INSCRI WHERE CD_LECTIVO = ? AND NR_MATRICULA = ? AND CD_DURACAO   = ? AND CD_DISCIP    = ?"; 	
    /**
     * Twelve bound values fill the columns up to CD_ACESSO. CD_PE_DIS is always written as the
     * literal 0.
     */
    private static String INSERT_PRE_INSCR = "INSERT INTO VWPRE_INSCRI (CD_LECTIVO,NR_MATRICULA,NR_TENTATIVA,CD_DURACAO,CD_DISCIP,CD_CUR_DIS,CD_PLA_DIS,CD_RAM_DIS,CD_GRUPO,CD_DIS_MAE,CD_TIP_INS, CD_ACESSO, CD_PE_DIS)"+
    		" VALUES (?,?,?,?,?,?,?,?,?,?,?,?,0)";
    /**
     * Assigned only by getHome. No other field of this class is reassigned after initialisation,
     * so one instance can serve every caller.
     */
    private static InscricaoOracleHome instance = null;
    
    /**
     * Sorts by curricular year/semester, then duration, then description. It uses alias names, so
     * it must follow a select that exposes them.
     */
    private static String ORDER_BY_ANO_AND_DURACAO_DS_DISCIP = " ORDER BY " + FIELD_ANO_SEM_CUR +", " +
    		FIELD_CD_DURACAO +" ASC , "+FIELD_DS_DISCIPLINA+" ASC";
    /**
     * Placed inside Q_FIND_BY_GRUPO before its closing parenthesis, so the option rows are ordered
     * inside the wrapped subquery.
     */
    private static String ORDER_BY_DURACAO_DS_DISCIP = " ORDER BY " + FIELD_CD_DURACAO +" ASC , "+FIELD_DS_DISCIPLINA+" ASC"; 
    /**
     * Begins with AND, so it must follow an existing condition. Each caller places it after a
     * WHERE clause, "where 1=1", or the inner union's WHERE.
     */
    private static String QUERY_CICLO = " AND CICLO = ? ";
    
    /**
     * Keeps rows at or below the bound curricular year/semester, plus rows with CdAdiantada = 'S'
     * exactly one step above. Example with 2 bound to both placeholders: rows at 1 and 2 pass, a
     * row at 3 passes only when CdAdiantada is 'S', and a row at 4 never passes. It reads aliases,
     * so it needs a wrapped select.
     */
    private static String QUERY_NAO_ADIANTADAS = "  (AnoSemestreCurricular <= ? OR ((cdAdiantada = 'S') AND (AnoSemestreCurricular = ? +1)))";
	/**
	 * Two placeholders, matricula then year. The t_pre_inscri alias p from QUERY_PRE_INSCRICOES is
	 * in scope here.
	 */
	private static String WHERE_BY_MATRICULA = " WHERE NR_MATRICULA = ? AND CD_LECTIVO = ? ";
	/**
	 * Filter fragment that keeps a row only when INSCRI has no CD_STATUS = 2 row for the same
	 * course, student and discipline. It expects alias P.
	 */
	private static String WHERE_EXCLUDE_APROVADAS = "AND 0 = ( SELECT COUNT(*) FROM INSCRI I  WHERE CD_CURSO  = ?  AND CD_ALUNO = ?  AND CD_DISCIP = P.CD_DISCIP  AND CD_STATUS = 2 )";
	/**
	 * Keeps a row only when its effective discipline (CD_DIS_MAE if set, else CD_DISCIP) has an
	 * active plandisc row in the same course, plan and branch that lists its duration. INSTR(list
	 * || ',', duration || ',') <> 0 tests list membership: with list A,B and duration B, it
	 * searches "A,B," for "B," and finds it.
	 */
	private static String WHERE_EXCLUDE_INACTIVAS = " AND   NVL(p.cd_dis_mae,p.cd_discip) = (select di.cd_discip from plandisc di where NVL(p.cd_dis_mae,p.cd_discip) = di.cd_discip " +
            " AND    INSTR( di.CD_DUR_INSCRICAO ||',', p.cd_duracao ||',') <> 0 "+
           " AND    p.cd_pla_dis = di.CD_PLANO "+
           " AND    p.cd_cur_dis = di.cd_curso "+
           " AND    p.cd_ram_dis = di.cd_ramo "+
           " AND    di.CD_ACTIVA = 'S') ";
	
	/**
	 * Has no leading space, so it relies on the text before it ending in a space; Q_PRE_INSCRI
	 * ends with ") ".
	 */
	private static String WHERE_INSCRICOES_DEFINITVAS = "AND CD_PENDENTE = 'N'";
	
    /**
     * Base select of t_pre_inscri (alias p) with class codes, the curricular year/semester of the
     * effective discipline, NR_CREDITO and NR_CRE_EUR. Credits come from t_plandisc when CD_GRUPO
     * is null, and from t_disopcao otherwise. It has no WHERE, and #LANGUAGE# must be replaced
     * before use.
     */
    private static String QUERY_PRE_INSCRICOES = "select cd_lectivo as "+FIELD_CD_LECTIVO+", " +
			"nr_matricula as "+FIELD_CD_MATRICULA+", " +
			"cd_duracao as "+FIELD_CD_DURACAO+", "+
			"cd_discip as "+FIELD_CD_DISCIP+", " +
			"nr_tentativa as "+FIELD_NR_TENTATIVA+", " +
			"cd_cur_dis as "+FIELD_CD_CUR_DIS+", "+
			"cd_pla_dis as "+FIELD_CD_PLA_DIS+", "+
			"cd_ram_dis as "+FIELD_CD_RAM_DIS+", "+
			"cd_grupo as "+FIELD_CD_GRUPO+", "+
			"cd_dis_mae as "+FIELD_CD_DIS_MAE+", "+
			"cd_tip_ins as "+FIELD_CD_TIP_INS+", "+
			"cd_pendente as "+FIELD_CD_PENDENTE+", "+
			"cd_pe_dis as "+FIELD_CD_PE_DIS+", "+
			"cse.p_manu_cse.DEVOLVE_DS_TIPINS( p.cd_tip_ins) as "+FIELD_DS_TIP_DIS+","+
			"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"+
			"P.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') as "+FIELD_DS_DISCIPLINA+","+
			" CD_TURMA_T AS "+FIELD_CD_TURMA_T+", "+
			" CD_TURMA_P AS "+FIELD_CD_TURMA_P +", "+
			" CD_TURMA_L AS "+FIELD_CD_TURMA_L +", "+
			" CD_TURMA_TP AS "+FIELD_CD_TURMA_TP+", "+
			" CD_TURMA_E AS "+FIELD_CD_TURMA_E+", "+
			" CD_TURMA_O AS "+FIELD_CD_TURMA_O+", "+
			" CD_TURMA_S AS "+FIELD_CD_TURMA_S+", "+
			" CD_TURMA_C AS "+FIELD_CD_TURMA_C+", "+
			"cse.p_manu_cse.DEVOLVE_A_S_CUR_DISCIP(p.cd_cur_dis ,p.cd_pla_dis , p.cd_ram_dis,nvl(p.cd_dis_mae, p.cd_discip))as "+FIELD_ANO_SEM_CUR+", "+
			"  decode( cd_grupo, null," +
			"(select pd.nr_credito " +
			" from cse.t_plandisc pd where pd.cd_curso = p.cd_cur_dis and pd.cd_plano = p.cd_pla_dis and pd.cd_ramo = p.cd_ram_dis and pd.cd_discip = p.cd_discip ),"+
			"(select do.nr_credito from cse.t_disopcao do where do.cd_grupo = p.cd_grupo and do.cd_discip = p.cd_discip )" +
			") as "+FIELD_NR_CREDITOS+","+
			"decode( cd_grupo, null," +
			"(select pd.nr_cre_eur from cse.t_plandisc pd where pd.cd_curso = p.cd_cur_dis and pd.cd_plano = p.cd_pla_dis and pd.cd_ramo = p.cd_ram_dis and pd.cd_discip = p.cd_discip )," +
			"(select do.nr_cre_eur from cse.t_disopcao do where do.cd_grupo = p.cd_grupo and do.cd_discip = p.cd_discip )" +
			") as "+FIELD_NR_CREDITOS_EUR+" " +
			"from sia_optico.t_pre_inscri p";
    
    /**
     * The inner union DI has two branches. The first takes t_disopcao rows whose group_discipline
     * key is in #IN_GRUPO_DISCIP# and whose group belongs to a plandisc row of the course, plan
     * and branch; CD_DIS_MAE then holds that plandisc discipline. The second takes T_PLANDISC rows
     * on the branch or branch 0, with CD_DIS_MAE null. The outer select adds VALIDAR_DISCIPLINA
     * and 'S'/'N' flags, and is wrapped so appended WHERE clauses can use aliases. #FILTER_CICLO#
     * sits only in the second branch.
     */
    private static String QUERY_DISCIPLINAS_INSC = 
    	"SELECT * FROM ("+
    	"SELECT cse.p_manu_cse.DEVOLVE_A_S_CUR_DISCIP(CD_CURSO," +
		 "                                             CD_PLANO," +
		 "                                             CD_RAMO," +
		 "                                             nvl(DI.cd_dis_mae, DI.cd_discip)) as AnoSemestreCurricular," +
    	 "       CD_CURSO AS CdCursoDisciplina,"+
    	 "       CD_DIS_MAE AS CdDisciplinaMae,"+
		 "       CD_PLANO AS CdPlanoDisciplina,"+
		 "       CD_RAMO AS CdRamoDisciplina,"+
		 "       CD_DISCIP AS CdDiscip,"+ 
		 "       CICLO AS Ciclo,"+
		 "       MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DIS_MAE, NULL, NULL, NULL,NULL, 'S') AS DsDisciplinaMae,"+
		 "       MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS DsDisciplina,"+
		 "       sia_optico.P_MANU_SIA_OPTICO.VALIDAR_DISCIPLINA( ? /*Ano Lectivo*/,"+
		 "                                                       ? /*Nr Matricula*/,"+
		 "                                                       CD_CURSO,"+
		 "                                                       ? /*Codigo de Aluno*/,"+
		 "                                                       ?/*Duracao*/,"+
		 "                                                       CD_PLANO,"+
		 "                                                       CD_RAMO,"+
		 "                                                       CD_DISCIP,"+
		 "                                                       DECODE(CD_DIS_MAE,"+
		 "                                                              NULL,"+
		 "                                                              NULL,"+
		 "                                                              CD_GRUPO),"+
		 "                                                       CD_DIS_MAE,"+
		 "                                                        ? /* Is Reinscricao*/) AS ValidarDisciplina,"+
		 "       ESTRUTURA_DISCIP AS EstruturaDisciplina,"+
		 "       NVL(CD_GRUPO, -1) AS CdGrupo,"+
		 "       CD_DURACAO AS CdDuracao,"+
		 "       REPLACE(CD_DUR_INSCRICAO, ',', '#') AS DuracaoInscricao,"+
		 "       (SELECT DECODE(COUNT(*), 0, 'N', 'S')"+
		 "          FROM CSE.T_INSCRI"+
		 "         WHERE CD_CURSO = ? /* Codigo Curso */"+
		 "           AND CD_ALUNO = ? /*Codigo de Aluno*/"+
		 "           AND CD_DURACAO = ? /*Duracao*/"+
		 "           AND CD_LECTIVO = ? /*Ano Lectivo*/"+
		 "           AND CD_DISCIP = DI.CD_DISCIP"+
		 "           AND CD_STATUS = 1"+
		 "           AND CD_TIP_INS <> 3) AS InscritaDefinitiva,"+
		 "       (SELECT DECODE(COUNT(*), 0, 'N', 'S')"+
		 "          FROM CSE.T_INSCRI"+
		 "         WHERE CD_CURSO = ? /* Codigo Curso */"+
		 "           AND CD_ALUNO = ? /*Codigo de Aluno*/"+
		 "           AND CD_DURACAO = ? /*Duracao*/"+
		 "           AND CD_LECTIVO = ? /*Ano Lectivo*/"+
		 "           AND CD_DISCIP = DI.CD_DISCIP"+
		 "           AND CD_STATUS = 5"+
		 "           AND CD_TIP_INS <> 3) AS InscricaoAnulada,"+
		
		 "       /** Rever o penultimo filtro */"+
		 "       (SELECT DECODE(COUNT(*), 0, 'N', 'S')"+
		 "          FROM SIA_OPTICO.T_PRE_INSCRI P"+
		 "         WHERE NR_MATRICULA = ? /* Numero de Matricula*/"+
		 "           AND CD_DURACAO = ? /*Duracao*/"+
		 "           AND CD_LECTIVO = ?/*Ano Lectivo*/"+
		 "           AND DECODE(P.CD_DIS_MAE,"+
		 "                      NULL,"+
		 "                      P.CD_CUR_DIS || '.' || P.CD_PLA_DIS || '.' ||"+
		 "                      P.CD_RAM_DIS,"+
		 "                      P.CD_CUR_DIS || '.' || P.CD_PLA_DIS || '.' ||"+
		 "                      P.CD_RAM_DIS || '.' || P.CD_GRUPO || '.' ||"+
		 "                      P.CD_DIS_MAE) <>"+
		 "               DECODE(P.CD_DIS_MAE,"+
		 "                      NULL,"+
		 "                      DI.CD_CURSO || '.' || DI.CD_PLANO || '.' || DI.CD_RAMO,"+
		 "                      DI.CD_CURSO || '.' || DI.Cd_Plano || '.' || DI.Cd_Ramo || '.' ||"+
		 "                      DI.cd_grupo || '.' || DI.Cd_Discip)"+
		 "           AND CD_DISCIP = DI.CD_DISCIP) AS PreInscrita,"+
		
		 "       /** Rever o penultimo filtro */"+
		 "       (SELECT DECODE(COUNT(*), 0, 'N', 'S')"+
		 "          FROM CSE.T_INSCRI I"+
		 "         WHERE CD_CURSO = ? /*Codigo de Curso*/"+
		 "           AND CD_ALUNO = ? /* Codigo de Aluno*/"+
		 "           AND CD_DURACAO = ? /*Duracao*/"+
		 "           AND CD_LECTIVO = ? /*Ano Lectivo*/"+
		 "           AND DECODE(I.CD_DIS_MAE,"+
		 "                      NULL,"+
		 "                      I.CD_CUR_DIS || '.' || I.CD_PLA_DIS || '.' ||"+
		 "                      I.CD_RAM_DIS,"+
		 "                      I.CD_CUR_DIS || '.' || I.CD_PLA_DIS || '.' ||"+
		 "                      I.CD_RAM_DIS || '.' || I.CD_GRUPO || '.' ||"+
		 "                      I.CD_DIS_MAE) <>"+
		 "               DECODE(I.CD_DIS_MAE,"+
		 "                      NULL,"+
		 "                      DI.CD_CURSO || '.' || DI.CD_PLANO || '.' || DI.CD_RAMO,"+
		 "                      DI.CD_CURSO || '.' || DI.Cd_Plano || '.' || DI.Cd_Ramo || '.' ||"+
		 "                      DI.cd_grupo || '.' || DI.Cd_Discip)"+
		 "           AND I.CD_DISCIP = DI.CD_DISCIP) AS PreInscritaOutroGrupo,"+
		
		 "       SIGES.P_CALC.FMT_NUMERO(NR_CREDITO,"+
		 "                               (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE)) AS NrCreditos,"+
		 "       NR_CRE_EUR AS NrCreditosEur,"+
		 "       CD_ADIANTA AS CdAdiantada, "+
         "     NrCredEurModulo "+
		 "   FROM (SELECT "+
        "         DI.CD_CURSO AS CD_CURSO,"+
         "       DI.CD_PLANO AS CD_PLANO,"+
         "       DI.CD_RAMO AS CD_RAMO,"+
         "       DO.Cd_Discip AS CD_DISCIP,"+
         "       CICLO AS CICLO,"+
         "       ESTRUTURA_DISCIP AS ESTRUTURA_DISCIP,"+
         "       di.cd_discip AS CD_DIS_MAE,"+ 
         "       DO.CD_GRUPO AS CD_GRUPO,"+
         "       DO.CD_DURACAO AS CD_DURACAO,"+
         "       DO.CD_DUR_INSCRICAO AS CD_DUR_INSCRICAO,"+
         "       DO.Nr_Credito AS NR_CREDITO,"+
         "       DO.NR_CRE_EUR AS NrCredEurModulo ,"+
         "       DECODE (ESTRUTURA_DISCIP, 'M',DI.NR_CRE_EUR , NVL(DO.NR_CRE_EUR, DI.NR_CRE_EUR)) AS NR_CRE_EUR,"+
         "       DI.Cd_Adianta AS Cd_Adianta"+
         "  FROM plandisc                di,"+
         "       cse.t_disopcao          do,"+
         "       tbdiscip                d"+
        "  WHERE do.cd_discip = d.cd_discip "+
        "  and d.cd_publico = 'S' "+
        "  and di.cd_grupo = do.cd_grupo "+
 
        "  and do.cd_grupo || '_' || do.cd_discip in (#IN_GRUPO_DISCIP#)"+
		"  and di.cd_curso = ? /*Curso*/ "+
        "  and di.cd_plano = ? /*Plano*/ "+
        "  and di.cd_ramo = ? /*Ramo*/ "+  
        "  AND do.CD_ACTIVA = 'S'"+
        "  AND do.publico = 'S'"+
        "  AND MANU_SIA_OPTICO.DISCIPLINA_APROV(? /*Codigo de Curso*/ , ? /*Codigo de Aluno*/ , do.CD_DISCIP) = 'N'"+
        "  AND DO.CD_DUR_INSCRICAO || ',' LIKE '%' || ? /*Duracao*/ || ',%' "+
        
    	" UNION" +
        
        " SELECT "+
    
       "  OP.Cd_Curso      AS CD_CURSO,"+
        " OP.Cd_Plano      AS CD_PLANO,"+
        " OP.CD_RAMO       AS CD_RAMO,"+
        " OP.CD_DISCIP     CD_DISCIP,"+
        " CICLO            AS CICLO,"+
        " ESTRUTURA_DISCIP AS ESTRUTURA_DISCIP,"+
        " NULL             AS CD_DIS_MAE,"+
        " OP.CD_GRUPO      AS CD_GRUPO,"+
        " manu_cse.DEVOLVE_DURACAO_DISCIP(cd_curso,"+
        "                                    cd_plano,"+
        "                                    cd_ramo,"+
        "                                   op.cd_discip)       AS CD_DURACAO,"+
        "         CD_DUR_INSCRICAO AS CD_DUR_INSCRICAO,"+
        " OP.nr_credito    as nr_credito,"+
             " 0 AS NrCredEurModulo ,"+
        " OP.NR_CRE_EUR    AS NR_CRE_EUR,"+
        " OP.Cd_Adianta    AS Cd_Adianta"+

         " FROM CSE.T_PLANDISC OP, TBDISCIP D"+
        " WHERE CD_CURSO = ? /*Codigo de Curso*/"+
        " AND op.publico = 'S' "+
        "  AND OP.CD_DISCIP = D.CD_DISCIP "+
        "  AND D.CD_PUBLICO = 'S' "+
        "  AND CD_PLANO = ? /*Codigo de Plano*/"+
        "  AND CD_RAMO IN (? /*Codigo de Ramo*/, 0)"+
        "  AND CD_ACTIVA = 'S'"+
        "  AND MANU_SIA_OPTICO.DISCIPLINA_APROV(? /*Codigo de Curso*/, ?/*Codigo de Aluno*/, OP.CD_DISCIP) = 'N'"+
        "  AND CD_DUR_INSCRICAO || ',' LIKE '%' || ? /*Duracao*/ || ',%'"+
        " AND decode(op.cd_grupo,"+
         "                      null,"+
         "                      'S',"+
         "                      decode((SELECT COUNT(*)"+
         "                               FROM SIA_OPTICO.T_PRE_INSCRI pr"+
         "                              WHERE pr.NR_MATRICULA = ? /*Numero de Matricula*/"+
         "                                AND pr.CD_DURACAO = ? /*Duracao*/"+
         "                                AND pr.CD_LECTIVO = ? /*Ano lectivo*/"+
         "                                AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' ||"+
         "                                    CD_RAM_DIS ="+
         "                                    OP.CD_CURSO || '.' || OP.CD_PLANO || '.' ||"+
         "                                    OP.CD_RAMO"+
         "                                AND pr.cd_dis_mae = OP.CD_DISCIP),"+
         "                             0,"+
         "                             CSE.P_VALIDACAO_REGRAS.VALIDAR_REGRAS_INSC_GRP_OPCAO(? /*Ano lectivo*/,"+
         "                                                                                  ? /*Duracao*/,"+
         "                                                                                  OP.CD_CURSO,"+
         "                                                                                  OP.CD_PLANO,"+
         "                                                                                  OP.CD_RAMO,"+
         "                                                                                  OP.CD_GRUPO,"+
         "                                                                                  OP.CD_DISCIP,"+
         "                                                                                  ? /*Ano Semestre curricular*/ ,"+
         "                                                                                  ? /* Codigo de Curso*/,"+
         "                                                                                  ? /* Codigo de Aluno*/,"+
         "                                                                                  'S'),"+
         "                             'S')) = 'S'"+
		 "           AND DECODE(CD_GRUPO,"+
         "                      null,"+
         "                      1,"+
         "                      (DECODE((SELECT COUNT(*)"+
         "                                FROM CSE.T_DISOPCAO O"+
         "                               WHERE O.CD_GRUPO = OP.CD_GRUPO"+
         "                                 AND O.CD_DUR_INSCRICAO || ',' LIKE "+
         "                                     '%' || ? /*Duracao*/ || ',%'"+
         "                                 AND MANU_SIA_OPTICO.DISCIPLINA_APROV(? /*Codigo de Curso*/,"+
         "                                                                      ? /*Codigo de Aluno*/,"+
         "                                                                      O.CD_DISCIP) = 'N'"+
         "                                 AND O.CD_ACTIVA = 'S'),"+
         "                              0,"+
         "                              0,"+
         "                              1))) = 1  #FILTER_CICLO# )" +
         
         " DI )  ";
    
    /**
     * Selects active T_PLANDISC rows of the course and plan, on the branch or branch 0, for which
     * DISCIPLINA_APROV_MLH returns 'S', where the other queries require DISCIPLINA_APROV = 'N'.
     * Its T_INSCRI flags require CD_TIP_INS = 3 instead of excluding it. The duration test appends
     * a comma to both sides: with CD_DUR_INSCRICAO A,B and duration B, the pattern %B,% matches
     * "A,B,". It is not wrapped as stored and has 22 placeholders.
     */
    private static String QUERY_DISCIPLINAS_MELHORIA = 
    	"SELECT  manu_cse.DEVOLVE_A_S_CUR_DISCIP(op.cd_curso,op.cd_plano,op.cd_ramo,op.cd_discip, 0) AS " + FIELD_ANO_SEM_CUR +", "+
    	"CD_CURSO AS "+FIELD_CD_CUR_DIS +", " +
    	" CD_PLANO AS " + FIELD_CD_PLA_DIS + ", " +
    	"CD_ADIANTA AS CdAdiantada, " +
    	"CD_RAMO AS " + FIELD_CD_RAM_DIS + ", " +
    	"CD_DISCIP AS " + FIELD_CD_DISCIP + ", " +
    	"CICLO AS " + FIELD_CICLO + ", " +
    	"MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"
			+ "CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS " + FIELD_DS_DISCIPLINA+", " +
    	"ESTRUTURA_DISCIP AS EstruturaDisciplina, " +
    	"NVL(CD_GRUPO,-1) AS "+FIELD_CD_GRUPO+", "+
    	"manu_cse.DEVOLVE_DURACAO_DISCIP(op.cd_curso,op.cd_plano,op.cd_ramo,op.cd_discip) AS " + FIELD_CD_DURACAO + ", "+
    	"REPLACE(CD_DUR_INSCRICAO,',','#') AS " + FIELD_DUR_INSCRICAO + ", " +
    	"(SELECT DECODE( COUNT(*), 0, 'N', 'S' )  "+
    			"FROM CSE.T_INSCRI  "+
    			"WHERE CD_CURSO  = ?  "+
    			" AND CD_ALUNO = ?   "+
    			" AND CD_DURACAO = ?  "+
    			" AND CD_LECTIVO = ?  "+
    			" AND CD_DISCIP = op.cd_discip  "+
    			" AND CD_STATUS = 1  "+
    			" AND CD_TIP_INS = 3  "+
    			" ) AS " + FIELD_INSCRICAO_DEF+", "+
    	"(SELECT DECODE( COUNT(*), 0, 'N', 'S' )  "+
    			"FROM CSE.T_INSCRI  "+
    			"WHERE CD_CURSO  = ?  "+
    			" AND CD_ALUNO = ?   "+
    			"AND CD_DURACAO = ?  "+
    			" AND CD_LECTIVO = ?  "+
    			"AND CD_DISCIP = op.cd_discip  "+
    			" AND CD_STATUS = 5  "+
    			"AND CD_TIP_INS = 3  "+
				" ) AS " + FIELD_INSCRICAO_ANULADA+", "+
    	"(SELECT DECODE( COUNT(*), 0, 'N', 'S' ) "+
    			"FROM SIA_OPTICO.T_PRE_INSCRI " +
    			"WHERE  NR_MATRICULA = ? "+
    			" AND CD_DURACAO = ? "+
    			" AND CD_LECTIVO = ? "+
    			" AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS <> OP.CD_CURSO || '.' || OP.CD_PLANO ||'.' || OP.CD_RAMO "+
    			" AND CD_DISCIP    = OP.CD_DISCIP ) AS " + FIELD_PRE_INSCRITA+", "+
    	" (SELECT DECODE(COUNT(*), 0, 'N', 'S') " +
	    	  "  FROM CSE.T_INSCRI " +
	    	  "   WHERE  CD_CURSO = ? " +
	    	  "  AND CD_ALUNO = ? " +
	    	  "  AND CD_DURACAO = ? " +
	    	  "  AND CD_LECTIVO = ? "+
	    	" AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS || '.' || CD_GRUPO  <> OP.CD_CURSO || '.' || OP.CD_PLANO ||'.' || OP.CD_RAMO ||'.' || OP.CD_GRUPO "+
	    	" AND CD_DISCIP  = OP.CD_DISCIP ) AS " + FIELD_PRE_INSCRITA_OUTRO_GRUPO+
    	" , " +
    	" SIGES.P_CALC.FMT_NUMERO(OP.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE)  ) AS "+FIELD_NR_CREDITOS+", " +
    	"OP.NR_CRE_EUR AS "+FIELD_NR_CREDITOS_EUR+" " +
    	"FROM CSE.T_PLANDISC OP " +
    	" WHERE CD_CURSO  = ? " +
    	" AND CD_PLANO    = ? "+
    	" AND CD_RAMO IN (?,0)"+
    	" AND CD_ACTIVA = 'S'"+
    	" AND MANU_SIA_OPTICO.DISCIPLINA_APROV_MLH(?,?,?,CD_DISCIP) = 'S'"+
    	" AND CD_DUR_INSCRICAO || ',' LIKE '%' || ? || ',%'";
    	
    	/**
    	 * Returns rows of one matricula and year whose key (effective discipline, duration,
    	 * course, plan, branch) is not among the keys of that matricula's rows that pass two
    	 * tests. Those rows have no CD_STATUS = 2 INSCRI row and do have an active plandisc row
    	 * listing their duration. The result is the rows failing either test, unless another row
    	 * with the same key passes. Six placeholders: matricula, year, matricula, year, course,
    	 * student.
    	 */
    	private final String Q_FIND_PRE_INSCRICOES_TO_DELETE = QUERY_PRE_INSCRICOES+WHERE_BY_MATRICULA+
    			" AND (NVL(p.cd_dis_mae,p.cd_discip), p.cd_duracao, p.cd_cur_dis, p.cd_pla_dis, p.cd_ram_dis) "+
		    	" NOT IN (SELECT NVL(pi.cd_dis_mae,pi.cd_discip), pi.cd_duracao, pi.cd_cur_dis, pi.cd_pla_dis, pi.cd_ram_dis  from sia_optico.t_pre_inscri pi "+
		    	" WHERE pi.NR_MATRICULA = ? "+
		    	" AND pi.CD_LECTIVO = ? "+
		    	" AND 0 = ( SELECT COUNT(*) "+
		    	" FROM INSCRI I "+
		    	" WHERE CD_CURSO  = ? "+
		    	" AND CD_ALUNO = ? "+
		    	" AND CD_DISCIP = Pi.CD_DISCIP "+
		    	" AND CD_STATUS = 2 ) "+
		    	" AND   NVL(pi.cd_dis_mae,pi.cd_discip) = (select di.cd_discip from plandisc di where "+
		    	" NVL(pi.cd_dis_mae,pi.cd_discip) = di.cd_discip "+
		    	" AND    INSTR( di.CD_DUR_INSCRICAO ||',', pi.cd_duracao ||',') <> 0 "+
		    	" AND    pi.cd_pla_dis = di.CD_PLANO "+
		    	" AND    pi.cd_cur_dis = di.cd_curso "+
		    	" AND    pi.cd_ram_dis = di.cd_ramo "+
		    	" AND    di.CD_ACTIVA = 'S'))";
    	
    	/**
    	 * Exact match on the aliased discipline code, applied after Q_FIND_BY_GRUPO is wrapped.
    	 */
    	private final String CODIGO_DISCIP_OPCAO_FILTER = FIELD_CD_DISCIP+" = ? ";
    	/**
    	 * Case-insensitive substring match: both sides are upper-cased and the bound text is
    	 * surrounded by %, so "mat" matches any description containing "MAT". A % or _ inside the
    	 * bound text acts as a LIKE wildcard.
    	 */
    	private final String DESCRICAO_DISCIP_OPCAO_FILTER = " UPPER("+FIELD_DS_DISCIPLINA+")"+" like UPPER('%' || ? || '%') ";
    
	/**
	 * Selects disciplines of one option group from t_disopcao joined with tbdiscip, with
	 * CD_PUBLICO, CD_ACTIVA and publico all 'S', DISCIPLINA_APROV = 'N', and the duration listed.
	 * It is wrapped so optional filters and the final ORDER BY apply to aliases. AbrevDiscip falls
	 * back to resumir_nome(description, 15, '') when DS_ABREVIATURA is null. It has 37
	 * placeholders in text order.
	 */
	private final String Q_FIND_BY_GRUPO = 
    		" SELECT * FROM (select do.cd_grupo as "+FIELD_CD_GRUPO+", do.conjunto AS Conjunto , do.ds_conjunto AS DsConjunto, do.cd_discip as "+FIELD_CD_DISCIP+"" +
			" , do.cd_tipdis as "+FIELD_CD_TIP_DIS+", do.cd_duracao as "+FIELD_CD_DURACAO+", do.cd_activa as "+FIELD_CD_ACTIVA+", " +
			"sia_optico.P_MANU_SIA_OPTICO.VALIDAR_DISCIPLINA(? , ? ,?, ? , ?, ?, ? , do.cd_discip,?, ?, ? ) AS "+FIELD_VALIDAR_DISCIPLINA+", do.nr_coefici as "+FIELD_NR_COEFICI+", " +
			"SIGES.P_CALC.FMT_NUMERO(do.nr_credito, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE)  ) as "+FIELD_NR_CREDITOS +", " +
			"NVL((SELECT D.DS_ABREVIATURA FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = do.cd_discip), siges.p_strings.resumir_nome( MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"	+
				"DO.CD_DISCIP, NULL, NULL, NULL,NULL, 'S'),15,'')) AS AbrevDiscip , do.NR_CRE_EUR AS "+FIELD_NR_CREDITOS_EUR+" ,"+
			"(SELECT DECODE( COUNT(*), 0, 'N', 'S' ) " +
			"FROM SIA_OPTICO.T_PRE_INSCRI " +
			"WHERE  NR_MATRICULA = ? "+
			"AND CD_DURACAO   = ? "+
			"AND CD_LECTIVO   = ? "+
			"AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS || '.' || CD_GRUPO || '.' || CD_DIS_MAE <> ? || '.' || ? ||'.' || ? || '.' || do.cd_grupo || '.' || ? "+
			"AND CD_DISCIP    = do.CD_DISCIP ) AS "+FIELD_PRE_INSCRITA+
			" , "+ "SUBSTR(  MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"+
			"DO.CD_DISCIP, NULL, NULL, NULL,NULL, 'S'), 1, 100 ) AS "+FIELD_DS_DISCIPLINA+" , "+
			" (SELECT DECODE(COUNT(*), 0, 'N', 'S') "+
	    	    " FROM CSE.T_INSCRI i "+
	    	  	" WHERE CD_CURSO = ? "+
	    	  	" AND CD_ALUNO = ? "+
	    	  	" AND CD_DURACAO = ? "+
	    	  	" AND CD_LECTIVO = ? "+
	    	  	" AND CD_DISCIP = do.cd_discip "+
	    	  	" AND CD_STATUS = 1 "+
	    	  	" AND CD_TIP_INS <> 3 ) AS "+FIELD_INSCRICAO_DEF+" , "+
	    	" (SELECT DECODE(COUNT(*), 0, 'N', 'S') "+
	    	  	" FROM CSE.T_INSCRI "+
	    	  	" WHERE  CD_CURSO = ? "+
	    	  	" AND CD_ALUNO = ? "+
	    	  	" AND CD_DURACAO = ? "+
	    	  	" AND CD_LECTIVO = ? "+
	    	  	" AND CD_CUR_DIS || '.' || CD_PLA_DIS || '.' || CD_RAM_DIS || '.' ||"+ 
	    	  	" CD_GRUPO || '.' || CD_DIS_MAE <>"+
	    	  	" ? || '.' || ? || '.' || ? || '.' || do.cd_grupo || '.' ||"+
	    	  	" ?"+
	    	  	" AND CD_DISCIP = do.CD_DISCIP) AS "+FIELD_PRE_INSCRITA_OUTRO_GRUPO+" ,"+
			"(SELECT DECODE( COUNT(*), 0, 'N', 'S' )  " +
			"FROM CSE.T_INSCRI  " +
			"WHERE CD_CURSO  = ?  " +
			" AND CD_ALUNO = ?   " +
			"AND CD_DURACAO = ?  " +
			" AND CD_LECTIVO = ?  " +
			"AND CD_DISCIP = do.cd_discip  " +
			" AND CD_STATUS = 5  " +
			"AND CD_TIP_INS <> 3  " +
			       " ) AS " + FIELD_INSCRICAO_ANULADA+" from cse.t_disopcao do, tbdiscip d where do.cd_discip = d.cd_discip and d.cd_publico = 'S' and do.cd_grupo = ?" +
					" AND do.CD_ACTIVA  = 'S'"+
					" AND do.publico = 'S' "+
					" AND MANU_SIA_OPTICO.DISCIPLINA_APROV( ?,?,do.CD_DISCIP) = 'N' "+
					" AND DO.CD_DUR_INSCRICAO || ',' LIKE '%' || ? || ',%'"+
					ORDER_BY_DURACAO_DS_DISCIP+") ";
    /**
     * Counts CSE.T_DISPRECE rules whose course, plan, branch and discipline match an effective
     * discipline the student holds in the year. Sources are INSCRI rows with CD_STATUS = 1, plus
     * pending pre_inscri rows of type other than 3 that pass the DEVOLVE_TIP_INS_RESTRICAO test.
     * DECODE(?, 'P', CD_DURACAO, ?) matches every non-null duration when the bound value is 'P',
     * and otherwise matches the value exactly. It has 13 placeholders.
     */
    private final String Q_FIND_REGRAS_PRECEDENCIAS_LECTIVO_PERIODO = " SELECT COUNT(*) " +
    " FROM CSE.T_DISPRECE T " +
    " WHERE ( CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) IN " +
    " ( SELECT CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, NVL(CD_DIS_MAE, CD_DISCIP) " +
    " FROM INSCRI " +
    " WHERE CD_LECTIVO = ? " +
    " AND CD_DURACAO = DECODE(?, 'P', CD_DURACAO, ?) " +
    " AND CD_CURSO = ? " +
    " AND CD_ALUNO = ? " +
    " AND CD_STATUS = 1 " +
    " UNION ALL " +
    " SELECT CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, NVL(CD_DIS_MAE, CD_DISCIP) " +
    "  FROM   PRE_INSCRI PI, MATRICULAS_SIA_OPT M " +
    " WHERE  PI.CD_LECTIVO   = ? "+
	" AND    PI.CD_LECTIVO   = M.CD_LECTIVO "+
	" AND    PI.NR_MATRICULA = M.NR_MATRICULA "+
	" AND  ((PI.CD_TIP_INS <> 3 ) AND (instr(','|| PI.CD_TIP_INS ||',', ','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?,?,?) ||',') = 0 )) " +
	" AND    PI.CD_PENDENTE  = 'S' "+
	" AND    PI.CD_DURACAO   = DECODE(?, 'P', PI.CD_DURACAO,?) "+
	" AND    M.CD_CURSO      = ? "+
	" AND    M.CD_ALUNO      = ? )";
    
    /**
     * Same structure as the previous count, but it reads CSE.t_Opcprece keyed by group and
     * discipline, and the INSCRI branch takes only rows with a group. The placeholder order is
     * identical, so both callers bind the same way.
     */
    private final String Q_FIND_REGRAS_PRECEDENCIAS_OPCAO_LECTIVO_PERIODO = " SELECT COUNT (*) " +
	    " FROM CSE.t_Opcprece T "+
	    " WHERE ( cd_grupo, CD_DISCIP ) IN "+
	    " ( SELECT cd_grupo, CD_DISCIP "+
	    " FROM INSCRI "+
	    " WHERE CD_LECTIVO = ? "+
	    " AND CD_DURACAO = DECODE(?, 'P', CD_DURACAO, ?) "+
	    " AND CD_CURSO = ? "+
	    " AND CD_ALUNO = ? "+
	    " AND CD_STATUS = 1 " +
	    " and cd_grupo is not null " +
	    " UNION ALL "+
	    " SELECT cd_grupo, CD_DISCIP "+
	    "  FROM PRE_INSCRI PI "+
	    " , MATRICULAS_SIA_OPT M "+
	    " WHERE PI.CD_LECTIVO = ? "+
		" AND PI.CD_LECTIVO = M.CD_LECTIVO "+
		" AND PI.NR_MATRICULA = M.NR_MATRICULA "+
		" AND ((PI.CD_TIP_INS <> 3 ) AND (instr(','|| PI.CD_TIP_INS ||',', ','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?,?,?) ||',') = 0 )) "+
		" AND PI.CD_PENDENTE = 'S' "+ 
		" AND PI.CD_DURACAO = DECODE(?, 'P', PI.CD_DURACAO,?) "+
		" AND    M.CD_CURSO      = ? "+
		" AND    M.CD_ALUNO      = ? )";

	/**
	 * Reads t_pre_inscri rows of one matricula and year, excluding ESTADO 'A', rows with a
	 * CD_STATUS = 2 INSCRI row, and rows without an active plandisc entry for their course, plan,
	 * branch and duration. The join to plandisc di also supplies ESTRUTURA_DISCIP and the credit
	 * expressions. #SQL_NR_CREDITOS# must become an item ending in a comma, and #SQL_ECTS# the
	 * last item before FROM. It has eight placeholders.
	 */
	private final String Q_PRE_INSCRI = "select p.cd_lectivo as "+FIELD_CD_LECTIVO+", "+
			" p.nr_matricula as "+FIELD_CD_MATRICULA+", "+
			" p.cd_duracao as  "+FIELD_CD_DURACAO+", "+
			" p.cd_discip as "+FIELD_CD_DISCIP+", "+
			" p.nr_tentativa as  "+FIELD_NR_TENTATIVA+", "+
			" p.cd_cur_dis as  "+FIELD_CD_CUR_DIS+", "+
			" p.cd_pla_dis as "+FIELD_CD_PLA_DIS+", "+
			" p.cd_ram_dis as "+FIELD_CD_RAM_DIS+", "+
			" p.cd_grupo as "+FIELD_CD_GRUPO+", "+
			" p.cd_dis_mae as  "+FIELD_CD_DIS_MAE+", "+
			" p.cd_tip_ins as  "+FIELD_CD_TIP_INS+", "+
			" p.cd_pendente as "+FIELD_CD_PENDENTE+", "+
			" p.cd_pe_dis as "+FIELD_CD_PE_DIS+", "+
			" sia_optico.P_MANU_SIA_OPTICO.VALIDAR_DISCIPLINA(CD_LECTIVO, NR_MATRICULA ,p.cd_cur_dis, ? , p.cd_duracao, p.cd_pla_dis, p.cd_ram_dis,p.cd_discip,null, null, ?) AS "+FIELD_VALIDAR_DISCIPLINA+","+
			" di.ESTRUTURA_DISCIP AS EstruturaDisciplina, "+
			" NVL((SELECT D.DS_ABREVIATURA FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = p.cd_discip), siges.p_strings.resumir_nome(MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"+
				"P.CD_DISCIP, NULL, NULL, NULL,NULL, 'S'),15,'')) AS AbrevDiscip, "+
			" cse.p_manu_cse.DEVOLVE_DS_TIPINS(p.cd_tip_ins) AS "+FIELD_DS_TIP_DIS+", "+
			" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',"+
				"P.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') as "+FIELD_DS_DISCIPLINA+", "+
			" p.CD_TURMA_T AS "+FIELD_CD_TURMA_T+", "+
			" p.CD_TURMA_P AS  "+FIELD_CD_TURMA_P+", "+
			" p.CD_TURMA_L AS "+FIELD_CD_TURMA_L+", "+
			" p.CD_TURMA_TP AS "+FIELD_CD_TURMA_TP+", "+
			" CD_TURMA_E AS "+FIELD_CD_TURMA_E+", "+
			" CD_TURMA_O AS "+FIELD_CD_TURMA_O+", "+
			" CD_TURMA_S AS "+FIELD_CD_TURMA_S+", "+
			" CD_TURMA_C AS "+FIELD_CD_TURMA_C+", "+
			"       (SELECT DECODE(COUNT(*), 0, 'N', 'S')\n"+
			"          FROM CSE.T_INSCRI\n"+
			"         WHERE CD_CURSO = ? /* Codigo Curso */\n"+
			"           AND CD_ALUNO = ? /*Codigo de Aluno*/\n"+
			"           AND CD_DURACAO = p.cd_duracao \n"+
			"           AND CD_LECTIVO = p.cd_lectivo \n"+
			"           AND CD_DISCIP = p.cd_discip \n"+
			"           AND CD_STATUS = 1\n"+
			"           AND CD_TIP_INS <> 3) AS InscritaDefinitiva,\n"+
			" cse.p_manu_cse.DEVOLVE_A_S_CUR_DISCIP(p.cd_cur_dis,  p.cd_pla_dis,p.cd_ram_dis,nvl(p.cd_dis_mae, p.cd_discip))  as  "+FIELD_ANO_SEM_CUR+", "+
			" #SQL_NR_CREDITOS# "+
			" #SQL_ECTS# "+
			" from sia_optico.t_pre_inscri p, plandisc di "+
			" WHERE NR_MATRICULA = ? "+
			" AND CD_LECTIVO = ?  AND ESTADO <> 'A'"+
			" and NVL(p.cd_dis_mae, p.cd_discip) = di.cd_discip "+
			" AND INSTR(di.CD_DUR_INSCRICAO || ',', p.cd_duracao || ',') <> 0 "+
			" AND p.cd_cur_dis = di.cd_curso "+
			" AND p.cd_pla_dis = di.CD_PLANO "+
			" AND p.cd_ram_dis = di.cd_ramo "+
			" AND di.CD_ACTIVA = 'S' "+
			" AND 0 = (SELECT COUNT(*) "+
			" FROM INSCRI I "+
			" WHERE CD_CURSO = ? "+
			" AND CD_ALUNO = ? "+
			" AND CD_DISCIP = P.CD_DISCIP "+
			" AND CD_STATUS = 2 ) ";

		/**
		 * Without a group, the plandisc credit is used. With a group and a parent ESTRUTURA_DISCIP
		 * of 'M', the plandisc credit is still used. Otherwise the option credit is used, falling
		 * back to the plandisc credit when null. Example: plandisc 6 and option 3 give 6 for an
		 * 'M' parent and 3 for any other.
		 */
		private final String SQL_PRE_INSCRI_CREDITOS_MODULAR = 
						 " decode(p.cd_grupo, null," +
						   " di.nr_credito, " +
						   " decode( di.ESTRUTURA_DISCIP, 'M', di.nr_credito, " +
						   " (select nvl(do.nr_credito, di.nr_credito) " +
						   " from cse.t_disopcao do " +
						   " where do.cd_grupo = p.cd_grupo " +	
						   " and do.cd_discip = p.cd_discip))) AS "+FIELD_NR_CREDITOS+", ";
    
		/**
		 * Has no structure check: a grouped row takes the option credit, or the plandisc credit
		 * when the option has none. With plandisc 6 and option 3, a grouped row gets 3 whatever
		 * its ESTRUTURA_DISCIP.
		 */
		private final String SQL_PRE_INSCRI_CREDITOS_MODULO = 
				   " decode(p.cd_grupo, null," +
				   " di.nr_credito, " +
				   " (select nvl(do.nr_credito, di.nr_credito) " +
				   " from cse.t_disopcao do " +
				   " where do.cd_grupo = p.cd_grupo " +	
				   " and do.cd_discip = p.cd_discip)) AS "+FIELD_NR_CREDITOS+", ";
		
		/**
		 * NR_CRE_EUR counterpart of SQL_PRE_INSCRI_CREDITOS_MODULAR. It has no trailing comma
		 * because it fills #SQL_ECTS#, the last select item before FROM.
		 */
		private final String SQL_PRE_INSCRI_ECTS_EUR_MODULAR = 
						 " decode(p.cd_grupo, null, " +
						   "di.nr_cre_eur, " +
						   "decode( di.ESTRUTURA_DISCIP, 'M', di.nr_cre_eur, " +
						   "(select nvl(do.nr_cre_eur, di.nr_cre_eur) " +
						   "from cse.t_disopcao do " +
						   "where do.cd_grupo = p.cd_grupo " +	
						   "and do.cd_discip = p.cd_discip))) AS "+FIELD_NR_CREDITOS_EUR;
    
		/**
		 * NR_CRE_EUR counterpart of SQL_PRE_INSCRI_CREDITOS_MODULO, also without a trailing comma
		 * for the #SQL_ECTS# slot.
		 */
		private final String SQL_PRE_INSCRI_CREDITOS_EUR_MODULO = 
				   " decode(p.cd_grupo, null, " +
				   " di.nr_cre_eur, " +
				   " (select nvl(do.nr_cre_eur, di.nr_cre_eur) " +
				   " from cse.t_disopcao do " +
				   " where do.cd_grupo = p.cd_grupo " +	
				   " and do.cd_discip = p.cd_discip)) AS "+FIELD_NR_CREDITOS_EUR;
	
	/**
	 * The static synchronized method locks the class, so concurrent first calls cannot create two
	 * instances and every caller gets the same object.
	 */
	public static synchronized InscricaoOracleHome getHome() {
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
     * Produces the text spliced between quotes at '#LANGUAGE#'. Null becomes PT, other values are
     * upper-cased, and each single quote is doubled so the SQL literal stays closed. Example: "en"
     * gives EN, and "a'b" gives A''B.
     */
    private static String languageLiteral(String language) {
        return (language != null ? language.toUpperCase() : "PT").replace("'", "''");
    }

    /**
     * Splits a comma list written in SQL literal style into raw values for binding. Commas inside
     * quotes do not split, quote marks are dropped, and whitespace outside quotes is skipped.
     * Example: "'10_5', '11_7'" gives [10_5, 11_7], and "1, 2" gives [1, 2]. The result always has
     * at least one element, so an empty input gives one empty string. The argument must not be
     * null.
     */
    private static ArrayList<String> splitSqlList(String list) {
        ArrayList<String> values = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            // A quote inside a quoted run followed by another quote is an escape: one quote is
            // appended and the second is skipped, so "'a''b'" yields a'b.
            if (c == '\'') {
                if (quoted && i + 1 < list.length() && list.charAt(i + 1) == '\'') {
                    current.append(c);
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                // An unquoted comma ends the current value even when it is empty, so ",," adds
                // empty elements.
                values.add(current.toString());
                current.setLength(0);
            } else if (quoted || !Character.isWhitespace(c)) {
                // Inside quotes every character is kept, spaces included. Outside quotes only
                // non-whitespace is kept, so an unquoted "1 2" becomes 12.
                current.append(c);
            }
        }
        // Adds the final value, so a list with n unquoted commas always gives n + 1 values.
        values.add(current.toString());
        return values;
    }

    /**
     * Builds count comma-separated JDBC placeholders; for example, 3 gives ?,?,?. A count of 0
     * gives an empty string, but the callers' counts come from splitSqlList and are at least 1.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }
	
	/* (non-Javadoc)
	 * @see model.sia.dao.InscricaoHome#deleteInscricao(java.lang.String, java.lang.Long, java.lang.String, java.lang.Long)
	 */
	@Override
	public void deleteInscricao(String anoLectivo, Long cdMatricula, String duracao, Long cdDiscip)throws SQLException {
		// Each call opens its own connection. cdMatricula and cdDiscip are unboxed by setLong, so
		// neither may be null.
		String query = DELETE_PRE_INSCRI;
        Connection conn = null;
        PreparedStatement prepQry = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            int pos = 1;
            prepQry = conn.prepareStatement(query);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, duracao);
            prepQry.setLong(pos++, cdDiscip);
            // The update count is not read, so a combination with no rows completes without error.
            prepQry.execute();
        }
        finally {
            // The statement is closed before the connection. Errors while closing either are
            // discarded, so only an error from the delete itself propagates.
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
	}
	
	/* (non-Javadoc)
	 * @see model.sia.dao.InscricaoHome#findDisciplinaOpcaoByGroup(java.lang.Long, java.lang.Integer, java.lang.Integer, java.lang.Long, java.lang.Integer, java.lang.String, java.lang.Long, java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.Integer, boolean, java.lang.String, java.lang.Long, java.lang.String, boolean, java.lang.String)
	 */
	@Override
	public ArrayList<InscricaoData> findDisciplinaOpcaoByGroup(Long codDisciplina, Integer codGrupo, Integer cdCursoAluno,
			Long cdAluno, Integer anoSemestre, String codDuracao, Long nrMatricula, String codLectivo,
			Integer codCurso, Integer codPlano, Integer codRamo, boolean isReinscricao, String turmaUnica, Long codigoDisciplinaOpcao,
			String descricaoDisciplinaOpcao, boolean validaCorrepondencias, String language) throws SQLException {
		// The final text is Q_FIND_BY_GRUPO plus up to four optional filters. They must be
		// appended in the same order as their values are bound below, because binding follows one
		// running counter.
		ArrayList<InscricaoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		String query = "";
		try{
			conn = SigesNetDataUtil.getSigesConnection();
			query += Q_FIND_BY_GRUPO.replace("#LANGUAGE#", languageLiteral(language));
			
			// WHERE is added only when at least one filter will follow, so the wrapped select
			// never ends in a bare WHERE.
			if(turmaUnica != null || codigoDisciplinaOpcao != null || descricaoDisciplinaOpcao != null  || validaCorrepondencias){
				query+=" WHERE ";
			}
			// Records whether a condition is already present, so later filters know to prefix AND.
			// With TURMA_UNICA and a description, the text becomes WHERE <turma> AND
			// <description>.
			boolean clauseWhereTaken = false;
			if(turmaUnica != null){
				query += QUERY_TURMAS_UNICAS_OPCAO;
				clauseWhereTaken = true;
			}
			
			if(codigoDisciplinaOpcao != null){
				if(clauseWhereTaken){
					query+=" AND ";
				}
				query += CODIGO_DISCIP_OPCAO_FILTER;
				clauseWhereTaken = true;
			}
			
			if(descricaoDisciplinaOpcao != null){
				if(clauseWhereTaken){
					query+=" AND ";
				}
				query += DESCRICAO_DISCIP_OPCAO_FILTER;
				clauseWhereTaken = true;
			}
			if(validaCorrepondencias){
				if(clauseWhereTaken){
					query+=" AND ";
				}
				// anoSemestre is concatenated into the text, not bound, so a null Integer becomes
				// the SQL literal null. The three remaining placeholders are bound last.
				query += " CSE.P_REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA (? /* Codigo de Curso*/,? /* Codigo de Aluno*/,CdDiscip ,CdGrupo ,null ,null ,null, "+anoSemestre+",?) = 'N' ";
				clauseWhereTaken = true;
			}
			// Ordering is placed outside the wrapped select after all filters, so it sorts the
			// filtered rows by DsConjunto.
			query +=" order by DsConjunto asc ";
			
			prepStat = conn.prepareStatement(query);
			
			// The first 37 values fill Q_FIND_BY_GRUPO in text order: VALIDAR_DISCIPLINA (10), the
			// pre-inscription flag (7), the status-1 flag (4), the other-group flag (8) and the
			// status-5 flag (4). Group, student course, student and duration then fill the WHERE.
			int nPos = 1;
			prepStat.setString(nPos++, codLectivo);
			prepStat.setLong(nPos++, nrMatricula);
			prepStat.setLong(nPos++, codCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setString(nPos++, codDuracao);
			prepStat.setInt(nPos++, codPlano);
			prepStat.setInt(nPos++, codRamo);
			prepStat.setInt(nPos++, codGrupo);
			prepStat.setLong(nPos++, codDisciplina);
			
			prepStat.setString(nPos++, isReinscricao ? "S" : "N");
			// The pre-inscription flag compares each stored course.plan.branch.group.CD_DIS_MAE
			// key with one built from codCurso, codPlano, codRamo, do.cd_grupo and codDisciplina.
			// A row counts only when the keys differ and the discipline is the same.
			prepStat.setLong(nPos++, nrMatricula);
			prepStat.setString(nPos++, codDuracao);
			prepStat.setString(nPos++, codLectivo);
			prepStat.setInt(nPos++, codCurso);
			prepStat.setInt(nPos++, codPlano);
			prepStat.setInt(nPos++, codRamo);
			prepStat.setLong(nPos++, codDisciplina);
			// The status flags use codCurso, while DISCIPLINA_APROV below uses cdCursoAluno. The
			// two are separate arguments bound at separate positions.
			prepStat.setInt(nPos++, codCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setString(nPos++, codDuracao);
			prepStat.setString(nPos++, codLectivo);
			prepStat.setInt(nPos++, codCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setString(nPos++, codDuracao);
			prepStat.setString(nPos++, codLectivo);
			prepStat.setInt(nPos++, codCurso);
			prepStat.setInt(nPos++, codPlano);
			prepStat.setInt(nPos++, codRamo);
			prepStat.setLong(nPos++, codDisciplina);
			prepStat.setInt(nPos++, codCurso);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setString(nPos++, codDuracao);
			prepStat.setString(nPos++, codLectivo);
			// Selects the option group, then student course and student for DISCIPLINA_APROV, then
			// the duration for the LIKE test.
			prepStat.setInt(nPos++, codGrupo);
			prepStat.setInt(nPos++, cdCursoAluno);
			prepStat.setLong(nPos++, cdAluno);
			prepStat.setString(nPos++, codDuracao);
			
			// Optional values follow in the order their filters were appended, and each block is
			// bound only when its filter was added.
			if(turmaUnica != null){
				prepStat.setString(nPos++, codLectivo);
				prepStat.setInt(nPos++, codCurso);
				prepStat.setString(nPos++, codDuracao);
				prepStat.setString(nPos++, turmaUnica);
			}
			
			if(codigoDisciplinaOpcao != null){
				prepStat.setLong(nPos++, codigoDisciplinaOpcao);
			}
			
			if(descricaoDisciplinaOpcao != null){
				prepStat.setString(nPos++, descricaoDisciplinaOpcao);
			}
			
			if(validaCorrepondencias){
				prepStat.setInt(nPos++, cdCursoAluno);
				prepStat.setLong(nPos++, cdAluno);
				prepStat.setString(nPos++, codLectivo);
			}
		    // Rows go to the inherited curListRowsData with DATA_OBJECT_CLASS. The ResultSet is
		    // closed when its statement is closed in finally.
		    ResultSet resSet = prepStat.executeQuery();
		    res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally{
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
	
    @Override
    public ArrayList<InscricaoData> findDisciplinasExtraCurriculares(Long cdMatricula, Integer cdCursoAluno,
			Long cdAluno,  String duracao,
			Integer cdCurso, Integer cdRamo, Integer cdPlano, String anoLectivo, String anocurr, boolean adiantadas,
			String ciclo, String language) throws SQLException {
    	ArrayList<InscricaoData> res = null;
    	String query = QUERY_DISCIPLINAS_EXTRACURRICULARES.replace("#LANGUAGE#", languageLiteral(language));
    	Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
        	// The base query is wrapped, so these filters sit on an outer WHERE. "1=1" lets every
        	// later fragment begin with AND without tracking what came first.
        	if(!adiantadas || ciclo != null){
        		query += " where 1=1 ";
        	}
        	if(!adiantadas){
        		query += " AND "+QUERY_NAO_ADIANTADAS;
        	}
        	if(ciclo != null){
        		query+= QUERY_CICLO;
        	}
        	// Sorting is appended last, after any filter, and uses the aliases exposed by the
        	// wrapped select.
        	query += ORDER_BY_ANO_AND_DURACAO_DS_DISCIP;
            prepQry = conn.prepareStatement(query);

            // Seventeen fixed values go in text order. The status-1 flag uses cdCursoAluno, while
            // the other-group flag, the plan filter and DISCIPLINA_APROV use cdCurso.
            prepQry.setInt(pos++, cdCursoAluno);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setInt(pos++, cdPlano);
            prepQry.setInt(pos++, cdRamo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            // Bound in the order the fragments were appended: the two anocurr values of
            // QUERY_NAO_ADIANTADAS, then the cycle.
            if(!adiantadas){
            	prepQry.setString(pos++, anocurr);
            	prepQry.setString(pos++, anocurr);
            }
            if(ciclo != null){
        		prepQry.setString(pos++, ciclo);
        	}
            ResultSet resSet = prepQry.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally{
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
    
    @Override
    public Double findECTSInscritos(Long nrMatricula, String cdLectivo) throws SQLException {
    	// Starting at 0 covers a missing row, and getDouble reads a NULL sum as 0, so the method
    	// never returns null.
    	Double res = 0D;
    	String query = QUERY_ECTS_INSCRITOS;
    	Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
            prepQry = conn.prepareStatement(query);
            prepQry.setLong(pos++, nrMatricula);
            prepQry.setString(pos++, cdLectivo);
            ResultSet resSet = prepQry.executeQuery();
            if(resSet.next()){
            	res = resSet.getDouble(1);
            }
        } finally{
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
    
    @Override
    public HashMap<String, Double> findECTSPeriodoLectivo(Long nrMatricula, String cdLectivo, ArrayList<PeriodoData> periodos) throws SQLException {
    	// Each requested duration is preset to 0 so durations with no t_pre_inscri rows still
    	// appear, and the query overwrites only those with rows. Duplicate durations give one key
    	// but one placeholder each.
    	HashMap<String, Double> ectsPeriodo = new HashMap<String, Double>();
    	String query = QUERY_ECTS_PERIODO;
    	Connection conn = null;
        PreparedStatement prepQry = null;
        String periodosStr = "";
        try {
        	for(PeriodoData periodoObj : periodos){
    			periodosStr += "?,";
    			ectsPeriodo.put(periodoObj.getCdDuracao(), 0D);
    		}
        	// Drops the trailing comma, so three periods give ?,?,?. periodos must not be empty:
        	// an empty string makes substring(0, -1) throw before any connection is opened.
        	periodosStr = periodosStr.substring(0, periodosStr.length()-1);
        	// The IN list and GROUP BY complete QUERY_ECTS_PERIODO so that each duration gets its
        	// own sum.
        	query += "  AND CD_DURACAO IN ("+periodosStr+")"+
        	" GROUP BY P.CD_DURACAO ";
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
            prepQry = conn.prepareStatement(query);
            // Matricula and year come first, then the durations in the same order as their
            // placeholders.
            prepQry.setLong(pos++, nrMatricula);
            prepQry.setString(pos++, cdLectivo);
            for(PeriodoData periodoObj : periodos){
            	prepQry.setString(pos++, periodoObj.getCdDuracao());
            }
            ResultSet resSet = prepQry.executeQuery();
            while(resSet.next()){
            	// A duration whose credits are all null gets 0.0, because getDouble reads NULL as
            	// 0.
            	ectsPeriodo.put(resSet.getString(1), resSet.getDouble(2));
            }
        } finally{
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
    	return ectsPeriodo;
	}

    @Override
    public ArrayList<InscricaoData> findInscricoesByMatricula(Long cdMatricula, String anoLectivo,
			Integer cdCurso,  Long cdAluno, Boolean onlyDefinitvas, boolean isReinscricao, boolean isModular, String language) throws SQLException {
		ArrayList<InscricaoData> res = null;
		String query = Q_PRE_INSCRI.replace("#LANGUAGE#", languageLiteral(language));
    	Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
        	
        	// Both credit slots are filled together. isModular selects the expressions that keep
        	// the plandisc credit for grouped rows whose parent structure is 'M'.
        	if (isModular) {
				query = query.replace("#SQL_NR_CREDITOS#", SQL_PRE_INSCRI_CREDITOS_MODULAR)
											.replace("#SQL_ECTS#", SQL_PRE_INSCRI_ECTS_EUR_MODULAR);
			} else {
				query = query.replace("#SQL_NR_CREDITOS#", SQL_PRE_INSCRI_CREDITOS_MODULO)
											.replace("#SQL_ECTS#", SQL_PRE_INSCRI_CREDITOS_EUR_MODULO);
			}
        	// onlyDefinitvas is a Boolean unboxed here, so it must not be null. When true, only
        	// rows with CD_PENDENTE = 'N' remain.
        	if(onlyDefinitvas){
        		query += WHERE_INSCRICOES_DEFINITVAS;
        	}
        	prepQry = conn.prepareStatement(query);
        	// Eight values in text order. Student and reinscription flag go to VALIDAR_DISCIPLINA,
        	// and course and student to the status-1 flag. Matricula and year fill the WHERE, then
        	// course and student go to the CD_STATUS = 2 exclusion.
        	prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, isReinscricao ? "S" : "N");
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            ResultSet resSet = prepQry.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally{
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
    
    @Override
    public ArrayList<InscricaoData> findInscricoesByToExclude(Long cdMatricula, String anoLectivo,
			Integer cdCurso,  Long cdAluno, String language)throws SQLException {
		ArrayList<InscricaoData> res = null;
		// Matricula and year are bound twice: once for the outer rows and once for the NOT IN
		// subquery. Course and student follow for its CD_STATUS = 2 count.
		String query = Q_FIND_PRE_INSCRICOES_TO_DELETE.replace("#LANGUAGE#", languageLiteral(language));
		Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
            prepQry = conn.prepareStatement(query);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            ResultSet resSet = prepQry.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally{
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

    @Override
    public ArrayList<InscricaoData> getDisciplinasInscricao(Long cdMatricula, Integer cdCurso,
			Long cdAluno, String duracao, Integer cdRamo, Integer cdPlano, String anoLectivo, String anocurr,
			boolean adiantadas, String ciclo, boolean isReinscricao, String turmaUnica, 
			boolean turmaUnicaDiscipAdiantada, String cdInGrupoDiscip, boolean validaCorrepondencias, 
			String language) throws SQLException {
    	ArrayList<InscricaoData> res = null;
    	String query = QUERY_DISCIPLINAS_INSC.replace("#LANGUAGE#", languageLiteral(language));
    	Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
        	// WHERE opens the outer filters on the wrapped select. The cycle is not one of them
        	// because it goes into the inner union through #FILTER_CICLO#.
        	if(!adiantadas || turmaUnica != null || validaCorrepondencias){
        		query += " WHERE ";
        	}
        	boolean clauseWhereTaken = false;
        	if(!adiantadas){
        		query += QUERY_NAO_ADIANTADAS;
        		clauseWhereTaken = true;
        	}
        	
        	// The token is replaced in both branches, because a literal #FILTER_CICLO# left in the
        	// text would not be valid SQL.
        	if(ciclo != null){
        		query = query.replace("#FILTER_CICLO#", QUERY_CICLO);
        	} else{
        		query = query.replace("#FILTER_CICLO#", "");
        	}
        	
        	// Each token occurs only in the fragment just appended, so the replace calls touch
        	// nothing else. #TURMA_UNICA_OPERATOR# becomes < when turmaUnicaDiscipAdiantada is
        	// true, and <> otherwise.
        	if(turmaUnica != null){
        		query += QUERY_TURMAS_UNICAS;
        		if(clauseWhereTaken){
        			query = query.replace("#OPERATOR_BEFORE_TURMA_UNICA#", "AND");
        		}else{
        			query = query.replace("#OPERATOR_BEFORE_TURMA_UNICA#", "");
        		}
        		clauseWhereTaken = true;
        		if(turmaUnicaDiscipAdiantada){
        			query = query.replace("#TURMA_UNICA_OPERATOR#", "<");
        		}else{
        			query = query.replace("#TURMA_UNICA_OPERATOR#", "<>");
        		}
        	}
        	
        	// Same pattern as above: AND is prefixed only when an earlier filter exists. With only
        	// this filter, the text reads WHERE CSE.P_REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(...)
        	// = 'N'.
        	if(validaCorrepondencias){
        		query += QUERY_CORRESPONDENCIAS;
        		if(clauseWhereTaken){
        			query = query.replace("#OPERATOR_BEFORE_CORRESPONDENCIA#", "AND");
        		}else{
        			query = query.replace("#OPERATOR_BEFORE_CORRESPONDENCIA#", "");
        		}
        		clauseWhereTaken = true;
        	}
        	query += ORDER_BY_ANO_AND_DURACAO_DS_DISCIP;
        	// An empty argument is first turned into '' so the IN list still gets one placeholder
        	// instead of none. For example, "'10_5','10_6'" yields two values and
        	// #IN_GRUPO_DISCIP# becomes ?,?. The argument must not be null.
        	ArrayList<String> grupoDiscipValues = splitSqlList("".equals(cdInGrupoDiscip) ? "''" : cdInGrupoDiscip);
        	query = query.replace("#IN_GRUPO_DISCIP#", placeholders(grupoDiscipValues.size()));
        	
            prepQry = conn.prepareStatement(query);
            // Twenty values fill the outer select. VALIDAR_DISCIPLINA takes year, matricula,
            // student, duration and the reinscription flag. The status-1 and status-5 flags take
            // course, student, duration and year each. The pre-inscription flag takes matricula,
            // duration and year, and the other-group flag takes course, student, duration and
            // year.
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, isReinscricao ? "S" : "N");
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            // The group_discipline values come next because #IN_GRUPO_DISCIP# is the first
            // placeholder of the union's option branch.
            for (String grupoDiscip : grupoDiscipValues) {
            	prepQry.setString(pos++, grupoDiscip);
            }
            // These complete the option branch: course, plan and branch, then course and student
            // for DISCIPLINA_APROV, then the duration.
            prepQry.setInt(pos++, cdCurso);
            prepQry.setInt(pos++, cdPlano);
            prepQry.setInt(pos++, cdRamo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            
            // The plan branch of the union, in text order: course, plan, branch,
            // DISCIPLINA_APROV's course and student, then the duration.
            prepQry.setInt(pos++, cdCurso);
            prepQry.setInt(pos++, cdPlano);
            prepQry.setInt(pos++, cdRamo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            
            // Binds the t_pre_inscri count inside the group DECODE, then
            // VALIDAR_REGRAS_INSC_GRP_OPCAO (year, duration, anocurr, course, student). The
            // t_disopcao count follows with duration, course and student.
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anocurr);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            // The cycle is bound before the outer filters because #FILTER_CICLO# sits at the end
            // of the inner union, earlier in the text than any appended WHERE fragment.
            if(ciclo != null){
        		prepQry.setString(pos++, ciclo);
        	}
            // Outer filters in append order: anocurr twice, then the ten TURMA_UNICA values, then
            // course, student and year for VALIDA_CORRESPONDENCIA.
            if(!adiantadas){
            	prepQry.setString(pos++, anocurr);
            	prepQry.setString(pos++, anocurr);
            }
            if(turmaUnica != null){
            	prepQry.setString(pos++, anocurr);
            	prepQry.setString(pos++, anoLectivo);
            	prepQry.setString(pos++, duracao);
            	prepQry.setString(pos++, turmaUnica);
            	prepQry.setString(pos++, duracao);
            	prepQry.setString(pos++, anoLectivo);
            	prepQry.setString(pos++, duracao);
            	prepQry.setInt(pos++, cdCurso);
                prepQry.setLong(pos++, cdAluno);
                prepQry.setString(pos++, turmaUnica);
            }
            if(validaCorrepondencias){
            	prepQry.setInt(pos++, cdCurso);
            	prepQry.setLong(pos++, cdAluno);
            	prepQry.setString(pos++, anoLectivo);
            }
            ResultSet resSet = prepQry.executeQuery();
            
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally{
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

    @Override
    public ArrayList<InscricaoData> getDisciplinasMelhoria(Long cdMatricula, Integer cdCurso,
			Long cdAluno, String duracao, Integer cdRamo, Integer cdPlano, String anoLectivo,String anoAnter, String anocurr,
			boolean adiantadas, String ciclo, String language) throws SQLException {
    	ArrayList<InscricaoData> res = null;
    	String query = QUERY_DISCIPLINAS_MELHORIA.replace("#LANGUAGE#", languageLiteral(language));
    	Connection conn = null;
        PreparedStatement prepQry = null;
        try {
        	conn = SigesNetDataUtil.getSigesConnection();
        	int pos = 1;
        	// QUERY_NAO_ADIANTADAS reads aliases, so the query is wrapped only when that filter is
        	// needed, and otherwise stays as stored.
        	if(!adiantadas){
        		query = "SELECT * FROM (" + query + ") WHERE " + QUERY_NAO_ADIANTADAS;
        	}
        	// QUERY_CICLO begins with AND. Unwrapped, it extends the inner WHERE; wrapped, it
        	// extends the outer WHERE just created.
        	if(ciclo != null){
        		query+= QUERY_CICLO;
        	}
        	query += ORDER_BY_ANO_AND_DURACAO_DS_DISCIP;
            prepQry = conn.prepareStatement(query);

            // Twenty-two fixed values. The four flags come first, then course, plan and branch.
            // Course, student and anoAnter go to DISCIPLINA_APROV_MLH, and the duration comes
            // last.
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, duracao);
            prepQry.setString(pos++, anoLectivo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setInt(pos++, cdPlano);
            prepQry.setInt(pos++, cdRamo);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setLong(pos++, cdAluno);
            prepQry.setString(pos++, anoAnter);
            prepQry.setString(pos++, duracao);
            // The optional values follow the order of their fragments in the text: the anocurr
            // pair, then the cycle.
            if(!adiantadas){
            	prepQry.setString(pos++, anocurr);
            	prepQry.setString(pos++, anocurr);
            }
            if(ciclo != null){
        		prepQry.setString(pos++, ciclo);
        	}
            ResultSet resSet = prepQry.executeQuery();
            res = curListRowsData(resSet, DATA_OBJECT_CLASS);
        } finally{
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
    
    @Override
    public ArrayList<String> getDisciplinasTurmaUnica(String cdLectivo, Long cdCurso, String turmasUnicas) throws SQLException {
		ArrayList<String> res = new ArrayList<String>();
		 String query = Q_DISCIPLINAS_TURMA_UNICA;
		 // turmasUnicas is a comma list in SQL literal style, such as "'A','B'". It is split into
		 // raw values, one per placeholder, and must not be null.
		 ArrayList<String> turmaUnicaValues = splitSqlList(turmasUnicas);
		 query = query.replace("#TUNICAS#", placeholders(turmaUnicaValues.size()));
        	Connection conn = null;
	        PreparedStatement prepQry = null;
	        try {
	        	conn = SigesNetDataUtil.getSigesConnection();
	        	int pos = 1;
	            prepQry = conn.prepareStatement(query);
	            prepQry.setString(pos++, cdLectivo);
	            prepQry.setLong(pos++, cdCurso);
	            for (String turmaUnica : turmaUnicaValues) {
	            	prepQry.setString(pos++, turmaUnica);
	            }
	            ResultSet resSet = prepQry.executeQuery();
	            // Each row adds one discipline_period string, and no matches give an empty list.
	            while(resSet.next()){
	            	res.add(resSet.getString(1));
	            }
	        } finally{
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
    
    /* (non-Javadoc)
     * @see model.sia.dao.InscricaoHome#hasRegrasPrecedenciasInvalidas(java.lang.String, java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Long)
     */
    @Override
    public boolean hasRegrasPrecedenciasInvalidas(String cdLectivo,
    		String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno) throws SQLException {
        // Binds the thirteen placeholders of the precedence count in text order. cdDuracao appears
        // twice per branch because DECODE compares it with 'P' and also uses it as the match
        // value.
        boolean res = false;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_REGRAS_PRECEDENCIAS_LECTIVO_PERIODO);
            int nPos = 1;
            prepStat.setString(nPos++, cdLectivo);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setLong(nPos++, cdAluno);
            prepStat.setString(nPos++, cdLectivo);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setInt(nPos++, cdPlano);
            prepStat.setInt(nPos++, cdRamo);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setLong(nPos++, cdAluno);
            ResultSet resSet = prepStat.executeQuery();
            // COUNT(*) without grouping returns exactly one row. Any rule found makes the result
            // true, and zero leaves it false.
            if (resSet.next()){
                if((resSet.getLong(1)) > 0){
                    res = true;
                }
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
    
    /* (non-Javadoc)
     * @see model.sia.dao.InscricaoHome#hasRegrasPrecedenciasOpcaoInvalidas(java.lang.String, java.lang.String, java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.Long)
     */
    @Override
    public boolean hasRegrasPrecedenciasOpcaoInvalidas(String cdLectivo,
    		String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno) throws SQLException {
        // Binding is identical to hasRegrasPrecedenciasInvalidas because both count queries share
        // the same placeholder order; only the rule table and its key differ.
        boolean res = false;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_REGRAS_PRECEDENCIAS_OPCAO_LECTIVO_PERIODO);
            int nPos = 1;
            prepStat.setString(nPos++, cdLectivo);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setLong(nPos++, cdAluno);
            prepStat.setString(nPos++, cdLectivo);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setInt(nPos++, cdPlano);
            prepStat.setInt(nPos++, cdRamo);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setString(nPos++, cdDuracao);
            prepStat.setInt(nPos++, cdCurso);
            prepStat.setLong(nPos++, cdAluno);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next()){
                if((resSet.getLong(1)) > 0){
                    res = true;
                }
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
    
    @Override
    public void insertInscricao(String anoLectivo, Long cdMatricula,
			Integer tentativa, String duracao, Long cdDiscip, Integer cdCurso,
			Integer cdPlano, Integer cdRamo, Integer cdGrupo,
			Long cdDiscipMae, Integer tpInscricao, String codAcesso)throws SQLException {
		// Each call opens its own connection. Every numeric argument is unboxed by setInt or
		// setLong, so none of them, including cdGrupo and cdDiscipMae, may be null.
		String query = INSERT_PRE_INSCR;
        Connection conn = null;
        PreparedStatement prepQry = null;
        try {
            conn = SigesNetDataUtil.getSigesConnection();
            int pos = 1;
            prepQry = conn.prepareStatement(query);
            // Values follow the column order of INSERT_PRE_INSCR, with codAcesso filling
            // CD_ACESSO; CD_PE_DIS takes the literal 0 from the SQL.
            prepQry.setString(pos++, anoLectivo);
            prepQry.setLong(pos++, cdMatricula);
            prepQry.setInt(pos++, tentativa);
            prepQry.setString(pos++, duracao);
            prepQry.setLong(pos++, cdDiscip);
            prepQry.setInt(pos++, cdCurso);
            prepQry.setInt(pos++, cdPlano);
            prepQry.setInt(pos++, cdRamo);
            prepQry.setInt(pos++, cdGrupo);
            prepQry.setLong(pos++, cdDiscipMae);
            prepQry.setInt(pos++, tpInscricao);
            prepQry.setString(pos++, codAcesso);
            prepQry.execute();
        }finally {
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
	}
}
