/*
 * Queries course units (rows of cse.t_tbdiscip) in the SIGES Oracle database and maps each result
 * row to DisciplinaData, or counts the matching rows. Most public finders delegate to a private
 * variant that takes a countOnly flag. When it is set, the SQL is wrapped as "select count(*) from
 * ( ... )" and a one-element list holding a Long comes back, which the countDisciplinas methods
 * unwrap, returning 0 when the list is null or empty. SQL is built by appending optional filter
 * fragments and then binding values with a running index under the same conditions, so append
 * order and bind order must stay in step. Each query opens its own connection from
 * SigesNetDataUtil and closes the statement and connection in finally, ignoring any errors from
 * closing them.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.siges.model.rules.fuc.config.FUCConfiguration;
import pt.digitalis.utils.common.StringUtils;
import pt.digitalis.utils.config.ConfigurationException;

import util.sql.OracleUtilDBFunctions;
import util.sql.OrderByClause;
import util.sql.UtilDBFunctions;

public class DisciplinaOracleHome extends DisciplinaHome {

	/**
	 * Shared helper used at class load to build WHERE_DS_DISCIP. It must stay declared above that
	 * constant, because static initializers run in textual order.
	 */
	private static UtilDBFunctions dbUtil = OracleUtilDBFunctions.getInstance();

	/**
	 * Besides the bound institution, also keeps units whose institution is null, so units with no
	 * institution match every institution filter.
	 */
	private static final String A_WHERE_CD_INSTITUIC =	 " and (d.cd_instituic = ? or d.cd_instituic is null) ";
	private static final String A_WHERE_CD_LECTIVO = 		" and t.cd_lectivo = ? ";
	private static final String ORDER_BY_CD_DISCIP =		" ORDER BY d.cd_discip ";
	private static final String ORDERBY_DISCIP =				" order by da.cd_discip ";
	/**
	 * Opens a count subquery; each caller adds the closing ")" after the inner SQL.
	 */
	private static final String Q_COUNT =								" select count(*) from ( ";
	/**
	 * Selects from DUAL with a single bind, the unit code, and yields one value per call.
	 */
	private static final String Q_DS_DISCIPLINA =				"SELECT MANU_CSE.DEVOLVE_DS_DISCIP(?) FROM DUAL ";

	
	/**
	 * Base query for one student's units, with two binds in this order: student, then course.
	 * Callers append the remaining conditions, such as status or academic year.
	 */
	private static final String Q_FIND_DISC_ALUNO = 
			" SELECT DISTINCT D.CD_DISCIP AS CdDiscip, " +
			" D.CD_DEPART AS CdDepart, " +
			" D.DS_DISCIP AS CdDiscipForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_STATUS(T.CD_STATUS) AS CdStatusForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_DIS_DEPART( D.CD_DISCIP) AS CdDepartForm " +
			" FROM CSE.T_TBDISCIP D , CSE.T_INSCRI T " +
			" WHERE T.CD_ALUNO = ? " +
			" AND T.CD_CURSO = ? " +
			" and d.cd_publico='S' " + 
			" AND D.CD_DISCIP = T.CD_DISCIP ";
	
	/**
	 * Same text and bind order as Q_FIND_DISC_ALUNO, with the status restricted to 1 or 3.
	 */
	private static final String Q_FIND_DISC_ALUNO_INSC = 
			" SELECT DISTINCT D.CD_DISCIP AS CdDiscip, " +
			" D.CD_DEPART AS CdDepart, " +
			" D.DS_DISCIP AS CdDiscipForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_STATUS(T.CD_STATUS) AS CdStatusForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_DIS_DEPART( D.CD_DISCIP) AS CdDepartForm " +
			" FROM CSE.T_TBDISCIP D , CSE.T_INSCRI T " +
			" WHERE T.CD_ALUNO = ? " +
			" AND T.CD_CURSO = ? " +
			" and d.cd_publico='S' " + 
			" AND D.CD_DISCIP = T.CD_DISCIP " +
			" AND T.CD_STATUS in (1,3) ";
	
	/**
	 * Four binds in this order: student, course, academic year, institution. Rows with status 5
	 * are excluded.
	 */
	private static final String Q_FIND_DISC_ALUNO_N_ANULADA = 
			" SELECT DISTINCT D.CD_DISCIP AS CdDiscip, " +
			" D.CD_DEPART AS CdDepart, " +
			" D.DS_DISCIP AS CdDiscipForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_STATUS(T.CD_STATUS) AS CdStatusForm, " +
			" CSE.P_MANU_CSE.DEVOLVE_DS_DIS_DEPART( D.CD_DISCIP) AS CdDepartForm " +
			" FROM CSE.T_TBDISCIP D , CSE.T_INSCRI T " +
			" WHERE T.CD_ALUNO = ? " +
			" AND T.CD_CURSO = ? " +
			" and d.cd_publico='S' " + 
			" AND D.CD_DISCIP = T.CD_DISCIP " +
			" and t.cd_lectivo = ? " +
			" and (d.cd_instituic = ? or d.cd_instituic is null) " +
			" AND T.CD_STATUS <> 5 ";
	

	/**
	 * Joins avaluno to inscri on course, student, year, unit and duration. The six binds go in
	 * this order: year, duration, course, student, gru_ava, avalia.
	 */
	private static final String Q_FIND_DISCIP_FOR_ALUNO = 	
			" select a.cd_discip as CdDiscip," +
			" d.ds_discip  as CdDiscipForm," +
			" i.cd_a_s_cur as CdASCur" +
			" from avaluno a, inscri i, cse.t_tbdiscip d " +
			"  where a.cd_curso = i.cd_curso and a.cd_aluno = i.cd_aluno " +
			" and a.cd_lectivo = i.cd_lectivo and a.cd_discip = i.cd_discip " +
			" and a.cd_duracao = i.cd_duracao " +
			" and a.cd_lectivo = ? and a.cd_duracao = ? " +
			" and a.cd_curso = ? and a.cd_aluno = ? " +
			" and a.cd_gru_ava = ? and a.cd_avalia = ? " +
			" and a.cd_discip = d.cd_discip " + 
			" and d.cd_publico='S' ";
	

	/**
	 * Deliberately ends with an open "IN (". The caller must append one placeholder per class and
	 * the closing parenthesis before preparing it.
	 */
	private static final String Q_FIND_DISCIP_FOR_TURMA_ALUNO = 
			" select distinct i.cd_discip as CdDiscip," +
			" d.ds_discip  as CdDiscipForm," +
			" i.cd_a_s_cur as CdASCur" +
			" FROM      cse.t_turma t, cse.t_inscri i, cse.t_tbdiscip d " +
			"  WHERE     i.cd_lectivo = ?" +
			"  AND       i.cd_curso = ?" +
			"  AND       i.cd_aluno = ?" +
			"  AND       i.cd_status <> 5" +
			"  AND       i.cd_discip = t.cd_discip " + 
			"  AND d.cd_publico='S'" + 
			"  AND       i.cd_discip = d.cd_discip" +
			"  AND       t.cd_turma IN (";

	/**
	 * Schedule query with two fixed binds: academic year, then institution. Optional fragments
	 * follow and are bound after these two.
	 */
	private static final String Q_FIND_DISCIPLINAS_HORARIO = 	
			"select distinct da.cd_discip as CdDiscip, " +
			" d.ds_discip as CdDiscipForm " +
			"from csh.t_detalhe_aula da, csh.t_configuracao_horario ch, cse.t_tbdiscip d " +
			" where ch.campo_referencia = da.campo_referencia " +
			" and d.cd_discip = da.cd_discip " +
			" and da.cd_lectivo = ? " +
			" and d.cd_publico='S' " + 
			" and ch.cd_instituicao = ? ";
	
	
	/**
	 * The translation call in the select list holds the first placeholder, so the language code is
	 * always bind 1, ahead of any WHERE binds.
	 */
	private static final String Q_FINDER_BASE =	
			" select d.cd_discip as CdDiscip," +
			" MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBDISCIP', 'DS_DISCIP',?,d.cd_discip, NULL, NULL, NULL,NULL, 'S') AS CdDiscipForm ," +
			"d.cd_depart as CdDepart," +
			" D.CD_INSTITUIC AS CdInstituic ," +
			"siges.p_calc.devolve_ds_depart(d.cd_depart) as CdDepartForm" +
			" from cse.t_tbdiscip d ";
	
	/**
	 * #FUC_QUERY# must be replaced before the SQL is prepared. Each replacement ends in "AS ", so
	 * the literal HasFuc that follows becomes the column alias.
	 */
	private static final String Q_FINDER_DISTINCT_CD_DISCIP = 
			" select distinct d.cd_discip as CdDiscip, D.CD_INSTITUIC AS CdInstituic ," +
			"d.ds_discip as CdDiscipForm," +
			" #FUC_QUERY# HasFuc ," +
			"d.cd_depart as CdDepart ," +
			"siges.p_calc.devolve_ds_depart(d.cd_depart) as CdDepartForm" +
			" from cse.t_tbdiscip d ";
	/**
	 * Correlated test on the schedule row. The nested DECODE returns 'S' when the student's
	 * T_INSCRI row for the same year and period has CD_TURMA_T, CD_TURMA_P or CD_TURMA_L equal to
	 * DA.CD_TURMA, and 'N' otherwise. Binds: course, then student.
	 */
	private static final String WHERE_ALUNO_CURSO =	
			" AND (DA.CD_DISCIP, 'S') IN (" +
			"  SELECT CD_DISCIP, DECODE(CD_TURMA_T,DA.CD_TURMA,'S', DECODE(CD_TURMA_P,DA.CD_TURMA,'S',DECODE(CD_TURMA_L,DA.CD_TURMA,'S','N')))" +
			"  FROM CSE.T_INSCRI" +
			"  WHERE CD_LECTIVO = DA.CD_LECTIVO" +
			"  AND CD_DURACAO = DA.CD_PERIODO" +
			"  AND CD_CURSO = ? AND CD_ALUNO = ?" +
			"  )";

	/**
	 * An always-true condition, so that every later fragment can start with "and".
	 */
	private static final String WHERE_BASE =	 											" where 1 = 1 ";
	private static final String WHERE_CD_DISCIP = 									" and d.cd_discip = ? ";
	private static final String WHERE_CD_DURACAO = 									" and t.cd_duracao = ? ";
	private static final String WHERE_DEPART =	" and (d.cd_depart = ? or d.cd_depart is null)";
	private static final String WHERE_DOCENTE = 										" and da.cd_docente = ? ";
	private static final String WHERE_PERIODO = 										" and da.cd_periodo = ? ";
	/**
	 * Evaluated once at class load; callers bind exactly one string for it.
	 */
	private static final String WHERE_DS_DISCIP =	" and " + dbUtil.ignoreAcentsQuery("d.ds_discip");
	

	/**
	 * Lazily created single instance returned by getHome.
	 */
	private static DisciplinaOracleHome instance;

	/**
	 * Because the method itself is synchronized, only one thread at a time can reach the null
	 * check. The first call creates the instance and every later call returns that same object.
	 */
	public static synchronized DisciplinaOracleHome getHome() {
		if (instance == null) {
			synchronized (DisciplinaOracleHome.class) {
				if (instance == null) {
					synchronized (DisciplinaOracleHome.class) {
						instance = new DisciplinaOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * Counts through the evaluation-based finder with countOnly true. The first element is the
	 * Long count, and 0 is returned when the list is null or empty.
	 */
	@Override
	public long countDisciplinas(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia)
			throws SQLException {
		ArrayList<?> list = findByCursoAndAluno(codCurso, codAluno, codAnoLectivo, codDuracao, codGruAva, codAvalia, (OrderByClause) null, true);
		if (list != null && list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Goes through findByDocente, which ends in findDisciplinasByFilter. The count therefore
	 * reflects the same filter fragments the list query would use.
	 */
	@Override
	public long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip,
			String dsDiscip) throws SQLException, ConfigurationException {

		ArrayList<?> list = findByDocente(codDocente, codAnoLectivo, codDuracao, codInstituic, cdTurma, cdDiscip, dsDiscip, (OrderByClause) null, true);
		if (list != null && list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Counts units for the student and course, excluding status 5. Same null and empty handling as
	 * the other counts.
	 */
	@Override
	public long countDisciplinas(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic, Integer cdDiscip, String dsDiscip)
			throws SQLException {

		ArrayList<?> list = findByCursoAndAluno(codAluno, codCurso, duracao, codLectivo, codInstituic, cdDiscip, dsDiscip, (OrderByClause) null, true);
		if (list != null && list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Counts units matching the description filter alone, through findDisciplinasByFilter.
	 */
	@Override
	public long countDisciplinasByDescricao(String descricao) throws SQLException, ConfigurationException {
		ArrayList<?> list = findDisciplinaByDescricao(descricao, null, true);
		if (list != null && list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Builds the count from the same filter object as the list query, so the count and the list
	 * stay consistent.
	 */
	@Override
	public long countDisciplinasByFilter(DisciplinaDataFilter filters) throws SQLException, ConfigurationException {
		ArrayList<?> list = findDisciplinasByFilter(filters, null, true);
		if (list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Como esta query pertence aos findDisciplinasHorarioAluno, e não aos findDisciplinasHorarioDocente, o cd_docente é passado a null.
	 */
	@Override
	public long countDisciplinasHorarioAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codInstituic,
			Integer cdDiscip, String dsDiscip) throws SQLException {
		// Passing null as codDocente keeps WHERE_DOCENTE out of the SQL. WHERE_ALUNO_CURSO is
		// added only when both codCurso and codAluno are non-null.
		ArrayList<?> list = processQueryOfHorario(null, codCurso, codAluno, codAnoLectivo, codDuracao, codInstituic, null, cdDiscip, dsDiscip,
				(OrderByClause) null, true);
		if (list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	@Override
	public long countDisciplinasHorarioDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip,
			String dsDiscip) throws SQLException {
		// Course and student are null here, so only the teacher filter and the common filters
		// apply.
		ArrayList<?> list = processQueryOfHorario(codDocente, null, null, anoLect, codDuracao, codInstituic, cdTurma, cdDiscip, dsDiscip,
				(OrderByClause) null, true);
		if (list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	@Override
	public long countDisciplinasRamoDescricao(Integer codCurso, Integer codPlano, Integer codRamo, String descricao) throws SQLException,
			ConfigurationException {
		// No unit code and no ordering. The count covers every unit in the plan or branch that
		// matches the description.
		ArrayList<?> list = findDisciplinaRamoFilters(codCurso, codPlano, codRamo, null, descricao, null, true);
		if (list.size() > 0)
			return ((Long) list.get(0)).longValue();
		return 0;
	}

	/**
	 * Returns the student's units in the course restricted to status 1 or 3. codAluno and codCurso
	 * are unboxed when bound, so a null for either throws NullPointerException.
	 */
	@Override
	public ArrayList<DisciplinaData> findByCursoAndAluno(Integer codCurso, Long codAluno, OrderByClause orderBy) throws SQLException {
		ArrayList<DisciplinaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = 
					Q_FIND_DISC_ALUNO + 
					" AND T.CD_STATUS in (1,3) ";
			// The SQL is handed to OrderByClause.prepareQuery, and its result replaces the query
			// text.
			if (orderBy != null)
				query = orderBy.prepareQuery(query);

			prepStat = conn.prepareStatement(query);
			prepStat.setLong(1, codAluno);
			prepStat.setInt(2, codCurso);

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

	@Override
	public ArrayList<DisciplinaData> findByCursoAndAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codGruAva,
			Integer codAvalia, OrderByClause orderBy) throws SQLException {
		return findByCursoAndAluno(codCurso, codAluno, codAnoLectivo, codDuracao, codGruAva, codAvalia, orderBy, false);
	}

	/**
	 * Shared implementation for the list and the count. All six arguments are unboxed or bound
	 * positionally, so each one must be supplied.
	 */
	private ArrayList findByCursoAndAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codGruAva,
			Integer codAvalia, OrderByClause orderBy, boolean countOnly) throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_FIND_DISCIP_FOR_ALUNO;

			// Ordering is skipped when counting, because only the wrapped count is read.
			if (countOnly)
				query = Q_COUNT + query + ")";
			else if (orderBy != null)
				query = orderBy.prepareQuery(query);

			prepStat = conn.prepareStatement(query);
			prepStat.setString(1, codAnoLectivo);
			prepStat.setString(2, codDuracao);
			prepStat.setInt(3, codCurso);
			prepStat.setLong(4, codAluno);
			prepStat.setInt(5, codGruAva);
			prepStat.setInt(6, codAvalia);
			ResultSet resSet = prepStat.executeQuery();
			// In count mode res stays null if no row comes back. The public count methods treat a
			// null list as a count of 0.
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

	@Override
	public ArrayList<DisciplinaData> findByCursoAndAluno(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic,
			Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException {
		return findByCursoAndAluno(codAluno, codCurso, duracao, codLectivo, codInstituic, cdDiscip, dsDiscip, discOrderBy, false);
	}

	/**
	 * The running index nVar advances only for binds whose matching fragment was appended. For
	 * example, with cdDiscip=10, dsDiscip null and duracao "1" the binds are 1 student, 2 course,
	 * 3 year, 4 institution, 5 unit and 6 duration.
	 */
	private ArrayList findByCursoAndAluno(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic, Integer cdDiscip,
			String dsDiscip, OrderByClause discOrderBy, boolean countOnly) throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		int nVar = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_DISC_ALUNO_N_ANULADA);

			if (cdDiscip != null) {
				query.append(WHERE_CD_DISCIP);
			}
			if (dsDiscip != null) {
				query.append(WHERE_DS_DISCIP);
			}
			// An empty duration string is treated like null, and the bind at the matching test
			// below applies the same rule.
			if (duracao != null && !duracao.equals("")) {
				query.append(WHERE_CD_DURACAO);
			}

			String queryToStat = query.toString();

			if (countOnly)
				queryToStat = Q_COUNT + query.toString() + ")";
			else if (discOrderBy != null)
				queryToStat = discOrderBy.prepareQuery(query.toString());

			prepStat = conn.prepareStatement(queryToStat);

			prepStat.setLong(nVar++, codAluno);
			prepStat.setInt(nVar++, codCurso);
			prepStat.setString(nVar++, codLectivo);
			// codInstituic is always bound because Q_FIND_DISC_ALUNO_N_ANULADA has its
			// placeholder. A null value throws NullPointerException on unboxing.
			prepStat.setInt(nVar++, codInstituic);
			if (cdDiscip != null) {
				prepStat.setInt(nVar++, cdDiscip);
			}
			if (dsDiscip != null) {
				prepStat.setString(nVar++, dsDiscip);
			}
			if (duracao != null && !duracao.equals("")) {
				prepStat.setString(nVar++, duracao);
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

	@Override
	public ArrayList<DisciplinaData> findByCursoAndAluno(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic,
			OrderByClause discOrderBy) throws SQLException {
		// Same query with no unit code or description filter.
		return findByCursoAndAluno(codAluno, codCurso, duracao, codLectivo, codInstituic, null, null, discOrderBy);
	}

	@Override
	public ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma,
			Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException, ConfigurationException {
		return findByDocente(codDocente, anoLect, codDuracao, codInstituic, cdTurma, cdDiscip, dsDiscip, discOrderBy, false);
	}

	/**
	 * Copies the arguments into a DisciplinaDataFilter. The SQL is then built by
	 * findDisciplinasByFilter from whichever filter fields are non-null.
	 */
	private ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma,
			Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy, boolean countOnly) throws SQLException, ConfigurationException {

		DisciplinaDataFilter filter = new DisciplinaDataFilter();
		filter.setCdDocente(codDocente);
		filter.setCdLectivo(anoLect);
		filter.setCdDuracao(codDuracao);
		filter.setCdInstituicao(codInstituic);
		filter.setCdTurma(cdTurma);
		filter.setCdDiscip(cdDiscip);
		filter.setDsDiscip(dsDiscip);

		return findDisciplinasByFilter(filter, discOrderBy, countOnly);
	}

	@Override
	public ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma,
			OrderByClause discOrderBy) throws SQLException, ConfigurationException {
		return findByDocente(codDocente, anoLect, codDuracao, codInstituic, cdTurma, null, null, discOrderBy);
	}

	@Override
	public ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, String cdTurma) throws SQLException,
			ConfigurationException {
		// Passes a null institution and no ordering.
		return findByDocente(codDocente, anoLect, codDuracao, null, cdTurma, null);
	}

	/**
	 * Returns null when no row comes back; finally still closes the statement and connection on
	 * both return paths.
	 */
	@Override
	public String findDescricaoDisciplina(Integer codigoDisciplina) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		int pos = 1;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_DS_DISCIPLINA);
			prepStat.setInt(pos++, codigoDisciplina);
			ResultSet resSet = prepStat.executeQuery();
			if (!resSet.next())
				return null;
			return resSet.getString(1);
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
	}

	@Override
	public ArrayList<DisciplinaData> findDisciplinaByDescricao(String descricao, OrderByClause orderBy) throws SQLException, ConfigurationException {
		return findDisciplinaByDescricao(descricao, orderBy, false);
	}

	private ArrayList<DisciplinaData> findDisciplinaByDescricao(String descricao, OrderByClause orderBy, boolean countOnly) throws SQLException,
			ConfigurationException {

		DisciplinaDataFilter filter = new DisciplinaDataFilter();
		filter.setDsDiscip(descricao);

		return findDisciplinasByFilter(filter, orderBy, countOnly);
	}

	/**
	 * The language is upper-cased and defaults to "PT" when null, and it fills the translation
	 * placeholder in the select list. The unit code is bind 2. Returns null when no row matches.
	 */
	@Override
	public DisciplinaData findDisciplinaById(Long codDiscip,String language) throws SQLException {
		DisciplinaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement((new StringBuilder(Q_FINDER_BASE)).append(WHERE_BASE).append(WHERE_CD_DISCIP).toString());	
			prepStat.setString(1, language != null ? language.toUpperCase() : "PT");
			prepStat.setLong(2, codDiscip);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = (DisciplinaData) curRowData(resSet, DATA_OBJECT_CLASS);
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

	@Override
	public DisciplinaData findDisciplinaRamo(Integer codCurso, Integer codPlano, Integer codRamo, Long codDiscip) throws SQLException,
			ConfigurationException {

		// Returns the first matching row, or null when there is none.
		ArrayList<DisciplinaData> list = findDisciplinaRamoFilters(codCurso, codPlano, codRamo, codDiscip, null, null, false);

		if (list.size() > 0)
			return list.get(0);
		return null;
	}

	// codDiscip is applied to the filter when given
	private ArrayList<DisciplinaData> findDisciplinaRamoFilters(Integer codCurso, Integer codPlano, Integer codRamo, Long codDiscip, String descricao,
			OrderByClause orderBy, boolean countOnly) throws SQLException, ConfigurationException {

		DisciplinaDataFilter filter = new DisciplinaDataFilter();
		filter.setCdCurso(codCurso);
		filter.setCdPlano(codPlano);
		filter.setCdRamo(codRamo);
		// The Long code is narrowed with intValue, so values outside the int range wrap. For
		// example, 10L becomes 10.
		filter.setCdDiscip(codDiscip != null ? Integer.valueOf(codDiscip.intValue()) : null);
		filter.setDsDiscip(descricao);

		return findDisciplinasByFilter(filter, orderBy, countOnly);
	}

	/**
	 * Three binds: student, course, academic year.
	 */
	@Override
	@Deprecated
	public ArrayList<DisciplinaData> findDisciplinas(Long codAluno, Integer codCurso, Integer codASCurso, String codLectivo) throws SQLException {
		ArrayList<DisciplinaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_DISC_ALUNO + A_WHERE_CD_LECTIVO);
			prepStat.setLong(1, codAluno);
			prepStat.setInt(2, codCurso);
			prepStat.setString(3, codLectivo);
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

	@Override
	public ArrayList<DisciplinaData> findDisciplinasByFilter(DisciplinaDataFilter filters, OrderByClause orderBy) throws SQLException,
			ConfigurationException {
		return findDisciplinasByFilter(filters, orderBy, false);
	}

	/**
	 * Central query builder. It always joins cse.t_turma, adds t_doc_turma when a teacher is given
	 * and t_plandisc when a plan or branch is given, then appends one condition per non-null
	 * filter field.
	 */
	private ArrayList findDisciplinasByFilter(DisciplinaDataFilter filters, OrderByClause orderBy, boolean countOnly) throws SQLException,
			ConfigurationException {
		final String WHERE_CD_CURSO_INTERNAL = 					"and t.cd_curso = ? ";

		final String JOIN_LECTIVO_INTERNAL = 						"and dt.CD_LECTIVO = t.cd_lectivo ";
		final String JOIN_CD_DURACAO_INTERNAL = 				"and dt.cd_duracao = t.cd_duracao ";
		final String WHERE_DOCENTE_INTERNAL = 					"and dt.cd_discip = t.cd_discip and dt.CD_TURMA = t.cd_turma and dt.cd_docente = ? ";

		final String WHERE_CURSO_DISCIP_INTERNAL = 			"and pd.cd_curso = t.cd_curso and pd.cd_discip = t.cd_discip ";
		final String WHERE_PLANO_INTERNAL = 						"and pd.cd_plano = ? ";
		final String WHERE_RAMO_INTERNAL = 							"and pd.cd_ramo = ? ";
		final String FROM_DOCTURMA_INTERNAL =						", csd.t_doc_turma dt ";

		final String FROM_PLANDISC_INTERNAL =						", cse.t_plandisc pd ";

		final String WHERE_CD_DISCIP_INTERNAL =					"where t.cd_discip = d.cd_discip ";

		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			String queryStr = Q_FINDER_DISTINCT_CD_DISCIP;

			// When continuous consultation is on, HasFuc is 'S' if the FUC row with the highest ID
			// for this unit, taken from years up to the class's year, has state 'P'. Otherwise the
			// FUC row must have state 'P' in exactly the class's year. NVL(...,-1) makes two null
			// institutions count as equal.
			if (FUCConfiguration.getInstance().getConsultaContinuaUnidadesCurriculares()) {
				queryStr = queryStr
						.replace(
								"#FUC_QUERY#",
								" DECODE ( ( SELECT COUNT(ID) FROM FUC F WHERE ID = (SELECT MAX (ID) FROM FUC WHERE CD_LECTIVO <= t.cd_lectivo AND CD_DISCIP = d.cd_discip) AND F.Estado = 'P' AND NVL(D.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1)), 0, 'N','S') AS ");
			} else {
				queryStr = queryStr
						.replace(
								"#FUC_QUERY#",
								" DECODE ( (SELECT COUNT(ID) FROM FUC F WHERE ESTADO = 'P' AND CD_LECTIVO = t.cd_lectivo AND CD_DISCIP = d.cd_discip AND NVL(D.CD_INSTITUIC, -1) = NVL(CD_INSTITUIC, -1)), 0, 'N','S') AS ");
			}

			// Every unit is joined to its classes, so a unit with several classes yields several
			// rows until DISTINCT collapses identical ones.
			StringBuffer query = new StringBuffer(queryStr + ", cse.t_turma t ");

			if (filters.getCdDocente() != null) {
				query.append(FROM_DOCTURMA_INTERNAL);
			}

			if (filters.getCdPlano() != null || filters.getCdRamo() != null) {
				query.append(FROM_PLANDISC_INTERNAL);
			}

			// This is where the WHERE keyword is written. Every fragment appended after it must
			// therefore begin with "and".
			query.append(WHERE_CD_DISCIP_INTERNAL);

			if (filters.getCdLectivo() != null)
				query.append(A_WHERE_CD_LECTIVO);

			if (filters.getCdDuracao() != null) {
				query.append(WHERE_CD_DURACAO);
			}

			if (filters.getCdCurso() != null) {
				query.append(WHERE_CD_CURSO_INTERNAL);
			}
			if (filters.getCdInstituicao() != null)
				query.append(A_WHERE_CD_INSTITUIC);

			if (filters.getCdDepart() != null) {
				query.append(WHERE_DEPART);
			}

			if (filters.getDsDiscip() != null) {
				query.append(WHERE_DS_DISCIP);
			}

			if (filters.getCdDiscip() != null) {
				query.append(WHERE_CD_DISCIP);
			}

			// Any non-blank value of activa, whatever its content, restricts the result to
			// D.ACTIVA = 'S'.
			if (StringUtils.isNotBlank(filters.getActiva())) {
				query.append(" AND D.ACTIVA =  'S' ");
			}

			// Ties the teacher's class assignment to the same unit and class, and to the year and
			// duration when a year filter is present.
			if (filters.getCdDocente() != null) {
				if (filters.getCdLectivo() != null)
					query.append(JOIN_LECTIVO_INTERNAL);

				if (filters.getCdLectivo() != null)
					query.append(JOIN_CD_DURACAO_INTERNAL);

				query.append(WHERE_DOCENTE_INTERNAL);
			}

			// Both the plan and the branch need the t_plandisc join on course and unit. Each
			// filter value then adds its own condition.
			if (filters.getCdPlano() != null || filters.getCdRamo() != null) {
				query.append(WHERE_CURSO_DISCIP_INTERNAL);

				if (filters.getCdPlano() != null) {
					query.append(WHERE_PLANO_INTERNAL);
				}
				if (filters.getCdRamo() != null) {
					query.append(WHERE_RAMO_INTERNAL);
				}
			}

			// The ORDER BY is always appended, so it is also present inside the count subquery and
			// in the text passed to prepareQuery.
			query.append(ORDER_BY_CD_DISCIP);

			String queryAux = query.toString();

			if (countOnly)
				queryAux = Q_COUNT + query.toString() + ")";
			else if (orderBy != null)
				queryAux = orderBy.prepareQuery(query.toString());

			prepStat = conn.prepareStatement(queryAux);
			// Binds run in the order the fragments were appended: year, duration, course,
			// institution, department, description, unit, teacher, plan, branch. For example, with
			// only cdDiscip=10 and cdDocente=7 set, 10 goes to position 1 and 7 to position 2.
			int i = 1;
			if (filters.getCdLectivo() != null)
				prepStat.setString(i++, filters.getCdLectivo());

			if (filters.getCdDuracao() != null)
				prepStat.setString(i++, filters.getCdDuracao());

			if (filters.getCdCurso() != null)
				prepStat.setInt(i++, filters.getCdCurso());

			if (filters.getCdInstituicao() != null)
				prepStat.setInt(i++, filters.getCdInstituicao());

			if (filters.getCdDepart() != null)
				prepStat.setInt(i++, filters.getCdDepart());

			if (filters.getDsDiscip() != null)
				prepStat.setString(i++, filters.getDsDiscip());

			if (filters.getCdDiscip() != null)
				prepStat.setInt(i++, filters.getCdDiscip());

			if (filters.getCdDocente() != null)
				prepStat.setInt(i++, filters.getCdDocente());

			if (filters.getCdPlano() != null)
				prepStat.setInt(i++, filters.getCdPlano());

			if (filters.getCdRamo() != null)
				prepStat.setInt(i++, filters.getCdRamo());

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
	 * Adds one placeholder per class, so three classes give "?,?,?" bound at positions 4, 5 and 6.
	 * An empty array leaves "IN ( )", which Oracle rejects, so at least one class is required.
	 */
	@Override
	public ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String[] turmas,
			OrderByClause orderBy) throws SQLException {
		ArrayList<DisciplinaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();

			StringBuffer sqlCode = new StringBuffer(Q_FIND_DISCIP_FOR_TURMA_ALUNO);
			for (int index = 0; index < turmas.length; index++) {
				if (index > 0)
					sqlCode.append(',');
				sqlCode.append('?');
			}
			sqlCode.append(") ");

			String query = sqlCode.toString();

			if (orderBy != null)
				query = orderBy.prepareQuery(query.toString());

			prepStat = conn.prepareStatement(query);

			prepStat.setString(1, codAnoLectivo);
			prepStat.setInt(2, codCurso);
			prepStat.setLong(3, codAluno);
			// turma parameters follow the three fixed ones
			for (int index = 0; index < turmas.length; index++) {
				prepStat.setString(4 + index, turmas[index]);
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

	@Override
	public ArrayList<DisciplinaData> findDisciplinasHorarioAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao,
			Integer codInstituic, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException {

		// Student schedule: no teacher or class filter. The course and student pair enables
		// WHERE_ALUNO_CURSO.
		return processQueryOfHorario(null, codCurso, codAluno, codAnoLectivo, codDuracao, codInstituic, null, cdDiscip, dsDiscip, discOrderBy, false);
	}

	@Override
	public ArrayList<DisciplinaData> findDisciplinasHorarioDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic,
			String cdTurma, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException {

		// Teacher schedule: course and student are null, so the student subquery is left out.
		return processQueryOfHorario(codDocente, null, null, anoLect, codDuracao, codInstituic, cdTurma, cdDiscip, dsDiscip, discOrderBy, false);
	}

	@Override
	public ArrayList<DisciplinaData> findDisciplinasRamoDescricao(Integer codCurso, Integer codPlano, Integer codRamo, String descricao, OrderByClause orderBy)
			throws SQLException, ConfigurationException {
		// Delegates with no unit code and countOnly false.
		return findDisciplinaRamoFilters(codCurso, codPlano, codRamo, null, descricao, null, false);
	}

	/**
	 * Builds the schedule query. The year and institution binds are always set, so codInstituic
	 * must not be null. Optional fragments add duration, unit, description, teacher, and the
	 * course and student pair, in that order.
	 */
	private ArrayList processQueryOfHorario(Integer codDocente, Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao,
			Integer codInstituic, String cdTurma, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy, boolean countOnly) throws SQLException {

		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_DISCIPLINAS_HORARIO);

			if (codDuracao != null && !codDuracao.equals("")) {
				query.append(WHERE_PERIODO);
			}
			if (cdDiscip != null) {
				query.append(WHERE_CD_DISCIP);
			}
			if (dsDiscip != null && !dsDiscip.equals("")) {
				query.append(WHERE_DS_DISCIP);
			}
			// codDocente is an Integer, so the equals("") test never matches. Only null skips the
			// teacher filter.
			if (codDocente != null && !codDocente.equals("")) {
				query.append(WHERE_DOCENTE);
			}
			if (codCurso != null && codAluno != null) {
				query.append(WHERE_ALUNO_CURSO);
			}

			String queryAux = query.toString();

			if (countOnly)
				queryAux = Q_COUNT + query.toString() + ")";
			else if (discOrderBy != null) {
				// The extra ordering clause is added only for a non-count query that has an
				// OrderByClause.
				query.append(ORDERBY_DISCIP);
				queryAux = discOrderBy.prepareQuery(query.toString());
			}

			prepStat = conn.prepareStatement(queryAux);

			int i = 1;

			// Bound first because Q_FIND_DISCIPLINAS_HORARIO places its two placeholders before
			// any appended fragment.
			prepStat.setString(i++, codAnoLectivo);
			prepStat.setInt(i++, codInstituic);
			if (codDuracao != null && !codDuracao.equals("")) {
				prepStat.setString(i++, codDuracao);
			}
			if (cdDiscip != null) {
				prepStat.setInt(i++, cdDiscip);
			}
			if (dsDiscip != null && !dsDiscip.equals("")) {
				prepStat.setString(i++, dsDiscip);
			}
			if (codDocente != null && !codDocente.equals("")) {
				prepStat.setInt(i++, codDocente);
			}
			// Course and student are bound together, matching WHERE_ALUNO_CURSO's two placeholders
			// in that order.
			if (codCurso != null && codAluno != null) {
				prepStat.setInt(i++, codCurso);
				prepStat.setLong(i++, codAluno);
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
}
