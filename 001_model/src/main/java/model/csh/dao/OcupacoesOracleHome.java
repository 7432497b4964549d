/*
 * Provides Oracle data access for occupation records. Two finders select the columns of
 * csh.t_ocupacoes, aliased to property names, and map the first matching row through the inherited
 * curRowData. Three other methods call procedures of the CSH.P_MANU_CSH package. One shared
 * instance is built in a static initializer and returned by getHome. Each method opens its own
 * connection from SigesNetDataUtil, binds parameters by position, and in a finally block closes
 * the statement and then the connection.
 */
package model.csh.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;

/**
 * The Oracle implementation of OcupacoesHome.
 *
 */
public class OcupacoesOracleHome extends OcupacoesHome {
  
  
  
  // STATIC CONST
  ///////////////
  private static final String ASSOCIAR_SITUACAO_ALOCACAO = "BEGIN CSH.P_MANU_CSH.ASSOCIAR_SITUACAO_ALOCACAO(?,?,?,?); END;";
  /**
   * Only three positions are bound here; the fourth procedure argument is always the literal 'N'
   * written into the SQL text.
   */
  private static final String DESMARCAR_ALOCACAO ="BEGIN CSH.P_MANU_CSH.DESMARCAR_ALOCACAO(?,?,?,'N'); END;";
  /**
   * JDBC counts the :NR_OCUPA result as parameter 1, so the ten ? placeholders are positions 2 to
   * 11. The literal 'S' sits between the ninth and tenth, so the last bound value goes to the
   * argument after it.
   */
  private static final String MARCAR_ALOCACAO ="BEGIN :NR_OCUPA:=CSH.P_MANU_CSH.MARCAR_ALOCACAO(?,?,?,?,?,?,?,?,?,'S',?); END;";
  
  /**
   * The SELECT clause of the base finder select statements.
   */
  private static final String Q_BASE_FINDER =
  		" select campo_referencia as CampoReferencia, "
      +" dt_ocupacao as DtOcupacao, "
      +" nr_ocupacao as NrOcupacao, "
      +" cd_tipo_ocupacao as CdTipoOcupacao, "
      +" total_celulas as TotalCelulas, "
      +" observacoes as Observacoes, "
      +" aula_marcada as AulaMarcada, "
      +" nr_aula as NrAula, "
      +" geracao_automatica as GeracaoAutomatica, "
      +" nr_marcacao as NrMarcacao, "
      +"utilizador as Utilizador, "
      +"duracao_aula as Duracao "
      +" from csh.t_ocupacoes ";

  /**
   * The SELECT clause of the find by UID statement.
   */
  private static final String Q_FIND_BY_ID =
  		" select campo_referencia as CampoReferencia, "
      +" dt_ocupacao as DtOcupacao, "
      +" nr_ocupacao as NrOcupacao, "
      +" cd_tipo_ocupacao as CdTipoOcupacao, "
      +" total_celulas as TotalCelulas, "
      +" observacoes as Observacoes, "
      +" aula_marcada as AulaMarcada, "
      +" nr_aula as NrAula, "
      +" geracao_automatica as GeracaoAutomatica, "
      +" nr_marcacao as NrMarcacao, "
      +"utilizador as Utilizador, "
      +"duracao_aula as Duracao "
      +" from csh.t_ocupacoes "
      +" where campo_referencia = ? and dt_ocupacao = ?"
      +" and nr_ocupacao = ? ";

  private static OcupacoesOracleHome instance = null;
  
  static {
    // Built eagerly when the class loads, so getHome returns this same object on every call and
    // never null.
    instance = new OcupacoesOracleHome();
  }
  
  /**
   * The static home accessor.
   */
  public static OcupacoesOracleHome getHome() {
    return instance;
  }

  

