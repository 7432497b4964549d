/*
 * Holds the three String values of a CodigoPostal row, codPostal, codPostalSub and codPostalDesc,
 * behind plain accessors; the count and find methods of CodigoPostalHome take these same three
 * values as parameters.
 */
package model.siges.dao;

/**
 * Dados de CodigoPostal.
 */
public class CodigoPostalData {

	private String codPostal;

	private String codPostalDesc;

	private String codPostalSub;

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getCodPostalDesc() {
		return codPostalDesc;
	}

	public void setCodPostalDesc(String codPostalDesc) {
		this.codPostalDesc = codPostalDesc;
	}

	public String getCodPostalSub() {
		return codPostalSub;
	}

	public void setCodPostalSub(String codPostalSub) {
		this.codPostalSub = codPostalSub;
	}
}
