/*
 * Holds one importance level as three String properties. orderNumber is text too, so comparing
 * values as strings puts "10" before "9".
 */
package model.news.dao;

/** Um nível de importância das notícias. */
public class ImportanceData {

	private String importanceID;

	private String description;

	private String orderNumber;

	public String getImportanceID() {
		return importanceID;
	}

	public void setImportanceID(String importanceID) {
		this.importanceID = importanceID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
