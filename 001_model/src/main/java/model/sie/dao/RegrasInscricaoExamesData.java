/*
 * Bean for one rule line returned in an ArrayList by
 * RegrasInscricaoExamesHome.processarInscricoesExame. Codes are paired with descriptions for
 * period, discipline, evaluation group and rule. Every field is a String.
 */
package model.sie.dao;

/** Regra de inscrição em exame devolvida pelo processamento de uma inscrição. */
public class RegrasInscricaoExamesData {

	/**
	 * Period code and description.
	 */
	private String cdPeriodo;
	private String dsPeriodo;
	/**
	 * Discipline code and description.
	 */
	private String cdDiscip;
	private String dsDiscip;
	/**
	 * Evaluation group and evaluation codes; a description exists only for the group.
	 */
	private String cdGruAva;
	private String cdAvalia;
	private String dsGruAva;
	/**
	 * Rule code and description.
	 */
	private String cdRegra;
	private String dsRegra;
	/**
	 * Value and total as text, so arithmetic or comparison needs parsing first.
	 */
	private String valor;
	private String total;
	/**
	 * Rule type, as raw text.
	 */
	private String tipoRegra;

	public String getCdPeriodo() {
		return cdPeriodo;
	}

	public void setCdPeriodo(String cdPeriodo) {
		this.cdPeriodo = cdPeriodo;
	}

	public String getDsPeriodo() {
		return dsPeriodo;
	}

	public void setDsPeriodo(String dsPeriodo) {
		this.dsPeriodo = dsPeriodo;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String cdGruAva) {
		this.cdGruAva = cdGruAva;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public void setCdAvalia(String cdAvalia) {
		this.cdAvalia = cdAvalia;
	}

	public String getDsGruAva() {
		return dsGruAva;
	}

	public void setDsGruAva(String dsGruAva) {
		this.dsGruAva = dsGruAva;
	}

	public String getCdRegra() {
		return cdRegra;
	}

	public void setCdRegra(String cdRegra) {
		this.cdRegra = cdRegra;
	}

	public String getDsRegra() {
		return dsRegra;
	}

	public void setDsRegra(String dsRegra) {
		this.dsRegra = dsRegra;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTipoRegra() {
		return tipoRegra;
	}

	public void setTipoRegra(String tipoRegra) {
		this.tipoRegra = tipoRegra;
	}
}
