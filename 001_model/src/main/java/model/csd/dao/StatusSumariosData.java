/*
 * A plain holder for one summary-state row: code, description and two flags, all kept as text with
 * no checks in the setters.
 */
package model.csd.dao;

/**
 * Estado de um sumário (CSD.T_TBSTASUMARIOS).
 */
public class StatusSumariosData {

	private String cdStatusSumario;
	private String dsStatusSumario;
	/**
	 * cdPublica and protegido are stored exactly as read, with no conversion to boolean.
	 */
	private String cdPublica;
	private String protegido;

	public String getCdStatusSumario() {
		return cdStatusSumario;
	}

	public void setCdStatusSumario(String cdStatusSumario) {
		this.cdStatusSumario = cdStatusSumario;
	}

	public String getDsStatusSumario() {
		return dsStatusSumario;
	}

	public void setDsStatusSumario(String dsStatusSumario) {
		this.dsStatusSumario = dsStatusSumario;
	}

	public String getCdPublica() {
		return cdPublica;
	}

	public void setCdPublica(String cdPublica) {
		this.cdPublica = cdPublica;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}
}
