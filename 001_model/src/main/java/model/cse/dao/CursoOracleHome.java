/*
 * Reads course records from the Oracle course tables, returning counts or CursoData objects. Each
 * query method takes a new connection from SigesNetDataUtil and starts from one of the static SQL
 * fragments below. It then appends optional filter clauses and binds the '?' placeholders in the
 * same order the clauses were appended. Rows are mapped by hand or through the inherited
 * curRowData/curListRowsData helpers. The statement and then the connection are closed in a
 * finally block. The only shared state is the static query text, the dbUtil helper and the single
 * instance handed out by getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.siges.model.rules.netpa.config.NetpaConfiguration;
import pt.digitalis.utils.common.StringUtils;
import pt.digitalis.utils.config.ConfigurationException;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

/**
 * Oracle implementation of CursoHome
 * 
 */
public class CursoOracleHome extends CursoHome {

	/**
	 * Adds the turma-unica table to the FROM list, so it must be appended before any WHERE
	 * fragment.
	 */
	private static final String	FROM_CURSO_WEBCT_TURMA_UNICA		= " , CSE.T_TURMAS_TURDIS ttd";
	/**
	 * Fixed final ordering for findCursosByTurmaUnica, appended after every optional filter.
	 */
	private static final String	ORDER_BY_CD_CURSO					= " order by c.cd_curso ";
	// --------------------------------------------
	// queries usadas nos métodos count
	// --------------------------------------------
	private static final String	Q_COUNT_ALL_ACTIVOS					= " select count(*) from cse.t_cursos c where c.cd_activo ='S' AND c.CD_PUBLICO='S' ";
	/**
	 * Counts distinct cd_grau1 values of active public courses only; cd_grau2 is not part of this
	 * count.
	 */
	private static final String	Q_COUNT_GRAUS_CONF_ACT				= " select count(*) from ( select distinct c.cd_grau1 as CdGrau1, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau1) as CdGrau1Form from cse.t_cursos c where c.cd_activo ='S' and c.CD_PUBLICO='S') ";

