/*
 * Mutable bean for one sub-item, holding a code, a description, a value and three type
 * descriptions. All are Strings and null until set, with no validation or derived values.
 */
package model.cxa;

/**
 * Um sub-item de uma propina (o que compõe o item de uma modalidade de pagamento).
 */
public class ItemData {

	private String codItem;

	private String descricao;

	/**
	 * valor and descValor are independent Strings. The bean never formats one from the other, so
	 * callers set each one.
	 */
	private String valor;

	private String descValor;

	/**
	 * The three type descriptions are stored as given, with no codes kept beside them.
	 */
	private String descTipoDisciplina;

	private String descTipoInscricao;

	private String descTipoAluno;

	public String getCodItem() {
		return codItem;
	}

	public void setCodItem(String codItem) {
		this.codItem = codItem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getDescValor() {
		return descValor;
	}

	public void setDescValor(String descValor) {
		this.descValor = descValor;
	}

	public String getDescTipoDisciplina() {
		return descTipoDisciplina;
	}

	public void setDescTipoDisciplina(String descTipoDisciplina) {
		this.descTipoDisciplina = descTipoDisciplina;
	}

	public String getDescTipoInscricao() {
		return descTipoInscricao;
	}

	public void setDescTipoInscricao(String descTipoInscricao) {
		this.descTipoInscricao = descTipoInscricao;
	}

	public String getDescTipoAluno() {
		return descTipoAluno;
	}

	public void setDescTipoAluno(String descTipoAluno) {
		this.descTipoAluno = descTipoAluno;
	}
}
