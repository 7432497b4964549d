package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;

/**
 * Plain stand-in for the SIGES.P_ALERTS package of the SIGES alerts: an alert on a table's inserts, updates or
 * deletes is an H2 trigger on that table (named ALERT_event_action, in the table's schema) that writes a row alert
 * (type 1, not processed) into SIGES.T_SIGESALERTS with the row's ROWID (H2's _ROWID_, found by the row's values, its
 * large objects left out; a deleted row is gone, so its first column stands for it); the alert's validation condition
 * is taken and not applied. The EXEC_ procedures, whose names the alerts build at run time, are not
 * stood in for.
 */
public class PAlerts {

	private static String[] schemaAndTable(String table) {
		String t = table.trim().toUpperCase();
		int dot = t.indexOf('.');
		return dot < 0 ? new String[] {"PUBLIC", t} : new String[] {t.substring(0, dot), t.substring(dot + 1)};
	}

	/** The action's SQL name: INSERT, UPDATE or DELETE, from the action or its first letter. */
	private static String action(String action) throws SQLException {
		String a = action == null ? "" : action.trim().toUpperCase();
		for (String name : new String[] {"INSERT", "UPDATE", "DELETE"})
			if (!a.isEmpty() && name.startsWith(a.substring(0, 1)))
				return name;
		throw new SQLException("Acção de alerta desconhecida: " + action);
	}

	private static String triggerName(Long eventId, String action) throws SQLException {
		return "ALERT_" + eventId + "_" + action(action);
	}

	/** Makes the alert of an event on a table's action. */
	public static void createAlertTrigger(Connection conn, Long eventId, String table, String action, String validation)
			throws SQLException {
		String[] st = schemaAndTable(table);
		Statement stat = conn.createStatement();
		try {
			stat.execute("CREATE TRIGGER IF NOT EXISTS \"" + st[0] + "\".\"" + triggerName(eventId, action) + "\" AFTER "
					+ action(action) + " ON \"" + st[0] + "\".\"" + st[1] + "\" FOR EACH ROW CALL '"
					+ Alert.class.getName() + "'");
		} finally {
			stat.close();
		}
	}

	/** Removes the alert of an event on a table's action. */
	public static void deleteAlertTrigger(Connection conn, Long eventId, String table, String action)
			throws SQLException {
		Statement stat = conn.createStatement();
		try {
			stat.execute("DROP TRIGGER IF EXISTS \"" + schemaAndTable(table)[0] + "\".\"" + triggerName(eventId, action)
					+ "\"");
		} finally {
			stat.close();
		}
	}

	/** 'S' when the alert of the event on the table's action is made, else 'N'. */
	public static String isTriggerCreated(Connection conn, Long eventId, String table, String action)
			throws SQLException {
		String[] st = schemaAndTable(table);
		return PManuCse.value(conn, "select 1 from INFORMATION_SCHEMA.TRIGGERS where TRIGGER_SCHEMA = ? "
				+ "and TRIGGER_NAME = ? and EVENT_OBJECT_TABLE = ?", st[0], triggerName(eventId, action), st[1]) != null
						? "S" : "N";
	}

	/** The trigger of an alert: each row the action touches writes an alert of the event into SIGES.T_SIGESALERTS. */
	public static class Alert implements Trigger {

		private String table;

		private long eventId;

		/** The table's columns in order, null for a large object, which the row's ROWID is not found by. */
		private final List<String> columns = new ArrayList<String>();

		public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
				int type) throws SQLException {
			table = schemaName + "." + tableName;
			eventId = Long.parseLong(triggerName.split("_")[1]);
			PreparedStatement stat = conn.prepareStatement("select COLUMN_NAME, DATA_TYPE from INFORMATION_SCHEMA.COLUMNS "
					+ "where TABLE_SCHEMA = ? and TABLE_NAME = ? order by ORDINAL_POSITION");
			try {
				stat.setString(1, schemaName);
				stat.setString(2, tableName);
				ResultSet res = stat.executeQuery();
				while (res.next())
					columns.add(res.getString(2).endsWith("LARGE OBJECT") ? null : res.getString(1));
			} finally {
				stat.close();
			}
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			Object[] row = newRow != null ? newRow : oldRow;
			Object rowId = newRow != null ? rowId(conn, newRow) : row == null || row.length == 0 ? null : row[0];
			PManuCse.update(conn, "insert into SIGES.T_SIGESALERTS (SIGESALERTID, PROCESSED, ALERTDATE, TABLENAME, TABLEROWID, "
					+ "ALERTID, TYPEID) select nvl(max(SIGESALERTID), 0) + 1, 'F', sysdate, ?, ?, ?, 1 from SIGES.T_SIGESALERTS",
					table, rowId == null ? null : rowId.toString(), eventId);
		}

		/** The _ROWID_ of the table's row that holds these values (the last, if rows are alike). */
		private Object rowId(Connection conn, Object[] row) throws SQLException {
			StringBuilder sql = new StringBuilder("select max(_ROWID_) from " + table + " where 1 = 1");
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < columns.size() && i < row.length; i++)
				if (columns.get(i) != null) {
					sql.append(" and \"").append(columns.get(i)).append(row[i] == null ? "\" is null" : "\" = ?");
					if (row[i] != null)
						values.add(row[i]);
				}
			return PManuCse.value(conn, sql.toString(), values.toArray());
		}
	}
}
