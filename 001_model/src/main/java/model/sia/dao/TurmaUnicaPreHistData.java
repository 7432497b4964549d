/*
 * Bean for one turma única entry in the pre-history. Lists of it are passed to processarInscricao
 * as turmasUnicasToInsert and turmasUnicasToDelete. It carries the same four locating fields as
 * TipoAlunoData.
 */
package model.sia.dao;

/** Turma única do pré-histórico de um aluno num período (SIA_OPTICO.T_PRE_HIST_TUR_UNICA). */
public class TurmaUnicaPreHistData {

	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String cdDuracao;
	/**
	 * The turma única value itself, kept as text.
	 */
	private String turmaUnica;

	public String getCdLectivo() {
		return cdLectivo;
	}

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

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}
}
