/*
 * Reads the scholarship history of one student in one course from HISTALUN and returns it as a
 * list of data objects. One shared instance from getHome serves every caller. Each
 * findBolsasAlunoId call opens its own connection, binds course and student into the fixed query,
 * passes the result set to the inherited curListRowsData and closes everything before returning.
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
 * Oracle (HISTALUN) Implementation for BolsasHome.
 */
public class BolsasOracleHome
    extends BolsasHome
{
  // ------------------------------------------------------------ Private Data Members

  private static final String Q_FIND_BY_ALUNO = 

            "SELECT H.CD_LECTIVO AS CdLectivo, " +
            "CALC.LECT_FORMATADO( CD_LECTIVO ) AS CdLectivoFmt, " +
            "H.CD_CURSO AS CdCurso, " + 
            "H.CD_ALUNO AS CdAluno, " +        
            "H.CD_SIT_BOLSA AS CdSituacao, " + 
            "CSE.P_MANU_CSE.DEVOLVE_DS_SIT_BOLSA( CD_SIT_BOLSA ) AS DsSituacao, " +
            "TO_CHAR(H.DT_REQ_BOLSA,'DD-MM-YYYY') AS DtRequisicao, " +
            "TO_CHAR(H.DT_RESP_BOLSA,'DD-MM-YYYY') AS DtResposta, " +
            "H.NR_ASSOC_SOC AS NrMecanografico " +            
            "FROM HISTALUN H " +
            "WHERE CD_CURSO = ?" +
            "\tAND CD_ALUNO = ? AND CD_SIT_BOLSA IS NOT NULL";
  
  
  /**
   * Created on the first getHome call and never reset afterwards.
   */
  private static BolsasOracleHome instance = null;


  // --------------------------------------------------------- Singleton Factory Method

  /**
   * Retrieves the singleton home instance.
   */
  public static synchronized BolsasOracleHome getHome()
  {
    // getHome is itself synchronized, so the check and the creation run for one thread at a time
    // and every caller receives the same object.
    if (instance == null)
      synchronized (BolsasOracleHome.class) {
        if (instance == null)
          synchronized (BolsasOracleHome.class) {
            instance = new BolsasOracleHome();
          }
      }

    return (instance);
  }
  
  
  /**
   * Retrieves the set of rows in table for a given criteria.
   */
  @Override
  public ArrayList<BolsasData> findBolsasAlunoId( Integer cdCurso, Long cdAluno, OrderByClause orderBy)
      throws SQLException
  {
   
    ArrayList<BolsasData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getSigesConnection();

      prepStat = conn.prepareStatement(Q_FIND_BY_ALUNO);

      // The Integer and Long arguments are unboxed here, so a null cdCurso or cdAluno throws
      // NullPointerException before the query runs.
      prepStat.setInt( 1, cdCurso);
      prepStat.setLong( 2, cdAluno);

      ResultSet resSet = prepStat.executeQuery();

      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally {
      // The statement is closed before the connection, and close failures are swallowed so they
      // cannot replace an exception thrown by the query.
      try { if (prepStat != null) prepStat.close(); } catch (Throwable ex) {/* Ignore */}
      try { if (conn != null) conn.close(); } catch (Throwable ex) {/* Ignore */}
    }

    // Reached only when the query succeeded; any SQLException propagates to the caller.
    return (res);
  }
  
}
