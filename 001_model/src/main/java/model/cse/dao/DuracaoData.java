package model.cse.dao;

/**
 * Uma linha de DuracaoHome: uma propriedade por coluna seleccionada.
 */
public class DuracaoData {

	private String codDuracao;
	private String descDuracao;

	public String getCodDuracao() {
		return codDuracao;
	}

	public void setCodDuracao(String codDuracao) {
		this.codDuracao = codDuracao;
	}

	public String getDescDuracao() {
		return descDuracao;
	}

	public void setDescDuracao(String descDuracao) {
		this.descDuracao = descDuracao;
	}
}
