/*
 * Holds one teacher-to-class row as plain text fields with paired getters and setters; the home
 * returns lists of it. Every code is a String, even numeric ones such as the teacher and
 * discipline codes, so callers convert them as needed.
 */
package model.csd.dao;

/**
 * Docente de uma turma (CSD.T_DOC_TURMA): disciplina, período, turma e o docente com o seu nome.
 */
public class DocenteTurmaData {

	/**
	 * The teacher code as text; TeachersStaffCandidatesExample prints it next to nome.
	 */
	private String cdDocente;
	private String nome;
	private String cdDiscip;
	private String dsDiscip;
	/**
	 * Code and description pairs: cdDiscip with dsDiscip and cdDuracao with dsDuracao, each set on
	 * its own.
	 */
	private String cdDuracao;
	private String dsDuracao;
	private String cdTurma;

	public String getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(String cdDocente) {
		this.cdDocente = cdDocente;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getDsDuracao() {
		return dsDuracao;
	}

	public void setDsDuracao(String dsDuracao) {
		this.dsDuracao = dsDuracao;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}
}
