/*
 * Carries one alert row as eight plain String properties with getters and setters and no logic, so
 * every value, including the date and the processed state, arrives and leaves as text.
 */
package model.msg;

/**
 * Um alerta do SIGES (SIGES.T_SIGESALERTS): o registo de uma tabela que disparou o alerta e o seu estado de processamento.
 */
public class SigesAlertData {

	private String id;

	private String processed;

	/**
	 * Kept as text rather than a date; SigesAlertHome.markAsProcessed also takes alertDate as a
	 * String, so it can be passed back without parsing or formatting.
	 */
	private String alertDate;

	private String tableName;

	/**
	 * Holds a row id as text, the same type that getDetailsByRowId and getRecordDetailsByRowId in
	 * SigesAlertHome accept as rowId.
	 */
	private String tableRowId;

	private String alertId;

	private String typeId;

	private String errorMsg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProcessed() {
		return processed;
	}

	public void setProcessed(String processed) {
		this.processed = processed;
	}

	public String getAlertDate() {
		return alertDate;
	}

	public void setAlertDate(String alertDate) {
		this.alertDate = alertDate;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableRowId() {
		return tableRowId;
	}

	public void setTableRowId(String tableRowId) {
		this.tableRowId = tableRowId;
	}

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
