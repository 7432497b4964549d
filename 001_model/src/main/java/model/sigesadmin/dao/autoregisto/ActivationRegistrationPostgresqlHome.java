/*
 * Reads, inserts and deletes rows of the sigesnet.registrationactivation table over JDBC, as the
 * PostgreSQL variant of ActivationRegistrationHome obtained through getHome. Each public method
 * takes its own repository connection from SigesNetDataUtil, runs one prepared statement, and
 * closes the statement and connection in a finally block. Finders map result rows onto
 * ActivationRegistrationData through the inherited curRowData and curListRowsData helpers.
 * Numeric, boolean and timestamp columns arrive as strings and pass through setStringToPstm, which
 * converts them or binds SQL NULL.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;

public class ActivationRegistrationPostgresqlHome extends ActivationRegistrationHome {
  /**
   * <p>Title: ActivationRegistrationPostgresqlHome </p>
   */

    // Para alterar usar os objectos gerados não esquecendo
    // que podem ser escritos novos métodos para adicionar.
  private final static String Q_BASE_FINDER =
    " select activacaoid as ActivacaoId ," +
    "login as Login ," +
    "passwd as Passwd ," +
    "groupid as GroupID ," +
    "reaproveitamento as Reaproveitamento ," +
    "dt_registo as DtRegisto ," +
    "cd_aluno as CdAluno ," +
    "cd_curso as CdCurso ," +
    "cd_candidato as CdCandidato ," +
    "cd_lectivo as CdLectivo ," +
    "cd_funcionario as CdFuncionario ," +
    "email as Email " +
    "from sigesnet.registrationactivation ";

  /**
   * Only clause that opens with "where"; it is appended straight after Q_BASE_FINDER for lookup by
   * id.
   */
  private final static String Q_WHERE_ACTIVATION_ID =
      " where activacaoid = ?";
  /**
   * These filters start with "and", so they are valid only after a base "WHERE 1=1" as built in
   * findActivationRegistration.
   */
  private final static String Q_WHERE_CD_ALUNO =
      " and cd_aluno = ?";
  private final static String Q_WHERE_CD_CURSO =
      " and cd_curso = ?";
  private final static String Q_WHERE_CD_CANDIDATO =
      " and cd_candidato = ?";
  private final static String Q_WHERE_CD_LECTIVO =
      " and cd_lectivo = ?";
  private final static String Q_WHERE_CD_FUNCIONARIO =
      " and cd_funcionario = ?";
  private final static String Q_DELETE =
      "DELETE FROM sigesnet.registrationactivation WHERE activacaoid = ?";
  private final static String Q_INSERT =
      "INSERT INTO sigesnet.registrationactivation(activacaoid, login, passwd, groupid, reaproveitamento, dt_registo, cd_aluno, cd_curso, cd_candidato, cd_lectivo, cd_funcionario, email) " +
      "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

  private static ActivationRegistrationPostgresqlHome instance = null;

  /**
   * Obtem a instancia do Home.
   * @return ActivationRegistrationPostgresqlHome
   */
  public static synchronized ActivationRegistrationPostgresqlHome getHome() {
    // Built on the first call; every later call returns the same instance.
    if(instance == null) {
      synchronized(ActivationRegistrationPostgresqlHome.class) {
        if(instance == null) {
          synchronized(ActivationRegistrationPostgresqlHome.class) {
            instance = new ActivationRegistrationPostgresqlHome();
          }
        }
      }
    }
    return instance;
  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.ActivationRegistrationHome#deleteActivationRegistrationById(java.lang.String)
   * @param  activationId String
   * @throws SQLException
   */
  @Override
public void deleteActivationRegistrationById(String activationId) throws SQLException {
    Connection conn = null;
    PreparedStatement prepStat = null;

    try{
      // The connection is opened per call and closed in finally, so nothing is held between calls.
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_DELETE);
      // The id is bound as text, matching the insert, which also binds activacaoid with setString.
      prepStat.setString(1, activationId);
      prepStat.execute();
    } finally{
      // Close failures are swallowed so they cannot replace an exception already thrown by the
      // statement.
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }
  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.ActivationRegistrationHome#findActivationRegistration(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
   * @param  cdAluno String
   * @param  cdCurso String
   * @param  cdCandidato String
   * @param  cdLectivo String
   * @param  cdFuncionario String
   * @throws SQLException
   * @return ArrayList
   */
  @Override
public ArrayList<ActivationRegistrationData> findActivationRegistration(String cdAluno, String cdCurso,
      String cdCandidato, String cdLectivo, String cdFuncionario) throws SQLException {
    // Stays null when the query returns no row, so callers receive null rather than an empty list.
    ArrayList<ActivationRegistrationData> res = null;

    Connection conn = null;
    PreparedStatement prepStat = null;

    try{
      conn = SigesNetDataUtil.getRepositoryConnection();

      // "1=1" lets each optional filter be appended as an "and" clause whether or not earlier
      // filters were added.
      String query = Q_BASE_FINDER + " WHERE 1=1 ";

      // A filter is added only for a non-null, non-empty argument; the same tests in the same
      // order below keep placeholders and bound values aligned.
      if(cdAluno != null && !cdAluno.equals("") )
          query += Q_WHERE_CD_ALUNO;
      if(cdCurso != null && !cdCurso.equals("") )
          query += Q_WHERE_CD_CURSO;
      if(cdCandidato != null && !cdCandidato.equals("") )
          query += Q_WHERE_CD_CANDIDATO;
      if(cdLectivo != null && !cdLectivo.equals("") )
          query += Q_WHERE_CD_LECTIVO;
      if(cdFuncionario != null && !cdFuncionario.equals("") )
          query += Q_WHERE_CD_FUNCIONARIO;

      prepStat = conn.prepareStatement(query);

      // Example: cdAluno "12", cdCurso null, cdLectivo "X" gives "and cd_aluno = ? and cd_lectivo
      // = ?", with 12 bound as an integer at 1 and "X" as text at 2.
      int pos = 1;
      if(cdAluno != null && !cdAluno.equals("") )
        this.setStringToPstm(pos++, prepStat, cdAluno, Types.INTEGER);

      if(cdCurso != null && !cdCurso.equals("") )
        this.setStringToPstm(pos++, prepStat, cdCurso, Types.INTEGER);

      if(cdCandidato != null && !cdCandidato.equals("") )
        this.setStringToPstm(pos++, prepStat, cdCandidato, Types.INTEGER);

      // The lectivo code is bound as text, unlike the other codes, which are converted to
      // integers.
      if(cdLectivo != null && !cdLectivo.equals("") )
        prepStat.setString(pos++, cdLectivo);

      if(cdFuncionario != null && !cdFuncionario.equals("") )
        this.setStringToPstm(pos++, prepStat, cdFuncionario, Types.INTEGER);

      ResultSet resSet = prepStat.executeQuery();
      // Result mapping starts only after next() confirms at least one row.
      if(resSet.next()) {
        res = this.curListRowsData(resSet, DATA_OBJECT_CLASS);
      }
    } finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }
    return res;
  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.ActivationRegistrationHome#findActivationRegistrationById(java.lang.String)
   * @param  activationId String
   * @throws SQLException
   * @return ActivationRegistrationData
   */
  @Override
public ActivationRegistrationData findActivationRegistrationById(String activationId) throws SQLException {
    ActivationRegistrationData res = null;

    Connection conn = null;
    PreparedStatement prepStat = null;

    try{
      conn = SigesNetDataUtil.getRepositoryConnection();

      // Example: passing "A1" binds "A1" to the only placeholder; a missing id yields a null
      // result.
      prepStat = conn.prepareStatement(Q_BASE_FINDER + Q_WHERE_ACTIVATION_ID);
      prepStat.setString(1, activationId);
      ResultSet resSet = prepStat.executeQuery();

      if(resSet.next()) {
        res = (ActivationRegistrationData)this.curRowData(resSet, DATA_OBJECT_CLASS);
      }
    } finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }
    return res;
  }

  /**
   * (non-Javadoc)
   * @see model.sigesadmin.dao.autoregisto.ActivationRegistrationHome#insertActivationRegistration(ActivationRegistrationData)
   * @param  activation ActivationRegistrationData
   * @throws SQLException
   */
  @Override
