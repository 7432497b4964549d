/*
 * Carries one row returned by BolsasHome.findBolsasAlunoId as nine String properties with plain
 * get/set pairs and no logic or validation.
 */
package model.cse.dao;

/**
 * Uma linha de BolsasHome: uma propriedade por coluna seleccionada.
 */
public class BolsasData {

	/**
	 * Student and course are text here, although findBolsasAlunoId takes them as Long and Integer,
	 * so comparing with those arguments needs a conversion, e.g. String.valueOf(cdAluno).
	 */
	private String cdAluno;
	private String cdCurso;
	private String cdLectivo;
	/**
	 * Independent of cdLectivo: setting one never updates the other.
	 */
	private String cdLectivoFmt;
	private String cdSituacao;
	private String dsSituacao;
	/**
	 * Held as text like every field, so any sorting or arithmetic on these values has to parse
	 * them first.
	 */
	private String dtRequisicao;
	private String dtResposta;
	private String nrMecanografico;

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

	public String getCdSituacao() {
		return cdSituacao;
	}

	public void setCdSituacao(String cdSituacao) {
		this.cdSituacao = cdSituacao;
	}

	public String getDsSituacao() {
		return dsSituacao;
	}

	public void setDsSituacao(String dsSituacao) {
		this.dsSituacao = dsSituacao;
	}

	public String getDtRequisicao() {
		return dtRequisicao;
	}

	public void setDtRequisicao(String dtRequisicao) {
		this.dtRequisicao = dtRequisicao;
	}

	public String getDtResposta() {
		return dtResposta;
	}

	public void setDtResposta(String dtResposta) {
		this.dtResposta = dtResposta;
	}

	public String getNrMecanografico() {
		return nrMecanografico;
	}

	public void setNrMecanografico(String nrMecanografico) {
		this.nrMecanografico = nrMecanografico;
	}
}