	// --------------------------------------------
	// queries usadas nos métodos find
	// --------------------------------------------
	private static final String	Q_FIND_ALL_ACTIVOS					= " select c.cd_curso as CdCurso, c.nm_curso as NmCurso, c.cd_per_ins as CdPerIns "+
																			"	, siges.p_calc.periodos(c.cd_per_ins) as CdPerInsForm, c.cd_tab_pre as CdTabPre"+
																			"	, c.cd_grau1 as CdGrau1, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau1) as CdGrau1Form"+
																			"	, c.ds_grau1 as DsGrau1, c.cd_activo as CdActivo"+
																			"	, c.cd_grau2 as CdGrau2, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau2) as CdGrau2Form, c.ds_grau2 as DsGrau2"+
																			"	, nvl(c.nm_cur_abr,c.nm_curso) as NmCurAbr,c.home_page as HomePage,c.cd_instituic as CdInstituic "+
																			" , i.ds_instituic as DsInstituic "+
																			" , NVL(i.ds_inst_abr,i.ds_instituic) as DsInstituicAbr"+
																			", (select count(*) from cse.t_planos p, cse.t_ramos r where p.cd_curso = r.cd_curso and p.cd_plano = r.cd_plano and p.cd_activo = 'S' and r.cd_activo = 'S' and p.cd_curso = c.cd_curso AND r.CD_PUBLICO='S' AND p.CD_PUBLICO='S') as CursoValido"+
																			" from cse.t_cursos c, siges.t_tbinstituic i where i.cd_instituic = c.cd_instituic and c.cd_activo ='S' and i.CD_PUBLICO='S' AND c.CD_PUBLICO='S'   ";
	/**
	 * Takes one parameter, the active flag, which getCursosByActivo defaults to "S".
	 */
	private static final String	Q_FIND_BY_ACTIVO					= " select c.cd_curso as CdCurso from cse.t_cursos c where c.cd_activo = ? and c.cd_publico='S' ";
	/**
	 * The inner join with T_TBINSTITUIC means a course whose cd_instituic has no matching
	 * institution row returns nothing here.
	 */
	private static final String	Q_FIND_BY_ID						= " select c.cd_curso as CdCurso, c.nm_curso as NmCurso, c.cd_per_ins as CdPerIns, c.home_page as HomePage"+
																			"		, siges.p_calc.periodos(c.cd_per_ins) as CdPerInsForm"+
																			"		, c.cd_tab_pre as CdTabPre, c.cd_activo as CdActivo"+
																			"		, c.cd_grau1 as CdGrau1, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau1) as CdGrau1Form, c.cd_oficial as CodOficial , i.CD_EST_ENSINO as CdEstEnsino, c.ds_grau1 as DsGrau1"+
																			"		, c.cd_grau2 as CdGrau2, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau2) as CdGrau2Form, c.ds_grau2 as DsGrau2"+
																			"		, nvl(c.nm_cur_abr,c.nm_curso) as NmCurAbr,c.home_page as HomePage,c.cd_instituic as CdInstituic, cse.p_manu_cse.DEVOLVE_DS_INSTITUIC(c.cd_curso) as DsInstituic, MANU_CSE.DEVOLVE_CICLO_CURSO(C.CD_CURSO) AS Ciclo"+
																			" from cse.t_cursos c , siges.T_TBINSTITUIC i "+
																			" where c.cd_instituic = i.cd_instituic "+
																			" and c.cd_curso = ?   ";
	/**
	 * Base of the turma-based search; the WHERE clause is appended separately so the turma-unica
	 * table can be added to the FROM list first.
	 */
	private static final String	Q_FIND_CURSO_WEBCT_BASE				= "select distinct c.cd_curso as CdCurso, c.nm_curso as NmCurso, c.nm_cur_abr  as NmCurAbr, c.cd_instituic as CdInstituic "+
																			" from cse.t_cursos c, cse.t_turma t";
	/**
	 * The union collects both primary and secondary degree codes into the CdGrau/CdGrauForm
	 * columns, skipping null cd_grau2, and UNION removes duplicates across the two halves.
	 */
	private static final String	Q_FIND_GRAUS_CONF_ACT				= " select distinct c.cd_grau1 as CdGrau, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau1) as CdGrauForm from cse.t_cursos c where c.cd_activo ='S' and  c.CD_PUBLICO='S'  union "+
																			" select distinct c.cd_grau2 as CdGrau, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau2) as CdGrauForm from cse.t_cursos c where c.cd_activo ='S' and c.CD_PUBLICO='S' and "+
																			"  c.cd_grau2 is not null order by CdGrauForm,2 ";
	/**
	 * Used when grouping by both institution and degree; the secondary degree sorts before the
	 * primary.
	 */
	private static final String	Q_ORDER_BY_AGR_ACT					= " order by c.cd_instituic, c.cd_grau2,c.cd_grau1";
	private static final String	Q_ORDER_BY_AGR_GRAU					= " order by c.cd_grau2,c.cd_grau1 ";
	private static final String	Q_ORDER_BY_AGR_INST					= " order by c.cd_instituic ";
	/**
	 * Takes two parameters, lectivo year then docente code; the optional WHERE_PERIODO fragment
	 * relies on its alias D.
	 */
	private static final String	Q_TURMAS_DOCENTE					= "   SELECT DISTINCT D.CD_CURSO    AS CdCurso,"+
																			"    CR.NM_CUR_ABR AS  NmCurAbr,"+
																			"    CR.NM_CURSO   AS NmCurso"+
																			"   FROM  CSD.T_DOC_TURMA D, CSE.T_CURSOS CR"+
																			"    WHERE  CR.CD_CURSO = D.CD_CURSO"+
																			"    AND D.CD_LECTIVO = ?"+
																			"    AND D.CD_DOCENTE = ?"+
																			"    AND CR.CD_PUBLICO = 'S' ";
	/**
	 * Treats a null CD_BOLONHA the same as any value other than 'S', because '<>' alone would drop
	 * null rows.
	 */
	private static final String	Q_WERE_CD_BOLONHA_NAO				= " AND (C.CD_BOLONHA <> 'S' OR c.CD_BOLONHA IS NULL ) ";
	private static final String	Q_WERE_CD_BOLONHA_SIM				= " AND C.CD_BOLONHA = 'S'";
	/**
	 * Each of these fragments adds exactly one placeholder, which callers bind at the position
	 * given by their append order.
	 */
	private static final String	Q_WHERE_DEPART						= " and c.cd_depart = ? ";
	private static final String	Q_WHERE_INST						= " and c.cd_instituic = ? ";
	
