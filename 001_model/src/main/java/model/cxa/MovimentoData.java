/*
 * Mutable bean for one statement movement. Every field is a String with a plain getter and setter.
 * Credit and debit are separate fields, and the bean does not enforce that only one of them is
 * filled or that either matches valor. No value is derived inside the class.
 */
package model.cxa;

/**
 * Um movimento do extracto de uma conta corrente: um recebimento (crédito) ou um item (débito).
 */
public class MovimentoData {

	private String conta;

	private String descricao;

	private String dataEfectiva;

	/**
	 * credito and debito are independent. A caller summing a balance must parse both and treat
	 * null as unset.
	 */
	private String credito;

	private String debito;

	private String item;

	private String tipo;

	/**
	 * Stored apart from credito and debito, so all three can hold different text.
	 */
	private String valor;

	private String cheque;

	/**
	 * Text, not a boolean. A null means it was never set.
	 */
	private String cdAnulado;

	public String getConta() {
		return conta;
	}

	public void setConta(String conta) {
		this.conta = conta;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDataEfectiva() {
		return dataEfectiva;
	}

	public void setDataEfectiva(String dataEfectiva) {
		this.dataEfectiva = dataEfectiva;
	}

	public String getCredito() {
		return credito;
	}

	public void setCredito(String credito) {
		this.credito = credito;
	}

	public String getDebito() {
		return debito;
	}

	public void setDebito(String debito) {
		this.debito = debito;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getCheque() {
		return cheque;
	}

	public void setCheque(String cheque) {
		this.cheque = cheque;
	}

	public String getCdAnulado() {
		return cdAnulado;
	}

	public void setCdAnulado(String cdAnulado) {
		this.cdAnulado = cdAnulado;
	}
}
