/*
 * Mutable bean for one current account, with String fields and plain getters and setters. It has
 * no validation and no constructor beyond the default, so every field starts as null. Codes, state
 * and dates are all held as text. Any parsing or formatting happens in the code that fills or
 * reads the bean.
 */
package model.cxa;

/**
 * Uma conta corrente da tesouraria (de um aluno, candidato, entidade ou funcionário).
 */
public class ContaCorrenteData {

	private String codConta;

	private String tipoConta;

	/**
	 * The candidate, course, student, entity and employee codes sit side by side. Nothing here
	 * enforces that only one is set, or ties them to tipoConta, so the filling code decides which
	 * are present.
	 */
	private String codCandidato;

	private String codCurso;

	private String codAluno;

	private String codEntidade;

	private String codFuncionario;

	private String estado;

	private String anoLectivoCandidato;

	/**
	 * The opening and closing dates are Strings, so comparing them orders them by text, not by
	 * calendar date.
	 */
	private String dataAbertura;

	private String dataFecho;

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

	public String getTipoConta() {
		return tipoConta;
	}

	public void setTipoConta(String tipoConta) {
		this.tipoConta = tipoConta;
	}

	public String getCodCandidato() {
		return codCandidato;
	}

	public void setCodCandidato(String codCandidato) {
		this.codCandidato = codCandidato;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(String codEntidade) {
		this.codEntidade = codEntidade;
	}

	public String getCodFuncionario() {
		return codFuncionario;
	}

	public void setCodFuncionario(String codFuncionario) {
		this.codFuncionario = codFuncionario;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getAnoLectivoCandidato() {
		return anoLectivoCandidato;
	}

	public void setAnoLectivoCandidato(String anoLectivoCandidato) {
		this.anoLectivoCandidato = anoLectivoCandidato;
	}

	public String getDataAbertura() {
		return dataAbertura;
	}

	public void setDataAbertura(String dataAbertura) {
		this.dataAbertura = dataAbertura;
	}

	public String getDataFecho() {
		return dataFecho;
	}

	public void setDataFecho(String dataFecho) {
		this.dataFecho = dataFecho;
	}
}
