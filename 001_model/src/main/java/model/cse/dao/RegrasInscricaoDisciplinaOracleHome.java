/*
 * Loads the enrolment rules of a discipline from an Oracle database through three query methods.
 * Each method opens a connection from SigesNetDataUtil, builds its SQL from the constant fragments
 * declared as fields and binds parameters by position. It then passes the result set to the
 * inherited curListRowsData. The shared select list carries a '#LANGUAGE#' marker that must be
 * replaced by a literal before the statement is prepared. Two methods add a ValorAluno column
 * computed per row by a database package function and keep only rules listed in a caller-supplied
 * string, while getHome hands out one lazily created instance.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Classe de acesso a dados para a RegrasInscricaoDisciplinaData (usa Oracle)<br>
 * Extends {@link RegrasInscricaoDisciplinaHome}
 */
public class RegrasInscricaoDisciplinaOracleHome extends RegrasInscricaoDisciplinaHome {

  /**
   * Single instance handed out by getHome; it stays null until the first call.
   */
  private static RegrasInscricaoDisciplinaOracleHome instance = null;


  /**
   * Common select list with no bind markers, so parameter numbering in every query starts with the
   * fragment appended after it. The dsConjunto subquery takes max so that several matching
   * plandisc/disopcao rows still yield one value, and it yields null when none match.
   */
  private final String QUERY_BASE_VALUES = "SELECT " + " R.CD_REGRA AS CdRegra " +
      ",MANU_SIGES.DEVOLVE_TRADUCAO('CSE', 'T_TBREGRAS_INSC', 'DS_REGRA','#LANGUAGE#',R.CD_REGRA, NULL, NULL, NULL,NULL, 'S') AS DsRegraTraduzida" +
      ",  TB.DS_REGRA AS DsRegra" + ",  R.VALOR AS ValorRef" + ",  R.FL_AS_CURRIC AsCurr" +
      ",  calc.devolve_ds_periodo(R.FL_PERIODO) AS Periodo" + ",  R.FL_DISCIP_ACT AS DiscipAct" +
      ", R.FL_CONJUNTO AS conjunto" +
      ", ( select max(ds_conjunto) \n from plandisc pd, disopcao o \n where pd.cd_curso = r.cd_curso \n and pd.cd_plano = r.cd_plano \n and pd.cd_ramo = r.cd_ramo \n and pd.cd_discip = r.cd_discip \n and pd.cd_grupo = o.cd_grupo \n and o.conjunto = R.FL_CONJUNTO ) AS dsConjunto";

  


  /**
   * Value column for the option queries, with eleven bind markers that are filled before the FROM
   * clause's markers. The remaining arguments of VALOR_REGRA come from the current row's columns.
   */
  private final String A_QUERY_REGRAS_VALOR = ", CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA(?,?,?, ?, ?, ?,  ?, ? , ?, ?, ?, r.CD_REGRA, r.fl_as_curric,  r.FL_PERIODO, r.Fl_Discip_Act, r.Fl_Conjunto,'S') AS ValorAluno";


  /**
   * Filters REGRAS_INSC directly by course, plan, branch and discipline (four markers) without
   * joining CFG_REG_INSC; only findAllRegrasDisciplina uses it.
   */
  private final String FROM_REGRAS_DISCIPLINA =
      " FROM REGRAS_INSC R, TBREGRAS_INSC TB " + " where R.cd_regra = TB.cd_regra " +
      " and R.cd_curso = ? " + " and R.cd_plano = ? " + " and R.cd_ramo = ? " +
      " and R.cd_discip = ? ";

  /**
   * Rules configured for a discipline with no group and no option; four markers in the order
   * course, plan, branch, discipline.
   */
  private final String FROM_WHERE_GRUPO_NULL_OPCAO_NULL =
      " FROM CFG_REG_INSC C, REGRAS_INSC R, TBREGRAS_INSC TB\n" + " WHERE C.ID = R.ID_CFG_REG_INSC\n" +
      "   AND R.CD_REGRA = TB.CD_REGRA\n" + "   AND C.CD_CURSO = ?\n" +
      "   AND C.CD_PLANO = ?\n" + "   AND C.CD_RAMO = ?\n" + "   AND C.CD_DISCIP = ?\n" +
      "   and c.cd_grupo is null and c.cd_opcao is null ";

