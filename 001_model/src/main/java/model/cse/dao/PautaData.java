/*
 * Mutable bean holding one line of a grade sheet as text only, filled through setters and read
 * through getters with no checks; every field starts null.
 */
package model.cse.dao;

public class PautaData {

	/**
	 * A raw student code and a Form variant are both kept, and setting one never updates the
	 * other, so both must be set when both are read.
	 */
	private String cdAluno;
	private String cdAlunoForm;
	private String cdASCur;
	private String cdCurso;
	private String cdDtAvalia;
	private String cdNrAvalia;
	/**
	 * The four Form fields from here on have no raw twin in this class.
	 */
	private String cdStaEpoForm;
	private String cdStatusForm;
	private String cdTipoInscricaoForm;
	private String cdTiposAlunoForm;
	private String dsAvalia;
	private String nmAlunoAbrev;
	/**
	 * Text, not Boolean, so any yes/no reading depends on the exact string the filler stored.
	 */
	private String validada;

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdAlunoForm() {
		return cdAlunoForm;
	}

	public void setCdAlunoForm(String cdAlunoForm) {
		this.cdAlunoForm = cdAlunoForm;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdDtAvalia() {
		return cdDtAvalia;
	}

	public void setCdDtAvalia(String cdDtAvalia) {
		this.cdDtAvalia = cdDtAvalia;
	}

	public String getCdNrAvalia() {
		return cdNrAvalia;
	}

	public void setCdNrAvalia(String cdNrAvalia) {
		this.cdNrAvalia = cdNrAvalia;
	}

	public String getCdStaEpoForm() {
		return cdStaEpoForm;
	}

	public void setCdStaEpoForm(String cdStaEpoForm) {
		this.cdStaEpoForm = cdStaEpoForm;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String cdStatusForm) {
		this.cdStatusForm = cdStatusForm;
	}

	public String getCdTipoInscricaoForm() {
		return cdTipoInscricaoForm;
	}

	public void setCdTipoInscricaoForm(String cdTipoInscricaoForm) {
		this.cdTipoInscricaoForm = cdTipoInscricaoForm;
	}

	public String getCdTiposAlunoForm() {
		return cdTiposAlunoForm;
	}

	public void setCdTiposAlunoForm(String cdTiposAlunoForm) {
		this.cdTiposAlunoForm = cdTiposAlunoForm;
	}

	public String getDsAvalia() {
		return dsAvalia;
	}

	public void setDsAvalia(String dsAvalia) {
		this.dsAvalia = dsAvalia;
	}

	public String getNmAlunoAbrev() {
		return nmAlunoAbrev;
	}

	public void setNmAlunoAbrev(String nmAlunoAbrev) {
		this.nmAlunoAbrev = nmAlunoAbrev;
	}

	public String getValidada() {
		return validada;
	}

	public void setValidada(String validada) {
		this.validada = validada;
	}
}
