/*
 * Holds cdTipEstEnsino, dsTipEstEnsino and protegido as Strings, each null until set and stored as
 * given; TipoEstEnsinoHome returns a list of these from findAllTiposEstabelecimentoEnsino.
 */
package model.cse.dao;

/**
 * Uma linha de TipoEstEnsinoHome: uma propriedade por coluna seleccionada.
 */
public class TipoEstEnsinoData {

	private String cdTipEstEnsino;
	private String dsTipEstEnsino;
	private String protegido;

	public String getCdTipEstEnsino() {
		return cdTipEstEnsino;
	}

	public void setCdTipEstEnsino(String cdTipEstEnsino) {
		this.cdTipEstEnsino = cdTipEstEnsino;
	}

	public String getDsTipEstEnsino() {
		return dsTipEstEnsino;
	}

	public void setDsTipEstEnsino(String dsTipEstEnsino) {
		this.dsTipEstEnsino = dsTipEstEnsino;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}
}
