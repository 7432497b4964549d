/*
 * Mutable bean of five text fields, all null until set, with no checks between them.
 */
package model.cse.dao;

/**
 * Período lectivo (CSE.T_TBPERIODOLECTIVO): ano lectivo, código e descrição do período, datas de início e fim.
 */
public class PeriodoData {

	private String cdLectivo;
	private String cdDuracao;
	/**
	 * Stored separately from cdDuracao; nothing here derives one from the other.
	 */
	private String cdDuracaoCalc;
	/**
	 * Dates are held as text, so nothing checks dtInicio against dtFim; comparing them needs
	 * parsing in whatever format the filler used.
	 */
	private String dtInicio;
	private String dtFim;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdDuracaoCalc() {
		return cdDuracaoCalc;
	}

	public void setCdDuracaoCalc(String cdDuracaoCalc) {
		this.cdDuracaoCalc = cdDuracaoCalc;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	public String getDtFim() {
		return dtFim;
	}

	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}
}
