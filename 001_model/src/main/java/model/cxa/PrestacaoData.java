/*
 * Mutable bean for one instalment: its number, due date, three forms of value and a multaAcumula
 * setting. All are Strings and null until set.
 */
package model.cxa;

/**
 * Uma prestação de uma modalidade de pagamento.
 */
public class PrestacaoData {

	private String numPrestacao;

	private String dataVencimento;

	/**
	 * valor, valorNumerico and descValor are filled independently. Nothing keeps them in step, so
	 * a caller changing the amount must update all three.
	 */
	private String valor;

	private String valorNumerico;

	private String descValor;

	/**
	 * Typed String, not boolean, so tests on it compare text.
	 */
	private String multaAcumula;

	public String getNumPrestacao() {
		return numPrestacao;
	}

	public void setNumPrestacao(String numPrestacao) {
		this.numPrestacao = numPrestacao;
	}

	public String getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getValorNumerico() {
		return valorNumerico;
	}

	public void setValorNumerico(String valorNumerico) {
		this.valorNumerico = valorNumerico;
	}

	public String getDescValor() {
		return descValor;
	}

	public void setDescValor(String descValor) {
		this.descValor = descValor;
	}

	public String getMultaAcumula() {
		return multaAcumula;
	}

	public void setMultaAcumula(String multaAcumula) {
		this.multaAcumula = multaAcumula;
	}
}
