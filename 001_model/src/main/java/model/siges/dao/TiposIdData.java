/*
 * Holds seven Strings for a TiposId row, including tipoId, its descriptions dsTipoId and
 * dsAbrevId, and arquivoIdent; TiposIdHome returns this type from findAllTiposIdentificacao and
 * findTiposIdById.
 */
package model.siges.dao;

/**
 * Dados de TiposId.
 */
public class TiposIdData {

	private String arquivoIdent;

	private String dsAbrevId;

	private String dsTipoId;

	/**
	 * dtEmissaoObr and dtValidacaoObr are Strings, not booleans, so whatever reads them interprets
	 * their values; the class adds no check.
	 */
	private String dtEmissaoObr;

	private String dtValidacaoObr;

	/**
	 * protegido is likewise a free String with no check on its content.
	 */
	private String protegido;

	private String tipoId;

	public String getArquivoIdent() {
		return arquivoIdent;
	}

	public void setArquivoIdent(String arquivoIdent) {
		this.arquivoIdent = arquivoIdent;
	}

	public String getDsAbrevId() {
		return dsAbrevId;
	}

	public void setDsAbrevId(String dsAbrevId) {
		this.dsAbrevId = dsAbrevId;
	}

	public String getDsTipoId() {
		return dsTipoId;
	}

	public void setDsTipoId(String dsTipoId) {
		this.dsTipoId = dsTipoId;
	}

	public String getDtEmissaoObr() {
		return dtEmissaoObr;
	}

	public void setDtEmissaoObr(String dtEmissaoObr) {
		this.dtEmissaoObr = dtEmissaoObr;
	}

	public String getDtValidacaoObr() {
		return dtValidacaoObr;
	}

	public void setDtValidacaoObr(String dtValidacaoObr) {
		this.dtValidacaoObr = dtValidacaoObr;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}

	public String getTipoId() {
		return tipoId;
	}

	public void setTipoId(String tipoId) {
		this.tipoId = tipoId;
	}
}
