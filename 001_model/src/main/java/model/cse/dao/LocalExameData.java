/*
 * Plain holder for two text values, a place code and a country code, each null until set.
 */
package model.cse.dao;

public class LocalExameData {

	private String cdLocal;
	private String cdPais;

	public String getCdLocal() {
		return cdLocal;
	}

	public void setCdLocal(String cdLocal) {
		this.cdLocal = cdLocal;
	}

	public String getCdPais() {
		return cdPais;
	}

	public void setCdPais(String cdPais) {
		this.cdPais = cdPais;
	}
}
