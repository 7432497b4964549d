/*
 * Reads and writes rows of the sigesnet.loginformula table through JDBC, one row per group id.
 * getHome hands out a single lazily created instance. The finders run the shared select text,
 * optionally narrowed by group id, and pass the result set to inherited mapping helpers with
 * DATA_OBJECT_CLASS. Insert and update bind fields of a LoginFormulaData. Each method opens its
 * own repository connection and closes the statement and connection in a finally block, so calls
 * share no state besides the cached instance.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class LoginFormulaPostgresqlHome extends LoginFormulaHome {
  /**
   * <p>Title: LoginFormulaPostgresqlHome </p>
   */

    // Para alterar usar os objectos gerados não esquecendo
    // que podem ser escritos novos métodos para adicionar.
  private final static String Q_BASE_FINDER =
    " select groupID as GroupID ," +
    "formula as Formula ," +
    "checkemail as Checkemail ," +
    "emailsiges as Emailsiges ," +
    "newusers as Newusers " +
    "from sigesnet.loginformula ";
  
  /**
   * Appended directly to the select text, giving "...from sigesnet.loginformula  where groupID =
   * ?"; the leading space keeps the two clauses apart.
   */
  private final static String Q_WHERE_GROUP_ID =
      " where groupID = ?";
  /**
   * Only groupID and formula are written on insert; the other three columns are not set here, and
   * updateLoginFormula is the method that writes them.
   */
  private final static String Q_INSERT =
      "INSERT INTO sigesnet.loginformula(groupID,formula) " +
      "VALUES (?,?)";

  /**
   * Parameter order is formula, newusers, emailsiges, checkemail, groupID, and updateLoginFormula
   * binds by exactly these indexes, so reordering the SET list means changing the setter indexes
   * too.
   */
  private final static String Q_UPDATE =
    "UPDATE sigesnet.loginformula " +
    "SET formula = ?, newusers = ?, emailsiges = ?, checkemail = ? " +
    " WHERE groupID = ?";

  /**
   * Cached instance, created on the first getHome call and returned unchanged afterwards.
   */
  private static LoginFormulaHome instance = null;

  /**
   * Obtem a instancia do Home.
   * @return LoginFormulaHome
   */
  public static synchronized LoginFormulaHome getHome() {
    // getHome itself is synchronized, so only one thread at a time reaches this check and at most
    // one instance is ever built.
    if(instance == null) {
      synchronized(LoginFormulaPostgresqlHome.class) {
        if(instance == null) {
          synchronized(LoginFormulaPostgresqlHome.class) {
            instance = new LoginFormulaPostgresqlHome();
          }
        }
      }
    }
    return instance;
  }

  /**
   * (non-Javadoc)
   * Get all loginformula.
   * @return ArrayList
   */
  @Override
  public ArrayList<LoginFormulaData> findAllLoginFormulas() throws SQLException {

    ArrayList<LoginFormulaData> res = new ArrayList<LoginFormulaData>();
    Connection conn = null;
    PreparedStatement prepStat = null;
 
    try{
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_BASE_FINDER);
      ResultSet resSet = prepStat.executeQuery();

      res = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
    
    } finally{
      // If getRepositoryConnection throws, prepStat is still null; the resulting exception from
      // close is swallowed, so the original SQLException is the one that propagates.
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }

    return res;

  }

  /**
   * (non-Javadoc)
   * Get one loginformula by id.
   * @return LoginFormulaData
   */
  @Override
  public LoginFormulaData findLoginFormulaById(int id) throws SQLException {

    // Stays null when no row has the given group id, so callers receive null for an unknown group.
    LoginFormulaData res = null;

    Connection conn = null;
    PreparedStatement prepStat = null;

    try{
      conn = SigesNetDataUtil.getRepositoryConnection();

      prepStat = conn.prepareStatement(Q_BASE_FINDER + Q_WHERE_GROUP_ID);
      prepStat.setInt(1, id);
      ResultSet resSet = prepStat.executeQuery();

      // Only the first matching row is mapped; any further rows are ignored.
      if(resSet.next()) {
        res = (LoginFormulaData)this.curRowData(resSet, DATA_OBJECT_CLASS);
      }
    } finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }

    return res;

  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.LoginFormulaHome#insertLoginFormula(LoginFormulaData)
   * @param  lformula LoginFormulaData
   * @throws SQLException
   */
  @Override
  public void insertLoginFormula(LoginFormulaData lformula) throws SQLException {

    Connection conn = null;
    PreparedStatement prepStat = null;
    try{
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_INSERT);

      // groupID is held as a String and parsed here, so a non-numeric value throws
      // NumberFormatException before anything is executed.
      prepStat.setInt(1, Integer.parseInt(lformula.getGroupID()) );
      prepStat.setString(2, lformula.getFormula() );


      prepStat.execute();
    }
    finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }

  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.LoginFormulaHome#updateLoginFormula(LoginFormulaData)
   * @param  lformula LoginFormulaData
   * @throws SQLException
   */
  @Override
  public void updateLoginFormula(LoginFormulaData lformula) throws SQLException {

    Connection conn = null;
    PreparedStatement prepStat = null;
    try{
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_UPDATE);

      prepStat.setString(1, lformula.getFormula() );
      // newusers is bound as text, while the two flags below are bound as booleans.
      prepStat.setString(2, lformula.getNewusers() );
      // Boolean.parseBoolean yields true only for "true" in any letter case; null or other text
      // such as "yes" stores false.
      prepStat.setBoolean(3, Boolean.parseBoolean(lformula.getEmailsiges()) );
      prepStat.setBoolean(4, Boolean.parseBoolean(lformula.getCheckemail()) );
      // Group id fills parameter 5, the WHERE key; if no row has that id, the update changes
      // nothing and raises no error.
      prepStat.setInt(5, Integer.parseInt(lformula.getGroupID()));
      prepStat.execute();

    }
    finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }
  }

}