	// --------------------------------------------
	// where's
	private static final String	WHERE_CD_DURACAO					= " and t.cd_duracao = ?";
	/**
	 * These turma filters use the alias t, so they only fit queries built on
	 * Q_FIND_CURSO_WEBCT_BASE.
	 */
	private static final String	WHERE_CD_REGIME						= " and t.cd_regime = ?";
	/**
	 * Takes the lectivo year as its only placeholder, which is always bound first.
	 */
	private static final String	WHERE_CURSO_WEBCT_BASE				= " where c.cd_curso = t.cd_curso and t.cd_lectivo = ? and c.cd_publico='S' ";
	/**
	 * Joins the turma-unica table on course, year, discipline and turma and adds one placeholder
	 * for the turma_unica value.
	 */
	private static final String	WHERE_CURSO_WEBCT_TURMA_UNICA		= " and ttd.cd_curso = t.cd_curso "+
																			" and ttd.cd_lectivo = t.cd_lectivo and ttd.turma_unica = ?"+
																			" and ttd.cd_discip = t.cd_discip and ttd.turma = t.cd_turma";
	/**
	 * Only valid after Q_TURMAS_DOCENTE, whose doc-turma table carries the alias D.
	 */
	private static final String	WHERE_PERIODO						= " AND D.CD_DURACAO = ? ";

	/**
	 * Uses its parameter twice, once for the length and once for the prefix. For example, binding
	 * "T" to both gives substr(t.cd_turma,1,1) = 'T', which matches turmas starting with T.
	 */
	private static final String	WHERE_TIPO_TURMA					= " and substr(t.cd_turma, 1, LENGTH(?)) = ? ";
	/**
	 * Must be declared before Q_WHERE_NOME, because static initializers run in textual order and
	 * Q_WHERE_NOME calls this helper while it is built.
	 */
	private static UtilDBFunctions dbUtil							= OracleUtilDBFunctions.getInstance();

	
	/**
	 * The accent-insensitive name filter built by dbUtil; every caller binds exactly one string
	 * (nomeCurso) for it.
	 */
	private static final String	Q_WHERE_NOME						= " and " + dbUtil.ignoreAcentsQuery("c.nm_curso");
											  
	/**
	 * Assigned once in the static block below and then returned by getHome for all callers.
	 */
	private static CursoOracleHome	instance							= null;
	
	static {
	    instance = new CursoOracleHome();
	}

	/**
	 * Returns the instance created at class load, so every caller shares one object.
	 */
	public static synchronized CursoOracleHome getHome() {
	   return instance;
	}

