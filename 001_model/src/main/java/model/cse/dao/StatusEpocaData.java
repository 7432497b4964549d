/*
 * Holds cdStatusEpo, dsStatusEpo and cdPublica as Strings. StatusEpocaHome returns it singly by id
 * or in a list from findAllStatusEpoca.
 */
package model.cse.dao;

public class StatusEpocaData {

	private String cdStatusEpo;
	private String dsStatusEpo;
	private String cdPublica;

	public String getCdStatusEpo() {
		return cdStatusEpo;
	}

	public void setCdStatusEpo(String cdStatusEpo) {
		this.cdStatusEpo = cdStatusEpo;
	}

	public String getDsStatusEpo() {
		return dsStatusEpo;
	}

	public void setDsStatusEpo(String dsStatusEpo) {
		this.dsStatusEpo = dsStatusEpo;
	}

	public String getCdPublica() {
		return cdPublica;
	}

	public void setCdPublica(String cdPublica) {
		this.cdPublica = cdPublica;
	}
}
