/*
 * Holds cdRegra, dsRegra and protegido as Strings, each null until its setter runs;
 * RegraInscricaoHome points at this class and names the three properties in constants.
 */
package model.cse.dao;

public class RegraInscricaoData {

	private String cdRegra;
	private String dsRegra;
	private String protegido;

	public String getCdRegra() {
		return cdRegra;
	}

	public void setCdRegra(String cdRegra) {
		this.cdRegra = cdRegra;
	}

	public String getDsRegra() {
		return dsRegra;
	}

	public void setDsRegra(String dsRegra) {
		this.dsRegra = dsRegra;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}
}
