/*
 * Holds configuration values from CSEConfigurationHome (findCSEConfigurations and
 * findMostraNotaNaoValidada) as ten String properties with get/set pairs and no logic.
 */
package model.cse.dao;

/**
 * Uma linha de CSEConfigurationHome: uma propriedade por coluna seleccionada.
 */
public class CSEConfigurationData {

	/**
	 * A field whose setter is never called keeps Java's default null. Tests should call equals on
	 * a known constant, so that a null field yields false instead of a NullPointerException.
	 */
	private String activarTipAluDiscpAtr;
	private String escOrdTunicas;
	/**
	 * Separate from escOrdTunicas; the two are read and written independently.
	 */
	private String escOrdTunicasPer;
	/**
	 * Stored as text, so a numeric limit needs Integer.parseInt first. Compared as strings, "100"
	 * sorts before "30".
	 */
	private String maximoInscritos;
	private String mostraNotaNaoValdList;
	private String procPrestSitAlu;
	private String tipAluDiscpAtrasada;
	private String turmaUnicaPorPeriodo;
	private String vagasExclusivas;
	private String validaCorrespondencias;

	public String getActivarTipAluDiscpAtr() {
		return activarTipAluDiscpAtr;
	}

	public void setActivarTipAluDiscpAtr(String activarTipAluDiscpAtr) {
		this.activarTipAluDiscpAtr = activarTipAluDiscpAtr;
	}

	public String getEscOrdTunicas() {
		return escOrdTunicas;
	}

	public void setEscOrdTunicas(String escOrdTunicas) {
		this.escOrdTunicas = escOrdTunicas;
	}

	public String getEscOrdTunicasPer() {
		return escOrdTunicasPer;
	}

	public void setEscOrdTunicasPer(String escOrdTunicasPer) {
		this.escOrdTunicasPer = escOrdTunicasPer;
	}

	public String getMaximoInscritos() {
		return maximoInscritos;
	}

	public void setMaximoInscritos(String maximoInscritos) {
		this.maximoInscritos = maximoInscritos;
	}

	public String getMostraNotaNaoValdList() {
		return mostraNotaNaoValdList;
	}

	public void setMostraNotaNaoValdList(String mostraNotaNaoValdList) {
		this.mostraNotaNaoValdList = mostraNotaNaoValdList;
	}

	public String getProcPrestSitAlu() {
		return procPrestSitAlu;
	}

	public void setProcPrestSitAlu(String procPrestSitAlu) {
		this.procPrestSitAlu = procPrestSitAlu;
	}

	public String getTipAluDiscpAtrasada() {
		return tipAluDiscpAtrasada;
	}

	public void setTipAluDiscpAtrasada(String tipAluDiscpAtrasada) {
		this.tipAluDiscpAtrasada = tipAluDiscpAtrasada;
	}

	public String getTurmaUnicaPorPeriodo() {
		return turmaUnicaPorPeriodo;
	}

	public void setTurmaUnicaPorPeriodo(String turmaUnicaPorPeriodo) {
		this.turmaUnicaPorPeriodo = turmaUnicaPorPeriodo;
	}

	public String getVagasExclusivas() {
		return vagasExclusivas;
	}

	public void setVagasExclusivas(String vagasExclusivas) {
		this.vagasExclusivas = vagasExclusivas;
	}

	public String getValidaCorrespondencias() {
		return validaCorrespondencias;
	}

	public void setValidaCorrespondencias(String validaCorrespondencias) {
		this.validaCorrespondencias = validaCorrespondencias;
	}
}
