/*
 * Holds atribDefeito, cdSitProf, dsSitProf and protegido as Strings with plain accessors;
 * SituacaoProfissionalHome returns a list of these from findAllSituacoesProfissionais.
 */
package model.cse.dao;

/**
 * Uma linha de SituacaoProfissionalHome: uma propriedade por coluna seleccionada.
 */
public class SituacaoProfissionalData {

	/**
	 * atribDefeito and protegido are Strings, so any test on them compares text with equals and
	 * must allow for null.
	 */
	private String atribDefeito;
	private String cdSitProf;
	private String dsSitProf;
	private String protegido;

	public String getAtribDefeito() {
		return atribDefeito;
	}

	public void setAtribDefeito(String atribDefeito) {
		this.atribDefeito = atribDefeito;
	}

	public String getCdSitProf() {
		return cdSitProf;
	}

	public void setCdSitProf(String cdSitProf) {
		this.cdSitProf = cdSitProf;
	}

	public String getDsSitProf() {
		return dsSitProf;
	}

	public void setDsSitProf(String dsSitProf) {
		this.dsSitProf = dsSitProf;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}
}
