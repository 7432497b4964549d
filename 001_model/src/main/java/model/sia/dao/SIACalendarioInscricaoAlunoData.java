/*
 * Bean holding one calendar row for a range of student numbers, with every value, dates included,
 * kept as a String. No format is enforced here, so dates must be parsed and codes converted by
 * whoever reads them. It has the same dtInicio, dtFim and turma date names as
 * SIACalendarioInscricaoCursoData but no course or scope. SIACalendarioInscricaoAlunoHome returns
 * at most one of these per student.
 */
package model.sia.dao;

/** Calendário de inscrição de um intervalo de números de aluno (SIA_OPTICO.T_CAL_INSC_ALUNO) e em que período dele se está. */
public class SIACalendarioInscricaoAlunoData {

	/**
	 * Lower end of the student-number range, stored as text. A plain String comparison orders "9"
	 * after "10", so range checks need numeric conversion first.
	 */
	private String cdAlunoIni;
	/**
	 * Upper end of the same range, with the same caveat about text ordering.
	 */
	private String cdAlunoFim;
	/**
	 * Start and end dates of the main registration window, both as unparsed text.
	 */
	private String dtInicio;
	private String dtFim;
	/**
	 * Window for choosing turmas, held apart from the main registration window.
	 */
	private String dtInicioTurmas;
	private String dtFimTurmas;
	/**
	 * Preparation window; the course calendar names its matching dates dtPreparacaoInicial and
	 * dtPreparacaoFinal, so copying between the two classes must pair fields by meaning.
	 */
	private String dtInicioPreparacao;
	private String dtFimPreparacao;
	/**
	 * Text indicator for being in the preparation period, read together with the preparation dates
	 * above.
	 */
	private String periodoPreparacao;
	/**
	 * Reinscription window; the course calendar names its matching dates dtReinscInicial and
	 * dtReinscFinal.
	 */
	private String dtInicioReinsc;
	private String dtFimReinsc;
	/**
	 * The two reinscription indicators stand apart from the dates, so a caller checks them rather
	 * than comparing dates itself.
	 */
	private String periodoReinscricao;
	private String periodoAntesReinscricao;
	/**
	 * Indicators for the gap between registration and turma choice, and for turma registration
	 * itself, named as in the course calendar.
	 */
	private String periodoEntreIscrEscTurmas;
	private String periodoIncricaoTurmas;

	public String getCdAlunoIni() {
		return cdAlunoIni;
	}

	public void setCdAlunoIni(String cdAlunoIni) {
		this.cdAlunoIni = cdAlunoIni;
	}

	public String getCdAlunoFim() {
		return cdAlunoFim;
	}

	public void setCdAlunoFim(String cdAlunoFim) {
		this.cdAlunoFim = cdAlunoFim;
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

	public String getDtInicioTurmas() {
		return dtInicioTurmas;
	}

	public void setDtInicioTurmas(String dtInicioTurmas) {
		this.dtInicioTurmas = dtInicioTurmas;
	}

	public String getDtFimTurmas() {
		return dtFimTurmas;
	}

	public void setDtFimTurmas(String dtFimTurmas) {
		this.dtFimTurmas = dtFimTurmas;
	}

	public String getDtInicioPreparacao() {
		return dtInicioPreparacao;
	}

	public void setDtInicioPreparacao(String dtInicioPreparacao) {
		this.dtInicioPreparacao = dtInicioPreparacao;
	}

	public String getDtFimPreparacao() {
		return dtFimPreparacao;
	}

	public void setDtFimPreparacao(String dtFimPreparacao) {
		this.dtFimPreparacao = dtFimPreparacao;
	}

	public String getPeriodoPreparacao() {
		return periodoPreparacao;
	}

	public void setPeriodoPreparacao(String periodoPreparacao) {
		this.periodoPreparacao = periodoPreparacao;
	}

	public String getDtInicioReinsc() {
		return dtInicioReinsc;
	}

	public void setDtInicioReinsc(String dtInicioReinsc) {
		this.dtInicioReinsc = dtInicioReinsc;
	}

	public String getDtFimReinsc() {
		return dtFimReinsc;
	}

	public void setDtFimReinsc(String dtFimReinsc) {
		this.dtFimReinsc = dtFimReinsc;
	}

	public String getPeriodoReinscricao() {
		return periodoReinscricao;
	}

	public void setPeriodoReinscricao(String periodoReinscricao) {
		this.periodoReinscricao = periodoReinscricao;
	}

	public String getPeriodoAntesReinscricao() {
		return periodoAntesReinscricao;
	}

	public void setPeriodoAntesReinscricao(String periodoAntesReinscricao) {
		this.periodoAntesReinscricao = periodoAntesReinscricao;
	}

	public String getPeriodoEntreIscrEscTurmas() {
		return periodoEntreIscrEscTurmas;
	}

	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {
		this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas;
	}

	public String getPeriodoIncricaoTurmas() {
		return periodoIncricaoTurmas;
	}

	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {
		this.periodoIncricaoTurmas = periodoIncricaoTurmas;
	}
}
