/*
 * Mutable bean of three String fields that stay null until set and are returned unchanged;
 * TiposRevisaoHome names it as its data object class.
 */
package model.cse.dao;

public class TiposRevisaoData {

	private String cdTipo;
	private String dsTipo;
	private String cdEmolume;

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}

	public String getDsTipo() {
		return dsTipo;
	}

	public void setDsTipo(String dsTipo) {
		this.dsTipo = dsTipo;
	}

	public String getCdEmolume() {
		return cdEmolume;
	}

	public void setCdEmolume(String cdEmolume) {
		this.cdEmolume = cdEmolume;
	}
}
