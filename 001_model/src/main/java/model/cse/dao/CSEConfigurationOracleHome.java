/*
 * Loads the CSE configuration from CSE.T_CONFIG_CSE and keeps it in memory for five minutes, so
 * repeated lookups skip the database. Both public finders go through refreshCSEConfigurations,
 * which reloads when nothing is cached or the copy has expired. They then return the shared
 * cseConfigurationData field. That field and its timestamp live in the single getHome instance,
 * and only the synchronized refresh writes them.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * Oracle Implementation for CSEConfigurationHome.
 */
public class CSEConfigurationOracleHome 
    extends CSEConfigurationHome
{
  // ------------------------------------------------------------ Private Data Members

  private static final Long CACHE_EXPIRATION_TIME = 300000L;  // 300 sec = 5 min

  /**
   * The query has no WHERE clause, so only the first row it returns is used.
   */
  private static final String QUERY_CSE_CONFIG = 

                " SELECT \tVAGAS_EXCLUSIVAS AS VagasExclusivas, " +
                "\tACTIVAR_TIPALU_DISCIP_ATR AS ActivarTipAluDiscpAtr, " +
                "\tTIPALU_DISCIP_ATRASADA AS TipAluDiscpAtrasada, " +
                "\tMAXIMO_INSCRITOS AS MaximoInscritos,    " + 
                "PROC_PRESC_SIT_ALU AS ProcPrestSitAlu, MOSTRA_NOTA_NAO_VALD_LIST AS MostraNotaNaoValdList, " +
                "vald_corresp AS ValidaCorrespondencias, MODO_ESC_TUNICA AS TurmaUnicaPorPeriodo, " +
                "ESC_ORD_TUNICAS AS EscOrdTunicas, ESC_ORD_TUNICAS_PER AS EscOrdTunicasPer " +
                "FROM CSE.T_CONFIG_CSE ";

  private static CSEConfigurationOracleHome instance = null;


  // --------------------------------------------------------- Singleton Factory Method

  /**
   * Retrieves the singleton home instance.
   */
  public static synchronized CSEConfigurationOracleHome getHome()
  {
    if (instance == null)
      synchronized (CSEConfigurationOracleHome.class) {
        if (instance == null)
          synchronized (CSEConfigurationOracleHome.class) {
            instance = new CSEConfigurationOracleHome();
          }
      }

    return (instance);
  }


  /**
   * These hold the cached result and the System.currentTimeMillis value at which it was loaded;
   * both are set together at the end of a successful refresh.
   */
  private CSEConfigurationData cseConfigurationData = null;
  private Long cseConfigurationDataTimeStamp = null;


  /** 
   * Fetches CSE Configurations
   * Returned data is cached for faster succeeding queries.
   */
  @Override
  public CSEConfigurationData findCSEConfigurations()
      throws SQLException
  {
    refreshCSEConfigurations();

    return (cseConfigurationData);
  }

  /**
   * Returns the whole cached configuration rather than one column, so it shares the same
   * five-minute cache.
   */
  @Override
  public CSEConfigurationData findMostraNotaNaoValidada()
      throws SQLException
  {
    return (findCSEConfigurations());
  }

  private synchronized void refreshCSEConfigurations()
      throws SQLException
  { 
    Long currentTimeStamp = System.currentTimeMillis();

    // Example: data loaded at 1,000,000 ms is reused through 1,300,000, and a call at 1,300,001
    // reloads, since the sum must be strictly less than now. A null result counts as nothing
    // cached, so an empty table is queried on every call.
    if (cseConfigurationData == null
        || (cseConfigurationDataTimeStamp != null
            && (cseConfigurationDataTimeStamp + CACHE_EXPIRATION_TIME) < currentTimeStamp)) 
    {
      synchronized (this) {
        
        CSEConfigurationData res = null;
         
        String query = QUERY_CSE_CONFIG;
        Connection conn = null;
        PreparedStatement prepQry = null;
    
        try {
          conn = SigesNetDataUtil.getSigesConnection();
    
          prepQry = conn.prepareStatement(query);
    
          ResultSet resSet = prepQry.executeQuery();
     
          // Only the first row is mapped; with no rows res stays null.
          if (resSet.next()) {
            res =  (CSEConfigurationData) curRowData(resSet, DATA_OBJECT_CLASS);
          }
        }
        finally {
          try { if (prepQry != null) prepQry.close(); } catch (Throwable ex) {/* Ignore */}
          try { if (conn != null) conn.close(); } catch (Throwable ex) {/* Ignore */}
        }
  
        // The fields change only after the query succeeds; an SQLException leaves the old data and
        // timestamp in place, so the next call retries.
        cseConfigurationData = res;
        cseConfigurationDataTimeStamp = currentTimeStamp;
      }
    }
  }
}
