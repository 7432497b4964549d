/*
 * Holds cdStatus, dsStatus and cdPublica as Strings with unchecked accessors, matching
 * StatusEpocaData field for field under different names.
 */
package model.cse.dao;

public class StatusInscricaoData {

	private String cdStatus;
	private String dsStatus;
	private String cdPublica;

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String cdStatus) {
		this.cdStatus = cdStatus;
	}

	public String getDsStatus() {
		return dsStatus;
	}

	public void setDsStatus(String dsStatus) {
		this.dsStatus = dsStatus;
	}

	public String getCdPublica() {
		return cdPublica;
	}

	public void setCdPublica(String cdPublica) {
		this.cdPublica = cdPublica;
	}
}
