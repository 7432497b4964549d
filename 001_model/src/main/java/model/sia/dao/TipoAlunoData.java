/*
 * Bean for one requested student type. Lists of these are what processarInscricao receives as
 * tiposAlunoToInsert and tiposAlunoToDelete. Every field is a String.
 */
package model.sia.dao;

/** Tipo de aluno pedido na matrícula online, por período (SIA_OPTICO.T_PRE_TIPALUNO). */
public class TipoAlunoData {

	/**
	 * Year, course, student and duration together locate the row the type applies to.
	 */
	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String cdDuracao;
	/**
	 * Type code and its description; the description is display text only.
	 */
	private String cdTipoAluno;
	private String descTipoAluno;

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

	public String getCdTipoAluno() {
		return cdTipoAluno;
	}

	public void setCdTipoAluno(String cdTipoAluno) {
		this.cdTipoAluno = cdTipoAluno;
	}

	public String getDescTipoAluno() {
		return descTipoAluno;
	}

	public void setDescTipoAluno(String descTipoAluno) {
		this.descTipoAluno = descTipoAluno;
	}
}
