/*
 * Mutable bean of four String fields for one currency. It has plain getters and setters, no
 * validation, and every field is null until set.
 */
package model.cxa;

/**
 * Uma moeda da tesouraria.
 */
public class MoedaData {

	private String cdMoeda;

	private String dsMoeda;

	/**
	 * Held as text like the rest, so any use of it as a number needs parsing.
	 */
	private String dsCentesimas;

	private String dsSigla;

	public String getCdMoeda() {
		return cdMoeda;
	}

	public void setCdMoeda(String cdMoeda) {
		this.cdMoeda = cdMoeda;
	}

	public String getDsMoeda() {
		return dsMoeda;
	}

	public void setDsMoeda(String dsMoeda) {
		this.dsMoeda = dsMoeda;
	}

	public String getDsCentesimas() {
		return dsCentesimas;
	}

	public void setDsCentesimas(String dsCentesimas) {
		this.dsCentesimas = dsCentesimas;
	}

	public String getDsSigla() {
		return dsSigla;
	}

	public void setDsSigla(String dsSigla) {
		this.dsSigla = dsSigla;
	}
}