	/**
	 * Counts active public courses matching the optional institution, degree-list, name and
	 * Bologna filters. grauConf must be non-null, since its size is read unconditionally.
	 */
	@Override
	public long countCursosActivos(Integer codInstituic, ArrayList<String> grauConf,
			String nomeCurso, String cdBolonha)
			throws SQLException {
		
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Running placeholder index; it advances only for filters that add a '?', so its value
			// depends on which filters are present.
			int pos = 1;
			String query = Q_COUNT_ALL_ACTIVOS + (codInstituic != null && !codInstituic.equals("") ? Q_WHERE_INST
					: "");
			// A degree filter applies only when the list is non-empty and its first element is
			// neither null nor empty.
			if (grauConf.size() > 0
					&& grauConf.get(0) != null && !"".equals(grauConf.get(0))) {
				// Builds one placeholder per degree. For example, ["L","M"] gives "(?,?)", which
				// is used for both the cd_grau1 and cd_grau2 IN lists.
				String temp = "";
				temp += "(";
				for (int i = 0; i < grauConf.size(); i++) {
					if (i != 0)
						temp += ",";
					temp += "?";
				}
				temp += ")";
				query += " AND c.CD_PUBLICO='S' AND ((c.cd_grau1) in " + temp
						+ " OR (c.cd_grau2) in " + temp + ")";
			}
			if (nomeCurso != null && !nomeCurso.equals(""))
				query += Q_WHERE_NOME;
			// "S" keeps only Bologna courses and "N" keeps the rest. Any other value adds no
			// clause, and neither branch adds a placeholder.
			if (cdBolonha != null && !"".equals(cdBolonha))
				if (cdBolonha.equals("S")) {
					query += Q_WERE_CD_BOLONHA_SIM;
				} else if (cdBolonha.equals("N"))
					query += Q_WERE_CD_BOLONHA_NAO;
			prepStat = conn.prepareStatement(query);
			// Binding follows the append order: institution first, then the degree list twice,
			// then the name. With an institution and ["L","M"], positions are 1=institution,
			// 2..5=L,M,L,M and 6=name.
			if (codInstituic != null && !codInstituic.equals(""))
				prepStat.setInt(pos++, codInstituic);
			if (grauConf.size() > 0
					&& grauConf.get(0) != null && !"".equals(grauConf.get(0))) {
				// the same values fill both IN lists
				for (int k = 0; k < 2; k++)
					for (String grau : grauConf)
						prepStat.setString(pos++, grau);
			}
			if (nomeCurso != null && !nomeCurso.equals(""))
				prepStat.setString(pos++, nomeCurso);

			ResultSet resSet = prepStat.executeQuery();

			// A count query returns one row, so res stays 0 only if no row comes back.
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			// Close failures are swallowed so they cannot replace an exception already thrown in
			// the try block. The statement is closed before its connection.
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
	 * A variant of the count that filters by institution, department and name, optionally
	 * restricted to the configured institutions. usarInstituicoesConfiguradas must be non-null,
	 * since it is unboxed in the condition.
	 */
	@Override
	public long countCursosActivos(Integer codInstituic, Integer depart,
			String nomeCurso, Boolean usarInstituicoesConfiguradas)
			throws SQLException {
		
		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			// A null institution or department simply omits that clause and its placeholder.
			String query = Q_COUNT_ALL_ACTIVOS
					+ (codInstituic != null ? Q_WHERE_INST : "")
					+ (depart != null ? Q_WHERE_DEPART : "");
			if (nomeCurso != null && !nomeCurso.equals(""))
				query += Q_WHERE_NOME;
			
			try {
				// The configured institution list is inserted as literal SQL text, so it uses no
				// placeholder. Courses with no institution still pass this clause.
				if (usarInstituicoesConfiguradas && 
						StringUtils.isNotEmpty(NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()))
				{
					query += " and (c.CD_INSTITUIC IS NULL OR c.CD_INSTITUIC IN ( "+NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()+")) ";
				}
			} catch (ConfigurationException e1) {
				// If the configuration cannot be read, the exception is only printed and the count
				// runs without the institution restriction.
				e1.printStackTrace();
			}
			
			prepStat = conn.prepareStatement(query);
			// The order here must match the append order above: institution, then department, then
			// name.
			if (codInstituic != null)
				prepStat.setInt(pos++, codInstituic);
			if (depart != null)
				prepStat.setInt(pos++, depart);
			if (nomeCurso != null && !nomeCurso.equals(""))
				prepStat.setString(pos++, nomeCurso);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = resSet.getLong(1);
			}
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
	 * Runs Q_COUNT_GRAUS_CONF_ACT, which takes no parameters, and returns its single value.
	 */
	@Override
	public long countGrauConfCursoAct() throws SQLException {

		long res = 0;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_COUNT_GRAUS_CONF_ACT);
			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = resSet.getLong(1);
			}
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
	 * Lists active public courses with their institution. The same filters as the first count are
	 * applied, plus optional grouping order and an extra OrderByClause.
	 */
	@Override
	public ArrayList<CursoData> findAgrupaListaCursosActivos(Integer codInstituic, ArrayList<String> grauConf, String nomeCurso,
			String agrupaInst, String agrupaGrau, String cdBolonha, OrderByClause orderBy) throws SQLException {
		ArrayList<CursoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			String query=Q_FIND_ALL_ACTIVOS;
			if (codInstituic != null && !codInstituic.equals("")) query += Q_WHERE_INST;
			
			
			
			// Unlike the count, only a one-element list holding "" is treated as no filter. The
			// first element is compared with equals, so it must be non-null.
			if(grauConf.size() > 0 && (grauConf.size()!=1 || !grauConf.get(0).equals(""))){
				String temp="";
				temp+= "(";
				for(int i=0 ; i<grauConf.size();i++){
					if(i!=0)
						temp += ",";
					temp += "?";
				}
				temp+= ")";
				query += " AND c.CD_PUBLICO='S' AND ((c.cd_grau1) in "+temp+" OR (c.cd_grau2) in "+temp+") "; 
			}
			if (nomeCurso != null && !nomeCurso.equals("")) query += Q_WHERE_NOME;
			if (cdBolonha != null && !"".equals(cdBolonha)) {
				if (cdBolonha.equals("S")) {
					query += Q_WERE_CD_BOLONHA_SIM;
				} else if (cdBolonha.equals("N")) query += Q_WERE_CD_BOLONHA_NAO;
			}
			// The value "Grupo" selects grouping. When both are "Grupo", the order is by
			// institution then degrees; otherwise the single grouping that is set wins, and with
			// neither no ORDER BY is added here.
			if(agrupaInst!=null && agrupaGrau!=null && agrupaInst.equals("Grupo") && agrupaGrau.equals("Grupo"))
				query += Q_ORDER_BY_AGR_ACT;
			else if(agrupaInst!=null && agrupaInst.equals("Grupo"))
				query += Q_ORDER_BY_AGR_INST;
			else if(agrupaGrau!=null && agrupaGrau.equals("Grupo"))
				query += Q_ORDER_BY_AGR_GRAU;
			String queryOrderBy;
			// The SQL that is prepared is whatever orderBy.prepareQuery returns for the built
			// query; a null orderBy uses the query unchanged.
			if(orderBy!=null){
				queryOrderBy = orderBy.prepareQuery(query);
			}
			else queryOrderBy =query;
			prepStat = conn.prepareStatement(queryOrderBy);
			// Placeholders are bound in the order institution, then the degree list twice (once
			// per IN list), then the name, matching how the query was built.
			if (codInstituic != null && !codInstituic.equals("")) {
				prepStat.setInt(pos++, codInstituic);
			}
			if(grauConf.size() > 0 && (grauConf.size()!=1 || !grauConf.get(0).equals(""))){
				// the same values fill both IN lists
				for (int k = 0; k < 2; k++)
					for (String grau : grauConf)
						prepStat.setString(pos++, grau);
			}
			if (nomeCurso != null && !nomeCurso.equals("")) {
				prepStat.setString(pos++, nomeCurso);
			}

			ResultSet resSet = prepStat.executeQuery();
			// The list is created lazily on the first row, so this method returns null rather than
			// an empty list when nothing matches.
			while( resSet.next()) {
				if (res == null) {
					res = new ArrayList<CursoData>();
				}
				CursoData cursoData = new CursoData();
				cursoData.setCdCurso(resSet.getString("CdCurso"));
				cursoData.setNmCurso(resSet.getString("NmCurso"));
				cursoData.setCdPerIns(resSet.getString("CdPerIns"));
				cursoData.setCdPerInsForm(resSet.getString("CdPerInsForm"));
				cursoData.setCdTabPre(resSet.getString("CdTabPre"));
				cursoData.setCdGrau1(resSet.getString("CdGrau1"));
				cursoData.setCdGrau1Form(resSet.getString("CdGrau1Form"));
				cursoData.setDsGrau1(resSet.getString("DsGrau1"));
				cursoData.setCdActivo(resSet.getString("CdActivo"));
				cursoData.setCdGrau2(resSet.getString("CdGrau2"));
				cursoData.setCdGrau2Form(resSet.getString("CdGrau2Form"));
				cursoData.setDsGrau2(resSet.getString("DsGrau2"));
				cursoData.setNmCurAbr(resSet.getString("NmCurAbr"));
				cursoData.setHomePage(resSet.getString("HomePage"));
				cursoData.setCdInstituic(resSet.getString("CdInstituic"));
				cursoData.setDsInstituic(resSet.getString("DsInstituic"));
				cursoData.setDsInstituicAbr(resSet.getString("DsInstituicAbr"));
				// CursoValido holds the count of active public plan/branch pairs for the course,
				// as selected by Q_FIND_ALL_ACTIVOS.
				cursoData.setCursoValido(resSet.getString("CursoValido"));
				res.add(cursoData);
			}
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
	 * Returns one CursoData per distinct primary or secondary degree of active courses, mapped by
	 * the inherited list helper.
	 */
	@Override
	public ArrayList<CursoData> findAllGrauConfCursoAct() throws SQLException {
		ArrayList<CursoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_GRAUS_CONF_ACT);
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
	 * Finds the courses where a docente has turmas in the given lectivo year, optionally narrowed
	 * by period. codDocente must be non-null, since setInt unboxes it.
	 */
	@Override
	public ArrayList<CursoData> findByDocente(String anoLectivo, String periodo,
			Integer codDocente) throws SQLException {
		ArrayList<CursoData> res = new ArrayList<CursoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {	
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_TURMAS_DOCENTE;
			// An empty or null period skips the filter and leaves only two placeholders, so the
			// third is bound only under the same condition.
			if (periodo != null && !"".equals(periodo)) {
				query += WHERE_PERIODO;
			}
			prepStat = conn.prepareStatement(query);
			prepStat.setString(1, anoLectivo);
			prepStat.setInt(2, codDocente);
			if (periodo != null && !"".equals(periodo)) {
				prepStat.setString(3, periodo);
			}

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet,
					DATA_OBJECT_CLASS);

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
	 * Looks up one course by code. It returns null when no row matches, and codCurso must be
	 * non-null because setInt unboxes it.
	 */
	@Override
	public CursoData findCursoById(Integer codCurso) throws SQLException {
		CursoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			prepStat.setInt(1, codCurso);
			ResultSet resSet = prepStat.executeQuery();

			// Only the first row is mapped; the code is expected to be unique.
			if (resSet.next()) {
				res = (CursoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}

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
	 * Looks up one course by code without joining the institution table. It applies the
	 * configured-institution restriction whenever that configured list is non-empty.
	 */
	@Override
	public CursoData findCursoByIdAndInstituicao(Integer codCurso, Boolean apenasCursosDasInstituicoes)
			throws SQLException {
		CursoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
				
			String sql = " select c.cd_curso as CdCurso, c.nm_curso as NmCurso, c.cd_per_ins as CdPerIns, c.home_page as HomePage";
			sql += "     , siges.p_calc.periodos(c.cd_per_ins) as CdPerInsForm ";
			sql += "     , c.cd_tab_pre as CdTabPre, c.cd_activo as CdActivo ";
			sql += "     , c.cd_grau1 as CdGrau1, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau1) as CdGrau1Form, c.cd_oficial as CodOficial, c.ds_grau1 as DsGrau1";
			sql += "     , c.cd_grau2 as CdGrau2, CSE.P_MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(c.cd_grau2) as CdGrau2Form, c.ds_grau2 as DsGrau2";
			sql += "     , nvl(c.nm_cur_abr,c.nm_curso) as NmCurAbr,c.home_page as HomePage, MANU_CSE.DEVOLVE_CICLO_CURSO(C.CD_CURSO) AS Ciclo";
			sql += " from cse.t_cursos c ";
			sql += " where c.cd_curso = ?   ";
			
			// The restriction is literal SQL after the single placeholder, so position 1 stays the
			// course code. A configuration error is printed and the lookup runs unrestricted.
			try {
				if (StringUtils.isNotEmpty(NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()))
				{
					sql += " and (c.CD_INSTITUIC IS NULL OR c.CD_INSTITUIC IN ( "+NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()+")) ";
				}
			} catch (ConfigurationException e1) {
				e1.printStackTrace();
			}
			
			prepStat = conn.prepareStatement(sql);
			prepStat.setInt(1, codCurso);
			ResultSet resSet = prepStat.executeQuery();

			// Returns null when the course does not exist or falls outside the configured
			// institutions.
			if (resSet.next()) {
				res = (CursoData) curRowData(resSet, DATA_OBJECT_CLASS);
			}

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
	 * Retrieves a list of cursos based on turma unica.
	 * 
	 * @param cdLectivo
	 *            the lectivo.
	 * @param turmaUnica
	 *            the turma unica (optional).
	 * @param tipoTurma
	 *            the tipo turma (optional).
	 * 
	 * @param cdDuracao
	 * @param cdRegime
	 * 
	 * @return the list of cursos.
	 * @throws SQLException
	 *             if an error occurs.
	 */
	@Override
	public ArrayList<CursoData> findCursosByTurmaUnica(String cdLectivo,
			String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime)
			throws SQLException {

		// Starts as an empty list, so an exception during query setup propagates instead of
		// returning a partial result.
		ArrayList<CursoData> result = new ArrayList<CursoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			StringBuffer query = new StringBuffer(
					Q_FIND_CURSO_WEBCT_BASE);

			// Only null skips a filter here; an empty string still adds its clause and is bound as
			// "".
			if (turmaUnica != null) {
				// The order of these appends matters: the extra table must join the FROM list
				// before the WHERE text starts.
				query.append(FROM_CURSO_WEBCT_TURMA_UNICA);
				query.append(WHERE_CURSO_WEBCT_BASE);
				query
						.append(WHERE_CURSO_WEBCT_TURMA_UNICA);
			} else {
				query.append(WHERE_CURSO_WEBCT_BASE);
			}

			if (tipoTurma != null) {
				query.append(WHERE_TIPO_TURMA);
			}
			if (cdDuracao != null) {
				query.append(WHERE_CD_DURACAO);// and t.cd_duracao = ?
			}
			if (cdRegime != null) {
				query.append(WHERE_CD_REGIME);// and t.cd_regime = ?
			}
			query.append(ORDER_BY_CD_CURSO);
			
			prepStat = conn.prepareStatement(query.toString());

			// Binding follows the append order: lectivo, turma_unica, tipoTurma twice, duração,
			// regime. For example, with only tipoTurma set, positions are 1=lectivo and
			// 2,3=tipoTurma.
			int i = 1;
			prepStat.setString(i++, cdLectivo);
			if (turmaUnica != null) {
				prepStat.setString(i++, turmaUnica);
			}
			if (tipoTurma != null) {
				prepStat.setString(i++, tipoTurma);
				prepStat.setString(i++, tipoTurma);
			}
			if (cdDuracao != null) {
				prepStat.setString(i++, cdDuracao);
			}
			if (cdRegime != null) {
				prepStat.setString(i++, cdRegime);
			}
			ResultSet resSet = prepStat.executeQuery();

			result = curListRowsData(resSet,
					DATA_OBJECT_CLASS);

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
		return result;

	}

	/**
	 * Delegates to findAgrupaListaCursosActivos with no grouping, so it also returns null when no
	 * course matches.
	 */
	@Override
	public ArrayList<CursoData> findListaCursosActivos(Integer codInstituic,
			ArrayList<String> grauConf, String nomeCurso, String cdBolonha,
			OrderByClause orderBy) throws SQLException {

		return findAgrupaListaCursosActivos(codInstituic, grauConf, nomeCurso,
				null, null, cdBolonha, orderBy);

	}

	/**
	 * Lists active courses by institution, department and name with an optional
	 * configured-institution restriction. orderBy must be non-null here, because it is used
	 * without a check. usarInstituicoesConfiguradas must also be non-null.
	 */
	@Override
	public ArrayList<CursoData> findListaCursosActivos(Integer codInstituic,
			Integer depart, String nomeCurso, OrderByClause orderBy, Boolean usarInstituicoesConfiguradas)
			throws SQLException {
		ArrayList<CursoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			int pos = 1;
			String query = Q_FIND_ALL_ACTIVOS
					+ (codInstituic != null && !codInstituic.equals("") ? Q_WHERE_INST
							: "") + (depart != null ? Q_WHERE_DEPART : "");
			if (nomeCurso != null && !nomeCurso.equals(""))
				query += Q_WHERE_NOME;

			// As in the matching count, the configured list is inlined without a placeholder, and
			// a configuration error leaves the query unrestricted.
			try {
				if (usarInstituicoesConfiguradas && 
						StringUtils.isNotEmpty(NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()))
				{
					query += " and (c.CD_INSTITUIC IS NULL OR c.CD_INSTITUIC IN ( "+NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa()+")) ";
				}
			} catch (ConfigurationException e1) {
				e1.printStackTrace();
			}
			
			String queryOrderBy = orderBy.prepareQuery(query);

			prepStat = conn.prepareStatement(queryOrderBy);
			// Binding order matches the appends: institution, department, name.
			if (codInstituic != null && !codInstituic.equals(""))
				prepStat.setInt(pos++, codInstituic);
			if (depart != null)
				prepStat.setInt(pos++, depart);
			if (nomeCurso != null && !nomeCurso.equals(""))
				prepStat.setString(pos++, nomeCurso);

			ResultSet resSet = prepStat.executeQuery();

			res = curListRowsData(resSet,
					DATA_OBJECT_CLASS);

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
	 * Retrieves a list of cursos based on activo.
	 * 
	 * @param activo
	 *            the activo option.
	 * @param orderBy
	 *            the orderBy clause (optional) : pass null if none needed.
	 * 
	 * @return the list of cursos.
	 * @throws SQLException
	 *             if an error occurs.
	 */
	@Override
	public ArrayList<CursoData> getCursosByActivo(String activo,
			OrderByClause orderBy) throws SQLException {
		
		// Stays an empty list only if execution fails before the helper result replaces it.
		ArrayList<CursoData> retValue = new ArrayList<CursoData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			String query = Q_FIND_BY_ACTIVO;
			
			String queryOrderBy;
			if (orderBy != null)
				queryOrderBy = orderBy.prepareQuery(query);
			else
				queryOrderBy = query;
			
			prepStat = conn.prepareStatement(queryOrderBy);

			// The only placeholder is the active flag; a null activo searches for active ("S")
			// courses.
			prepStat.setString(1, (activo == null) ? "S" : activo);

			ResultSet resSet = prepStat.executeQuery();

			retValue = curListRowsData(resSet,
					DATA_OBJECT_CLASS);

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
		
		return retValue;
	}
}
