/*
 * Mutable bean for one payment reference of a student. It holds entity, reference, validity dates,
 * student and course codes, amount and currency. All are Strings with plain accessors and no
 * validation.
 */
package model.cxa;

/**
 * Uma referência Multibanco activa de um aluno, com o montante dos itens que paga.
 */
public class REFMBAlunoData {

	private String entidade;

	private String referencia;

	/**
	 * The start and end dates are text. String comparison orders them by characters, not by
	 * calendar date.
	 */
	private String dtInicio;

	private String dtFim;

	private String cdAluno;

	private String cdCurso;

	/**
	 * montante and moeda are separate. The amount carries no currency of its own, so callers read
	 * both.
	 */
	private String montante;

	private String moeda;

	public String getEntidade() {
		return entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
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

	public String getMontante() {
		return montante;
	}

	public void setMontante(String montante) {
		this.montante = montante;
	}

	public String getMoeda() {
		return moeda;
	}

	public void setMoeda(String moeda) {
		this.moeda = moeda;
	}
}