  /**
   * Rules configured only for a group and option, with course, plan, branch and discipline all
   * null; two markers, group then option.
   */
  private final String FROM_WHERE_CURSO_PLANO_RAMO_CD_DISCIP_NULOS =
      " FROM CFG_REG_INSC C, REGRAS_INSC R, TBREGRAS_INSC TB\n" + " WHERE C.ID = R.ID_CFG_REG_INSC\n" +
      "  AND R.CD_REGRA = TB.CD_REGRA\n" + "  AND C.CD_CURSO is null\n" +
      "  AND C.CD_PLANO is null\n" + "  AND C.CD_RAMO is null\n" +
      "  AND C.CD_DISCIP is null\n" + "  and c.cd_grupo = ?\n" + "  and c.cd_opcao = ? ";


  /**
   * Rules configured for a specific discipline within a given group and option; six markers, with
   * course, plan, branch and discipline before group and option.
   */
  private final String FROM_WHERE_TODOS_FILTROS = " FROM CFG_REG_INSC C, REGRAS_INSC R, TBREGRAS_INSC TB\n" +
      " WHERE C.ID = R.ID_CFG_REG_INSC\n" + "  AND R.CD_REGRA = TB.CD_REGRA\n" +
      "  AND C.CD_CURSO = ?\n" + "  AND C.CD_PLANO = ?\n" + "  AND C.CD_RAMO = ?\n" +
      "  AND C.CD_DISCIP = ?\n" + "  and c.cd_grupo = ?\n" + "  and c.cd_opcao = ? ";

  /**
   * Same joins and four markers as FROM_WHERE_GRUPO_NULL_OPCAO_NULL, but without the null tests on
   * group and option.
   */
  private final String FROM_WHERE_STR = " FROM   CFG_REG_INSC C, REGRAS_INSC R, TBREGRAS_INSC TB " +
      " WHERE  C.ID = R.ID_CFG_REG_INSC " + " AND    R.CD_REGRA  = TB.CD_REGRA " + " AND    C.CD_CURSO  = ? " +
      " AND    C.CD_PLANO  = ? " + " AND    C.CD_RAMO   = ? " + " AND    C.CD_DISCIP = ? ";

  /**
   * The value function here binds five values, the first two before the C columns and three after
   * the NULL pair. It reads course, plan, branch and discipline from C, and the four markers of
   * FROM_WHERE_STR follow, giving nine before the filter appended by findAllRegrasInscriNormal.
   */
  private final String QUERY_REGRAS_DISCIPLINAS_NORMAIS =
      QUERY_BASE_VALUES +
      ",  CSE.P_REGRAS_INS_DISCIP.VALOR_REGRA( ? , ? , C.CD_CURSO, C.CD_PLANO, C.CD_RAMO, C.CD_DISCIP, NULL, NULL, ?, ?, ?,  R.CD_REGRA, R.FL_AS_CURRIC, R.FL_PERIODO, R.FL_DISCIP_ACT,  r.Fl_Conjunto,'S' ) AS ValorAluno" +
      FROM_WHERE_STR;

  /**
   * Union of three branches sharing the A_QUERY_REGRAS_VALOR column: discipline with no
   * group/option, discipline within group/option, and group/option only. Each '#REGRAS#' later
   * becomes one more marker, giving 16, 18 and 14 markers, 48 in all. UNION also drops rows that
   * are identical across branches.
   */
  private final String QUERY_REGRAS_DISCIPLINAS_OPCAO = QUERY_BASE_VALUES + A_QUERY_REGRAS_VALOR +
      FROM_WHERE_GRUPO_NULL_OPCAO_NULL + " #REGRAS# \n  UNION \n " + QUERY_BASE_VALUES + A_QUERY_REGRAS_VALOR +
      FROM_WHERE_TODOS_FILTROS + " #REGRAS#  \n   UNION \n " + QUERY_BASE_VALUES + A_QUERY_REGRAS_VALOR +
      FROM_WHERE_CURSO_PLANO_RAMO_CD_DISCIP_NULOS + "#REGRAS# \n ";

  /**
   * Optem uma instancia de acesso a dados da tabela das regras inscricao
   * disciplinas
   * @return uma instancia da classe
   */
  public static synchronized RegrasInscricaoDisciplinaOracleHome getHome() {
    // The method is synchronized, so only one thread runs this check at a time; the first call
    // alone constructs the instance and later calls return that same object.
    if (instance == null) {
      synchronized (RegrasInscricaoDisciplinaOracleHome.class) {
        if (instance == null) {
          synchronized (RegrasInscricaoDisciplinaOracleHome.class) {
            instance = new RegrasInscricaoDisciplinaOracleHome();
          }
        }
      }
    }
    return instance;
  }

