/*
 * Bean for one exam registration as read for display and update. Several codes come in pairs of a
 * raw value and a Fmt value; the home's insert and delete methods take the raw values as Integer,
 * Long or String arguments. Every field is a String, so callers convert them, including
 * dtInscricao, which deleteInscricaoExames needs as a Date.
 */
package model.sie.dao;

/** Inscrição de um aluno num exame de uma disciplina (WEB_SIE.T_INSCRI_EXAMES_DISCIP). */
public class InscricaoExamesDiscipData {

	/**
	 * Raw lectivo code with its formatted text beside it; only the raw value matches the cdLectivo
	 * arguments of the home.
	 */
	private String cdLectivo;
	private String cdLectivoFmt;
	/**
	 * Course and student codes as text; the home methods expect Integer and Long.
	 */
	private String cdCurso;
	private String cdAluno;
	/**
	 * Discipline code with formatted text; the raw code is the cdDiscip Integer used by insert and
	 * delete.
	 */
	private String cdDiscip;
	private String cdDiscipFmt;
	/**
	 * Duration code with formatted text; the home takes the raw cdDuracao as a String.
	 */
	private String cdDuracao;
	private String cdDuracaoFmt;
	/**
	 * Evaluation group, evaluation and formatted group text. cdGruAva and cdAvalia together select
	 * the exam in each home method.
	 */
	private String cdGruAva;
	private String cdAvalia;
	private String cdGruAvaFmt;
	/**
	 * Formatted epoch status with no raw counterpart held in this bean.
	 */
	private String cdStaEpoFmt;
	/**
	 * Sequence number of the evaluation, as text.
	 */
	private String sqAvalia;
	/**
	 * Turma recorded for the exam registration.
	 */
	private String turmaInscricaoExame;
	/**
	 * Duration and lectivo of the registration itself, separate from cdDuracao and cdLectivo
	 * above; both pairs may need setting.
	 */
	private String cdDurInsc;
	/**
	 * Configuration identifier and an indicator of whether the epoch may be cancelled, both raw
	 * text.
	 */
	private String configId;
	private String podeAnularEpoca;
	/**
	 * Registration date as text; deleteInscricaoExames needs it as a java.util.Date, so it must be
	 * parsed.
	 */
	private String dtInscricao;
	/**
	 * Status code; updateInscricaoExamesStatus receives old and new codes as separate Integers
	 * alongside this bean.
	 */
	private String cdStaInscExame;
	/**
	 * Justification text and who refused, filled in when a registration is turned down.
	 */
	private String justificacao;
	private String funcRecusou;
	/**
	 * Status type and status description, matching cdTipo and dsStaInscExame in
	 * StatusInscricaoExameData.
	 */
	private String cdTipoStatus;
	private String dsStaInscExame;
	/**
	 * Formatted text of the registration lectivo.
	 */
	private String cdLectInsc;
	private String cdLectInscFmt;
	/**
	 * Fee code and a related code, both raw text.
	 */
	private String cdEmolumento;
	private String cdEmolEstr;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public void setCdLectivoFmt(String cdLectivoFmt) {
		this.cdLectivoFmt = cdLectivoFmt;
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

	public String getCdDiscipFmt() {
		return cdDiscipFmt;
	}

	public void setCdDiscipFmt(String cdDiscipFmt) {
		this.cdDiscipFmt = cdDiscipFmt;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdDuracaoFmt() {
		return cdDuracaoFmt;
	}

	public void setCdDuracaoFmt(String cdDuracaoFmt) {
		this.cdDuracaoFmt = cdDuracaoFmt;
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

	public String getCdGruAvaFmt() {
		return cdGruAvaFmt;
	}

	public void setCdGruAvaFmt(String cdGruAvaFmt) {
		this.cdGruAvaFmt = cdGruAvaFmt;
	}

	public String getCdStaEpoFmt() {
		return cdStaEpoFmt;
	}

	public void setCdStaEpoFmt(String cdStaEpoFmt) {
		this.cdStaEpoFmt = cdStaEpoFmt;
	}

	public String getSqAvalia() {
		return sqAvalia;
	}

	public void setSqAvalia(String sqAvalia) {
		this.sqAvalia = sqAvalia;
	}

	public String getTurmaInscricaoExame() {
		return turmaInscricaoExame;
	}

	public void setTurmaInscricaoExame(String turmaInscricaoExame) {
		this.turmaInscricaoExame = turmaInscricaoExame;
	}

	public String getCdDurInsc() {
		return cdDurInsc;
	}

	public void setCdDurInsc(String cdDurInsc) {
		this.cdDurInsc = cdDurInsc;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getPodeAnularEpoca() {
		return podeAnularEpoca;
	}

	public void setPodeAnularEpoca(String podeAnularEpoca) {
		this.podeAnularEpoca = podeAnularEpoca;
	}

	public String getDtInscricao() {
		return dtInscricao;
	}

	public void setDtInscricao(String dtInscricao) {
		this.dtInscricao = dtInscricao;
	}

	public String getCdStaInscExame() {
		return cdStaInscExame;
	}

	public void setCdStaInscExame(String cdStaInscExame) {
		this.cdStaInscExame = cdStaInscExame;
	}

	public String getJustificacao() {
		return justificacao;
	}

	public void setJustificacao(String justificacao) {
		this.justificacao = justificacao;
	}

	public String getFuncRecusou() {
		return funcRecusou;
	}

	public void setFuncRecusou(String funcRecusou) {
		this.funcRecusou = funcRecusou;
	}

	public String getCdTipoStatus() {
		return cdTipoStatus;
	}

	public void setCdTipoStatus(String cdTipoStatus) {
		this.cdTipoStatus = cdTipoStatus;
	}

	public String getDsStaInscExame() {
		return dsStaInscExame;
	}

	public void setDsStaInscExame(String dsStaInscExame) {
		this.dsStaInscExame = dsStaInscExame;
	}

	public String getCdLectInsc() {
		return cdLectInsc;
	}

	public void setCdLectInsc(String cdLectInsc) {
		this.cdLectInsc = cdLectInsc;
	}

	public String getCdLectInscFmt() {
		return cdLectInscFmt;
	}

	public void setCdLectInscFmt(String cdLectInscFmt) {
		this.cdLectInscFmt = cdLectInscFmt;
	}

	public String getCdEmolumento() {
		return cdEmolumento;
	}

	public void setCdEmolumento(String cdEmolumento) {
		this.cdEmolumento = cdEmolumento;
	}

	public String getCdEmolEstr() {
		return cdEmolEstr;
	}

	public void setCdEmolEstr(String cdEmolEstr) {
		this.cdEmolEstr = cdEmolEstr;
	}
}
