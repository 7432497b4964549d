/*
 * Checks SigesAlertOracleHome: listing unprocessed alerts, marking one processed, deleting old
 * time alerts, creating and dropping alert triggers, and reading an alerted row back by its row
 * id. The class setup writes alerts 7001-7005 and one student row. ids gives the unprocessed alert
 * ids as text, so tests compare that text before and after a change. Tests share the alert table;
 * the cleanup test removes the rows it adds.
 */
package model.msg.dao;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.SigesNetDataUtil;
import model.csh.dao.OcupacoesOracleHome;
import model.msg.SigesAlertData;

import org.junit.BeforeClass;
import org.junit.Test;

/** SIGES alerts on the Oracle stand-in; alerts 7001-7005, course 7002, student 700011, occupation 710201. */
public class SigesAlertOracleHomeTest {

	private static final SigesAlertOracleHome home = SigesAlertOracleHome.getHome();

	@BeforeClass
	public static void input() throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			conn.createStatement().execute("insert into SIGES.T_SIGESALERTS (SIGESALERTID, PROCESSED, ALERTDATE, TABLENAME,"
					+ " TABLEROWID, ALERTID, TYPEID) values (7001, 'F', timestamp '2070-01-02 10:30:00', 'CSE.T_ALUNOS', 'r1', 71, 1),"
					+ " (7002, 'F', timestamp '2070-01-02 11:00:00', 'CSE.T_ALUNOS', 'r2', 72, 2),"
					+ " (7003, 'T', timestamp '2070-01-03 09:00:00', 'CSE.T_ALUNOS', 'r3', 71, 1),"
					+ " (7004, 'F', timestamp '2070-01-04 08:15:00', 'CSE.T_INSCRI', 'r4', 73, 3),"
					+ " (7005, 'F', timestamp '2070-01-05 08:00:00', 'CSE.T_INSCRI', 'r5', 73, 3)");
			// Student 700011 of course 7002 with ID_ALUNO 700011, read by the details test.
			conn.createStatement().execute("insert into CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO) values (7002, 700011, 700011)");
		} finally {
			conn.close();
		}
	}

	/**
	 * Space-separated ids of the alerts getUnprocessedEvents returns, in its order.
	 */
	private static String ids() throws SQLException {
		StringBuilder ids = new StringBuilder();
		for (SigesAlertData a : home.getUnprocessedEvents())
			ids.append(a.getId()).append(' ');
		return ids.toString().trim();
	}

	@Test
	public void unprocessedRowAndTimeAlertsAreListedAndMarkedProcessed() throws SQLException {
		ArrayList<SigesAlertData> alerts = home.getUnprocessedEvents();
		// 7002 is unprocessed but of type 2 and is not listed; 7003 is already processed.
		assertEquals("7001 7004 7005", ids());
		SigesAlertData a = alerts.get(0);
		// The date comes back as timestamp text with a trailing .0, and markAsProcessed takes it
		// in that form.
		assertEquals("2070-01-02 10:30:00.0", a.getAlertDate());
		assertEquals("CSE.T_ALUNOS|r1|71|1", a.getTableName() + "|" + a.getTableRowId() + "|" + a.getAlertId() + "|" + a.getTypeId());

		// Once marked, 7001 drops from the list.
		home.markAsProcessed(a.getId(), a.getAlertDate(), a.getTableRowId(), a.getTableName());
		assertEquals("7004 7005", ids());
	}

	@Test
	public void cleanupDeletesOnlyTheUnprocessedTimeAlertsOlderThanADay() throws SQLException {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			// 7006 is an unprocessed type 3 alert two days old; 7007 is only half a day old; 7008
			// is processed; 7009 is a type 1 CSE.T_ALUNOS alert.
			conn.createStatement().execute("insert into SIGES.T_SIGESALERTS (SIGESALERTID, PROCESSED, ALERTDATE, TABLENAME,"
					+ " TYPEID) values (7006, 'F', sysdate - 2, 'CSE.T_INSCRI', 3), (7007, 'F', sysdate - 0.5, 'CSE.T_INSCRI', 3),"
					+ " (7008, 'T', sysdate - 2, 'CSE.T_INSCRI', 3), (7009, 'F', sysdate - 2, 'CSE.T_ALUNOS', 1)");
			home.deleteNotProcessedTimeBased(); // SYSDATE - ALERTDATE, in days
			ResultSet left = conn.createStatement().executeQuery(
					"select listagg(SIGESALERTID, ' ') within group (order by SIGESALERTID) from SIGES.T_SIGESALERTS where SIGESALERTID > 7005");
			left.next();
			// Only 7006 is gone.
			assertEquals("7007 7008 7009", left.getString(1));
		} finally {
			// Removes the added rows even when an assertion fails, so later listings see only the
			// setup alerts.
			conn.createStatement().execute("delete from SIGES.T_SIGESALERTS where SIGESALERTID > 7005");
			conn.close();
		}
	}

	@Test
	public void anAlertTriggerIsThereFromItsCreationToItsDeletion() throws SQLException {
		// isTriggerCreated answers per event, so a trigger made for UPDATE does not count for
		// DELETE.
		home.createAlertTrigger("7101", "SIGES.T_PARAMETROS", "UPDATE", null);
		assertTrue(home.isTriggerCreated("7101", "SIGES.T_PARAMETROS", "UPDATE"));
		assertFalse(home.isTriggerCreated("7101", "SIGES.T_PARAMETROS", "DELETE"));
		home.deleteAlertTrigger("7101", "SIGES.T_PARAMETROS", "UPDATE");
		assertFalse(home.isTriggerCreated("7101", "SIGES.T_PARAMETROS", "UPDATE"));
	}

	@Test
	public void markingAnAlertThatIsNotThereOrWithABadDateFailsAndChangesNothing() throws SQLException {
		try {
			// The date is one second off, so no row matches and the row-count check raises the
			// SQLException.
			home.markAsProcessed("7005", "2070-01-05 08:00:01", "r5", "CSE.T_INSCRI");
			fail();
		} catch (SQLException e) {
			assertEquals("Incorrect number of records returned from update", e.getMessage());
		}
		try {
			// A dd-MM-yyyy date is rejected while the statement is built.
			home.markAsProcessed("7005", "05-01-2070", "r5", "CSE.T_INSCRI");
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage().startsWith("Error building SQL insert statement"));
		}
		// Both failures leave 7005 unprocessed.
		assertTrue(ids().endsWith("7005"));
	}

	@Test
	public void anAlertedRowIsReadBackByTheRowIdTheAlertHolds() throws SQLException {
		// The trigger on inserts into CSH.T_OCUPACOES makes the insert below raise alert 7102.
		home.createAlertTrigger("7102", "CSH.T_OCUPACOES", "INSERT", null);
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			conn.createStatement().execute("insert into CSH.T_OCUPACOES (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, OBSERVACOES)"
					+ " values (710201, date '2070-02-02', 1, 'Exame de recurso')");
		} finally {
			conn.close();
			// The trigger is dropped in finally so it does not outlive the test.
			home.deleteAlertTrigger("7102", "CSH.T_OCUPACOES", "INSERT");
		}
		SigesAlertData a = null;
		// Every match overwrites a, so the last unprocessed alert with id 7102 is the one used.
		for (SigesAlertData alerta : home.getUnprocessedEvents())
			if ("7102".equals(alerta.getAlertId()))
				a = alerta;
		home.markAsProcessed(a.getId(), a.getAlertDate(), a.getTableRowId(), a.getTableName());
		// getRecordDetailsByRowId keys by upper-case column names and shows the date as
		// dd-MM-yyyy; getDetailsByRowId keys by lower-case names.
		HashMap<String, String> row = home.getRecordDetailsByRowId(a.getTableRowId(), a.getTableName());
		assertEquals("710201|02-02-2070|Exame de recurso", row.get("CAMPO_REFERENCIA") + "|" + row.get("DT_OCUPACAO") + "|"
				+ row.get("OBSERVACOES"));
		assertEquals("710201", home.getDetailsByRowId(a.getTableRowId(),
				"select CAMPO_REFERENCIA from CSH.T_OCUPACOES where ROWID = ?").get("campo_referencia"));
		assertEquals("Exame de recurso", OcupacoesOracleHome.getHome().findByRowId(a.getTableRowId()).getObservacoes());
	}

	@Test
	public void detailsQueryGetsItsColumnsByLowerCaseNameWithNullsAsEmptyText() throws SQLException {
		// Keys are lower-case column names, a null USER_NETPA reads as empty text, and an id with
		// no row gives null.
		HashMap<String, String> details = home.getDetailsByRowId("700011",
				"select @cd_curso, @cd_aluno, USER_NETPA from CSE.T_ALUNOS where ID_ALUNO = ?");
		assertEquals("7002", details.get("cd_curso"));
		assertEquals("700011", details.get("cd_aluno"));
		assertEquals("", details.get("user_netpa"));
		assertNull(home.getDetailsByRowId("700012", "select @cd_curso from CSE.T_ALUNOS where ID_ALUNO = ?"));
	}
}
