/*
 * Queries CSD.T_DOC_TURMA over JDBC, joined as needed with discipline, evaluation, individual and
 * staff tables, and returns rows as lists of DocenteTurmaData or, in count mode, a one-element
 * list holding a Long. Each public method takes its own connection from SigesNetDataUtil, builds
 * the SQL from the constant fragments by appending optional filters, and binds parameters in
 * exactly the order those fragments were appended. It then closes the statement and the connection
 * in a finally block. The count methods reuse the private list builders through a flag that wraps
 * the query in select count(*). processDocentes combines dynamic-group criteria into a UNION of
 * INTERSECT subqueries and returns CdDocente values as strings.
 */
package model.csd.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import model.SigesNetDataUtil;
import model.cse.dao.PeriodoData;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.sql.OrderByClause;

public class DocenteTurmaOracleHome extends DocenteTurmaHome {

  
  /**
   * Opens a subquery around the full query; the caller must append the closing ")" or the SQL is
   * unbalanced.
   */
  private static final String COUNT = "select count(*) from ( ";
  private static final String ORDER_BY_CD_DISCIP = " order by  d.cd_discip, d.DS_DISCIP, t.CD_DURACAO ";
  private static final String Q_COUNT = ""
    + " select count(*) from ( ";
  /**
   * Base query for disciplines of one docente in one lectivo: t_turmas_turdis is outer-joined (+)
   * so assignments without a turdis row are still kept, while t_avaturma is an inner join on
   * lectivo, discipline, duration and turma. Placeholder 1 is cd_lectivo and placeholder 2 is
   * cd_docente; every optional filter binds after these two.
   */
  private static final String Q_FIND_DISCIP_LECC_BY_DOCENTE = ""
    + " select distinct d.cd_discip as CdDiscip ," 
    + "d.ds_discip as DsDiscip, "
    + "t.cd_duracao as CdDuracao, " 
    + "calc.devolve_ds_periodo(t.cd_duracao) as DsDuracao " 
    + "from cse.t_tbdiscip d ," 
    + "csd.t_doc_turma t , "
    + "cse.t_turmas_turdis td, "
    + "cse.t_avaturma a "
    + "where t.cd_discip = d.cd_discip " 
    + " and td.cd_lectivo(+) = t.cd_lectivo "
    + " and td.turma(+) = t.cd_turma "
    + " and td.cd_discip(+) = t.cd_discip "
    + " and a.cd_lectivo = t.cd_lectivo "
    + " and a.cd_discip  = t.cd_discip "
    + " and a.cd_duracao = t.cd_duracao "
    + " and a.cd_turma = t.cd_turma"
    + " and d.cd_publico='S' "
    + " and t.cd_lectivo = ?" 
    + " and t.cd_docente = ?";
  /**
   * Together with Q_WHERE_CODIGO_DOCENTE, wraps a built query as a derived table so that one
   * CdDocente can be picked from its result.
   */
  private static final String Q_FIND_DOCENTE = "SELECT CdDocente AS CdDocente FROM (";
  private static final String Q_WHERE_CODIGO_DOCENTE = ") "
    + "WHERE CdDocente= ?";
  /**
   * Each WHERE_ fragment starts with "and", so it can only be appended after a query that already
   * has a where clause.
   */
  private static final String WHERE_AVALIA = " and a.cd_avalia  = ?";
  private static final String WHERE_CD_CURSO = " and td.cd_curso = ? ";
  private static final String WHERE_CD_TURMA = " and t.cd_turma = ? ";
  private static final String WHERE_GRU_AVA = " and a.cd_gru_ava = ?";
  /**
   * Single shared instance, created eagerly when the class loads and returned by getHome.
   */
  private static DocenteTurmaOracleHome instance = new DocenteTurmaOracleHome();
  private final String ANO_LECTIVO_ACTUAL = "#ano_lectivo_actual#";
  private final String ORDER_BY_CD_TURMA = " ORDER BY CD_TURMA";
  private final String PERIODO_ACTUAL = "#periodo_actual#";
  private final String Q_ANOS_LECTIVOS = "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
    + "FROM CSD.T_DOC_TURMA D " + "WHERE CD_LECTIVO BETWEEN '";
  private final String Q_CURSO = "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
    + "FROM CSD.T_DOC_TURMA D, CSE.T_PLANDISC P "
    + "WHERE D.CD_DISCIP = P.CD_DISCIP " + "AND CD_LECTIVO = '"
    + ANO_LECTIVO_ACTUAL + "' " + "AND CD_DURACAO = '" + PERIODO_ACTUAL
    + "' " + "AND P.CD_CURSO =";
  private final String Q_DISCIPLINA = "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
    + "FROM CSD.T_DOC_TURMA D "
    + "WHERE CD_LECTIVO = '"
    + ANO_LECTIVO_ACTUAL
    + "' "
    + "AND CD_DURACAO = '" + PERIODO_ACTUAL + "' " + "AND CD_DISCIP = ";
  /**
   * Base docente list for one lectivo (its only placeholder), joining T_INDIVIDUO through
   * T_FUNCIONARIOS to fetch the full name as Nome; fragments using the alias t or ind can be
   * appended after it.
   */
  private final String Q_FIND_ALL_DOCENTE = ""
    + " SELECT DISTINCT t.CD_DOCENTE AS CdDocente, "
    + " IND.NM_COMPLETO AS Nome "
    + " FROM CSD.T_DOC_TURMA t , " 
    + "SIGES.T_INDIVIDUO IND, "
    + " CSP.T_FUNCIONARIOS F "
    + " WHERE IND.ID_INDIVIDUO = F.ID_INDIVIDUO "
    + "AND F.CD_FUNCIONARIO=t.CD_DOCENTE " 
    + " AND t.CD_LECTIVO = ? ";

