/*
 * Holds one student assessment record as a mutable bean with forty-four private String properties,
 * each with a plain getter and setter and no validation, conversion or derived logic. Several
 * codes have a formatted companion, such as cdLectivo and cdLectivoFmt or cdStatus and
 * cdStatusForm, and the two values in each pair are set separately. Every field starts as null and
 * nothing is computed, so a getter returns exactly what the last setter stored, or null if that
 * setter was never called.
 */
package model.cse.dao;

/**
 * Does not override equals or hashCode, so two instances holding identical values count as
 * different keys in a HashSet or HashMap.
 */
public class AvaliacaoAlunoData {

	/**
	 * Identifying codes such as year, course, student and discipline are Strings, so comparisons
	 * are textual: "05" and "5" are not equal.
	 */
	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String cdDiscip;
	private String cdDuracao;
	private String cdGruAva;
	private String cdAvalia;
	private String nrAvalia;
	private String cdQualAva;
	private String cdStaEpo;
	private String cdFinal;
	/**
	 * The date is kept as text and nothing parses or checks its format, so sorting by it follows
	 * string order, not calendar order.
	 */
	private String dtAvalia;
	/**
	 * This is the first formatted companion. None of these companions is filled from its raw code,
	 * so calling setCdLectivo leaves cdLectivoFmt unchanged.
	 */
	private String cdLectivoFmt;
	private String cdDuracaoFmt;
	private String cdStaEpoFmt;
	private String cdDiscipFmt;
	private String cdGruAvaFmt;
	private String cdQualAvaFmt;
	private String sqAvalia;
	private String idMotivoCoincide;
	private String nia;
	/**
	 * The eight class fields from cdTurmaT to cdTurmaS and the later turmas field are independent,
	 * and nothing keeps turmas in step with them.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaL;
	private String cdTurmaTP;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;
	private String cdASCur;
	private String cdStatus;
	/**
	 * Numeric values such as nrNotaFim, nrCredito and nrCreditoEur are stored as text, so sorting
	 * them as Strings puts "10" before "9". Callers must parse them before comparing or summing,
	 * and must handle null.
	 */
	private String nrNotaFim;
	private String cdTipIns;
	private String dsTipIns;
	private String cdTipPublico;
	private String observacoes;
	private String cdTipDis;
	private String cdTipDisFmt;
	/**
	 * This is the companion of cdStatus; its suffix is Form, not Fmt like the others.
	 */
	private String cdStatusForm;
	private String nrCredito;
	private String nrCreditoEur;
	/**
	 * validada is a String, not a boolean, and no values are enforced, so callers decide how to
	 * interpret whatever text is stored.
	 */
	private String validada;
	private String turmas;
	private String dsMetodo;

	public String getCdLectivo() {
		return cdLectivo;
	}

	/**
	 * Stores the reference as given; null is accepted and then returned by getCdLectivo.
	 */
	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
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

	public String getNrAvalia() {
		return nrAvalia;
	}

	public void setNrAvalia(String nrAvalia) {
		this.nrAvalia = nrAvalia;
	}

	public String getCdQualAva() {
		return cdQualAva;
	}

	public void setCdQualAva(String cdQualAva) {
		this.cdQualAva = cdQualAva;
	}

	public String getCdStaEpo() {
		return cdStaEpo;
	}

	public void setCdStaEpo(String cdStaEpo) {
		this.cdStaEpo = cdStaEpo;
	}

	public String getCdFinal() {
		return cdFinal;
	}

	public void setCdFinal(String cdFinal) {
		this.cdFinal = cdFinal;
	}

	public String getDtAvalia() {
		return dtAvalia;
	}

