/*
 * Bean like TurmaUnicaPreHistData with an added priority. processarInscricao receives turma
 * ordering as the single String turmasUnicasOrd, not as a list of this type, so converting between
 * them is the caller's job.
 */
package model.sia.dao;

/** Turma única escolhida, com a sua prioridade, no pré-histórico (SIA_OPTICO.T_PRE_HIST_TUNICA_ORD). */
public class TurmasUnicaOrdPreHistData {

	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String cdDuracao;
	private String turmaUnica;
	/**
	 * Priority stored as text. Sorting on it as a String puts "10" before "2", so numeric order
	 * needs parsing first.
	 */
	private String prioridade;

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

	public String getPrioridade() {
		return prioridade;
	}

	public void setPrioridade(String prioridade) {
		this.prioridade = prioridade;
	}
}
