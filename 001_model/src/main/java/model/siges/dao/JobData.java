/*
 * Holds six String fields for a Job row, job, command, description, broken, failures and lastDate,
 * with plain accessors that store values unchanged.
 */
package model.siges.dao;

/**
 * Dados de Job.
 */
public class JobData {

	/**
	 * broken, failures and lastDate are all Strings, so any flag, number or date parsing happens
	 * in whatever reads them.
	 */
	private String broken;

	private String command;

	private String description;

	private String failures;

	private String job;

	private String lastDate;

	public String getBroken() {
		return broken;
	}

	public void setBroken(String broken) {
		this.broken = broken;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFailures() {
		return failures;
	}

	public void setFailures(String failures) {
		this.failures = failures;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
}
