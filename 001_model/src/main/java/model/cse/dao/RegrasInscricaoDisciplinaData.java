/*
 * Holds ten String properties with plain accessors; each of the three finders in
 * RegrasInscricaoDisciplinaHome returns a list of these.
 */
package model.cse.dao;

public class RegrasInscricaoDisciplinaData {

	private String cdRegra;
	/**
	 * Kept separate from dsRegra, and neither setter touches the other field. Every finder in
	 * RegrasInscricaoDisciplinaHome takes a language argument.
	 */
	private String dsRegraTraduzida;
	private String dsRegra;
	/**
	 * valorRef and valorAluno are Strings, so comparing them as numbers needs parsing first; text
	 * comparison would place "10" before "9".
	 */
	private String valorRef;
	private String asCurr;
	private String periodo;
	private String discipAct;
	/**
	 * conjunto and dsConjunto are set independently; nothing keeps a code and its description
	 * consistent.
	 */
	private String conjunto;
	private String dsConjunto;
	private String valorAluno;

	public String getCdRegra() {
		return cdRegra;
	}

	public void setCdRegra(String cdRegra) {
		this.cdRegra = cdRegra;
	}

	public String getDsRegraTraduzida() {
		return dsRegraTraduzida;
	}

	public void setDsRegraTraduzida(String dsRegraTraduzida) {
		this.dsRegraTraduzida = dsRegraTraduzida;
	}

	public String getDsRegra() {
		return dsRegra;
	}

	public void setDsRegra(String dsRegra) {
		this.dsRegra = dsRegra;
	}

	public String getValorRef() {
		return valorRef;
	}

	public void setValorRef(String valorRef) {
		this.valorRef = valorRef;
	}

	public String getAsCurr() {
		return asCurr;
	}

	public void setAsCurr(String asCurr) {
		this.asCurr = asCurr;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getDiscipAct() {
		return discipAct;
	}

	public void setDiscipAct(String discipAct) {
		this.discipAct = discipAct;
	}

	public String getConjunto() {
		return conjunto;
	}

	public void setConjunto(String conjunto) {
		this.conjunto = conjunto;
	}

	public String getDsConjunto() {
		return dsConjunto;
	}

	public void setDsConjunto(String dsConjunto) {
		this.dsConjunto = dsConjunto;
	}

	public String getValorAluno() {
		return valorAluno;
	}

	public void setValorAluno(String valorAluno) {
		this.valorAluno = valorAluno;
	}
}
