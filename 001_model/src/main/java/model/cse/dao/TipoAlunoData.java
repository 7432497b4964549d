/*
 * Holds eight String properties with plain accessors; TipoAlunoHome returns it singly or in lists
 * and names each property in a FIELD_ constant.
 */
package model.cse.dao;

/**
 * Uma linha de TipoAlunoHome: uma propriedade por coluna seleccionada.
 */
public class TipoAlunoData {

	/**
	 * cdAluno is a String here, while every TipoAlunoHome finder that takes it uses a Long.
	 * Reusing it needs Long.valueOf, which throws NumberFormatException on null or non-numeric
	 * text.
	 */
	private String cdAluno;
	private String cdCurso;
	private String cdDuracao;
	private String cdLectivo;
	private String cdTipAlu;
	private String dsTipAlu;
	/**
	 * Both dates are Strings, so ordering or range checks need parsing, and their format is
	 * whatever the setter was given.
	 */
	private String dtFimTipo;
	private String dtInicioTipo;

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdTipAlu() {
		return cdTipAlu;
	}

	public void setCdTipAlu(String cdTipAlu) {
		this.cdTipAlu = cdTipAlu;
	}

	public String getDsTipAlu() {
		return dsTipAlu;
	}

	public void setDsTipAlu(String dsTipAlu) {
		this.dsTipAlu = dsTipAlu;
	}

	public String getDtFimTipo() {
		return dtFimTipo;
	}

	public void setDtFimTipo(String dtFimTipo) {
		this.dtFimTipo = dtFimTipo;
	}

	public String getDtInicioTipo() {
		return dtInicioTipo;
	}

	public void setDtInicioTipo(String dtInicioTipo) {
		this.dtInicioTipo = dtInicioTipo;
	}
}
