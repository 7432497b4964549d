/*
 * Bean holding one course calendar row plus indicators of which of its periods applies. Every
 * value is a String, including cdCurso, although SIACalendarioInscricaoCursoHome takes the course
 * as an Integer. Its dates and period indicators mirror SIACalendarioInscricaoAlunoData, except
 * that the preparation and reinscription dates end in Inicial and Final. The same type is returned
 * by all five finders of the home, each as a List.
 */
package model.sia.dao;

/** Calendário de inscrição de um curso (SIA_OPTICO.T_CAL_INSC_CURSO) e em que período dele se está. */
public class SIACalendarioInscricaoCursoData {

	/**
	 * Course code as text, so it needs converting before it is compared with the Integer course
	 * passed to the home.
	 */
	private String cdCurso;
	/**
	 * Scope value, also passed as the ambito argument of every home finder.
	 */
	private String ambito;
	/**
	 * Student types this calendar covers, held in one String.
	 */
	private String tiposAluno;
	/**
	 * Main registration window, as text dates with no format checked here.
	 */
	private String dtInicio;
	private String dtFim;
	/**
	 * Turma choice window, separate from the main window.
	 */
	private String dtInicioTurmas;
	private String dtFimTurmas;
	/**
	 * Availability indicator kept as text rather than a boolean.
	 */
	private String disponivel;
	/**
	 * How turmas are chosen for this course, and a related setting for provisional or final
	 * registrations, both as raw text.
	 */
	private String modoEscolhaTurmas;
	private String escolhaTurmasIncrDef;
	/**
	 * Indicators for the turma registration period and the gap before it, paired with the dates
	 * above.
	 */
	private String periodoIncricaoTurmas;
	private String periodoEntreIscrEscTurmas;
	/**
	 * Preparation window; the per-student calendar calls these dtInicioPreparacao and
	 * dtFimPreparacao.
	 */
	private String dtPreparacaoInicial;
	private String dtPreparacaoFinal;
	/**
	 * Current preparation-period indicator, plus a separate flag-like text saying whether
	 * preparation of registrations is active.
	 */
	private String periodoPreparacao;
	private String preparacaoInscricoesActiva;
	/**
	 * Reinscription window, named dtInicioReinsc and dtFimReinsc in the per-student calendar.
	 */
	private String dtReinscInicial;
	private String dtReinscFinal;
	/**
	 * Indicators for being inside, or before, the reinscription period.
	 */
	private String periodoReinscricao;
	private String periodoAntesReinscricao;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getAmbito() {
		return ambito;
	}

	public void setAmbito(String ambito) {
		this.ambito = ambito;
	}

	public String getTiposAluno() {
		return tiposAluno;
	}

	public void setTiposAluno(String tiposAluno) {
		this.tiposAluno = tiposAluno;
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

	public String getDisponivel() {
		return disponivel;
	}

	public void setDisponivel(String disponivel) {
		this.disponivel = disponivel;
	}

	public String getModoEscolhaTurmas() {
		return modoEscolhaTurmas;
	}

	public void setModoEscolhaTurmas(String modoEscolhaTurmas) {
		this.modoEscolhaTurmas = modoEscolhaTurmas;
	}

	public String getEscolhaTurmasIncrDef() {
		return escolhaTurmasIncrDef;
	}

	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) {
		this.escolhaTurmasIncrDef = escolhaTurmasIncrDef;
	}

	public String getPeriodoIncricaoTurmas() {
		return periodoIncricaoTurmas;
	}

	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {
		this.periodoIncricaoTurmas = periodoIncricaoTurmas;
	}

	public String getPeriodoEntreIscrEscTurmas() {
		return periodoEntreIscrEscTurmas;
	}

	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {
		this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas;
	}

	public String getDtPreparacaoInicial() {
		return dtPreparacaoInicial;
	}

	public void setDtPreparacaoInicial(String dtPreparacaoInicial) {
		this.dtPreparacaoInicial = dtPreparacaoInicial;
	}

	public String getDtPreparacaoFinal() {
		return dtPreparacaoFinal;
	}

	public void setDtPreparacaoFinal(String dtPreparacaoFinal) {
		this.dtPreparacaoFinal = dtPreparacaoFinal;
	}

	public String getPeriodoPreparacao() {
		return periodoPreparacao;
	}

	public void setPeriodoPreparacao(String periodoPreparacao) {
		this.periodoPreparacao = periodoPreparacao;
	}

	public String getPreparacaoInscricoesActiva() {
		return preparacaoInscricoesActiva;
	}

	public void setPreparacaoInscricoesActiva(String preparacaoInscricoesActiva) {
		this.preparacaoInscricoesActiva = preparacaoInscricoesActiva;
	}

	public String getDtReinscInicial() {
		return dtReinscInicial;
	}

	public void setDtReinscInicial(String dtReinscInicial) {
		this.dtReinscInicial = dtReinscInicial;
	}

	public String getDtReinscFinal() {
		return dtReinscFinal;
	}

	public void setDtReinscFinal(String dtReinscFinal) {
		this.dtReinscFinal = dtReinscFinal;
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
}