  /**
   * Chama uma storeProcedure para associar uma situação a uma alocação.
   */
  @Override
  public void associarSituacaoMarcacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao,String situacao) throws SQLException {
    Connection conn = null;
    CallableStatement stat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      stat = conn.prepareCall(ASSOCIAR_SITUACAO_ALOCACAO);
      // The binding order is campoReferencia, nrOcupacao, situacao, then the date text. This
      // follows the procedure's positional parameters, not the order of this method's arguments.
      int i = 1;
      stat.setLong(i++, campoReferencia.longValue());
      stat.setLong(i++, nrOcupacao.longValue());
      stat.setString(i++, situacao );
      // The bound value is the whole string to_date('…','DD-MM-YYYY') with dtOcupacao spliced in.
      // It is set as a string parameter, so the procedure receives that text.
      stat.setString(i++, "to_date('"+dtOcupacao+"','DD-MM-YYYY')");
      stat.execute();
    } 
    finally {
      // Close failures are caught as Throwable and dropped, so an SQLException from the try block
      // is not replaced by one from cleanup.
      try { if (stat != null) stat.close(); } catch (Throwable e) {}
      try { if (conn != null) conn.close(); } catch (Throwable e) {}
    }
  }

  /**
   * Chama a storeProcedure para desfazer uma alocação.
   */
  @Override
  public void desMarcarAlocacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao) throws SQLException {
    Connection conn = null;
    CallableStatement stat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      stat = conn.prepareCall(DESMARCAR_ALOCACAO);

      int i = 1;
      stat.setLong(i++, campoReferencia.longValue());
      // The date travels as the same to_date text, here in the second position between the two
      // numeric keys.
      stat.setString(i++,"to_date('"+dtOcupacao+"','DD-MM-YYYY')" );
      stat.setLong(i++, nrOcupacao.longValue());

	
      stat.execute();
    } 
    finally {
      try { if (stat != null) stat.close(); } catch (Throwable e) {}
      try { if (conn != null) conn.close(); } catch (Throwable e) {}
    }
  }

  /**
   * Finds the Ocupacoes object by its id.
   * @return the found object data, or null if none found.
   */
  @Override
  public OcupacoesData findById(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException {
    OcupacoesData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(Q_FIND_BY_ID);
      int i = 1;
      // Each boxed key is unboxed for binding, so a null argument throws NullPointerException
      // before any query runs.
      prepStat.setLong(i++, campoReferencia);
      prepStat.setTimestamp(i++, dtOcupacao);
      prepStat.setInt(i++, nrOcupacacao);
      ResultSet resSet = prepStat.executeQuery();
      // Only the first row is mapped and any further rows are ignored. When there is no row, res
      // stays null.
      if (resSet.next()) {
        res = (OcupacoesData)curRowData(resSet, DATA_OBJECT_CLASS);
      }
    } finally {
      // Under JDBC, closing the statement also closes resSet, which is why the result set has no
      // close of its own.
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
      try { if (conn != null) conn.close(); } catch (Throwable e) {}
    }
    return res;
  }

  /**
   * Finds the Ocupacoes raw object by its row id.
   * @return the found object data, or null if none found.
   */
  @Override
  public OcupacoesData findByRowId(String rowId) throws SQLException {
    OcupacoesData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      // Uses the Oracle ROWID pseudo-column as the only filter, added to the shared base select.
      prepStat = conn.prepareStatement(Q_BASE_FINDER + " WHERE ROWID= ?");
      int i = 1;
      prepStat.setString(i++, rowId);
      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next()) {
        res = (OcupacoesData)curRowData(resSet, DATA_OBJECT_CLASS);
      }
    } finally {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
      try { if (conn != null) conn.close(); } catch (Throwable e) {}
    }
    return res;
  }

  /**
   * Chama uma storeProcedure para marcar uma alocação.
   * @return the occupation number returned by the procedure.
   */
  @Override
  public Long  marcarAlocacao(Integer  cdInstituic , String  cdLectivo, Integer  diaSemana, Integer  hrInicio,Timestamp  dtOcupacao, Integer  totalCelulas,Integer  duracao, Integer  cdFuncResp, Integer  cdSala, Integer  cdTipoOcupacao) throws SQLException {
    Long res = null;
    Connection conn = null;
    CallableStatement stat = null;
    try {
      conn = SigesNetDataUtil.getSigesConnection();
      stat = conn.prepareCall(MARCAR_ALOCACAO);
      // The NUMERIC out parameter has to be registered before execute so its value can be read
      // afterwards.
      stat.registerOutParameter(1,Types.NUMERIC);
      int i = 2;
      stat.setInt(i++, cdInstituic.intValue());
      stat.setString(i++, cdLectivo);
      stat.setInt(i++, diaSemana.intValue());
      stat.setInt(i++, hrInicio.intValue());
      // The timestamp is formatted as dd-MM-yyyy, which drops the time of day, and then wrapped in
      // to_date text in the same way as the other calls.
      stat.setString(i++, "to_date('"+DateConverter.timestampToString(dtOcupacao , "dd-MM-yyyy")+"','DD-MM-YYYY')");
      stat.setInt(i++, totalCelulas.intValue());
      stat.setInt(i++, duracao.intValue());
      stat.setInt(i++, cdFuncResp.intValue());
      stat.setInt(i++, cdSala.intValue());
      stat.setInt(i++, cdTipoOcupacao.intValue());	
      stat.execute();
      // getLong returns 0 when the function yields SQL NULL, so after a successful execute res
      // holds a number and is never null.
      res = stat.getLong(1);
    } finally {
      try { if (stat != null) stat.close(); } catch (Throwable e) {}
      try { if (conn != null) conn.close(); } catch (Throwable e) {}
    }
    return res;
  }

}
