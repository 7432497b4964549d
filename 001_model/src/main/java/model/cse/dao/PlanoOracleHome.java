/*
 * Reads study plan rows from the Oracle table cse.t_planos through a single shared instance
 * obtained from getHome. Each public method takes a fresh connection from SigesNetDataUtil,
 * prepares one of the fixed SQL strings below, binds course, plan or student codes by position,
 * and converts rows with the inherited curRowData or curListRowsData helpers using
 * DATA_OBJECT_CLASS. Search and count methods append optional filter fragments and then bind their
 * values in that same order, so the two sequences must stay aligned. Statements and connections
 * are closed in finally blocks, and any failure while closing is ignored so that a query exception
 * still reaches the caller.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

import util.sql.OrderByClause;

public final class PlanoOracleHome extends PlanoHome {

  /**
   * Appended after a query that already has a where clause, hence the leading "and"; its
   * placeholder receives the course code.
   */
  private static final String  Q_WHERE_CURSO                     = " and p.cd_curso = ? ";

  /**
   * Matches case-insensitively by upper-casing the column; the bound value is upper-cased and
   * wrapped in % wildcards, so "eng" becomes "%ENG%" and matches any name containing it.
   */
  private static final String  Q_WHERE_NOME                      = " and upper(p.nm_Plano) like(?) ";

  /**
   * Instância única desta classe (padrão singleton).
   */
  private static PlanoOracleHome instance                          = null;

  /**
   * Devolve a instância desta classe seguindo um padrão singleton.
   * 
   * @return A instância desta classe
   */
  public static synchronized PlanoOracleHome getHome() {
    // Builds the instance lazily on the first call; because the method itself is synchronized,
    // concurrent first calls still produce a single instance.
    if (instance == null) {
      synchronized (PlanoOracleHome.class) {
        if (instance == null) {
          synchronized (PlanoOracleHome.class) {
            instance = new PlanoOracleHome();
          }
        }
      }
    }

    return instance;
  }

  /**
   * Query de select
   */
  private final String         Q_1SELECTPLANO                    = " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p ";

  /**
   * Optional filter used only by findPlanoById when checkPublico is true; it adds no placeholder,
   * so the bind positions stay the same.
   */
  private final String         Q_AND_PUBLICO                     = " and p.cd_publico='S'  ";

  /**
   * Query de contagem.
   */
  private final String         Q_COUNT_ACTIVOS                   = "select count(*) from cse.t_planos p where p.cd_activo='S' and p.cd_publico='S' ";

  /**
   * Takes two placeholders, course then plan, and selects the database function result in column
   * 1, which getDescFormula reads.
   */
  private final String         Q_DESC_FORMULA                    = "select MANU_CSE.DEVOLVE_DS_FORMULA(cd_Cal_Fin), cd_curso, cd_plano  from cse.t_planos  where cd_curso = ?  and cd_Plano = ? and cd_publico='S' ";

  /**
   * Same column list as the other plan selects, but already filtered to 'S' in cd_activo and
   * cd_publico, so processQueryActivos can append "and" fragments directly. The 'PT' literal is
   * the text that is replaced by the caller's language.
   */
  private final String         Q_FIND_ACTIVOS                    = " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p  where p.cd_activo='S' and p.cd_publico='S' ";

  /**
   * Joins plans to student history rows and keeps only the history year returned by
   * manu_cse.last_lectivo. Placeholder 1 is the course and placeholder 2 is the student.
   */
  private final String         Q_FIND_ALUNO_PLANO                = " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p , cse.t_histalun h  where h.cd_lectivo = manu_cse.last_lectivo( h.cd_curso, h.cd_aluno,'S')  and h.cd_curso = ?  and h.cd_aluno = ?  and p.cd_curso = h.cd_curso  and p.cd_plano = h.cd_plano and p.cd_publico='S' ";

  /**
   * Same join as Q_FIND_ALUNO_PLANO but without the year restriction, so it returns one row for
   * every matching history row, and the same plan can appear more than once.
   */
  private final String         Q_FIND_ALUNO_PLANO_ALL            = " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p , cse.t_histalun h  where h.cd_curso = ?  and h.cd_aluno = ?  and p.cd_curso = h.cd_curso  and p.cd_plano = h.cd_plano and p.cd_publico='S' ";

  /**
   * Looks up one plan by course and plan code, without filtering on cd_activo or cd_publico;
   * findPlanoById can append Q_AND_PUBLICO after it.
   */
  private final String         Q_FIND_BY_ID                      = " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p  where p.cd_curso = ? and p.cd_plano = ? ";

  /**
   * Sorts inside the subquery and applies rownum=1 outside, because Oracle assigns rownum before
   * ORDER BY in a single query. The result is the active, public plan with the highest cd_plano
   * for the course; for plans 1, 2 and 3 it returns plan 3.
   */
  private final String         Q_FIND_DEFAULT_PLANO              = " select x.* from ( "
                                                                     + " select p.cd_Curso as CdCurso, p.cd_Plano as CdPlano, MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_PLANOS', 'NM_PLANO','PT',p.cd_curso,p.cd_plano,NULL, NULL,NULL, 'S') as NmPlano, p.cd_Organiz as CdOrganiz, siges.p_calc.periodos( p.cd_Organiz) as DsOrganiz, p.cd_Val_Ins as CdValIns, p.cd_Cal_Fin as CdCalFin, p.cd_Cal_Par as CdCalPar, p.cd_Cal_Est as CdCalEst, p.cd_Arr_Fin as CdArrFin, p.cd_Arr_Par as CdArrPar, p.cd_Arr_Est as CdArrEst, p.cd_Arr_Dis as CdArrDis, p.ciclo_Fin as CicloFin, p.ciclo_Par as CicloPar, p.ciclo_Est as CicloEst, p.home_page as Homepage, p.cd_Org_Curso as CdOrgCurso,  p.cd_Org_Curso as DsOrgCurso,  p.cd_activo as CdActivo  from cse.t_planos p  where p.cd_activo ='S' and p.cd_publico='S'  and p.cd_curso = ?  and p.cd_activo='S' order by cd_plano desc ) x "
                                                                     + " where rownum=1 ";

  /**
   * Reads only CD_VAL_INS for one course and plan, with no cd_activo or cd_publico filter.
   */
  private final String         Q_FIND_PLANO_CONFIGURADO_EXECUTAR_REGRAS = "SELECT T.CD_VAL_INS "
                                                                             + "\tFROM CSE.T_PLANOS T "
                                                                             + "\tWHERE CD_CURSO = ? "
                                                                             + "\tAND CD_PLANO = ? ";

  /**
   * Construtor por omissão artificialmente definido como private para obrigar a instanciação através do padrão singleton.
   */
  private PlanoOracleHome() {

    super();
  }

  @Override
  public ArrayList<PlanoData> findAllAlunoPlano(Integer cdCurso, Long cdAluno, String language) throws SQLException {

    ArrayList<PlanoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      // Replaces every 'PT' literal with the upper-cased language, doubling any single quote
      // inside it. For example, "en" becomes 'EN' and x'y becomes 'X''Y'. A null or empty language
      // leaves 'PT' unchanged.
      prepStat = conn.prepareStatement(Q_FIND_ALUNO_PLANO_ALL.replace("'PT'",
          StringUtils.isNotEmpty(language) ? ("'" + language.toUpperCase().replace("'", "''") + "'") : "'PT'"));
      // cdCurso and cdAluno must be non-null, since intValue and longValue would throw a
      // NullPointerException.
      prepStat.setInt(1, cdCurso.intValue());
      prepStat.setLong(2, cdAluno.longValue());

      ResultSet resSet = prepStat.executeQuery();

      // Converts every returned row, so one plan may appear several times, once for each matching
      // history row.
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;
  }

  @Override
  public PlanoData findAlunoPlano(Integer cdCurso, Long cdAluno) throws SQLException {

    PlanoData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      prepStat = conn.prepareStatement(Q_FIND_ALUNO_PLANO);
      prepStat.setInt(1, cdCurso.intValue());
      prepStat.setLong(2, cdAluno.longValue());

      ResultSet resSet = prepStat.executeQuery();

      // Only the first row is used; if the student has no history row for the last year, the
      // method returns null.
      if (resSet.next()) {
        res = (PlanoData) curRowData(resSet, DATA_OBJECT_CLASS);
      }

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

  @Override
  public PlanoData findDefaultPlano(Integer cdCurso) throws SQLException {

    PlanoData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      prepStat = conn.prepareStatement(Q_FIND_DEFAULT_PLANO);
      prepStat.setInt(1, cdCurso.intValue());

      ResultSet resSet = prepStat.executeQuery();

      // The query returns at most one row because of rownum=1; a course with no active, public
      // plan yields null.
      if (resSet.next()) {
        res = (PlanoData) curRowData(resSet, DATA_OBJECT_CLASS);
      }

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

  @Override
  public boolean findExecutePlanoRegras(Integer cdCurso, Integer cdPlano) throws SQLException {

    boolean res = false;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      prepStat = conn.prepareStatement(Q_FIND_PLANO_CONFIGURADO_EXECUTAR_REGRAS);

      int nPos = 1;
      prepStat.setInt(nPos++, cdCurso.intValue());
      prepStat.setInt(nPos++, cdPlano.intValue());

      ResultSet resSet = prepStat.executeQuery();

      // Returns true only when a row exists and CD_VAL_INS is exactly "S". A missing plan, a null
      // value or any other value returns false.
      if (resSet.next()) {
        String execute = resSet.getString(1);
        if ("S".equals(execute)) res = true;
      }

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

  @Override
  public ArrayList<PlanoData> findPlanoByCurso(Integer cdCurso, OrderByClause orderBy, String language) throws SQLException {

    // A null name means processQueryActivos adds no name filter, so all active, public plans of
    // the course are returned; a null cdCurso drops the course filter as well.
    return processQueryActivos(cdCurso, null, orderBy, language);

  }

  @Override
  public PlanoData findPlanoById(Integer cdCurso, Integer cdPlano, boolean checkPublico, String language) throws SQLException {

    PlanoData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    String query = "";
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      // Uses the same language substitution as findAllAlunoPlano: 'PT' is replaced by the
      // upper-cased language with single quotes doubled, or kept when the language is empty.
      query = Q_FIND_BY_ID.replace("'PT'", StringUtils.isNotEmpty(language) ? ("'" + language.toUpperCase().replace("'", "''") + "'") : "'PT'");
      // The extra condition is appended after the replacement and before the statement is
      // prepared, so bind positions 1 and 2 stay course and plan in both cases.
      if (checkPublico) {
        query += Q_AND_PUBLICO;
      }
      prepStat = conn.prepareStatement(query);
      prepStat.setInt(1, cdCurso.intValue());
      prepStat.setInt(2, cdPlano.intValue());

      ResultSet resSet = prepStat.executeQuery();

      if (resSet.next()) {
        res = (PlanoData) curRowData(resSet, DATA_OBJECT_CLASS);
      }

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

  @Override
  public ArrayList<PlanoData> findPlanosByNome(Integer cdCurso, String nmPlano, OrderByClause orderBy) throws SQLException {

    // Passes a null language, so the query keeps its 'PT' literal.
    return processQueryActivos(cdCurso, nmPlano, orderBy, null);

  }

  @Override
  public String getDescFormula(Integer cdCurso, Integer cdPlano) throws SQLException {

    String res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      prepStat = conn.prepareStatement(Q_DESC_FORMULA);
      prepStat.setInt(1, cdCurso.intValue());
      prepStat.setInt(2, cdPlano.intValue());

      ResultSet resSet = prepStat.executeQuery();

      // Returns null when the plan does not exist or is not public, because the query filters on
      // cd_publico='S'.
      if (resSet.next()) {
        res = resSet.getString(1);
      }
      // Returning from inside try still runs the finally block, which closes the statement and the
      // connection.
      return res;
    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

  }

  @Override
  public long getTotalPlanos(Integer cdCurso, String nmPlano) throws SQLException {

    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      String query = Q_COUNT_ACTIVOS;

      // Each optional fragment is appended only when its value is present, and the bind section
      // below repeats the same tests in the same order. For example, cdCurso=5 and nmPlano="eng"
      // give position 1 = 5 and position 2 = "%ENG%"; with cdCurso null, "%ENG%" moves to position
      // 1.
      if (cdCurso != null) {
        query += Q_WHERE_CURSO;
      }

      // An empty string is treated like null and adds no name filter; a name made only of spaces
      // still adds one.
      if (nmPlano != null && !nmPlano.equalsIgnoreCase("")) {
        query += Q_WHERE_NOME;
      }

      prepStat = conn.prepareStatement(query);

      int pos = 1;

      if (cdCurso != null) {
        prepStat.setInt(pos++, cdCurso.intValue());
      }
      if (nmPlano != null && !nmPlano.equalsIgnoreCase("")) {
        prepStat.setString(pos++, "%" + nmPlano.toUpperCase() + "%");
      }

      ResultSet resSet = prepStat.executeQuery();

      // A COUNT query always returns one row; res stays 0 only if no row is read.
      if (resSet.next()) {
        res = resSet.getLong(1);
      }

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

  @Override
  public long getTotalPlanosCurso(Integer cdCurso) throws SQLException {

    // Passing null as the name counts every active, public plan of the course.
    return getTotalPlanos(cdCurso, null);

  }

  /**
   * Shared by findPlanoByCurso and findPlanosByNome. It starts from the active, public plan query,
   * applies the language substitution, appends the optional course and name filters, and lets the
   * OrderByClause rewrite the query last.
   */
  private ArrayList<PlanoData> processQueryActivos(Integer cdCurso, String nmPlano, OrderByClause orderBy, String language) throws SQLException {

    ArrayList<PlanoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      String query = Q_FIND_ACTIVOS.replace("'PT'", StringUtils.isNotEmpty(language) ? ("'" + language.toUpperCase().replace("'", "''") + "'") : "'PT'");

      if (cdCurso != null) {
        query += Q_WHERE_CURSO;
      }

      if (nmPlano != null && !nmPlano.equalsIgnoreCase("")) {
        query += Q_WHERE_NOME;
      }

      // The ordering is applied after every filter has been appended, so the ordering text follows
      // the where conditions; when orderBy is null, the row order is whatever the database
      // returns.
      if (orderBy != null) {
        query = orderBy.prepareQuery(query);
      }

      int pos = 1;
      prepStat = conn.prepareStatement(query);

      // Bind order must follow the append order above: course first, then the name pattern, with
      // pos advancing only for the filters that were added.
      if (cdCurso != null) {
        prepStat.setInt(pos++, cdCurso.intValue());
      }
      if (nmPlano != null && !nmPlano.equalsIgnoreCase("")) {
        prepStat.setString(pos++, "%" + nmPlano.toUpperCase() + "%");
      }

      ResultSet resSet = prepStat.executeQuery();

      // Returns every matching row converted through the inherited helper with DATA_OBJECT_CLASS.
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);

    } finally {
      try {
        if (prepStat != null)
          prepStat.close();
      } catch (Throwable ignore) {
      }
      try {
        if (conn != null)
          conn.close();
      } catch (Throwable ignore) {
      }
    }

    return res;

  }

}
