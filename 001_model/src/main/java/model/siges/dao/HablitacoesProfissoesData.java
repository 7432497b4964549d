/*
 * Holds six Strings that cover both Hablitacao and Profissao rows: cdHablitacao and descHablitacao
 * beside cdProfissao and descProfissao, plus cdTipoEnsino and tipoGrau. HablitacoesProfissoesHome
 * returns this one type from its Hablitacao finders and from its Profissao finders.
 */
package model.siges.dao;

/**
 * Dados de HablitacoesProfissoes.
 */
public class HablitacoesProfissoesData {

	private String cdHablitacao;

	/**
	 * HablitacoesProfissoesHome.findProfissaoById takes an Integer codProfissao, while this field
	 * keeps the code as a String.
	 */
	private String cdProfissao;

	private String cdTipoEnsino;

	private String descHablitacao;

	private String descProfissao;

	private String tipoGrau;

	public String getCdHablitacao() {
		return cdHablitacao;
	}

	public void setCdHablitacao(String cdHablitacao) {
		this.cdHablitacao = cdHablitacao;
	}

	public String getCdProfissao() {
		return cdProfissao;
	}

	public void setCdProfissao(String cdProfissao) {
		this.cdProfissao = cdProfissao;
	}

	public String getCdTipoEnsino() {
		return cdTipoEnsino;
	}

	public void setCdTipoEnsino(String cdTipoEnsino) {
		this.cdTipoEnsino = cdTipoEnsino;
	}

	public String getDescHablitacao() {
		return descHablitacao;
	}

	public void setDescHablitacao(String descHablitacao) {
		this.descHablitacao = descHablitacao;
	}

	public String getDescProfissao() {
		return descProfissao;
	}

	public void setDescProfissao(String descProfissao) {
		this.descProfissao = descProfissao;
	}

	public String getTipoGrau() {
		return tipoGrau;
	}

	public void setTipoGrau(String tipoGrau) {
		this.tipoGrau = tipoGrau;
	}
}