public void insertActivationRegistration(ActivationRegistrationData activation) throws SQLException {
    Connection conn = null;
    PreparedStatement prepStat = null;
    try{
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_INSERT);

      // Parameter positions follow the column order in Q_INSERT; changing one requires changing
      // the other.
      prepStat.setString(1, activation.getActivacaoId() );
      prepStat.setString(2, activation.getLogin() );
      prepStat.setString(3, activation.getPasswd() );

      this.setStringToPstm(4, prepStat, activation.getGroupID(), Types.SMALLINT );
      this.setStringToPstm(5, prepStat, activation.getReaproveitamento(), Types.BOOLEAN );
      // The registration date is always the current date, formatted as dd-MM-yyyy and converted
      // back by the TIMESTAMP case of setStringToPstm; the date in the data object is not used.
      this.setStringToPstm(6, prepStat, DateConverter.dateToString(new Date(), "dd-MM-yyyy" ), Types.TIMESTAMP );
      this.setStringToPstm(7, prepStat, activation.getCdAluno(), Types.INTEGER );
      this.setStringToPstm(8, prepStat, activation.getCdCurso(), Types.INTEGER );
      this.setStringToPstm(9, prepStat, activation.getCdCandidato(), Types.INTEGER );
      // Lectivo code and email are written as plain text with no conversion.
      prepStat.setString(10, activation.getCdLectivo() );
      this.setStringToPstm(11, prepStat, activation.getCdFuncionario(), Types.INTEGER );
      prepStat.setString(12, activation.getEmail() );

      prepStat.execute();
    } catch(SQLException sqe) {
      // The exception is logged and rethrown, so callers still see the failure.
      sqe.printStackTrace();
      throw sqe;
    }
    finally{
      try{ prepStat.close(); }catch(Throwable ign){}
      try{ conn.close(); }catch(Throwable ign){}
    }
  }

  /* Auxiliary methods --------------------------------------------------*/
	// Método auxiliar de teste dos valores a escrever na DB

	private void setStringToPstm(int pos, PreparedStatement pStm, String value, int sqlType) throws SQLException{

		try {

			// Null or empty strings become SQL NULL of the given type instead of a conversion
			// error.
			if (value != null && !value.equals("")){
				switch(sqlType){
				case Types.INTEGER:
					// Example: "42" binds integer 42; "abc" throws NumberFormatException, caught
					// below, so NULL is bound.
					pStm.setInt(pos, Integer.parseInt(value));
					break;

				case Types.SMALLINT:
					pStm.setShort(pos, Short.parseShort(value));
					break;

				case Types.TIMESTAMP:
					pStm.setTimestamp(pos, DateConverter.stringToTimestamp(value, "dd-MM-yyyy" ));
					break;

				case Types.FLOAT:
					pStm.setFloat(pos, Float.parseFloat(value));
					break;

				case Types.BOOLEAN:
					// Boolean.parseBoolean throws nothing: only "true", ignoring case, gives true;
					// any other text gives false.
					pStm.setBoolean(pos, Boolean.parseBoolean(value));
					break;

				case Types.BIGINT:
					pStm.setLong(pos, Long.parseLong(value));

				default: ; // Não faz nada
				}

			}else pStm.setNull( pos, sqlType );
		} catch (NumberFormatException nfe){

			// A value that cannot be parsed is stored as NULL rather than aborting the statement.
			pStm.setNull( pos, sqlType );

		} catch (ParseException par){

			// A date string DateConverter cannot parse with dd-MM-yyyy is likewise stored as NULL.
			pStm.setNull( pos, sqlType );
		}

	}


}
