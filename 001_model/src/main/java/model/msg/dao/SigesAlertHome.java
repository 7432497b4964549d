/*
 * Declares the abstract alert operations over SigesAlertData: creating, checking and deleting
 * triggers, deleting time-based entries, running a named function, reading row details as
 * String-to-String maps, listing unprocessed events and marking alerts processed. Every operation
 * may throw SQLException.
 */
package model.msg.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.dao.BaseHome;
import model.msg.SigesAlertData;

public abstract class SigesAlertHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SigesAlertData.class;

	/**
	 * Only createAlertTrigger takes a validation string; deleteAlertTrigger and isTriggerCreated
	 * take the same id, table and triggerAction triple without it.
	 */
	public abstract void createAlertTrigger(String eventId, String table, String triggerAction, String validation)
			throws SQLException;

	public abstract void deleteAlertTrigger(String eventId, String table, String triggerAction) throws SQLException;

	public abstract void deleteNotProcessedTimeBased() throws SQLException;

	/**
	 * Takes alertId as a primitive long, while SigesAlertData stores its ids as Strings, so a
	 * stored id must parse as a long, for example "42", before this call.
	 */
	public abstract void executeAlertSigesFunction(String functionName, String value, long alertId)
			throws SQLException;

	public abstract HashMap<String, String> getDetailsByRowId(String rowId, String detailsQuery) throws SQLException;

	public abstract HashMap<String, String> getRecordDetailsByRowId(String rowId, String tableName)
			throws SQLException;

	public abstract ArrayList<SigesAlertData> getUnprocessedEvents() throws SQLException;

	public abstract boolean isTriggerCreated(String alertId, String tableName, String triggerAction)
			throws SQLException;

	/**
	 * Takes four separate Strings rather than a SigesAlertData, so the caller picks the matching
	 * fields out of the alert itself.
	 */
	public abstract void markAsProcessed(String sigesAlertId, String alertDate, String rowId, String tableName)
			throws SQLException;
}
