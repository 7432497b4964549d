/*
 * Mutable bean for one payment modality. Every field, including prices, year bounds and
 * percentages, is a String with a plain getter and setter. It does no parsing, checking or
 * derivation, and every field starts as null. The prestacoes field is a single String, not a
 * collection of PrestacaoData, so any link to instalment beans is made by the code using this
 * class.
 */
package model.cxa;

/**
 * Uma modalidade de pagamento de uma propina num ano lectivo.
 */
public class ModalidadeData {

	private String codModalidade;

	private String descricao;

	/**
	 * Like usaItems and agrupar below, protegida is typed String, not boolean, so any check of it
	 * compares text.
	 */
	private String protegida;

	private String anoLectivo;

	/**
	 * preco, valorGlobal and limitaGlobal are separate Strings. The bean does not compare or cap
	 * one against another.
	 */
	private String preco;

	private String item;

	private String valorGlobal;

	private String limitaGlobal;

	private String descTipoAluno;

	/**
	 * anoMin and anoMax are text. Comparing them with String.compareTo puts "10" before "9", so
	 * numeric range checks must parse them first.
	 */
	private String anoMin;

	private String anoMax;

	private String usaItems;

	private String ambitoInsc;

	private String agrupar;

	/**
	 * A percentage kept as text. The bean applies it to nothing.
	 */
	private String multaPercent;

	private String codPropina;

	/**
	 * One String, not a list. Any count or breakdown of instalments has to be read from it by the
	 * caller.
	 */
	private String prestacoes;

	public String getCodModalidade() {
		return codModalidade;
	}

	public void setCodModalidade(String codModalidade) {
		this.codModalidade = codModalidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getProtegida() {
		return protegida;
	}

	public void setProtegida(String protegida) {
		this.protegida = protegida;
	}

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getPreco() {
		return preco;
	}

	public void setPreco(String preco) {
		this.preco = preco;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getValorGlobal() {
		return valorGlobal;
	}

	public void setValorGlobal(String valorGlobal) {
		this.valorGlobal = valorGlobal;
	}

	public String getLimitaGlobal() {
		return limitaGlobal;
	}

	public void setLimitaGlobal(String limitaGlobal) {
		this.limitaGlobal = limitaGlobal;
	}

	public String getDescTipoAluno() {
		return descTipoAluno;
	}

	public void setDescTipoAluno(String descTipoAluno) {
		this.descTipoAluno = descTipoAluno;
	}

	public String getAnoMin() {
		return anoMin;
	}

	public void setAnoMin(String anoMin) {
		this.anoMin = anoMin;
	}

	public String getAnoMax() {
		return anoMax;
	}

	public void setAnoMax(String anoMax) {
		this.anoMax = anoMax;
	}

	public String getUsaItems() {
		return usaItems;
	}

	public void setUsaItems(String usaItems) {
		this.usaItems = usaItems;
	}

	public String getAmbitoInsc() {
		return ambitoInsc;
	}

	public void setAmbitoInsc(String ambitoInsc) {
		this.ambitoInsc = ambitoInsc;
	}

	public String getAgrupar() {
		return agrupar;
	}

	public void setAgrupar(String agrupar) {
		this.agrupar = agrupar;
	}

	public String getMultaPercent() {
		return multaPercent;
	}

	public void setMultaPercent(String multaPercent) {
		this.multaPercent = multaPercent;
	}

	public String getCodPropina() {
		return codPropina;
	}

	public void setCodPropina(String codPropina) {
		this.codPropina = codPropina;
	}

	public String getPrestacoes() {
		return prestacoes;
	}

	public void setPrestacoes(String prestacoes) {
		this.prestacoes = prestacoes;
	}
}
