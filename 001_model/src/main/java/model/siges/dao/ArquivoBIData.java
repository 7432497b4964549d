/*
 * Carries the pair cdArqBI and descArqBI as Strings through plain getters and setters with no
 * checks; unset fields stay null.
 */
package model.siges.dao;

/**
 * Dados de ArquivoBI.
 */
public class ArquivoBIData {

	private String cdArqBI;

	private String descArqBI;

	public String getCdArqBI() {
		return cdArqBI;
	}

	public void setCdArqBI(String cdArqBI) {
		this.cdArqBI = cdArqBI;
	}

	public String getDescArqBI() {
		return descArqBI;
	}

	public void setDescArqBI(String descArqBI) {
		this.descArqBI = descArqBI;
	}
}