  private final String Q_FIND_DOCENTE_TURMA = ""
    + "select distinct t.cd_turma CdTurma "
    + " from csd.t_doc_turma t  "
    + " where t.cd_lectivo = ? ";
  private final String WHERE_CD_DISCIP = " and t.cd_discip = ? ";
  private final String WHERE_CD_DOCENTE = " and t.cd_docente like (?) ";
  private final String WHERE_CD_DURACAO = " AND t.CD_DURACAO = ? ";
  /**
   * Unqualified column, so it is resolved against whichever joined table carries cd_depart.
   */
  private final String WHERE_DEPART = " and cd_depart  = ? ";
  private final String WHERE_DOC_TURMA = " and t.cd_docente = ? ";
  /**
   * Case-insensitive match; getAllDocentes binds the value wrapped in % signs, so it matches any
   * substring of the name.
   */
  private final String WHERE_NOME = " and upper(ind.NM_COMPLETO) like upper(?) ";

  public DocenteTurmaOracleHome() {
  }

  
  /**
   * Returns an unique instance of the DocenteTurmaOracleHome object...
   */
  public static DocenteTurmaOracleHome getHome() {
    return instance;
  }

  /**
   * Runs the docente list query in count mode with no ordering and unwraps the Long; returns 0
   * when no row comes back and the list stays null.
   */
  @Override
  public long countAllDocentes(String anoLect, String cdDuracao, Integer cdDepart,
    Integer cdDocente, String nome) throws SQLException {
    ArrayList res = getAllDocentes(anoLect, cdDuracao, cdDepart, cdDocente, nome, (OrderByClause) null, true);
    if (res != null && res.size() > 0) {
      return ((Long) res.get(0)).longValue();
    }
    return 0;
  }

