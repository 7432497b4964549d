/*
 * Mutable bean for one receipt, with identifiers, state, issue date, the payer's name, tax number
 * and address, and the value. All are Strings with plain getters and setters, no validation and no
 * derived fields.
 */
package model.cxa;

/**
 * Um recibo emitido pela tesouraria.
 */
public class ReciboData {

	private String numRecibo;

	/**
	 * The three identifiers are separate Strings. None is checked against the others.
	 */
	private String idIfinanceira;

	private String idDocDigital;

	/**
	 * idSerie and serieDoc below are kept apart. The bean does not derive one from the other.
	 */
	private String idSerie;

	private String estado;

	private String dataEmissao;

	private String observacoes;

	/**
	 * Name, tax number and address are stored as given, with no format check on the tax number.
	 */
	private String nome;

	private String contribuinte;

	private String morada;

	private String serieDoc;

	/**
	 * The amount is text, so totals over many receipts need parsing first.
	 */
	private String valor;

	public String getNumRecibo() {
		return numRecibo;
	}

	public void setNumRecibo(String numRecibo) {
		this.numRecibo = numRecibo;
	}

	public String getIdIfinanceira() {
		return idIfinanceira;
	}

	public void setIdIfinanceira(String idIfinanceira) {
		this.idIfinanceira = idIfinanceira;
	}

	public String getIdDocDigital() {
		return idDocDigital;
	}

	public void setIdDocDigital(String idDocDigital) {
		this.idDocDigital = idDocDigital;
	}

	public String getIdSerie() {
		return idSerie;
	}

	public void setIdSerie(String idSerie) {
		this.idSerie = idSerie;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(String dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getContribuinte() {
		return contribuinte;
	}

	public void setContribuinte(String contribuinte) {
		this.contribuinte = contribuinte;
	}

	public String getMorada() {
		return morada;
	}

	public void setMorada(String morada) {
		this.morada = morada;
	}

	public String getSerieDoc() {
		return serieDoc;
	}

	public void setSerieDoc(String serieDoc) {
		this.serieDoc = serieDoc;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