	public void setDtAvalia(String dtAvalia) {
		this.dtAvalia = dtAvalia;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public void setCdLectivoFmt(String cdLectivoFmt) {
		this.cdLectivoFmt = cdLectivoFmt;
	}

	public String getCdDuracaoFmt() {
		return cdDuracaoFmt;
	}

	public void setCdDuracaoFmt(String cdDuracaoFmt) {
		this.cdDuracaoFmt = cdDuracaoFmt;
	}

	public String getCdStaEpoFmt() {
		return cdStaEpoFmt;
	}

	public void setCdStaEpoFmt(String cdStaEpoFmt) {
		this.cdStaEpoFmt = cdStaEpoFmt;
	}

	public String getCdDiscipFmt() {
		return cdDiscipFmt;
	}

	public void setCdDiscipFmt(String cdDiscipFmt) {
		this.cdDiscipFmt = cdDiscipFmt;
	}

	public String getCdGruAvaFmt() {
		return cdGruAvaFmt;
	}

	public void setCdGruAvaFmt(String cdGruAvaFmt) {
		this.cdGruAvaFmt = cdGruAvaFmt;
	}

	public String getCdQualAvaFmt() {
		return cdQualAvaFmt;
	}

	public void setCdQualAvaFmt(String cdQualAvaFmt) {
		this.cdQualAvaFmt = cdQualAvaFmt;
	}

	public String getSqAvalia() {
		return sqAvalia;
	}

	public void setSqAvalia(String sqAvalia) {
		this.sqAvalia = sqAvalia;
	}

	public String getIdMotivoCoincide() {
		return idMotivoCoincide;
	}

	public void setIdMotivoCoincide(String idMotivoCoincide) {
		this.idMotivoCoincide = idMotivoCoincide;
	}

	public String getNia() {
		return nia;
	}

	public void setNia(String nia) {
		this.nia = nia;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public void setCdTurmaT(String cdTurmaT) {
		this.cdTurmaT = cdTurmaT;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public void setCdTurmaP(String cdTurmaP) {
		this.cdTurmaP = cdTurmaP;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public void setCdTurmaL(String cdTurmaL) {
		this.cdTurmaL = cdTurmaL;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public void setCdTurmaTP(String cdTurmaTP) {
		this.cdTurmaTP = cdTurmaTP;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public void setCdTurmaE(String cdTurmaE) {
		this.cdTurmaE = cdTurmaE;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public void setCdTurmaO(String cdTurmaO) {
		this.cdTurmaO = cdTurmaO;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public void setCdTurmaC(String cdTurmaC) {
		this.cdTurmaC = cdTurmaC;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public void setCdTurmaS(String cdTurmaS) {
		this.cdTurmaS = cdTurmaS;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String cdStatus) {
		this.cdStatus = cdStatus;
	}

	public String getNrNotaFim() {
		return nrNotaFim;
	}

	public void setNrNotaFim(String nrNotaFim) {
		this.nrNotaFim = nrNotaFim;
	}

	public String getCdTipIns() {
		return cdTipIns;
	}

	public void setCdTipIns(String cdTipIns) {
		this.cdTipIns = cdTipIns;
	}

	public String getDsTipIns() {
		return dsTipIns;
	}

	public void setDsTipIns(String dsTipIns) {
		this.dsTipIns = dsTipIns;
	}

	public String getCdTipPublico() {
		return cdTipPublico;
	}

	public void setCdTipPublico(String cdTipPublico) {
		this.cdTipPublico = cdTipPublico;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getCdTipDis() {
		return cdTipDis;
	}

	public void setCdTipDis(String cdTipDis) {
		this.cdTipDis = cdTipDis;
	}

	public String getCdTipDisFmt() {
		return cdTipDisFmt;
	}

	public void setCdTipDisFmt(String cdTipDisFmt) {
		this.cdTipDisFmt = cdTipDisFmt;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String cdStatusForm) {
		this.cdStatusForm = cdStatusForm;
	}

	public String getNrCredito() {
		return nrCredito;
	}

	public void setNrCredito(String nrCredito) {
		this.nrCredito = nrCredito;
	}

	public String getNrCreditoEur() {
		return nrCreditoEur;
	}

	public void setNrCreditoEur(String nrCreditoEur) {
		this.nrCreditoEur = nrCreditoEur;
	}

	public String getValidada() {
		return validada;
	}

	public void setValidada(String validada) {
		this.validada = validada;
	}

	public String getTurmas() {
		return turmas;
	}

	public void setTurmas(String turmas) {
		this.turmas = turmas;
	}

	public String getDsMetodo() {
		return dsMetodo;
	}

	/**
	 * Like every setter here, this overwrites without checks, so an empty String and null stay
	 * distinct values.
	 */
	public void setDsMetodo(String dsMetodo) {
		this.dsMetodo = dsMetodo;
	}
}