  /** Encontra todas o regras da disciplina
     * @param cdCurso - codigo do curso
     * @param codPlano - codigo do plano
     * @param codRamo - codigo do ramo
     * @param cdDisciplina - codigo da disciplina
     * @param language - idioma da traducao (por omissao PT)
     * @return uma lista com todas as regras
     * @throws java.sql.SQLException
     */
  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasDisciplina(Integer cdCurso, Integer codPlano,
                                                                          Integer codRamo,
                                                                          Long cdDisciplina, String language) throws SQLException {
    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      // Each call takes its own connection and closes it in the finally block, so no state is held
      // between calls.
      conn = SigesNetDataUtil.getSigesConnection();
      String query = QUERY_BASE_VALUES + FROM_REGRAS_DISCIPLINA;
      // Restricts the result to rules with no group and no option; these column names are
      // unqualified.
      query += " and cd_grupo is null\n  and cd_opcao is null";
      // The language is inlined into a SQL string literal rather than bound, so it is upper-cased
      // and each single quote doubled. For example, "en" becomes EN and null becomes PT;
      // String.replace substitutes every occurrence.
      query = query.replace("#LANGUAGE#", (language != null ? language.toUpperCase().replace("'", "''"):"PT"));
      prepStat = conn.prepareStatement(query);
      int pos = 1;
      // Order follows the four markers of FROM_REGRAS_DISCIPLINA. A null Integer or Long argument
      // throws NullPointerException here when unboxed.
      prepStat.setInt(pos++, cdCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, cdDisciplina);
      ResultSet resSet = prepStat.executeQuery();
      // The returned list is built from the rows by the inherited curListRowsData, given
      // DATA_OBJECT_CLASS.
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      // Close failures are swallowed so they neither replace an exception from the try block nor
      // discard a result already built. The statement is closed before its connection.
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
          //empty
      } try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
          //empty
      }
    }
    // Any SQLException from the query propagates to the caller after the finally block has run.
    return res;
  }

  /** Encontra todas os regras de inscricao normal e calcula os valoes
     * @param cdLectivo - codigo lectivo
     * @param duracao - duracao do lectivo
     * @param codAsCur - ano semestre
     * @param cdCurso - curso do lectivo
     * @param cdAluno - codigo do aluno
     * @param codCurso - codigo do curso
     * @param codPlano - codigo do plano
     * @param codRamo - codigo do ramo
     * @param cdDisciplina - codigo da disciplina
     * @param regrasInvalidas - regras invalidas
     * @param language - idioma da traducao (por omissao PT)
     * @return uma lista com todas as regras
     * @throws java.sql.SQLException
     */
  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriNormal(String cdLectivo, String duracao,
                                                                            Integer codAsCur,
                                                                            Integer cdCurso, Long cdAluno,
                                                                            Integer codCurso,
                                                                            Integer codPlano,
                                                                            Integer codRamo,
                                                                            Long cdDisciplina,
                                                                            String regrasInvalidas, String language) throws SQLException {
    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = QUERY_REGRAS_DISCIPLINAS_NORMAIS;
      // Keeps a rule only if its key appears in regrasInvalidas; the key is 'R', CD_REGRA
      // left-padded to three digits, 'I', then R.ID. For example, CD_REGRA 7 with ID 42 gives
      // R007I42, so the string "R007I42R012I5" keeps rows (7,42) and (12,5). A null string makes
      // INSTR null, so no row passes.
      query += " AND INSTR(?,'R' || LPAD(R.CD_REGRA, 3, '0') || 'I' || R.ID) > 0 ";
      query = query.replace("#LANGUAGE#", (language != null ? language.toUpperCase().replace("'", "''"):"PT"));
      prepStat = conn.prepareStatement(query);
      int pos = 1;
      // The first five values feed VALOR_REGRA (lectivo, duration, year-semester, course,
      // student). The next four are FROM_WHERE_STR's filters taken from codCurso, codPlano,
      // codRamo and cdDisciplina, and the tenth is the INSTR string.
      prepStat.setString(pos++, cdLectivo);
      prepStat.setString(pos++, duracao);
      prepStat.setInt(pos++, codAsCur);
      prepStat.setInt(pos++, cdCurso);
      prepStat.setLong(pos++, cdAluno);
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, cdDisciplina);
      prepStat.setString(pos++, regrasInvalidas);
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
          //empty
      } try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
          //empty
      }
    }
    return res;
  }

  /** Encontra todas os regras de inscricao opcao e calcula os valoes
     * @param codCurso - codigo do curso
     * @param codPlano - codigo do plano
     * @param codRamo - codigo do ramo
     * @param cdDisciplina - codigo da disciplina
     * @param regrasInvalidas - regras invalidas
     * @param cdLectivo - codigo lectivo
     * @param cdMatricula - codigo da matricula
     * @param cdGrupo - codigo do grupo
     * @param cdAluno - codigo do aluno
     * @param anoSemestre - ano semestre
     * @param disciplinaOpcao - disciplina opcao
     * @param codeDuracao - codigo duracao
     * @param language - idioma da traducao (por omissao PT)
     * @return uma lista com todas as regras
     * @throws java.sql.SQLException
     */
  @Override
  public ArrayList<RegrasInscricaoDisciplinaData> findAllRegrasInscriOpcao(Integer codCurso, Integer codPlano,
                                                                           Integer codRamo,
                                                                           Long cdDisciplina,
                                                                           String regrasInvalidas,
                                                                           String cdLectivo,
                                                                           Long cdMatricula,
                                                                           Integer cdGrupo, Long cdAluno,
                                                                           Integer anoSemestre,
                                                                           Long disciplinaOpcao,
                                                                           String codeDuracao, String language) throws SQLException {
    ArrayList<RegrasInscricaoDisciplinaData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = QUERY_REGRAS_DISCIPLINAS_OPCAO;
      // Fills all three '#REGRAS#' markers, adding one bind position at the end of each branch.
      query = query.replace("#REGRAS#",
                            "  AND INSTR(?,'R' || LPAD(R.CD_REGRA, 3, '0') || 'I' || R.ID) > 0 ");
      query = query.replace("#LANGUAGE#", (language != null ? language.toUpperCase().replace("'", "''"):"PT"));

      prepStat = conn.prepareStatement(query);
      int pos = 1;
      // First branch: the eleven VALOR_REGRA values come first. Because markers are positional,
      // this order must match the SQL text exactly.
      prepStat.setString(pos++, cdLectivo);
      prepStat.setString(pos++, codeDuracao);
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, disciplinaOpcao);
      prepStat.setInt(pos++, cdGrupo);

      prepStat.setLong(pos++, cdDisciplina);
      prepStat.setInt(pos++, anoSemestre);
      prepStat.setInt(pos++, codCurso);
      prepStat.setLong(pos++, cdAluno);

      // Course, plan, branch and discipline filters of FROM_WHERE_GRUPO_NULL_OPCAO_NULL.
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, cdDisciplina);

      // Rule key string for the first branch's INSTR filter, which completes its 16 positions.
      prepStat.setString(pos++, regrasInvalidas);

      // Second branch repeats the same eleven function values in the same order.
      prepStat.setString(pos++, cdLectivo);
      prepStat.setString(pos++, codeDuracao);
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, disciplinaOpcao);
      prepStat.setInt(pos++, cdGrupo);

      prepStat.setLong(pos++, cdDisciplina);
      prepStat.setInt(pos++, anoSemestre);
      prepStat.setInt(pos++, codCurso);
      prepStat.setLong(pos++, cdAluno);

      // Six filters of FROM_WHERE_TODOS_FILTROS: the four discipline codes, then group and option.
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, cdDisciplina);

      prepStat.setInt(pos++, cdGrupo);
      prepStat.setLong(pos++, disciplinaOpcao);

      // Rule key string for the second branch, ending its 18 positions.
      prepStat.setString(pos++, regrasInvalidas);

      // Third branch: the same eleven function values again.
      prepStat.setString(pos++, cdLectivo);
      prepStat.setString(pos++, codeDuracao);
      prepStat.setInt(pos++, codCurso);
      prepStat.setInt(pos++, codPlano);
      prepStat.setInt(pos++, codRamo);
      prepStat.setLong(pos++, disciplinaOpcao);
      prepStat.setInt(pos++, cdGrupo);

      prepStat.setLong(pos++, cdDisciplina);
      prepStat.setInt(pos++, anoSemestre);
      prepStat.setInt(pos++, codCurso);
      prepStat.setLong(pos++, cdAluno);

      // FROM_WHERE_CURSO_PLANO_RAMO_CD_DISCIP_NULOS takes only group then option, since its other
      // filters test for null.
      prepStat.setInt(pos++, cdGrupo);
      prepStat.setLong(pos++, disciplinaOpcao);

      // Last of the 48 positions; a count or order mismatch with the SQL makes the statement fail
      // or bind values to the wrong columns.
      prepStat.setString(pos++, regrasInvalidas);

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    } finally {
      // Same close order and swallowing as the other two methods.
      try {
        if (prepStat != null) {
          prepStat.close();
        }
      } catch (Throwable e) {
          //empty
      } try {
        if (conn != null) {
          conn.close();
        }
      } catch (Throwable e) {
          //empty
      }
    }
    return res;
  }
}