  /**
   * Counts disciplines through the private findByDocente with countOnly set; the order clause is
   * ignored in that mode, and an absent result yields 0.
   */
  @Override
  public long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao,
    Integer codGruAva, Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso)
    throws SQLException {
    ArrayList list = findByDocente(codDocente, codAnoLectivo, codDuracao, codGruAva, codAvalia,
        codDepart, true, codTurma, cdCurso, (OrderByClause) null);
    if (list != null && list.size() > 0) {
      return ((Long) list.get(0)).longValue();
    }
    return 0;
  }

  /**
   * Finds the distinct docentes assigned to one turma of one discipline in a given lectivo and
   * duration, ordered by docente code. All four arguments are bound as they are, and cdDiscip must
   * be non-null because longValue is called on it.
   */
  @Override
  public ArrayList<DocenteTurmaData> findByDiscipTurma(String cdLectivo, String cdDuracao, Long cdDiscip,
    String cdTurma) throws SQLException {
    final String Q_FIND_WEBCT_BASE = "" + "select distinct dt.cd_docente as CdDocente "
        + " from csd.t_doc_turma dt" + " where cd_lectivo = ? "
        + " and cd_duracao = ? " + " and cd_discip = ? "
        + " and cd_turma = ? ";

    final String ORDER_BY_CD_DOCENTE = " order by dt.cd_docente ";

    ArrayList<DocenteTurmaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_FIND_WEBCT_BASE)
        .append(ORDER_BY_CD_DOCENTE);
      prepStat = conn.prepareStatement(query.toString());
      prepStat.setString(1, cdLectivo);
      prepStat.setString(2, cdDuracao);
      prepStat.setLong(3, cdDiscip.longValue());
      prepStat.setString(4, cdTurma);
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Shared builder for the discipline list and its count. Each optional filter is appended only
   * when its argument is set, an empty string counting as unset for codDuracao and cdTurma. The
   * same tests are repeated during binding so that placeholder positions line up; codDocente must
   * be non-null.
   */
  private ArrayList findByDocente(Integer codDocente, String codAnoLectivo, String codDuracao,
    Integer codGruAva, Integer codAvalia, Integer codDepart, boolean countOnly, String cdTurma,
    Integer cdCurso, OrderByClause discOrderBy) throws SQLException {
    ArrayList res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();

      String query = Q_FIND_DISCIP_LECC_BY_DOCENTE;

      if (codDuracao != null && !"".equals(codDuracao)) {
        query += WHERE_CD_DURACAO;
      }
      if (codDepart != null) {
        query += WHERE_DEPART;
      }
      if (codGruAva != null) {
        query += WHERE_GRU_AVA;
      }
      if (codAvalia != null) {
        query += WHERE_AVALIA;
      }
      if (cdTurma != null && !cdTurma.equals("")) {
        query += WHERE_CD_TURMA;
      }

      if (cdCurso != null) {
        query += WHERE_CD_CURSO;
      }

      // In count mode the order clause sits inside the count subquery and discOrderBy is ignored;
      // otherwise the fixed order is added only when discOrderBy is given, and discOrderBy then
      // rewrites the query.
      String queryToStat = query;
      if (countOnly) {
        queryToStat = Q_COUNT + query + ORDER_BY_CD_DISCIP + ")";
      } else if (discOrderBy != null) {
        query += ORDER_BY_CD_DISCIP;
        queryToStat = discOrderBy.prepareQuery(query);
      }

      prepStat = conn.prepareStatement(queryToStat);
      // Example: with codDuracao "1" and cdTurma "T1", the others null, positions are 1 lectivo, 2
      // docente, 3 duracao, 4 turma.
      int pos = 1;
      prepStat.setString(pos++, codAnoLectivo);
      prepStat.setInt(pos++, codDocente.intValue());
      if (codDuracao != null && !"".equals(codDuracao)) {
        prepStat.setString(pos++, codDuracao);
      }
      if (codDepart != null) {
        prepStat.setInt(pos++, codDepart.intValue());
      }
      if (codGruAva != null) {
        prepStat.setInt(pos++, codGruAva.intValue());
      }
      if (codAvalia != null) {
        prepStat.setInt(pos++, codAvalia.intValue());
      }
      if (cdTurma != null && !cdTurma.equals("")) {
        prepStat.setString(pos++, cdTurma);
      }
      if (cdCurso != null) {
        prepStat.setInt(pos++, cdCurso.intValue());
      }
      ResultSet resSet = prepStat.executeQuery();

      // An empty count result leaves res null, which the count methods turn into 0.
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
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Public list form: delegates with countOnly false, so the result holds DocenteTurmaData rows.
   */
  @Override
  public ArrayList<DocenteTurmaData> findByDocente(Integer codDocente, String codAnoLectivo,
    String codDuracao, Integer codGruAva, Integer codAvalia, Integer codDepart, String cdTurma,
    Integer cdCurso, OrderByClause discOrderBy) throws SQLException {
    return findByDocente(codDocente, codAnoLectivo, codDuracao, codGruAva, codAvalia, codDepart,
        false, cdTurma, cdCurso, discOrderBy);
  }

  /**
   * Lists docentes with their names for a lectivo. When all of turmaUnica, cdRegime and tipoTurma
   * are null it reads T_DOC_TURMA alone; otherwise it joins cse.t_turma on lectivo, duration and
   * discipline, and also t_turmas_turdis when turmaUnica is given. Binding order is cdLectivo,
   * turmaUnica, tipoTurma twice, cdDuracao, cdRegime, the same order in which the fragments appear
   * in the SQL.
   */
  @Override
  public ArrayList<DocenteTurmaData> findByTurmaUnica(String cdLectivo, String cdDuracao,
    String tipoTurma, String turmaUnica, String cdRegime) throws SQLException {
    final String Q_FIND_WEBCT_BASE = "select distinct dt.cd_docente as CdDocente, "
        + "csp.p_manu_csp.DEVOLVE_NM_FUNC_INT( dt.cd_docente) as Nome "
        + "from csd.t_doc_turma dt ";
    final String WHERE_WEBCT_BASE = "where dt.cd_lectivo = ?";
    final String FROM_WEBCT_TURMA_UNICA = ", CSE.T_TURMAS_TURDIS ttd ";
    final String WHERE_WEBCT_TURMA_UNICA = " and ttd.cd_curso = t.cd_curso "
        + "and ttd.cd_lectivo = t.cd_lectivo " + "and ttd.periodo = t.cd_duracao "
        + "and ttd.turma_unica = ? " + "and ttd.cd_discip = t.cd_discip "
        + "and ttd.turma = t.cd_turma";
    final String FROM_WEBCT_TURMA = ", cse.t_turma t ";
    final String WHERE_WEBCT_TURMA = " and t.cd_lectivo = dt.cd_lectivo "
        + "and t.cd_duracao = dt.cd_duracao " + "and t.cd_discip = dt.cd_discip ";
    // Matches turma codes whose prefix equals tipoTurma, taking as many leading characters as
    // tipoTurma has; for example, tipoTurma "TP" matches "TP1" and "TP12". This is why tipoTurma
    // is bound twice.
    final String WHERE_TIPO_TURMA = " and substr(t.cd_turma, 1, LENGTH(?)) = ? ";
    final String WHERE_CD_DURACAO = " and dt.cd_duracao = ? ";
    final String WHERE_CD_REGIME = " and t.cd_regime = ? ";
    final String ORDER_BY_CD_DOCENTE = " order by dt.cd_docente ";

    ArrayList<DocenteTurmaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      StringBuffer query = new StringBuffer(Q_FIND_WEBCT_BASE);
      // The tipoTurma and cdRegime filters refer to the alias t, so any of these arguments being
      // non-null forces the t_turma join.
      if (turmaUnica == null && cdRegime == null && tipoTurma == null) {
        query.append(WHERE_WEBCT_BASE);
      } else {
        query.append(FROM_WEBCT_TURMA);
        if (turmaUnica != null) {
          query.append(FROM_WEBCT_TURMA_UNICA);
        }
        query.append(WHERE_WEBCT_BASE).append(WHERE_WEBCT_TURMA);
        if (turmaUnica != null) {
          query.append(WHERE_WEBCT_TURMA_UNICA);
        }
      }
      if (tipoTurma != null) {
        query.append(WHERE_TIPO_TURMA);
      }
      if (cdDuracao != null) {
        query.append(WHERE_CD_DURACAO);
      }
      if (cdRegime != null) {
        query.append(WHERE_CD_REGIME);
      }
      query.append(ORDER_BY_CD_DOCENTE);
      prepStat = conn.prepareStatement(query.toString());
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
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Lists docentes of one lectivo whose duration is any of the given periods, optionally
   * restricted to one docente. The lectivo is taken from the first PeriodoData only, and one
   * placeholder is generated per period; periodos needs at least one element to yield a valid IN
   * list.
   */
  @Override
  public ArrayList<DocenteTurmaData> findDocentesPeriodosLectivos(ArrayList<PeriodoData> periodos, Integer cdDocente) throws SQLException{
  	ArrayList<DocenteTurmaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    String strPeriodos = "";
    String anoLect = "";
    
    try {
      conn = SigesNetDataUtil.getSigesConnection();

      StringBuffer query = new StringBuffer();
      query.append(Q_FIND_ALL_DOCENTE);
      
        // Builds "?, ?, ?" for three periods: the separator is added before every element but the
        // first, and the first element supplies anoLect.
        for (int i = 0; i<periodos.size(); i++){
        	PeriodoData periodoObj = periodos.get(i);
        	
        	if (i!=0)
        		strPeriodos += ", ";
        	else
        		anoLect = periodoObj.getCdLectivo();
        	
        	
        	strPeriodos += "?";  
        }
      query.append(" AND t.CD_DURACAO in ("+strPeriodos+")" + " ");
      if (cdDocente != null) {
        query.append(WHERE_CD_DOCENTE);
      }
      String queryOrderby = query.toString();

      prepStat = conn.prepareStatement(queryOrderby);
      int nVar = 1;
      // Order follows the SQL: lectivo, then each period's cdDuracao converted to a string, then
      // the optional docente code.
      prepStat.setString(nVar++, anoLect);
      for (PeriodoData periodoObj : periodos) {
        prepStat.setString(nVar++, String.valueOf(periodoObj.getCdDuracao()));
      }
      if (cdDocente != null) {
        prepStat.setInt(nVar++, cdDocente.intValue());
      }
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }
  
  
  /**
   * Convenience form with no docente code and no name filter.
   */
  @Override
  public ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao,
    Integer cdDepart, OrderByClause orderBy) throws SQLException {
    return getAllDocentes(anoLect, cdDuracao, cdDepart, null, null, orderBy);
  }

  /**
   * Shared builder for docente lists and counts. cdDuracao must be non-null because equals is
   * called on it; an empty string skips the duration filter. In count mode the query is wrapped in
   * COUNT ... ")", and a non-null docOrderBy rewrites the final string whichever mode is used.
   */
  private ArrayList getAllDocentes(String anoLect, String cdDuracao, Integer cdDepart,
    Integer cdDocente, String nome, OrderByClause docOrderBy, boolean countMode)
    throws SQLException {
    ArrayList res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();

      StringBuffer query = new StringBuffer();
      if (countMode) {
        query.append(COUNT);
      }
      query.append(Q_FIND_ALL_DOCENTE);
      if (!cdDuracao.equals("")) {
        query.append(WHERE_CD_DURACAO);
      }
      if (cdDepart != null) {
        query.append(WHERE_DEPART);
      }
      if (cdDocente != null) {
        query.append(WHERE_CD_DOCENTE);
      }
      if (nome != null) {
        query.append(WHERE_NOME);
      }
      // Closes the parenthesis opened by COUNT, after all filters so that they apply inside the
      // subquery.
      if (countMode) {
        query.append(")");
      }
      String queryOrderby = query.toString();
      if (docOrderBy != null) {
        queryOrderby = docOrderBy.prepareQuery(queryOrderby);
      }

      prepStat = conn.prepareStatement(queryOrderby);
      // Example: anoLect "2010", cdDuracao "", cdDepart 5, nome "silva" binds 1 "2010", 2 5, 3
      // "%silva%", the duration filter having been skipped.
      int nVar = 1;
      prepStat.setString(nVar++, anoLect);
      if (!cdDuracao.equals("")) {
        prepStat.setString(nVar++, cdDuracao);
      }
      if (cdDepart != null) {
        prepStat.setInt(nVar++, cdDepart.intValue());
      }
      if (cdDocente != null) {
        prepStat.setInt(nVar++, cdDocente.intValue());
      }
      if (nome != null) {
        prepStat.setString(nVar++, "%" + nome + "%");
      }
      ResultSet resSet = prepStat.executeQuery();
      if (countMode) {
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
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Public list form: delegates with countMode false.
   */
  @Override
  public ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao,
    Integer cdDepart, Integer cdDocente, String nome, OrderByClause orderBy) throws SQLException {
    return getAllDocentes(anoLect, cdDuracao, cdDepart, cdDocente, nome, orderBy, false);
  }

  /**
   * Lists docentes of a discipline in one lectivo and duration; all three arguments are always
   * bound, so cdDuracao is required and cdDiscip must be non-null.
   */
  @Override
  public ArrayList<DocenteTurmaData> getDocenteDiscip(String anoLect, String cdDuracao, Long cdDiscip) 
  					throws SQLException {
    ArrayList<DocenteTurmaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();

      StringBuffer query = new StringBuffer();
      query.append(Q_FIND_ALL_DOCENTE);
      query.append(WHERE_CD_DURACAO);
      query.append(WHERE_CD_DISCIP);

      prepStat = conn.prepareStatement(query.toString());
      prepStat.setString(1, anoLect);
      prepStat.setString(2, cdDuracao);
      prepStat.setLong(3, cdDiscip.longValue());
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Lists distinct turma codes for a lectivo, optionally filtered by duration (null or empty means
   * none), docente and discipline, always ordered by CD_TURMA.
   */
  @Override
  public ArrayList<DocenteTurmaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao,
    Long cdDiscip) throws SQLException {
    ArrayList<DocenteTurmaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();

      StringBuffer query = new StringBuffer();
      query.append(Q_FIND_DOCENTE_TURMA);
      if (cdDuracao != null && !"".equals(cdDuracao)) {
        query.append(WHERE_CD_DURACAO);
      }
      if (cdDocente != null) {
        query.append(WHERE_DOC_TURMA);
      }
      if (cdDiscip != null) {
        query.append(WHERE_CD_DISCIP);
      }
      prepStat = conn.prepareStatement(query.toString() + ORDER_BY_CD_TURMA);
      int i = 1;
      prepStat.setString(i++, anoLect);

      if (cdDuracao != null && !"".equals(cdDuracao)) {
        prepStat.setString(i++, cdDuracao);
      }
      if (cdDocente != null) {
        prepStat.setInt(i++, cdDocente.intValue());
      }
      if (cdDiscip != null) {
        prepStat.setLong(i++, cdDiscip.longValue());
      }
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

  /**
   * Builds one query from the dynamic groups: items within a group are combined with INTERSECT and
   * groups with UNION, and the matching CdDocente values are returned as strings. Every group is
   * removed from dynamicGroupSets, so the caller's map is left emptied. Item 16 filters by
   * discipline and item 17 by course through T_PLANDISC, both in the current lectivo and period;
   * item 18 filters by a range of lectivo years.
   */
  @Override
  public ArrayList<String> processDocentes(String anoLectivoActual, String periodoActual,
    Integer codDocente, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets)
    throws SQLException {
    ArrayList<String> res = new ArrayList<String>();
    Connection conn = null;
    PreparedStatement prepStat = null;
    String query = null;
    ArrayList<Object> params = new ArrayList<Object>();
    // Example: groups {A: [16 with value 5]} and {B: [17 with value 9, 18 from 2008 to 2010]} give
    // "( SELECT ...CD_DISCIP = ? ) UNION ( SELECT ...P.CD_CURSO = ? INTERSECT SELECT ...BETWEEN ?
    // AND ? )", with params added in that same order.
    while (dynamicGroupSets.size() > 0) {
      HashSet<DynamicItemInfo> dynamicGroupSet = dynamicGroupSets.remove(dynamicGroupSets.keySet()
        .iterator().next());
      if (query == null) {
        query = " ( ";
      } else {
        query += " ) UNION ( ";
      }

      Iterator<DynamicItemInfo> dynamicGroupIterator = dynamicGroupSet.iterator();
      // The loop is bounded by the set size and takes elements from one iterator, so SQL fragments
      // and params follow the same iteration order even though a HashSet has no fixed order.
      for (int i = 0; i < dynamicGroupSet.size(); i++) {
        DynamicItemInfo dynamicItemInfo = dynamicGroupIterator.next();
        if (i > 0) {
          query += " INTERSECT ";
        }
        if (dynamicItemInfo.getItemId().intValue() == 16) {
          query += "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
            + "FROM CSD.T_DOC_TURMA D " + "WHERE CD_LECTIVO = ? "
            + "AND CD_DURACAO = ? " + "AND CD_DISCIP = ?";
          params.add(anoLectivoActual);
          params.add(periodoActual);
          params.add(String.valueOf(dynamicItemInfo.getValue()));
        } else if (dynamicItemInfo.getItemId().intValue() == 17) {
          query += "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
            + "FROM CSD.T_DOC_TURMA D, CSE.T_PLANDISC P "
            + "WHERE D.CD_DISCIP = P.CD_DISCIP " + "AND CD_LECTIVO = ? "
            + "AND CD_DURACAO = ? " + "AND P.CD_CURSO = ?";
          params.add(anoLectivoActual);
          params.add(periodoActual);
          params.add(String.valueOf(dynamicItemInfo.getValue()));
        } else if (dynamicItemInfo.getItemId().intValue() == 18) {
          query += "SELECT DISTINCT D.CD_DOCENTE AS CdDocente "
            + "FROM CSD.T_DOC_TURMA D " + "WHERE CD_LECTIVO BETWEEN ? AND ?";
          params.add(String.valueOf(dynamicItemInfo.getValue()));
          params.add(String.valueOf(dynamicItemInfo.getEndValue()));
        } else {
          // An item id other than 16, 17 or 18 ends the method at once with an empty list and runs
          // no query; groups removed so far stay removed from the map.
          return res;
        }
      }
    }

    // Closes the parenthesis opened by the first group.
    query += ")";

    // Filtering by codDocente wraps the whole union as a derived table, so its placeholder comes
    // after every collected param.
    if (codDocente != null) {
      query = Q_FIND_DOCENTE + query + Q_WHERE_CODIGO_DOCENTE;
    }

    try {
      int pos = 1;
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(query);
      // setObject receives only the strings collected above; values from DynamicItemInfo were
      // converted with String.valueOf.
      for (Object param : params) {
        prepStat.setObject(pos++, param);
      }
      if (codDocente != null) {
        prepStat.setInt(pos++, codDocente.intValue());
      }
      ResultSet resSet = prepStat.executeQuery();
      while (resSet.next()) {
        res.add(resSet.getObject("CdDocente").toString());
      }
    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
      try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
        // Nao faz nada
      }
    }
    return res;
  }

}
