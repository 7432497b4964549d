/*
 * Reads rows of sigesnet.registrationquestion through JDBC to fetch the registration questions of
 * a group. getHome hands out one lazily created instance. Both finders append a where clause to
 * the shared select, bind their parameters, and pass the result set to inherited mapping helpers
 * with RegistrationQuestionHome.DATA_OBJECT_CLASS. Each call opens and closes its own connection
 * and statement.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * <p>Title: RegistrationQuestionPostgresqlHome </p>
 */
public class RegistrationQuestionPostgresqlHome extends RegistrationQuestionHome {

  private final static String Q_BASE_FINDER =
      "select rq.questionid as QuestionId, rq.groupid as GroupId, rq.questionmessageid as QuestionMessageId, rq.priority as Priority from sigesnet.registrationquestion rq";

  /**
   * Rows with groupid -1 match in addition to the requested group; for example, groupId 5 returns
   * the rows of group 5 plus every row of group -1.
   */
  private final static String Q_FIND_ALL_QUESTION_GROUP =
      " where rq.groupid = ? or rq.groupid = -1";

  /**
   * Both the question id and the group id must match here, with no -1 fallback as in the group
   * listing.
   */
  private final static String Q_FIND_ONE =
      " where rq.questionid = ? and rq.groupid = ?";

  private static RegistrationQuestionPostgresqlHome instance = null;


  /**
   * Synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized RegistrationQuestionHome getHome(){
    if (instance == null) {
      synchronized (RegistrationQuestionPostgresqlHome.class) {
        if (instance == null) {
          synchronized (RegistrationQuestionPostgresqlHome.class) {
            instance = new RegistrationQuestionPostgresqlHome();
          }
        }
      }
    }
    return instance;
  }

  @Override
  public ArrayList<RegistrationQuestionData> findRegistrationQuestionByGroupId(int groupId) throws SQLException {
    ArrayList<RegistrationQuestionData> res = new ArrayList<RegistrationQuestionData>();

    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_BASE_FINDER + Q_FIND_ALL_QUESTION_GROUP);
      prepStat.setInt(1, groupId);
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, RegistrationQuestionHome.DATA_OBJECT_CLASS);
    } finally {
      // Close failures, including a null statement when the connection could not be obtained, are
      // swallowed so the original exception propagates.
      try {
        prepStat.close();
      } catch (Throwable ign) {}
      try {
        conn.close();
      } catch (Throwable ign) {}
    }
    return res;
  }

  @Override
  public RegistrationQuestionData findRegistrationQuestionById(String question, int groupId) throws SQLException {

    // This empty object is replaced by the result of curRowData unless an exception propagates
    // first.
    RegistrationQuestionData res = new RegistrationQuestionData();

    Connection conn = null;
    PreparedStatement prepStat = null;

    try {
      conn = SigesNetDataUtil.getRepositoryConnection();
      prepStat = conn.prepareStatement(Q_BASE_FINDER + Q_FIND_ONE);
      // The question id is bound as a string for the comparison with rq.questionid.
      prepStat.setString(1, question);
      prepStat.setInt(2, groupId);
      ResultSet resSet = prepStat.executeQuery();
      res = (RegistrationQuestionData) curRowData(resSet, RegistrationQuestionHome.DATA_OBJECT_CLASS);
    } finally {
      try {
        prepStat.close();
      } catch (Throwable ign) {}
      try {
        conn.close();
      } catch (Throwable ign) {}
    }
    return res;
  }
}
