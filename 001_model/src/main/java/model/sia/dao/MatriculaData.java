/*
 * Carries 21 String properties with plain accessors and no logic. MatriculaHome has one FIELD_
 * constant per property, whose value is the property name after get/set, and its two finders each
 * return one instance.
 */
package model.sia.dao;

/** Matrícula online de um aluno num ano lectivo (SIA_OPTICO.T_MATRICULAS_SIA_OPT). */
public class MatriculaData {

	/**
	 * To call findMatriculaByID, aceitarTermosCondicoes or tornarPreRequisitosValidos, cdLectivo
	 * goes in as the String anolectivo and cdMatricula must parse as a Long, for example "98765".
	 */
	private String cdLectivo;
	private String cdMatricula;
	/**
	 * The home takes cdCurso as an Integer and cdAluno as a Long; Integer.parseInt accepts values
	 * only up to 2147483647, so larger codes fit only the Long side.
	 */
	private String cdCurso;
	private String cdAluno;
	private String cdEstado;
	/**
	 * dtEstado and hrEstado are two separate Strings, so ordering rows by them means comparing
	 * both. As text, only a fixed-width format sorts correctly: "9:05" sorts after "10:00".
	 */
	private String dtEstado;
	private String hrEstado;
	/**
	 * cdLectivoFormatado is stored separately from cdLectivo, and nothing here keeps the two in
	 * step.
	 */
	private String cdLectivoFormatado;
	private String descCurso;
	private String descEstado;
	private String nmAluno;
	private String nrTentativa;
	/**
	 * validouTermosCondicao, validouPreRequisitos and reinscricao are Strings, so compare them
	 * with equals. criarMatricula takes reinscricao as a primitive boolean, so the text must be
	 * converted before it can be passed there.
	 */
	private String validouTermosCondicao;
	/**
	 * ectsAprovados is text, while InscricaoHome reports ECTS as a Double.
	 * Double.parseDouble("60.0") makes the two comparable, whereas "60,0" throws
	 * NumberFormatException.
	 */
	private String ectsAprovados;
	private String validouPreRequisitos;
	private String reinscricao;
	/**
	 * criarMatricula and findMatriculaByAluno both take periodo as a String, so this value can be
	 * passed as it is.
	 */
	private String periodo;
	private String dsPeriodo;
	/**
	 * dataFimInscricao is text, while MatriculaHome.validaMatricula takes java.util.Date bounds,
	 * so the two are interchangeable only after parsing.
	 */
	private String dataFimInscricao;
	/**
	 * identificacao and idIndividuo are two distinct Strings, each with its own constant; neither
	 * is derived from the other.
	 */
	private String identificacao;
	private String idIndividuo;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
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

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getDtEstado() {
		return dtEstado;
	}

	public void setDtEstado(String dtEstado) {
		this.dtEstado = dtEstado;
	}

	public String getHrEstado() {
		return hrEstado;
	}

	public void setHrEstado(String hrEstado) {
		this.hrEstado = hrEstado;
	}

	public String getCdLectivoFormatado() {
		return cdLectivoFormatado;
	}

	public void setCdLectivoFormatado(String cdLectivoFormatado) {
		this.cdLectivoFormatado = cdLectivoFormatado;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public void setDescCurso(String descCurso) {
		this.descCurso = descCurso;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public void setDescEstado(String descEstado) {
		this.descEstado = descEstado;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public void setNmAluno(String nmAluno) {
		this.nmAluno = nmAluno;
	}

	public String getNrTentativa() {
		return nrTentativa;
	}

	public void setNrTentativa(String nrTentativa) {
		this.nrTentativa = nrTentativa;
	}

	public String getValidouTermosCondicao() {
		return validouTermosCondicao;
	}

	public void setValidouTermosCondicao(String validouTermosCondicao) {
		this.validouTermosCondicao = validouTermosCondicao;
	}

	public String getEctsAprovados() {
		return ectsAprovados;
	}

	public void setEctsAprovados(String ectsAprovados) {
		this.ectsAprovados = ectsAprovados;
	}

	public String getValidouPreRequisitos() {
		return validouPreRequisitos;
	}

	public void setValidouPreRequisitos(String validouPreRequisitos) {
		this.validouPreRequisitos = validouPreRequisitos;
	}

	public String getReinscricao() {
		return reinscricao;
	}

	public void setReinscricao(String reinscricao) {
		this.reinscricao = reinscricao;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getDsPeriodo() {
		return dsPeriodo;
	}

	public void setDsPeriodo(String dsPeriodo) {
		this.dsPeriodo = dsPeriodo;
	}

	public String getDataFimInscricao() {
		return dataFimInscricao;
	}

	public void setDataFimInscricao(String dataFimInscricao) {
		this.dataFimInscricao = dataFimInscricao;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	public void setIdentificacao(String identificacao) {
		this.identificacao = identificacao;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String idIndividuo) {
		this.idIndividuo = idIndividuo;
	}
}
