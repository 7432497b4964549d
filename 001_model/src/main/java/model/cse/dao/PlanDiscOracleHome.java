/*
 * Reads CSE.T_PLANDISC rows over JDBC, joined with their attribute, discipline and area tables,
 * and returns counts, credit sums, curricular-year lists and PlanDiscData lists. Most querying
 * methods start from one constant base query, add a WHERE fragment for each non-null or non-blank
 * argument, and then bind values with a running index. That index must follow the order in which
 * the fragments were added. Each querying method opens its own connection from SigesNetDataUtil
 * and closes the statement and the connection in finally, so calls share no state beyond the
 * constants and the getHome instance. Row mapping is left to curListRowsData and curRowData,
 * inherited from PlanDiscHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;

import org.apache.commons.lang.StringUtils;

import pt.digitalis.siges.model.rules.fuc.config.FUCConfiguration;
import pt.digitalis.utils.config.ConfigurationException;

import util.sql.OrderByClause;

/**
 * Apart from the SQL constants, the only static field is the instance that getHome hands out, so
 * no per-call data is kept between queries.
 */
public class PlanDiscOracleHome
	extends
		PlanDiscHome {

	private final static String A_FROM_ALL_DISCIP = " FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E ";
	
	/**
	 * Stays null until the first getHome call, which creates the object once and returns the same
	 * one afterwards.
	 */
	private static PlanDiscOracleHome instance  = null;
	
	private final static String A_Q_FROM_ALL_DISCIP_AREA = " FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E , CSE.T_DISAREA A";
	/**
	 * The AS aliases (CdDiscip, DsDiscip, NrCredito and so on) name the result columns. NrCredito
	 * goes through SIGES.P_CALC.FMT_NUMERO together with NR_DEC_CRED_DIS read from
	 * CSE.T_CONFIG_CSE, and the CD_ACTIVA, CD_OBRIGAT and CD_NUCLEAR flags go through
	 * SIGES.P_CALC.SIMNAO. It repeats the select part of Q_FIND_ALL_DISCIP and has no
	 * placeholders.
	 */
	private final static String A_Q_SELECT_FIELDS_BASE = "SELECT D.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" E.CD_A_S_CUR AS CdASCur, " + 
			" D.CD_RAMO AS CdRamo, " +
			" SIGES.P_CALC.FMT_NUMERO(D.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" ) " +
			" AS NrCredito, " +			
			" D.NR_CRE_EUR AS NrCreEur," +
			" D.NR_COEFICI AS NrCoefici," +
			" E.CD_DURACAO AS CdDuracao, " +
			" SIGES.P_CALC.PERIODOS(E.CD_DURACAO) AS DsDuracao, " +			
			" D.CD_TIPDIS AS CdTipDis, "+
			" ESTRUTURA_DISCIP AS EstruturaDisciplina, "+
			" CSE.P_MANU_CSE.DEVOLVE_DS_TIPDIS(D.CD_TIPDIS) AS DsTipDis, " +			
			" D.CD_TEORICA AS CdTeorica, " +
			" D.HR_TEORICA AS HrTeorica,"+
			" D.CD_PRATICA AS CdPratica, " +
			" D.HR_PRATICA AS HrPratica, " +
			" D.CD_TEO_PRA AS CdTeoPra, " +
			" D.HR_TEO_PRA AS HrTeoPra, " +
			" D.CD_LABORAT AS CdLaborat, "+
			" D.HR_LABORAT AS HrLaborat, "+
			" D.CD_SEMINAR AS CdSeminar,"+			
			" D.HR_SEMINAR AS HrSeminar, " +
			" D.HOME_PAGE AS HomePage, "+
			" SIGES.P_CALC.SIMNAO(D.CD_ACTIVA) AS CdActiva, "+
			" D.CD_GRUPO CdGrupo, " +
			" SIGES.P_CALC.SIMNAO(D.CD_OBRIGAT) AS CdObrigat, " + 
			" SIGES.P_CALC.SIMNAO(D.CD_NUCLEAR) AS CdNuclear, " +			
			" D.CD_CURSO AS CdCurso, " +
			" D.CD_PLANO AS CdPlano," +
			" D.CICLO AS Ciclo";
	/**
	 * Matches rows of CD_RAMO 0 together with the bound ramo: binding 3 keeps CD_RAMO 0 and 3, and
	 * binding 0 keeps only 0. findListaDisciplinas adds it when includeRamoComum is true and adds
	 * Q_WHERE_RAMO otherwise.
	 */
	private final static String A_Q_WHERE_COM_RAMO_COMUM 	  = " and D.cd_ramo in (0,?) ";
	/**
	 * Joins T_PLANDISC to T_PLANDISC_ATRIB on the four columns CD_CURSO, CD_PLANO, CD_RAMO and
	 * CD_DISCIP, and to T_TBDISCIP on CD_DISCIP, keeping only CD_PUBLICO 'S'. It has no
	 * placeholders, so filters can be added after it without moving any index.
	 */
	private final static String A_WHERE_ALL_DISCIP = " WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND DD.CD_PUBLICO='S' " ;		
	
	private final static String A_WHERE_AREA = " and A.CD_AREA = ? ";	
	
	/**
	 * Same join as A_WHERE_ALL_DISCIP but without the CD_PUBLICO filter. It adds three
	 * placeholders, bound in the order curso, plano, CD_PESPECIAL.
	 */
	private final static String B_Q_WHERE_ALL_DISCIP_CURSO_PLANO = " WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND D.CD_CURSO = ? " +
			" AND D.CD_PLANO = ?  " +
			" AND E.CD_PESPECIAL = ?";
	
	
	/**
	 * The #FUC_QUERY# token must be replaced before the string is prepared. The replacement ends
	 * in AS, so the trailing HasFuc becomes the alias of the 'S'/'N' value it computes.
	 */
	private final static String B_SELECT_DISCIP_OPT = "SELECT O.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" O.CONJUNTO AS Conjunto, " +
			" O.DS_CONJUNTO AS DsConjunto, " +
			" SIGES.P_CALC.FMT_NUMERO(O.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" )"+			
			" AS NrCredito, " +
			" O.CD_DURACAO AS CdDuracao," +
			" SIGES.P_CALC.PERIODOS(O.CD_DURACAO) AS DsDuracao "+
			",  #FUC_QUERY# "
			+ " HasFuc";
	
	/**
	 * Area variant of the join, with T_DISAREA matched on the same four key columns. Its five
	 * placeholders come in the order curso, plano, CD_PESPECIAL, ramo (matched together with 0),
	 * CD_AREA.
	 */
	private final static String C_Q_WHERE_ALL_DISCIP_AREA = " FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E , CSE.T_DISAREA A WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND D.CD_CURSO = ? " +
			" AND D.CD_PLANO = ?  " +
			" AND E.CD_PESPECIAL = ?" +
			" AND D.CD_CURSO = A.CD_CURSO " +
			" AND D.CD_PLANO = A.CD_PLANO " +
			" AND D.CD_RAMO = A.CD_RAMO" +
			" AND DD.CD_PUBLICO='S' " +
			" AND D.CD_DISCIP = A.CD_DISCIP " +
			" and D.cd_ramo in (0,?) " +
			" and A.CD_AREA = ? ";
	
	private final static String E_Q_WHERE_FROM_ALL_DISCIP = " FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND DD.CD_PUBLICO='S' ";	
	
	/**
	 * The T_PLANDISC row P, picked by curso, plano, ramo (or 0) and discip, is linked to
	 * T_DISOPCAO rows O through CD_GRUPO. Both P and O must have CD_ACTIVA 'S', and the option's
	 * discipline must be public. The #FUC_QUERY# replacement brings its own placeholder, which
	 * comes before these four.
	 */
	private final static String I_FIND_DISCIP_OPT_BY_DISCIP = "SELECT O.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" O.CONJUNTO AS Conjunto, " +
			" O.DS_CONJUNTO AS DsConjunto, " +
			" SIGES.P_CALC.FMT_NUMERO(O.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" )" +			
			" AS NrCredito, " +		
			" O.CD_DURACAO AS CdDuracao," +
			" SIGES.P_CALC.PERIODOS(O.CD_DURACAO) AS DsDuracao " +
			",  #FUC_QUERY# "
			+ " HasFuc FROM CSE.T_PLANDISC P, CSE.T_DISOPCAO O, CSE.T_TBDISCIP DD WHERE P.CD_CURSO  = ? " +
			" AND P.CD_PLANO = ? " +
			" AND P.CD_RAMO IN (0,?) " +
			" AND P.CD_DISCIP = ? " +
			" AND O.CD_ACTIVA  = 'S' " +
			" AND P.CD_ACTIVA  = 'S' " +
			" AND P.CD_GRUPO = O.CD_GRUPO " +
			" AND O.CD_DISCIP = DD.CD_DISCIP" +
			" AND DD.CD_PUBLICO='S' ";
	/**
	 * Distinct curricular years of VWPLANDISC rows for curso, plano and ramo (or 0). Each row's
	 * year is computed by manu_cse.DEVOLVE_A_S_CUR_DISCIP with 0 as the last argument.
	 * Q_WHERE_LIMITE_CURSO may be added after it.
	 */
	private final static String Q_ANOS_CURRICULARES = " SELECT DISTINCT manu_cse.DEVOLVE_A_S_CUR_DISCIP(cd_curso,cd_plano,cd_ramo,cd_discip, 0) CdASCur" +
			" FROM VWPLANDISC"+
			" WHERE  CD_CURSO     = ? AND CD_PLANO     = ? AND CD_RAMO      in( 0, ? ) ";
	
	/**
	 * Counts distinct CICLO values among the rows of curso, plano and ramo (or 0): rows with CICLO
	 * 1, 1 and 2 give 2.
	 */
	private final static String Q_COUNT_ALL_CICLO_PLANO_RAMO = " select count(*) from (select distinct d.ciclo from cse.t_plandisc d where d.cd_curso = ? and d.cd_plano = ? and d.cd_ramo in (0,?)) ";
	/**
	 * Counts distinct (cd_curso, cd_plano) pairs that hold the discipline, so one discipline
	 * present in three ramos of the same plano counts once.
	 */
	private final static String Q_COUNT_ALL_CURSO_PLANO_BY_DISC =  "select count(*) from (select distinct cd_curso, cd_plano from cse.t_plandisc t where cd_discip = ?)";
	/**
	 * Base for countDisciplinas without an area. Its last placeholder is the ramo, so the ramo is
	 * bound first, ahead of every added filter.
	 */
	private final static String Q_COUNT_ALL_DISCIP = "SELECT COUNT(*) "+
			" FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_DISCIP = DD.CD_DISCIP "+
			" AND DD.CD_PUBLICO='S' "+
			" and D.cd_ramo in (0,?) ";
	
	/**
	 * Base for countDisciplinas with an area. It ends with the ramo and CD_AREA placeholders,
	 * which are bound first and second.
	 */
	private final static String Q_COUNT_ALL_DISCIP_AREA = "SELECT COUNT(*) "+
			" FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E , CSE.T_DISAREA A"+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_DISCIP = DD.CD_DISCIP "+
			" AND D.CD_CURSO = A.CD_CURSO "+
			" AND D.CD_PLANO = A.CD_PLANO "+
			" AND D.CD_RAMO = A.CD_RAMO AND DD.CD_PUBLICO='S' "+ 
			" AND D.CD_DISCIP = A.CD_DISCIP " +
			" and D.cd_ramo in (0,?) " +
			" and A.CD_AREA = ? ";
	/**
	 * count(cd_ramo) counts every row with a non-null CD_RAMO for curso, plano and discip, not
	 * distinct values. The tab characters inside the string only act as whitespace.
	 */
	private final static String Q_COUNT_ALL_RAMOS = " select count(cd_ramo)\tfrom cse.t_plandisc t\twhere cd_curso=? and cd_plano=? and cd_discip=? ";
	/**
	 * Count twin of I_FIND_DISCIP_OPT_BY_DISCIP without the FUC column, so its placeholders start
	 * directly with curso, plano, ramo, discip.
	 */
	private final static String Q_COUNT_DISCIP_OPT_BY_DISCIP =
			"SELECT COUNT(*)  FROM CSE.T_PLANDISC P, CSE.T_DISOPCAO O, CSE.T_TBDISCIP DD WHERE P.CD_CURSO  = ? "
			+ " AND P.CD_PLANO = ? "
			+ " AND P.CD_RAMO IN (0,?) "
			+ " AND P.CD_DISCIP = ? "
			+ " AND O.CD_ACTIVA  = 'S' "
			+ " AND P.CD_ACTIVA  = 'S' "
			+ " AND P.CD_GRUPO = O.CD_GRUPO "
			+ " AND O.CD_DISCIP = DD.CD_DISCIP"
			+ " AND DD.CD_PUBLICO='S' ";
	/**
	 * Counts the active, public options of one CD_GRUPO. The same O/DD filter fragments used by
	 * the list queries are added after it.
	 */
	private final static String Q_COUNT_DISCIP_OPT_BY_GRUPO =
			"SELECT COUNT(*) FROM CSE.T_DISOPCAO O, CSE.T_TBDISCIP DD" 
			+ " WHERE O.CD_GRUPO = ? "
			+ " AND O.CD_ACTIVA  = 'S' "
			+ " AND O.CD_DISCIP = DD.CD_DISCIP"
			+ " AND DD.CD_PUBLICO='S' ";
	/**
	 * Full select with the join and the public filter but no placeholders. findListaDisciplinas
	 * adds each filter, the ramo condition and the ordering.
	 */
	private final static String Q_FIND_ALL_DISCIP = "SELECT D.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" E.CD_A_S_CUR AS CdASCur, " + 
			" D.CD_RAMO AS CdRamo, " + 
			" SIGES.P_CALC.FMT_NUMERO(D.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" ) " +
			" AS NrCredito, " +
			" D.NR_CRE_EUR AS NrCreEur," +
			" D.NR_COEFICI AS NrCoefici," +			
			" E.CD_DURACAO AS CdDuracao, " +
			" SIGES.P_CALC.PERIODOS(E.CD_DURACAO) AS DsDuracao, " +		
			" D.CD_TIPDIS AS CdTipDis, "+
			" ESTRUTURA_DISCIP AS EstruturaDisciplina, "+
			" CSE.P_MANU_CSE.DEVOLVE_DS_TIPDIS(D.CD_TIPDIS) AS DsTipDis, " +			
			" D.CD_TEORICA AS CdTeorica, " +
			" D.HR_TEORICA AS HrTeorica,"+
			" D.CD_PRATICA AS CdPratica, " +
			" D.HR_PRATICA AS HrPratica, " +
			" D.CD_TEO_PRA AS CdTeoPra, " +
			" D.HR_TEO_PRA AS HrTeoPra, " +
			" D.CD_LABORAT AS CdLaborat, "+
			" D.HR_LABORAT AS HrLaborat, "+
			" D.CD_SEMINAR AS CdSeminar,"+			
			" D.HR_SEMINAR AS HrSeminar, " +
			" D.HOME_PAGE AS HomePage, "+
			" SIGES.P_CALC.SIMNAO(D.CD_ACTIVA) AS CdActiva, "+
			" D.CD_GRUPO CdGrupo, " +
			" SIGES.P_CALC.SIMNAO(D.CD_OBRIGAT) AS CdObrigat, "  +
			" SIGES.P_CALC.SIMNAO(D.CD_NUCLEAR) AS CdNuclear, " +			
			" D.CD_CURSO AS CdCurso, " +
			" D.CD_PLANO AS CdPlano," +
			" D.CICLO AS Ciclo" + 
			" FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND DD.CD_PUBLICO='S' ";
	/**
	 * Area list query with its placeholders fixed in the order curso, plano, CD_PESPECIAL, ramo,
	 * CD_AREA. findListaDisciplinasArea binds these five before any added filter.
	 */
	private final static String Q_FIND_ALL_DISCIP_AREA = "SELECT D.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" E.CD_A_S_CUR AS CdASCur, " + 
			" D.CD_RAMO AS CdRamo, " + 
			" SIGES.P_CALC.FMT_NUMERO(D.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" ) " +
			" AS NrCredito, " +
			" D.NR_CRE_EUR AS NrCreEur," +
			" D.NR_COEFICI AS NrCoefici," +			
			" E.CD_DURACAO AS CdDuracao, " +
			" SIGES.P_CALC.PERIODOS(E.CD_DURACAO) AS DsDuracao, " +
			" D.CD_TIPDIS AS CdTipDis, "+
			" ESTRUTURA_DISCIP AS EstruturaDisciplina, "+
			" CSE.P_MANU_CSE.DEVOLVE_DS_TIPDIS(D.CD_TIPDIS) AS DsTipDis, " +			
			" D.CD_TEORICA AS CdTeorica, " +
			" D.HR_TEORICA AS HrTeorica,"+
			" D.CD_PRATICA AS CdPratica, " +
			" D.HR_PRATICA AS HrPratica, " +
			" D.CD_TEO_PRA AS CdTeoPra, " +
			" D.HR_TEO_PRA AS HrTeoPra, " +
			" D.CD_LABORAT AS CdLaborat, "+
			" D.HR_LABORAT AS HrLaborat, "+
			" D.CD_SEMINAR AS CdSeminar,"+			
			" D.HR_SEMINAR AS HrSeminar, " +
			" D.HOME_PAGE AS HomePage, "+
			" SIGES.P_CALC.SIMNAO(D.CD_ACTIVA) AS CdActiva, "+
			" D.CD_GRUPO CdGrupo, " +
			" SIGES.P_CALC.SIMNAO(D.CD_OBRIGAT) AS CdObrigat, " +
			" SIGES.P_CALC.SIMNAO(D.CD_NUCLEAR) AS CdNuclear, " +
			" D.CD_CURSO AS CdCurso, " +
			" D.CD_PLANO AS CdPlano," +
			" D.CICLO AS Ciclo"+
			" FROM CSE.T_PLANDISC D, CSE.T_TBDISCIP DD, CSE.T_PLANDISC_ATRIB E , CSE.T_DISAREA A WHERE D.CD_CURSO = E.CD_CURSO " +
			" AND D.CD_PLANO = E.CD_PLANO " +
			" AND D.CD_RAMO = E.CD_RAMO " +
			" AND D.CD_DISCIP = E.CD_DISCIP " +
			" AND D.CD_DISCIP = DD.CD_DISCIP " +
			" AND D.CD_CURSO = ? " +
			" AND D.CD_PLANO = ?  " +
			" AND E.CD_PESPECIAL = ?" +
			" AND D.CD_CURSO = A.CD_CURSO " +
			" AND D.CD_PLANO = A.CD_PLANO " +
			" AND D.CD_RAMO = A.CD_RAMO" +
			" AND DD.CD_PUBLICO='S' "	+
			" AND D.CD_DISCIP = A.CD_DISCIP " +
			" and D.cd_ramo in (0,?) " +
			" and A.CD_AREA = ? ";
	/**
	 * Distinct E.CD_A_S_CUR values for curso, plano, ramo (or 0) and CD_PESPECIAL, bound in that
	 * order.
	 */
	private final static String Q_FIND_ASCUR_PLANO_RAMO = " SELECT DISTINCT E.CD_A_S_CUR CdASCur "+
			" FROM CSE.T_PLANDISC D, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_CURSO = ? "+
			" AND D.CD_PLANO = ? "+
			" AND D.CD_RAMO IN (0,?) "+
			" AND E.CD_PESPECIAL = ?";
	/**
	 * Hour columns come paired with SIGES.P_CALC.ANUAL_SEMANAL of their CD_ flags, and
	 * CdInstituicao comes from T_TBDISCIP. The ramo is matched with IN (0,?), so a discipline
	 * present in ramo 0 and in the bound ramo yields two rows. findPlanDiscById keeps only the
	 * first row the cursor returns.
	 */
	private final static String Q_FIND_BY_ID = " SELECT D.CD_CURSO AS CdCurso,"+
			" CSE.P_MANU_CSE.DEVOLVE_NM_CURSO(D.CD_CURSO) AS DsCurso, "+
			" CSE.P_MANU_CSE.DEVOLVE_NM_PLANO(D.CD_CURSO, D.CD_PLANO) AS DsPlano, "+
			" CSE.P_MANU_CSE.DEVOLVE_NM_RAMO(D.CD_CURSO, D.CD_PLANO, D.CD_RAMO) AS DsRamo, "+
			" D.CD_PLANO AS CdPlano, D.CD_RAMO AS CdRamo, D.CD_DISCIP AS CdDiscip,"+
			" D.CD_GRUPO AS CdGrupo, CSE.P_MANU_CSE.DEVOLVE_DS_GRUPO(D.CD_GRUPO) AS DsGrupo,"+
			" E.CD_A_S_CUR AS CdASCur, D.CD_TIPDIS AS CdTipDis,"+
			" CSE.P_MANU_CSE.DEVOLVE_DS_TIPDIS(D.CD_TIPDIS) AS DsTipDis, "+
			" E.CD_DURACAO AS  CdDuracao, SIGES.P_CALC.PERIODOS(E.CD_DURACAO) AS DsDuracao, "+
			" D.CD_ESTAGIO AS CdEstagio,"+
			" D.CD_ADIANTA AS CdAdianta,"+			
			" D.HR_TEORICA AS HrTeorica, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_TEORICA) AS CdTeorica, D.HR_TEO_PRA AS HrTeoPra,"+
			" SIGES.P_CALC.ANUAL_SEMANAL(D.CD_TEO_PRA) AS CdTeoPra, D.HR_SEMINAR AS HrSeminar, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_SEMINAR) AS CdSeminar,"+
			" D.HR_LABORAT AS HrLaborat, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_LABORAT) AS CdLaborat, D.HR_PRATICA AS HrPratLab,"+
			" SIGES.P_CALC.ANUAL_SEMANAL(D.CD_PRATICA) AS CdPratLab, D.HR_CAMPO AS HrTbrCmp, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_CAMPO) AS CdTbrCmp,"+
			" D.HR_ESTAGIO AS HrEstag, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_ESTAGIO_HR) AS CdEstag, D.HR_ORIENTACAO AS HrOrientTut,"+
			" SIGES.P_CALC.ANUAL_SEMANAL(D.CD_ORIENTACAO) AS CdOrientTut, D.HR_OUTRA AS HrOutra, SIGES.P_CALC.ANUAL_SEMANAL(D.CD_OUTRA) AS CdOutra,"+
			" D.HR_TOTAL_DEDICADAS AS TotHrDedicadas, D.HR_TOTAL_TRABALHO AS TotHrTrabalho, D.HR_TOTAL_CONTACTO AS TotHrContacto,"+
			" D.HR_MAX_FAL AS HrMaxFal, D.NR_COEFICI AS NrCoefici, SIGES.P_CALC.FMT_NUMERO(D.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" )" +
			" AS NrCredito, D.NR_MAX_INS AS NrMaxIns, D.CICLO AS Ciclo,"+
			" D.NR_CRE_EUR AS NrCreEur, D.HOME_PAGE AS HomePage,"+
			" D.CD_PROJECTO AS CdProjecto, D.CD_DUR_INSCRICAO AS CdDurInscricao, D.CD_ORDEM AS CdOrdem, "+ 
			" D.CD_ACTIVA AS CdActiva, "+
			" D.CD_OBRIGAT AS CdObrigat, "+
			" D.CD_NUCLEAR AS CdNuclear, "+
			" DISCIP.CD_INSTITUIC AS CdInstituicao, "+
			" D.ESTRUTURA_DISCIP AS EstruturaDisciplina FROM CSE.T_PLANDISC D, CSE.T_PLANDISC_ATRIB E, CSE.T_TBDISCIP DISCIP  "+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND DISCIP.CD_DISCIP = D.CD_DISCIP  "+
			" AND D.CD_RAMO  = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_CURSO = ? "+
			" AND D.CD_PLANO = ? "+
			" AND D.CD_RAMO IN (0,?) "+
			" AND D.CD_DISCIP = ? "+
			" AND E.CD_PESPECIAL = ?";			
	/**
	 * Sums NR_CREDITO and NR_CRE_EUR for one exact ramo (no 0 match), one CD_PESPECIAL and one
	 * curricular year. Placeholders: curso, plano, ramo, CD_PESPECIAL, year.
	 */
	private final static String Q_FIND_CRED_SUBTOTAL = " SELECT SUM(D.NR_CREDITO),SUM(D.NR_CRE_EUR) "+
			" FROM CSE.T_PLANDISC D, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_CURSO = ? "+
			" AND D.CD_PLANO = ? "+
			" AND D.CD_RAMO = ? "+
			" AND E.CD_PESPECIAL = ? "+
			" AND E.CD_A_S_CUR =? ";
	/**
	 * Sums NR_CREDITO for the disciplines of one area and curricular year. Six placeholders:
	 * curso, plano, ramo (or 0), CD_PESPECIAL, CD_AREA, year.
	 */
	private final static String Q_FIND_CRED_SUBTOTAL_AREAS = " SELECT SUM(D.NR_CREDITO) "+
			" FROM CSE.T_PLANDISC D, CSE.T_DISAREA A , CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = A.CD_CURSO "+
			" AND D.CD_PLANO = A.CD_PLANO "+
			" AND D.CD_RAMO = A.CD_RAMO "+
			" AND D.CD_DISCIP = A.CD_DISCIP "+
			" AND D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND A.CD_CURSO = ? "+
			" AND A.CD_PLANO =? "+
			" AND A.CD_RAMO IN (0,?) "+
			" AND E.CD_PESPECIAL = ? "+
			" AND A.CD_AREA = ? "+
			" AND E.CD_A_S_CUR =? ";
	/**
	 * Totals for the whole plano, with no CD_PESPECIAL or year filter; the ramo is matched
	 * together with 0.
	 */
	private final static String Q_FIND_CRED_TOTAL = " select SUM(D.NR_CREDITO),SUM(D.NR_CRE_EUR) from cse.t_plandisc d where d.cd_curso = ? and d.cd_plano = ? and d.cd_ramo in (0,?) ";
	/**
	 * Area total: joins t_disarea on the four key columns, and CD_AREA is the fourth placeholder.
	 */
	private final static String Q_FIND_CRED_TOTAL_AREAS = " select sum(d.nr_credito) "+ 
			" from cse.t_plandisc d, cse.t_disarea a "+ 
			" where d.cd_curso = a.cd_curso and d.cd_plano = a.cd_plano and d.cd_ramo = a.cd_ramo and d.cd_discip = a.cd_discip "+ 
			" and a.cd_curso = ? and a.cd_plano =? and a.cd_ramo in (0,?) and a.cd_area = ? ";
	/**
	 * Returns curso/plano/ramo combinations with their names from cse.p_manu_cse. It keeps only
	 * those whose t_cursos, t_planos and t_ramos rows all have cd_activo and cd_publico 'S'. The
	 * join runs through t_plandisc without DISTINCT, so each matching t_plandisc row gives its own
	 * result row.
	 */
	private final static String Q_FIND_CURSO_ACTIVO_PLANO_RAMO = " select c.cd_curso as CdCurso, "+ 
			" cse.p_manu_cse.devolve_nm_curso(c.cd_curso) as DsCurso, "+ 
			" p.cd_plano as CdPlano, "+ 
			" cse.p_manu_cse.devolve_nm_plano(c.cd_curso, p.cd_plano) as DsPlano, "+ 
			" r.cd_ramo as CdRamo, "+ 
			" cse.p_manu_cse.devolve_nm_ramo(c.cd_curso, p.cd_plano, r.cd_ramo) as DsRamo "+ 
			" from cse.t_plandisc pd, cse.t_cursos c, cse.t_ramos r, "+ 
			" cse.t_planos p where "+ 
			" pd.cd_Curso = c.cd_curso "+ 
			" and p.cd_Curso = pd.cd_curso "+
			" and p.cd_plano = pd.cd_plano "+ 
			" and r.cd_Curso = pd.cd_curso "+
			" and r.cd_plano = pd.cd_plano "+
			" and r.cd_ramo = pd.cd_ramo "+
			" and c.cd_activo='S' and c.cd_publico='S' and p.cd_activo='S' and p.cd_publico='S' and r.cd_activo='S' and r.cd_publico='S'";
	/**
	 * Options of one CD_GRUPO. After #FUC_QUERY# is replaced, its placeholder comes before the
	 * CD_GRUPO one.
	 */
	private final static String Q_FIND_DISCIP_OPT_BY_GRUPO = "SELECT O.CD_DISCIP AS CdDiscip, " +
			" DD.DS_DISCIP AS DsDiscip, " +			
			" O.CONJUNTO AS Conjunto, " +
			" O.DS_CONJUNTO AS DsConjunto, " +
			" SIGES.P_CALC.FMT_NUMERO(O.NR_CREDITO, (SELECT NR_DEC_CRED_DIS FROM CSE.T_CONFIG_CSE) " +
			" )" +			
			" AS NrCredito, " +		
			" O.CD_DURACAO AS CdDuracao," +
			" SIGES.P_CALC.PERIODOS(O.CD_DURACAO) AS DsDuracao " +
			",  #FUC_QUERY# "
			+ " HasFuc FROM "
			+ " CSE.T_DISOPCAO O, CSE.T_TBDISCIP DD  "
			+ " WHERE O.CD_GRUPO =? "
			+ " AND O.CD_ACTIVA  = 'S' "
			+ " AND O.CD_DISCIP = DD.CD_DISCIP"
			+ " AND DD.CD_PUBLICO='S' ";
	private final static String Q_FIND_DURACAO_BY_DISCIP = "SELECT DISTINCT CD_DURACAO "+
			" FROM CSE.T_PLANDISC_ATRIB "+
			" WHERE CD_DISCIP = ? ";
	/**
	 * Distinct CD_DUR_INSCRICAO values for curso, plano and ramo (or 0).
	 */
	private final static String Q_FIND_DURACAO_INSCRICAO_PLANO = "SELECT DISTINCT P.CD_DUR_INSCRICAO AS CdDurInscricao "+
			"FROM CSE.T_PLANDISC P "+
			" WHERE CD_CURSO = ? " + 
			" AND CD_PLANO = ? "+
			" AND CD_RAMO IN (0, ?) ";
	/**
	 * Every plan row of one discipline for one CD_PESPECIAL, across all cursos, planos and ramos.
	 * NrCredito is the raw column here, not passed through FMT_NUMERO as in the list queries.
	 */
	private final static String Q_FIND_PLANOS_BY_DISCIP = " SELECT D.CD_CURSO AS CdCurso, D.CD_PLANO AS CdPlano, D.CD_RAMO AS CdRamo,"+
			" D.CD_DISCIP AS CdDiscip, D.CD_GRUPO AS CdGrupo, E.CD_A_S_CUR AS CdASCur,"+
			" D.CD_TIPDIS AS CdTipDis, CSE.P_MANU_CSE.DEVOLVE_DS_TIPDIS(D.CD_TIPDIS) AS DsTipDis, "+
			" E.CD_DURACAO AS CdDuracao, SIGES.P_CALC.PERIODOS(E.CD_DURACAO) AS DsDuracao, "+
			" SIGES.P_CALC.SIMNAO(D.CD_ESTAGIO) AS CdEstagio,"+
			" SIGES.P_CALC.SIMNAO(D.CD_ADIANTA) AS CdAdianta,"+
			" D.HR_TEORICA AS HrTeorica, SIGES.P_CALC.SIMNAO(D.CD_TEORICA) AS CdTeorica,"+
			" D.HR_PRATICA AS HrPratica, SIGES.P_CALC.SIMNAO(D.CD_PRATICA) AS CdPratica,"+
			" D.HR_TEO_PRA AS HrTeoPra, D.HR_SEMINAR AS HrSeminar,"+
			" SIGES.P_CALC.SIMNAO(D.CD_SEMINAR) AS CdSeminar, D.HR_LABORAT AS HrLaborat,"+
			" SIGES.P_CALC.SIMNAO(D.CD_LABORAT) AS CdLaborat, D.HR_MAX_FAL AS HrMaxFal,"+
			" D.NR_COEFICI AS NrCoefici, D.NR_CREDITO AS NrCredito,"+
			" D.NR_MAX_INS AS NrMaxIns, D.CICLO AS Ciclo, D.NR_CRE_EUR AS NrCreEur,"+
			" D.HOME_PAGE AS HomePage, SIGES.P_CALC.SIMNAO(D.CD_PROJECTO) AS CdProjecto, D.CD_DUR_INSCRICAO AS CdDurInscricao, D.CD_ORDEM AS CdOrdem, "+ 
			" SIGES.P_CALC.SIMNAO(D.CD_ACTIVA) AS CdActiva, "+ 
			" SIGES.P_CALC.SIMNAO(D.CD_OBRIGAT) AS CdObrigat, "+ 
			" SIGES.P_CALC.SIMNAO(D.CD_NUCLEAR) AS CdNuclear "+ 
			" FROM CSE.T_PLANDISC D, CSE.T_PLANDISC_ATRIB E "+
			" WHERE D.CD_CURSO = E.CD_CURSO "+
			" AND D.CD_PLANO = E.CD_PLANO "+
			" AND D.CD_RAMO = E.CD_RAMO "+
			" AND D.CD_DISCIP = E.CD_DISCIP "+
			" AND D.CD_DISCIP = ? "+
			" AND E.CD_PESPECIAL = ?";
	private final static String Q_FIND_TIPO_DISC_BY_DISCIP = "select distinct cd_tipdis "+ 
			" from cse.t_plandisc "+
			" where cd_discip = ? ";
	/**
	 * Has no WHERE clause: findInfoDisciplinas appends its own IN list. AbrevDiscip is
	 * DS_ABREVIATURA when that is non-null. Otherwise it is siges.p_strings.resumir_nome of the
	 * description, called with 15 and ''.
	 */
	private final static String Q_INFO_PLAN_DISCIP = "SELECT  CD_DISCIP AS CdDiscip, " 
				+ " ESTRUTURA_DISCIP AS EstruturaDisciplina, " 
				+ " MANU_CSE.DEVOLVE_DS_DISCIP(P.CD_DISCIP) AS DsDiscip, "
				+ " NVL((SELECT D.DS_ABREVIATURA FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = P.CD_DISCIP), siges.p_strings.resumir_nome(MANU_CSE.DEVOLVE_DS_DISCIP(P.CD_DISCIP),15,'')) AS AbrevDiscip"
				+ " FROM CSE.T_PLANDISC P " ;
	/**
	 * Distinct years in ascending order, which findAnosPlanoEstudos reads by position 1.
	 */
	private final static String Q_LISTA_ANOS_CURSO_PLANO_RAMO = " SELECT DISTINCT E.CD_A_S_CUR  FROM CSE.T_PLANDISC D , CSE.T_PLANDISC_ATRIB E  WHERE D.CD_CURSO = E.CD_CURSO  AND D.CD_PLANO = E.CD_PLANO  AND D.CD_RAMO = E.CD_RAMO  AND D.CD_DISCIP = E.CD_DISCIP  AND D.CD_CURSO = ? AND D.CD_PLANO = ? AND D.CD_RAMO IN( 0,?) AND E.CD_PESPECIAL = ?  ORDER BY E.CD_A_S_CUR" ;
	/**
	 * Filters on E with an exact ramo, not IN (0,?). As an aggregate it always returns one row,
	 * with a null minimum when nothing matches.
	 */
	private final static String Q_MIN_ANOS_CURSO_PLANO_RAMO = " SELECT MIN(E.CD_A_S_CUR)  FROM CSE.T_PLANDISC D , CSE.T_PLANDISC_ATRIB E  WHERE D.CD_CURSO = E.CD_CURSO  AND D.CD_PLANO = E.CD_PLANO  AND D.CD_RAMO = E.CD_RAMO  AND D.CD_DISCIP = E.CD_DISCIP  AND E.CD_CURSO = ? AND E.CD_PLANO = ? AND E.CD_RAMO = ? AND E.CD_PESPECIAL = ? " ;
	/**
	 * Takes the mandatory active plan disciplines of curricular years below the bound year and
	 * outer-joins them (+) to the student's records. Those records are VWINSCRI rows with status
	 * 2, VWINSCRI rows with status 1 in the bound lectivo and duracao, and pending VWPRE_INSCRI
	 * rows treated as status 1. The DECODE comparisons are true only when no record joined (a null
	 * status gives 0 < 1). A joined status 1 or 2 makes both sides equal, so that discipline drops
	 * out.
	 */
	private final static String Q_OBRIGATORIADADE_INSCRICOES_DISCIPLINAS_ANOS_CURRICULARES_ANTERIORES = " SELECT PD.CD_A_S_CUR   AS CdASCur, PD.CD_DISCIP  AS CdDiscip, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',PD.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS DsDiscip FROM ( SELECT CD_DISCIP, NR_CREDITO, NR_CRE_EUR,        MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, ?) CD_A_S_CUR,        MANU_CSE.DEVOLVE_DURACAO_DISCIP(CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_GRUPO, ?) CD_DURACAO  FROM   VWPLANDISC  WHERE  CD_CURSO   = ?  AND    CD_PLANO   = ?  AND    CD_RAMO IN (0,?)  AND    CD_OBRIGAT = 'S'  AND    CD_ACTIVA  = 'S'  AND    MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, ?) < ?) PD,  ( SELECT DISTINCT NVL(CD_DIS_MAE,CD_DISCIP) CD_DISCIP, NR_CREDITO, NR_CRE_EUR, CD_STATUS  FROM   VWINSCRI  WHERE  CD_CURSO   = ?  AND    CD_ALUNO   = ?  AND    ( (CD_STATUS = 2) OR  ((CD_STATUS = 1) AND (CD_LECTIVO = ?) AND (CD_DURACAO = DECODE(?, 'P', CD_DURACAO, ?))) )  UNION  SELECT DISTINCT NVL(CD_DIS_MAE,CD_DISCIP) CD_DISCIP, TO_NUMBER(NULL) NR_CREDITO, TO_NUMBER(NULL), 1 CD_STATUS  FROM   VWPRE_INSCRI  WHERE  CD_LECTIVO   = ?  AND    NR_MATRICULA = ?  AND    CD_TIP_INS NOT IN ( 3, CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?) )  AND    CD_PENDENTE  = 'S' ) INS  WHERE  PD.CD_DISCIP = INS.CD_DISCIP(+)  AND  ( (DECODE(CD_STATUS, 1, 1, 0)                                 < DECODE(CD_STATUS, 2, 0, 1)) OR  (DECODE(CD_STATUS, 1, NVL(INS.NR_CREDITO,PD.NR_CREDITO), 0) < DECODE(CD_STATUS, 2, 0, NVL(INS.NR_CREDITO,PD.NR_CREDITO))) OR  (DECODE(CD_STATUS, 1, NVL(INS.NR_CRE_EUR,PD.NR_CRE_EUR), 0) < DECODE(CD_STATUS, 2, 0, NVL(INS.NR_CRE_EUR,PD.NR_CRE_EUR))) )  ORDER BY CdASCur, CdDiscip";
	/**
	 * Takes the active ramo 0 disciplines up to the bound year, MINUS those the student already
	 * holds. Held means VWINSCRI rows with status 1 or 2 whose status, CD_GRU_AVA and CD_TIP_INS
	 * all fall outside the P_VALIDACAO_REGRAS lists, plus pending PRE_INSCRI rows. Each
	 * INSTR(','||list||',', ','||value||',') = 0 test means the value is absent from the list.
	 * With list '3,5' and status 5, ',5,' is found in ',3,5,', so that record is ignored and does
	 * not remove the discipline.
	 */
	private final static String Q_OBRIGATORIADADE_INSCRICOES_DISCIPLINAS_RAMO_COMUM = "SELECT  P.CD_DISCIP AS CdDiscip,  MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',P.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS DsDiscip,  MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(P.CD_CURSO,P.CD_PLANO,P.CD_RAMO,P.CD_DISCIP,?) AS CdASCur FROM ( SELECT PD.CD_DISCIP  FROM   VWPLANDISC PD  WHERE  PD.CD_CURSO  = ?  AND    PD.CD_PLANO  = ?  AND    PD.CD_RAMO   = 0  AND    PD.CD_ACTIVA = 'S'  AND    MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(PD.CD_CURSO, PD.CD_PLANO, PD.CD_RAMO, PD.CD_DISCIP, ?) <= ?  MINUS  ( SELECT NVL(CD_DIS_MAE,CD_DISCIP)  FROM   VWINSCRI I  WHERE  I.CD_CURSO    = ?  AND    I.CD_ALUNO    = ?  AND    ( I.CD_STATUS = 1 OR I.CD_STATUS = 2 )  AND    INSTR(','||  CSE.P_VALIDACAO_REGRAS.DEVOLVE_STATUS_RESTRICAO(?, ?, ?) ||',', ','|| CD_STATUS  ||',') = 0  AND    INSTR(','||  CSE.P_VALIDACAO_REGRAS.DEVOLVE_EPOCAS_RESTRICAO(?, ?, ?) ||',', ','|| CD_GRU_AVA ||',') = 0  AND    INSTR(','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?) ||',', ','|| CD_TIP_INS ||',') = 0  UNION ALL  SELECT NVL(CD_DIS_MAE,CD_DISCIP)  FROM   PRE_INSCRI PI  WHERE  PI.CD_LECTIVO   = ?  AND    PI.NR_MATRICULA = ?  AND    PI.CD_TIP_INS NOT IN ( 3, CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?) )  AND    PI.CD_PENDENTE  = 'S'  )) D, VWPLANDISC P  WHERE  P.CD_CURSO  = ?  AND    P.CD_PLANO  = ?  AND    P.CD_RAMO   = 0  AND    P.CD_DISCIP = D.CD_DISCIP  ORDER BY CdASCur,CdDiscip";
	private final static String Q_ORDER_BY_ALL_ACT = " ORDER BY DD.DS_DISCIP ";
	private final static String Q_ORDER_BY_CURSO_PLANO_RAMO = " order by c.cd_curso, p.cd_plano, r.cd_ramo ";
	/**
	 * Lists disciplines whose enrolment count exceeds NR_MAX_INS. Current status 1 enrolments in
	 * the bound lectivo and duracao bring their own NR_INSCRICOES. Each pending PRE_INSCRI row
	 * gets the highest NR_INSCRICOES from other lectivos plus one, or 1 when there is none. An
	 * earlier maximum of 2 gives 3, which exceeds an NR_MAX_INS of 2, so that discipline is
	 * listed. The match uses the CD_CUR_DIS/CD_PLA_DIS/CD_RAM_DIS plan key.
	 */
	private final static String Q_PRESCRICOES_AO_NIVEL_DAS_DISCIPLINAS = "SELECT  PD.CD_DISCIP AS CdDiscip,  MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP','#LANGUAGE#',PD.CD_DISCIP, NULL, NULL, NULL,NULL, 'S') AS DsDiscip,  MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(PD.CD_CURSO,PD.CD_PLANO,PD.CD_RAMO,PD.CD_DISCIP,?) AS CdASCur FROM ( SELECT *  FROM   VWPLANDISC  WHERE  NR_MAX_INS IS NOT NULL  ) PD,  ( SELECT DISTINCT CD_DISCIP, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, NR_INSCRICOES  FROM ( SELECT NVL(CD_DIS_MAE,CD_DISCIP) CD_DISCIP,  CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS,  NR_INSCRICOES  FROM   VWINSCRI  WHERE  CD_CURSO   = ?  AND    CD_ALUNO   = ?  AND    CD_LECTIVO = ?  AND    CD_DURACAO = DECODE( ?, 'P', CD_DURACAO, ? )  AND    CD_STATUS  = 1  UNION ALL  SELECT NVL(CD_DIS_MAE,CD_DISCIP) CD_DISCIP,  CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS,  ( SELECT NVL( MAX(NR_INSCRICOES), 0 ) + 1  FROM   VWINSCRI I  WHERE  I.CD_CURSO   = ?  AND    I.CD_ALUNO   = ?  AND    I.CD_LECTIVO <> PI.CD_LECTIVO  AND    NVL(I.CD_DIS_MAE,I.CD_DISCIP) = NVL(PI.CD_DIS_MAE,PI.CD_DISCIP) ) NR_INSCRICOES  FROM   PRE_INSCRI PI  WHERE  PI.CD_LECTIVO   = ?  AND    PI.NR_MATRICULA = ?  AND    PI.CD_TIP_INS NOT IN ( 3, CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?, ?, ?) )  AND    PI.CD_PENDENTE  = 'S')) INS  WHERE  PD.CD_CURSO       = INS.CD_CUR_DIS  AND    PD.CD_PLANO       = INS.CD_PLA_DIS  AND    PD.CD_RAMO        = INS.CD_RAM_DIS  AND    PD.CD_DISCIP      = INS.CD_DISCIP  AND    INS.NR_INSCRICOES > PD.NR_MAX_INS  ORDER BY CdASCur,CdDiscip";
	/**
	 * Counts T_PLANDISC rows with a non-null NR_MAX_INS whose key appears among the student's
	 * status 1 INSCRI rows or pending PRE_INSCRI rows, found through MATRICULAS_SIA_OPT. DECODE(?,
	 * 'P', col, ?) compares the column with itself when the first value is 'P' and with the second
	 * value otherwise.
	 */
	private final static String Q_REGRAS_PRESCRICOES_AO_NIVEL_DAS_DISCIPLINAS = "SELECT COUNT(*)  FROM CSE.T_PLANDISC PD  WHERE ( CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) IN  ( SELECT CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP  FROM INSCRI  WHERE CD_LECTIVO = ?  AND CD_DURACAO = DECODE(?, 'P', CD_DURACAO,?)  AND CD_CURSO = ?  AND CD_ALUNO = ?  AND CD_STATUS = 1  UNION ALL  SELECT CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_DISCIP  FROM   PRE_INSCRI PI, MATRICULAS_SIA_OPT M  WHERE  PI.CD_LECTIVO   = ?  AND    PI.CD_LECTIVO   = M.CD_LECTIVO  AND    PI.NR_MATRICULA = M.NR_MATRICULA  AND  ((PI.CD_TIP_INS <> 3 ) AND (instr(','|| PI.CD_TIP_INS ||',', ','|| CSE.P_VALIDACAO_REGRAS.DEVOLVE_TIP_INS_RESTRICAO(?,?,?) ||',') = 0 ))   AND    PI.CD_PENDENTE  = 'S'  AND    PI.CD_DURACAO   = DECODE(?, 'P', PI.CD_DURACAO,?)  AND    M.CD_CURSO      = ?  AND    M.CD_ALUNO      = ? )  AND PD.NR_MAX_INS IS NOT NULL " ;
	/**
	 * Matches the ramo exactly and has no CD_PESPECIAL filter; findIsCreditos reads the sum as an
	 * int.
	 */
	private final static String Q_TOTAL_CREDITOS = "select SUM(pd.nr_credito) from plandisc pd where pd.cd_curso = ? and pd.cd_plano = ? and pd.cd_ramo = ?";
	private final static String Q_WHERE_ALL_ACT = " and d.cd_activa = 'S' ";	
	/**
	 * The first placeholder is the cdAluno passed to status_disciplina and the second is the
	 * status it must equal, so callers bind them in that order.
	 */
	private final static String Q_WHERE_ALL_ACT_STATUS = " and cse.p_manu_cse.status_disciplina(d.cd_curso,d.cd_plano,d.cd_ramo,d.cd_discip,?) = ? ";
	private final static String Q_WHERE_ALL_ASCUR = " and E.CD_A_S_CUR = ? ";	
	
	/**
	 * Callers wrap the value in % and both sides are upper-cased, so "ana" matches "BANANA".
	 */
	private final static String Q_WHERE_ALL_DESCDISCIP = " and upper (dd.ds_discip) like upper (?) ";
	private final static String Q_WHERE_ALL_NOTACT = " and d.cd_activa = 'N' ";
	private final static String Q_WHERE_CD_CURSO = " AND D.CD_CURSO = ? ";
	private final static String Q_WHERE_CD_DISCIP_OPT_FILTRO = " and O.cd_discip=?";	
	
	private final static String Q_WHERE_CD_PLANO = " AND D.CD_PLANO = ?  ";
	private final static String Q_WHERE_CD_PLANO_ESPECIAL = " AND E.CD_PESPECIAL = ? ";
	private final static String Q_WHERE_CONJUNTO = " AND O.CONJUNTO = ?";
	private final static String Q_WHERE_CURSO = " and c.cd_curso = ?  ";
	private final static String Q_WHERE_DISC = " and cd_discip = ? ";
	private final static String Q_WHERE_DS_DISCIP_OPT_FILTRO = " and upper (dd.ds_discip) like upper (?) ";
	private final static String Q_WHERE_DS_DURACAO_OPT_FILTRO = " AND O.CD_DURACAO =? ";
	/**
	 * Active rows always pass. An inactive row (cd_activa 'N') is kept only when t_inscri has at
	 * least one row for the bound curso and aluno on the same plan key. With 0 such rows the
	 * DECODE gives 'N' and the row is dropped; with 2 it gives 'S' and the row is kept.
	 * Placeholders: curso, then aluno.
	 */
	private final static String Q_WHERE_INSCRICAO_N_ACT = " and decode(d.cd_activa, 'N', (select decode(count(*),0,'N','S') "
            + " from cse.t_inscri "
            + " where cd_curso = ? and "
            + " cd_aluno = ? "
            + " and  cd_cur_dis = d.cd_curso "
            + " and  cd_pla_dis = d.cd_plano "
            + " and  cd_ram_dis = d.cd_ramo "
            + " and  cd_discip = d.cd_discip ), 'S' ) = 'S'";
	/**
	 * Keeps years equal to the bound value or one above it: binding 2 at both places keeps years 2
	 * and 3.
	 */
	private final static String Q_WHERE_LIMITE_CURSO = " AND (manu_cse.DEVOLVE_A_S_CUR_DISCIP(cd_curso,cd_plano,cd_ramo,cd_discip, 0) = ? OR manu_cse.DEVOLVE_A_S_CUR_DISCIP(cd_curso,cd_plano,cd_ramo,cd_discip, 0) = ? + 1)";
	private final static String Q_WHERE_PLANO = " and p.cd_plano = ? ";	
	private final static String Q_WHERE_RAMO = " and d.cd_ramo =? ";
	
	/**
	 * Builds the shared instance on the first call. The method is synchronized, so one thread at a
	 * time reaches the null check and this path creates the instance once.
	 */
	public static synchronized PlanDiscOracleHome getHome(){
		if (instance == null){
			synchronized (PlanDiscOracleHome.class) {
				if (instance == null){
					synchronized (PlanDiscOracleHome.class) {
						instance = new PlanDiscOracleHome();
					}
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * Aggregate queries always return one row, so the result is non-null whenever no exception
	 * escapes. setInt unboxes all three arguments, so they must be non-null.
	 */
	public Long countCiclosCursoPlanoDisciplina(Integer codCurso, Integer codPlano, Integer codRamo) throws java.sql.SQLException{

		Long					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_COUNT_ALL_CICLO_PLANO_RAMO);			
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			prepStat.setInt(3, codRamo);			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = new Long(resSet.getLong(1));
		}	finally	{
			// Errors from close are swallowed so they cannot replace the returned value or an
			// SQLException already on its way out. The statement is closed before its connection,
			// and every method below repeats this pattern.
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Counts the distinct curso/plano pairs that hold codDiscip; codDiscip must be non-null.
	 */
	public Long countCursosPlanosDisciplina(Long codDiscip) throws java.sql.SQLException{

		Long					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_COUNT_ALL_CURSO_PLANO_BY_DISC);			
			prepStat.setLong(1, codDiscip);			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = new Long(resSet.getLong(1));
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Counts the rows findDiscipOptByDiscip lists for the same filters, without its FUC column,
	 * ordering or anoLectivo value.
	 */
	public Long countDiscipOptByDiscip(Long codDiscip, Integer codCurso, Integer codPlano, Integer codRamo,
			Long codDiscipFiltro, String dsDiscipFiltro, String duracaoFiltro) throws java.sql.SQLException{

		Long					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			// Each filter added below is bound further down under the same condition and in the
			// same order; changing only one side shifts every later index.
			String query = Q_COUNT_DISCIP_OPT_BY_DISCIP;
			//filtros
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				query = query + Q_WHERE_DS_DISCIP_OPT_FILTRO;
			if(codDiscipFiltro!=null)
				query = query + Q_WHERE_CD_DISCIP_OPT_FILTRO;
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				query = query + Q_WHERE_DS_DURACAO_OPT_FILTRO;

			//composicao da query
			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			prepStat.setInt(3, codRamo);
			// codDiscip is bound through intValue, so it must be non-null and a value outside the
			// int range wraps: 4294967297 becomes 1.
			prepStat.setInt(4, codDiscip.intValue());

			//filtros
			int pos = 5;
			// Filter values start after the four fixed placeholders. With only dsDiscipFiltro
			// "mat" and duracaoFiltro "S1", index 5 gets "%mat%" and index 6 gets "S1".
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				prepStat.setString(pos++, "%"+dsDiscipFiltro+"%");
			if(codDiscipFiltro!=null)
				prepStat.setLong(pos++, codDiscipFiltro);
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				prepStat.setString(pos++, duracaoFiltro);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = new Long(resSet.getLong(1));
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * CD_GRUPO fills index 1, and the filters follow from index 2 in the order they were added.
	 */
	public Long countDiscipOptByGrupo(Integer codGrupo, Long codDiscipFiltro, String dsDiscipFiltro,
			String duracaoFiltro) throws java.sql.SQLException{

		Long					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_COUNT_DISCIP_OPT_BY_GRUPO;
			//filtros
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				query = query + Q_WHERE_DS_DISCIP_OPT_FILTRO;
			if(codDiscipFiltro!=null)
				query = query + Q_WHERE_CD_DISCIP_OPT_FILTRO;
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				query = query + Q_WHERE_DS_DURACAO_OPT_FILTRO;

			//composicao da query
			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(1, codGrupo);

			//filtros
			int pos = 2;
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				prepStat.setString(pos++, "%"+dsDiscipFiltro+"%");
			if(codDiscipFiltro!=null)
				prepStat.setLong(pos++, codDiscipFiltro);
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				prepStat.setString(pos++, duracaoFiltro);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = new Long(resSet.getLong(1));
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Counts public plan rows. activa "S" adds cd_activa 'S', any other non-null value adds 'N',
	 * and null adds nothing; none of these adds a placeholder. The base query already ends with
	 * the ramo placeholder (and CD_AREA when codArea is given), so those are bound first even
	 * though the other filters come before them in this method.
	 */
	public long countDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, 
			Integer codArea, Integer anoCur, String nomeDiscip, Integer codStatus, String disciplinasActivas)
	throws java.sql.SQLException{

		long					res	= 0;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();
			String query = "";
			
			if(codArea!=null)
				query = Q_COUNT_ALL_DISCIP_AREA;
			else
				query = Q_COUNT_ALL_DISCIP;

			if(cdCurso!=null)
				query = query + Q_WHERE_CD_CURSO;
			if(cdPlano!=null)
				query = query + Q_WHERE_CD_PLANO;
			if(cdPEspecial!=null)
				query = query + Q_WHERE_CD_PLANO_ESPECIAL;
			if(activa!=null){
				if(activa.equals("S"))
					query = query + Q_WHERE_ALL_ACT;
				else
					query = query + Q_WHERE_ALL_NOTACT;
			}
			if(anoCur!=null)
				query = query + Q_WHERE_ALL_ASCUR;
			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				query = query + Q_WHERE_ALL_DESCDISCIP;
			if(codStatus!=null)
				query = query + Q_WHERE_ALL_ACT_STATUS;

			// A null, empty or blank disciplinasActivas adds no DD.ACTIVA condition. The binding
			// below repeats the same isNotBlank test, so the two sides agree.
			if (StringUtils.isNotBlank(disciplinasActivas)) {
				query += " AND dd.activa =  ? "; 
			}
			
			// Example: codArea 7, cdCurso 10 and anoCur 2, with everything else null, bind 1=0
			// (ramo), 2=7, 3=10, 4=2.
			prepStat = conn.prepareStatement(query);
			
			// A null cdRamo binds 0, which turns IN (0,?) into IN (0,0) and counts only ramo 0
			// rows.
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);
			if(codArea!=null)
				prepStat.setInt(numVar++, codArea);
			if(cdCurso!=null)
				prepStat.setInt(numVar++, cdCurso);
			if(cdPlano!=null)
				prepStat.setInt(numVar++, cdPlano);
			if(cdPEspecial!=null)
				prepStat.setInt(numVar++, cdPEspecial);
			if(anoCur!=null)
				prepStat.setInt(numVar++, anoCur);
			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				prepStat.setString(numVar++, "%"+nomeDiscip+"%");
			// Q_WHERE_ALL_ACT_STATUS needs two values, cdAluno and then codStatus, so cdAluno must
			// be non-null whenever codStatus is given.
			if(codStatus!=null){				
				prepStat.setLong(numVar++, cdAluno);
				prepStat.setInt(numVar++, codStatus);
			}
			if (StringUtils.isNotBlank(disciplinasActivas))
				prepStat.setString(numVar++, disciplinasActivas);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()){
				res = resSet.getLong(1);
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	public long countDisciplinas (String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, 
			Integer anoCur, String nomeDiscip, Integer codStatus, String disciplinasActivas) throws java.sql.SQLException {
		// Delegates with codArea null, so the query without the area join is used.
		return countDisciplinas(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, null, anoCur, nomeDiscip, codStatus, disciplinasActivas);
	}
	
	public Long countRamosCursoPlanoDisciplina(Integer codCurso, Integer codPlano, Long codDiscip) throws java.sql.SQLException{

		Long					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_COUNT_ALL_RAMOS);
			
			// Unboxing a null codCurso, codPlano or codDiscip throws NullPointerException here. It
			// is caught so the method returns 0 without running the query, and the finally block
			// still closes both resources.
			try{
				prepStat.setInt(1, codCurso);
				prepStat.setInt(2, codPlano);
				prepStat.setLong(3, codDiscip);
			}
			catch(NullPointerException npe){
				return new Long(0);
			}	
						
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = new Long(resSet.getLong(1));
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	/**
	 * Passes no year, name, status or OrderByClause, so rows come ordered by E.CD_A_S_CUR then
	 * DD.DS_DISCIP. includeRamoComum chooses between IN (0,?) and an exact ramo match.
	 */
	private ArrayList<PlanDiscData> findAgrupaListaDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, boolean includeRamoComum, String disciplinasActivas) throws java.sql.SQLException{
		return findListaDisciplinas(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, null, null, null, null, includeRamoComum, disciplinasActivas);
	}
	public ArrayList<PlanDiscData> findAgrupaListaDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, String disciplinasActivas) throws java.sql.SQLException{
		return findAgrupaListaDisciplinas(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, true, disciplinasActivas);
	}
	
	/**
	 * Delegates with no year, name, status, DD.ACTIVA value or OrderByClause, so rows are ordered
	 * by DD.DS_DISCIP. cdCurso, cdPlano, cdPEspecial and cdArea must be non-null.
	 */
	public ArrayList<PlanDiscData> findAgrupaListaDisciplinasArea(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, Integer cdArea) throws java.sql.SQLException{
		return findListaDisciplinasArea(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, cdArea, null, null, null, null, null);
	}
	/**
	 * Matches cdRamo exactly and never filters on DD.ACTIVA; a null cdRamo binds 0, so only ramo 0
	 * rows come back.
	 */
	public ArrayList<PlanDiscData> findAgrupaListaRamosDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial) throws java.sql.SQLException{
		return findAgrupaListaDisciplinas(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, false, null);
	}
	
	/**
	 * limiteAnoCur adds the year window, which then needs a non-null anoSemLectivo at indexes 4
	 * and 5; without it, anoSemLectivo is ignored. cdRamo is bound as given, so it must be
	 * non-null.
	 */
	public ArrayList<PlanDiscData> findAllAnosCurriculares(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer anoSemLectivo, boolean limiteAnoCur) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			String query = Q_ANOS_CURRICULARES;
			if(limiteAnoCur)
				query = query + Q_WHERE_LIMITE_CURSO;
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			prepStat.setInt(3, cdRamo);
			if (limiteAnoCur) {
				prepStat.setInt(4, anoSemLectivo);
				prepStat.setInt(5, anoSemLectivo);
			}
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	public ArrayList<PlanDiscData> findAnosCurrByPlanoRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_ASCUR_PLANO_RAMO);			
			prepStat.setInt(numVar++, cdCurso);
			prepStat.setInt(numVar++, cdPlano);
			
			// A null cdRamo binds 0, so only the years of ramo 0 rows are returned.
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);
			prepStat.setInt(numVar++, cdPEspecial);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Returns null, not an empty list, when no year matches. The first next() moves to row one;
	 * each pass then adds the current row and advances until the cursor is past the last row, so
	 * years keep the ascending query order.
	 */
	public ArrayList<Integer> findAnosPlanoEstudos(Integer codCurso, Integer codPlano, Integer codRamo, Integer cdPEspecial) throws java.sql.SQLException{

		ArrayList<Integer>			res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_LISTA_ANOS_CURSO_PLANO_RAMO);			
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			prepStat.setInt(3, codRamo);
			prepStat.setInt(4, cdPEspecial);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = new ArrayList<Integer>();
				while(!resSet.isAfterLast()){
					res.add(new Integer(resSet.getInt(1)));
					resSet.next();
				}
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Each filter is added only for a non-null argument and bound in the same order. With all
	 * three null, every active public combination is listed, ordered by curso, plano, ramo.
	 */
	public ArrayList<PlanDiscData> findCursoPlanoRamo(Long codDiscip, Integer codCurso, Integer codPlano) 
	throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_CURSO_ACTIVO_PLANO_RAMO;
			
			if(codDiscip!=null)
				query = query + Q_WHERE_DISC;
			if(codCurso!=null)
				query = query + Q_WHERE_CURSO;
			if(codPlano!=null)
				query = query + Q_WHERE_PLANO;

			query = query + Q_ORDER_BY_CURSO_PLANO_RAMO;
			

			prepStat = conn.prepareStatement(query);			
			int pos = 1;
			if(codDiscip!=null)
				prepStat.setLong(pos++, codDiscip);
			if(codCurso!=null)
				prepStat.setInt(pos++, codCurso);
			if(codPlano!=null)
				prepStat.setInt(pos++, codPlano);

			ResultSet resSet = prepStat.executeQuery();

			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}

		return res;
	}
	/**
	 * Lists the options of one plan discipline with a HasFuc 'S'/'N' flag. When the
	 * FUCConfiguration switch is true, the flag needs the discipline's FUC row with the highest ID
	 * and CD_LECTIVO up to anoLectivo to have Estado 'P'. When the switch is false, any FUC row
	 * with ESTADO 'P' in exactly anoLectivo counts. Both forms require the discipline's
	 * CD_INSTITUIC, with nulls matched through NVL -1.
	 */
	public ArrayList<PlanDiscData> findDiscipOptByDiscip(Long codDiscip, Integer codCurso, Integer codPlano, Integer codRamo,
			Long codDiscipFiltro, String dsDiscipFiltro, String duracaoFiltro, OrderByClause orderBy, String anoLectivo) throws java.sql.SQLException, ConfigurationException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = I_FIND_DISCIP_OPT_BY_DISCIP;
			// codCurso is written into the FUC subquery as a literal rather than a placeholder, so
			// it shifts no index. A FUC row whose CD_CURSO is null or equals codCurso qualifies.
			String filtroCurso = "";
	    	if (codCurso != null) {
	    		filtroCurso = " AND (F.CD_CURSO IS NULL OR F.CD_CURSO = " + codCurso + ")";
	    	}
			if (FUCConfiguration.getInstance().getConsultaContinuaUnidadesCurriculares()) {
	    		query = query.replace("#FUC_QUERY#", " DECODE ( ("
	    				+ "SELECT COUNT(ID) FROM FUC F WHERE ID = (SELECT MAX (ID) FROM FUC F WHERE CD_LECTIVO <= ? AND CD_DISCIP = dd.cd_discip " + filtroCurso + ") AND F.Estado = 'P' AND NVL(DD.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1) " + filtroCurso + "), 0, 'N','S') AS  ");
	    	} else {
	    		query = query.replace("#FUC_QUERY#", " DECODE ( ("
	    				+ "SELECT COUNT(ID) FROM FUC F WHERE ESTADO = 'P' AND CD_LECTIVO = ? AND CD_DISCIP = dd.cd_discip AND NVL(Dd.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1) " + filtroCurso + "), 0, 'N','S') AS ");
	    	}
			//filtros
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				query = query + Q_WHERE_DS_DISCIP_OPT_FILTRO;
			if(codDiscipFiltro!=null){
				query = query + Q_WHERE_CD_DISCIP_OPT_FILTRO;
			}
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				query = query + Q_WHERE_DS_DURACAO_OPT_FILTRO;
			
			// With an OrderByClause, the built query goes to its prepareQuery and the returned
			// string is prepared; otherwise rows are ordered by DD.DS_DISCIP.
			if (orderBy != null)
				query = orderBy.prepareQuery(query);
			else
				query = query + " ORDER BY DD.DS_DISCIP ASC ";
			
			//composicao da query
			prepStat = conn.prepareStatement(query);			
			// anoLectivo fills the placeholder inside the FUC column, which sits in the select
			// list before the FROM clause, so it is bound first. codCurso, codPlano, codRamo and
			// codDiscip follow and must be non-null.
			int pos = 1;
			prepStat.setString(pos++, anoLectivo);
			prepStat.setInt(pos++, codCurso);
			prepStat.setInt(pos++, codPlano);
			prepStat.setInt(pos++, codRamo);
			prepStat.setInt(pos++, codDiscip.intValue());
			//filtros
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				prepStat.setString(pos++, "%"+dsDiscipFiltro+"%");
			if(codDiscipFiltro!=null)
				prepStat.setLong(pos++, codDiscipFiltro);
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				prepStat.setString(pos++, duracaoFiltro);

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Works like findDiscipOptByDiscip but for all options of one CD_GRUPO. It has no curso
	 * condition in the FUC subquery and adds a CONJUNTO filter that is bound last.
	 */
	public ArrayList<PlanDiscData> findDiscipOptByGrupo(Integer codGrupo, Long codDiscipFiltro, String dsDiscipFiltro,
			String duracaoFiltro, Long conjunto, OrderByClause orderBy, String anoLectivo) throws SQLException, ConfigurationException {

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_DISCIP_OPT_BY_GRUPO;
			if (FUCConfiguration.getInstance().getConsultaContinuaUnidadesCurriculares()) {
	    		query = query.replace("#FUC_QUERY#", " DECODE ( ("
	    				+ "SELECT COUNT(ID) FROM FUC F WHERE ID = (SELECT MAX (ID) FROM FUC WHERE CD_LECTIVO <= ? AND CD_DISCIP = dd.cd_discip) AND F.Estado = 'P' AND NVL(DD.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1)), 0, 'N','S') AS  ");
	    	} else {
	    		query = query.replace("#FUC_QUERY#", " DECODE ( ("
	    				+ "SELECT COUNT(ID) FROM FUC F WHERE ESTADO = 'P' AND CD_LECTIVO = ? AND CD_DISCIP = dd.cd_discip AND NVL(Dd.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1)), 0, 'N','S') AS ");
	    	}			
			//filtros		
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				query = query + Q_WHERE_DS_DISCIP_OPT_FILTRO;
			if(codDiscipFiltro!=null)
				query = query + Q_WHERE_CD_DISCIP_OPT_FILTRO;
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				query = query + Q_WHERE_DS_DURACAO_OPT_FILTRO;
			if(conjunto!=null)
				query = query + Q_WHERE_CONJUNTO;

			if (orderBy != null)
				query = orderBy.prepareQuery(query);
			else
				query = query + " ORDER BY DD.DS_DISCIP ASC ";
			
			//composicao da query
			prepStat = conn.prepareStatement(query);			
			int pos = 1;
			// anoLectivo takes index 1 because the FUC subquery in the select list comes before
			// the CD_GRUPO placeholder.
			prepStat.setString(pos++, anoLectivo);
			prepStat.setInt(pos++, codGrupo);
			//filtros
			if (dsDiscipFiltro!=null && !dsDiscipFiltro.equals(""))
				prepStat.setString(pos++, "%"+dsDiscipFiltro+"%");
			if(codDiscipFiltro!=null)
				prepStat.setLong(pos++, codDiscipFiltro);
			if(duracaoFiltro!=null && !duracaoFiltro.equals(""))
				prepStat.setString(pos++, duracaoFiltro);
			if(conjunto!=null)
				prepStat.setLong(pos++, conjunto);

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * setInt unboxes all three arguments, so they must be non-null; unlike most list methods here,
	 * a null cdRamo is not turned into 0.
	 */
	public ArrayList<PlanDiscData> findDuracaoesInscricaoPlano(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			int i = 1;
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_DURACAO_INSCRICAO_PLANO);			
			prepStat.setInt(i++, cdCurso);
			prepStat.setInt(i++, cdPlano);
			prepStat.setInt(i++, cdRamo);

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}		
	
	/**
	 * Reads description, structure and abbreviation for the given plan rows in one query and
	 * returns them keyed by CdDiscip. Given rows that share a discipline code collapse to one key,
	 * and the last row read wins.
	 */
	public HashMap<String, PlanDiscData> findInfoDisciplinas(ArrayList<PlanDiscData> listPlanDisc) throws java.sql.SQLException{
		PlanDiscData planDiscData;
		HashMap<String, PlanDiscData> objDisData = new HashMap<String, PlanDiscData>();
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		String strKeys = "";

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			// Each row is matched by the string CD_DISCIP-CD_CURSO-CD_PLANO-CD_RAMO: discipline
			// 100 in curso 5, plano 2, ramo 0 becomes '100-5-2-0'.
			strKeys = " WHERE P.CD_DISCIP || '-' || P.CD_CURSO || '-' || P.CD_PLANO || '-' || P.CD_RAMO IN (";
			
			int i=0;
			// An empty list writes -1 as the only element, so the IN clause is never left empty.
			if(listPlanDisc.size()==0)
				strKeys = strKeys + "-1";
			for(PlanDiscData planDiscObj: listPlanDisc ){
				if(i != 0)
					strKeys = strKeys + ",";
				strKeys = strKeys +"'"+planDiscObj.getCdDiscip()+"-"+planDiscObj.getCdCurso()+"-"+planDiscObj.getCdPlano()+"-"+planDiscObj.getCdRamo()+"'";
				i++;
			}

			strKeys = strKeys + ")";
			
			prepStat = conn.prepareStatement(Q_INFO_PLAN_DISCIP + strKeys);
			
			ResultSet resSet = prepStat.executeQuery();
    		// Only the four columns of Q_INFO_PLAN_DISCIP are set on each new PlanDiscData; no
    		// other setter is called.
    		while(resSet.next()){
    			planDiscData = new PlanDiscData();
    			planDiscData.setCdDiscip(resSet.getString("CdDiscip"));
    			planDiscData.setDsDiscip(resSet.getString("DsDiscip"));
    			planDiscData.setEstruturaDisciplina(resSet.getString("EstruturaDisciplina"));
    			planDiscData.setAbrevDiscip(resSet.getString("AbrevDiscip"));
    			objDisData.put(planDiscData.getCdDiscip(), planDiscData);
    		}	
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return objDisData;
	}
	
	
	
	/**
	 * Returns true only when SUM(nr_credito), read as an int, is above 0. A null sum (no rows)
	 * reads as 0 and gives false. The ramo is matched exactly.
	 */
	public boolean findIsCreditos(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException{
		
		boolean res = false;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int pos = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_TOTAL_CREDITOS);
			
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);			
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()){
				if(resSet.getInt(1) > 0)
					res = true;
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Adds clauses in the order curso, plano, CD_PESPECIAL, ramo, DD.ACTIVA, activa flag, year,
	 * name, status, and binds values in that same order. The activa flag adds no placeholder.
	 */
	private ArrayList<PlanDiscData> findListaDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, 
			Integer anoCur, String nomeDiscip, Integer codStatus, OrderByClause orderBy, boolean includeRamoComum, String disciplinasActivas) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_ALL_DISCIP);
			if(cdCurso!=null)
				query.append(Q_WHERE_CD_CURSO);
			if(cdPlano!=null)
				query.append(Q_WHERE_CD_PLANO);
			if(cdPEspecial!=null)
				query.append(Q_WHERE_CD_PLANO_ESPECIAL);
			if(includeRamoComum) {
				query.append(A_Q_WHERE_COM_RAMO_COMUM);
			} else {
				query.append(Q_WHERE_RAMO);
			}
			if (StringUtils.isNotBlank(disciplinasActivas)) {
				query.append(" AND DD.ACTIVA =  ? "); 
			}

			if(activa!=null){
				if(activa.equals("S"))
					query.append(Q_WHERE_ALL_ACT);
				else
					query.append(Q_WHERE_ALL_NOTACT);
			}
			// An Integer never equals a String, so the equals("") part is false for every value
			// and only the null check decides; the same holds for codStatus.
			if(anoCur!=null && !anoCur.equals(""))
				query.append(Q_WHERE_ALL_ASCUR);
			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				query.append(Q_WHERE_ALL_DESCDISCIP);
			if(codStatus!=null && !codStatus.equals(""))
				query.append(Q_WHERE_ALL_ACT_STATUS);

			// Without an OrderByClause the default ordering is appended. With one, prepareQuery
			// gets the query with no ORDER BY of its own.
			String queryOrderBy = null;
			if (orderBy != null){
				queryOrderBy = orderBy.prepareQuery(query.toString());
			}else {
				query.append(" ORDER BY E.CD_A_S_CUR, DD.DS_DISCIP ");
				queryOrderBy = query.toString();
			}

			prepStat = conn.prepareStatement(queryOrderBy);
			
			// Example: cdCurso 10, cdRamo 2 and nomeDiscip "ana", with the rest null, bind 1=10,
			// 2=2, 3="%ana%".
			if(cdCurso!=null)
				prepStat.setInt(numVar++, cdCurso);
			if(cdPlano!=null)
				prepStat.setInt(numVar++, cdPlano);
			if(cdPEspecial!=null)
				prepStat.setInt(numVar++, cdPEspecial);
			
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);

			if (StringUtils.isNotBlank(disciplinasActivas))
				prepStat.setString(numVar++, disciplinasActivas);
			
			if(anoCur!=null && !anoCur.equals(""))
				prepStat.setInt(numVar++, anoCur);

			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				prepStat.setString(numVar++, "%"+nomeDiscip+"%");

			if(codStatus!=null && !codStatus.equals("")){
				prepStat.setLong(numVar++, cdAluno);
				prepStat.setInt(numVar++, codStatus);
			}

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}

	public ArrayList<PlanDiscData> findListaDisciplinas(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, 
			Integer anoCur, String nomeDiscip, Integer codStatus, String disciplinasActivas, OrderByClause orderBy) throws java.sql.SQLException {
		// Public form that always includes ramo 0 rows.
		return findListaDisciplinas(activa, cdAluno, cdCurso, cdPlano, cdRamo, cdPEspecial, anoCur, nomeDiscip, codStatus, orderBy, true, disciplinasActivas);
	}
	/**
	 * The five fixed placeholders of Q_FIND_ALL_DISCIP_AREA are bound first. The enrolment check,
	 * year, name, status and DD.ACTIVA values follow in the order their clauses were added. ORDER
	 * BY DD.DS_DISCIP is appended before any OrderByClause sees the query, unlike in
	 * findListaDisciplinas.
	 */
	public ArrayList<PlanDiscData> findListaDisciplinasArea(String activa, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, Integer cdArea,
			Integer anoCur, String nomeDiscip, Integer codStatus, String disciplinasActivas, OrderByClause orderBy) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_ALL_DISCIP_AREA);
			
			// With activa "S" and a student, inactive rows survive only when that student has an
			// enrolment in them; without a student, only active rows are kept.
			if(activa!=null){
				if(activa.equals("S")){
					if(cdAluno==null)
						query.append(Q_WHERE_ALL_ACT);
					else
						query.append(Q_WHERE_INSCRICAO_N_ACT);
				}
				else
					query.append(Q_WHERE_ALL_NOTACT);
			}
			if(anoCur!=null && !anoCur.equals(""))
				query.append(Q_WHERE_ALL_ASCUR);
			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				query.append(Q_WHERE_ALL_DESCDISCIP);
			if(codStatus!=null && !codStatus.equals(""))
				query.append(Q_WHERE_ALL_ACT_STATUS);

			if (StringUtils.isNotBlank(disciplinasActivas)) {
				query.append(" AND DD.ACTIVA =  ? "); 
			}

			query.append(Q_ORDER_BY_ALL_ACT);
			
			String queryOrderBy = query.toString();
			if (orderBy != null){
				queryOrderBy = orderBy.prepareQuery(query.toString());
			}

			prepStat = conn.prepareStatement(queryOrderBy);
			prepStat.setInt(numVar++, cdCurso);
			prepStat.setInt(numVar++, cdPlano);
			prepStat.setInt(numVar++, cdPEspecial);
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);
			prepStat.setInt(numVar++, cdArea);
			
			// parameters of the enrolment check, only present when active disciplines are requested for a student
			if(cdAluno != null && "S".equals(activa)){
				prepStat.setInt(numVar++, cdCurso);
				prepStat.setLong(numVar++, cdAluno);
			}

			if(anoCur!=null && !anoCur.equals(""))
				prepStat.setInt(numVar++, anoCur);

			if(nomeDiscip!=null && !nomeDiscip.equals(""))
				prepStat.setString(numVar++, "%"+nomeDiscip+"%");

			if(codStatus!=null && !codStatus.equals("") && cdAluno != null){
				prepStat.setLong(numVar++, cdAluno);
				prepStat.setInt(numVar++, codStatus);
			}

			if (StringUtils.isNotBlank(disciplinasActivas))
				prepStat.setString(numVar++, disciplinasActivas);

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Binds 17 values in SQL order. The select's year and duracao functions get CD_PESPECIAL
	 * twice. The plan filter gets curso, plano, ramo, CD_PESPECIAL and anoCurricular. VWINSCRI
	 * gets curso, aluno, lectivo and duracao twice. VWPRE_INSCRI gets lectivo, matricula, and
	 * curso, plano, ramo for DEVOLVE_TIP_INS_RESTRICAO.
	 */
	public ArrayList<PlanDiscData> findObrigInscriDiscipAnosCurricAnteriores(Long cdMatricula, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, String cdLectivo, String cdDuracao,
			Integer anoCurricular, String language) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		int pos = 1;
		try{
			// language is upper-cased into the #LANGUAGE# slot before preparing, so "en" becomes
			// EN; null falls back to PT.
			String query = Q_OBRIGATORIADADE_INSCRICOES_DISCIPLINAS_ANOS_CURRICULARES_ANTERIORES.replace("#LANGUAGE#", language != null ? language.toUpperCase() : "PT");
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, anoCurricular);
			
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, cdMatricula);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
						
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Binds 23 values in SQL order: CD_PESPECIAL for the select's year, then curso, plano,
	 * CD_PESPECIAL and anoCurricular for the ramo 0 list. Next come curso and aluno for VWINSCRI
	 * and three curso/plano/ramo triples for the status, CD_GRU_AVA and CD_TIP_INS restriction
	 * functions. Last come lectivo, matricula and one more triple for PRE_INSCRI, then curso and
	 * plano for the outer VWPLANDISC.
	 */
	public ArrayList<PlanDiscData> findObrigInscriDiscipRamoComum(Long cdMatricula, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, Integer anoCurricular, String cdLectivo, String language) throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		int pos = 1;
		try{
			String query = Q_OBRIGATORIADADE_INSCRICOES_DISCIPLINAS_RAMO_COMUM.replace("#LANGUAGE#", language != null ? language.toUpperCase() : "PT");
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);

			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, anoCurricular);
			
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			prepStat.setInt(pos++, cdCurso);		
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);			
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, cdMatricula);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
						
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}	
	
	/**
	 * Returns null when no row matches; otherwise curRowData maps the first row. All five
	 * arguments must be non-null.
	 */
	public PlanDiscData findPlanDiscById(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer cdPEspecial) throws java.sql.SQLException{

		PlanDiscData			res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(numVar++, cdCurso);
			prepStat.setInt(numVar++, cdPlano);
			prepStat.setInt(numVar++, cdRamo);
			prepStat.setLong(numVar++, cdDiscip);
			prepStat.setInt(numVar++, cdPEspecial);
			
			ResultSet resSet = prepStat.executeQuery();
			if(resSet.next())
				res = (PlanDiscData)curRowData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}	
		
	/**
	 * Lists every plan row of cdDiscip for one CD_PESPECIAL across cursos and planos; both
	 * arguments must be non-null.
	 */
	public ArrayList<PlanDiscData> findPlanosDiscip (Long cdDiscip, Integer cdPEspecial) throws java.sql.SQLException{

		ArrayList<PlanDiscData>			res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_PLANOS_BY_DISCIP);
			prepStat.setLong(1, cdDiscip);
			prepStat.setLong(2, cdPEspecial.intValue());
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Binds 13 values in SQL order: CD_PESPECIAL for the year column, then curso, aluno, lectivo
	 * and duracao twice for current enrolments. Then come curso and aluno for the subquery that
	 * numbers pending rows, and lectivo, matricula and the curso/plano/ramo triple for
	 * DEVOLVE_TIP_INS_RESTRICAO.
	 */
	public ArrayList<PlanDiscData> findPrescricoesNivelDisciplinas(Long cdMatricula, Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, String cdLectivo, String cdDuracao, String language)
	throws java.sql.SQLException{

		ArrayList<PlanDiscData>	res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int pos = 1;

		try{
			String query = Q_PRESCRICOES_AO_NIVEL_DAS_DISCIPLINAS.replace("#LANGUAGE#", language != null ? language.toUpperCase() : "PT");
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(query);			
			prepStat.setInt(pos++, cdPEspecial);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setLong(pos++, cdMatricula);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Distinct CD_DURACAO values of the discipline across all plans. Returns null when there are
	 * none, otherwise one entry per row in cursor order.
	 */
	public ArrayList<String> getDuracoesDisciplina(Long codDiscip) throws java.sql.SQLException{

		ArrayList<String>			res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_DURACAO_BY_DISCIP);
			prepStat.setLong(1, codDiscip);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = new ArrayList<String>();
				while(!resSet.isAfterLast()){
					res.add(resSet.getString(1));
					resSet.next();
				}
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * Distinct cd_tipdis values of the discipline in t_plandisc, gathered with the same
	 * null-when-empty loop as getDuracoesDisciplina.
	 */
	public ArrayList<String> getTiposDisciplina(Long codDiscip) throws java.sql.SQLException{

		ArrayList<String>			res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_FIND_TIPO_DISC_BY_DISCIP);
			prepStat.setLong(1, codDiscip);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = new ArrayList<String>();
				while(!resSet.isAfterLast()){
					res.add(resSet.getString(1));
					resSet.next();
				}
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	
	
	/**
	 * Binds 13 values: lectivo, duracao twice, curso and aluno for INSCRI; then lectivo, the
	 * curso/plano/ramo triple, duracao twice, curso and aluno for the PRE_INSCRI part. Returns
	 * true when at least one enrolled plan row has an NR_MAX_INS.
	 */
	public boolean hasRegrasPrescricoesNivelDisciplinas(Long cdAluno, Integer cdCurso, Integer cdPlano, Integer cdRamo, String cdLectivo, String cdDuracao)
	throws java.sql.SQLException{
		
		boolean res = false;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int pos = 1;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_REGRAS_PRESCRICOES_AO_NIVEL_DAS_DISCIPLINAS);
			
			prepStat.setString(pos++, cdLectivo);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setInt(pos++, cdPlano);
			prepStat.setInt(pos++, cdRamo);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setString(pos++, cdDuracao);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				if(resSet.getLong(1) > 0)
					res = true;
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	
	/**
	 * MIN always yields one row, so a normal return is never null: with no matching rows, the null
	 * minimum is read by getInt as 0. The ramo is matched exactly.
	 */
	public Integer minAnoCurso(Integer codCurso, Integer codPlano, Integer codRamo, Integer cdPEspecial) throws java.sql.SQLException{

		Integer					res	= null;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_MIN_ANOS_CURSO_PLANO_RAMO);			
			prepStat.setInt(1, codCurso);
			prepStat.setInt(2, codPlano);
			prepStat.setInt(3, codRamo);
			prepStat.setInt(4, cdPEspecial);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next())
				res = new Integer(resSet.getInt(1));
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}
		
		return res;
	}
	/**
	 * Returns two strings, the NR_CREDITO sum and then the NR_CRE_EUR sum. String concatenation
	 * turns a null sum into the text "null". The activa filter adds no placeholder, and a null
	 * cdRamo binds 0.
	 */
	public ArrayList totalCreditos(String activa, Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException{

		ArrayList				res	= new ArrayList();
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_CRED_TOTAL;
			
			if(activa!=null){
				if(activa.equals("S"))
					query = query + Q_WHERE_ALL_ACT;
				else
					query = query + Q_WHERE_ALL_NOTACT;
			}

			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			if(cdRamo==null)
				prepStat.setInt(3, 0);
			else
				prepStat.setInt(3, cdRamo);
			
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()){
				// The two values are added in a fixed order, so callers read credits at index 0
				// and NR_CRE_EUR at index 1.
				res.add(""+resSet.getBigDecimal(1));
				res.add(""+resSet.getBigDecimal(2));
				
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}

		return res;
	}
	
	/**
	 * Reads a single SUM with getLong, so a null sum (no matching rows) returns 0. cdArea is bound
	 * fourth and must be non-null.
	 */
	public long totalCreditosArea(String activa, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdArea) throws java.sql.SQLException{

		long				res	= 0;
		Connection				conn = null;
		PreparedStatement		prepStat = null;

		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_CRED_TOTAL_AREAS;
			
			if(activa!=null){
				if(activa.equals("S"))
					query = query + Q_WHERE_ALL_ACT;
				else
					query = query + Q_WHERE_ALL_NOTACT;
			}

			prepStat = conn.prepareStatement(query);
			prepStat.setInt(1, cdCurso);
			prepStat.setInt(2, cdPlano);
			if(cdRamo==null)
				prepStat.setInt(3, 0);
			else
				prepStat.setInt(3, cdRamo);
			prepStat.setInt(4, cdArea);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()){
				res = resSet.getLong(1);
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}

		return res;
	}
	
	/**
	 * Same two-string shape as totalCreditos, for one CD_PESPECIAL and curricular year. A null
	 * cdRamo or anoCur binds 0, and because this query matches the ramo exactly, a null cdRamo
	 * sums only ramo 0 rows.
	 */
	public ArrayList<String> totalParcialCreditos(String activa, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, Integer anoCur) throws java.sql.SQLException{

		ArrayList<String>			res	= new ArrayList<String>();
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;
		
		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_CRED_SUBTOTAL;
			
			if(activa!=null){
				if(activa.equals("S"))
					query = query + Q_WHERE_ALL_ACT;
				else
					query = query + Q_WHERE_ALL_NOTACT;
			}


			prepStat = conn.prepareStatement(query);
			prepStat.setInt(numVar++, cdCurso);
			prepStat.setInt(numVar++, cdPlano);
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);
			prepStat.setInt(numVar++, cdPEspecial);
			if(anoCur==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, anoCur);

			ResultSet resSet = prepStat.executeQuery();

			if(resSet.next()){
				res.add(""+resSet.getBigDecimal(1));
				res.add(""+resSet.getBigDecimal(2));
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}

		return res;
	}
	
	/**
	 * Binds curso, plano, ramo (0 when null), CD_PESPECIAL, CD_AREA, then the year (0 when null).
	 * The activa filter adds no placeholder, so the indexes do not move.
	 */
	public long totalParcialCreditosArea(String activa, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdPEspecial, Integer cdArea, Integer anoCur) throws java.sql.SQLException{

		long				res	= 0;
		Connection				conn = null;
		PreparedStatement		prepStat = null;
		int numVar = 1;
		
		try{
			conn = SigesNetDataUtil.getSigesConnection();

			String query = Q_FIND_CRED_SUBTOTAL_AREAS;
			
			if(activa!=null){
				if(activa.equals("S"))
					query = query + Q_WHERE_ALL_ACT;
				else
					query = query + Q_WHERE_ALL_NOTACT;
			}


			prepStat = conn.prepareStatement(query);
			prepStat.setInt(numVar++, cdCurso);
			prepStat.setInt(numVar++, cdPlano);
			if(cdRamo==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, cdRamo);
			prepStat.setInt(numVar++, cdPEspecial);
		
			prepStat.setInt(numVar++, cdArea);
			if(anoCur==null)
				prepStat.setInt(numVar++, 0);
			else
				prepStat.setInt(numVar++, anoCur);

			ResultSet resSet = prepStat.executeQuery();

			if(resSet.next()){
				res = resSet.getLong(1);
			}
		}	finally	{
			try	{if	(prepStat != null)	prepStat.close();	}	catch	(Throwable t)	{	}
			try	{if	(conn != null)	conn.close();	}	catch	(Throwable t)	{	}
		}

		return res;
	}	
}
