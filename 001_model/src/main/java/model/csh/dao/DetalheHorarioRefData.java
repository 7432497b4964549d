/*
 * Mutable bean for one entry of the reference schedule, filled by the DetalheHorarioRefHome
 * finders. Most codes travel with a text companion: cdDocente with nmDocente, cdSala with
 * descSala, cdPeriodo with descPeriodo, cdTipoAula with descTipoAula, and cdDiscip with dsDiscip
 * and abrevDiscip. Nothing keeps each pair in step, so code that changes a code must also refresh
 * its text. diaSemana, horaInicio and campoReferencia have the same types as in
 * ConfiguracaoHorarioData.
 */
package model.csh.dao;

/**
 * Uma aula do horário de referência, com a disciplina, a turma, o docente e a sala.
 */
public class DetalheHorarioRefData {

	/**
	 * Same Long type as campoReferencia in ConfiguracaoHorarioData and OcupacoesData, so values
	 * can be compared with equals. Comparing two Long objects with == tests identity instead.
	 */
	private Long campoReferencia;

	/**
	 * nrAula and nrDetalhe are separate Integers; OcupacoesData also carries an Integer nrAula.
	 */
	private Integer nrAula;

	private Integer nrDetalhe;

	private String cdLectivo;

	private String cdPeriodo;

	/**
	 * cdDiscip is a Long here but a String in TurmaData, so matching the two needs a conversion.
	 */
	private Long cdDiscip;

	private String cdTurma;

	private Integer cdDocente;

	private String nmDocente;

	private Integer cdSala;

	private String dsDiscip;

	/**
	 * duracaoAula, horaInicio, diaSemana and totalCelulas are boxed Integers that stay null until
	 * set; unboxing one in arithmetic before it is filled throws NullPointerException.
	 */
	private Integer duracaoAula;

	private Integer horaInicio;

	private Integer diaSemana;

	private String descSala;

	private String descPeriodo;

	private Integer totalCelulas;

	private String cdCor;

	private Integer cdTipoAula;

	private String descTipoAula;

	/**
	 * tipoTurma is a String, the same type as the tipoTurma arguments of TurmaHome's finders.
	 */
	private String tipoTurma;

	private String descricaoAula;

	private String abrevDiscip;

	public Long getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(Long campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public Integer getNrAula() {
		return nrAula;
	}

	public void setNrAula(Integer nrAula) {
		this.nrAula = nrAula;
	}

	public Integer getNrDetalhe() {
		return nrDetalhe;
	}

	public void setNrDetalhe(Integer nrDetalhe) {
		this.nrDetalhe = nrDetalhe;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdPeriodo() {
		return cdPeriodo;
	}

	public void setCdPeriodo(String cdPeriodo) {
		this.cdPeriodo = cdPeriodo;
	}

	public Long getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(Long cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}

	public Integer getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(Integer cdDocente) {
		this.cdDocente = cdDocente;
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public void setNmDocente(String nmDocente) {
		this.nmDocente = nmDocente;
	}

	public Integer getCdSala() {
		return cdSala;
	}

	public void setCdSala(Integer cdSala) {
		this.cdSala = cdSala;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public Integer getDuracaoAula() {
		return duracaoAula;
	}

	public void setDuracaoAula(Integer duracaoAula) {
		this.duracaoAula = duracaoAula;
	}

	public Integer getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(Integer horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Integer getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(Integer diaSemana) {
		this.diaSemana = diaSemana;
	}

	public String getDescSala() {
		return descSala;
	}

	public void setDescSala(String descSala) {
		this.descSala = descSala;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public void setDescPeriodo(String descPeriodo) {
		this.descPeriodo = descPeriodo;
	}

	public Integer getTotalCelulas() {
		return totalCelulas;
	}

	public void setTotalCelulas(Integer totalCelulas) {
		this.totalCelulas = totalCelulas;
	}

	public String getCdCor() {
		return cdCor;
	}

	public void setCdCor(String cdCor) {
		this.cdCor = cdCor;
	}

	public Integer getCdTipoAula() {
		return cdTipoAula;
	}

	public void setCdTipoAula(Integer cdTipoAula) {
		this.cdTipoAula = cdTipoAula;
	}

	public String getDescTipoAula() {
		return descTipoAula;
	}

	public void setDescTipoAula(String descTipoAula) {
		this.descTipoAula = descTipoAula;
	}

	public String getTipoTurma() {
		return tipoTurma;
	}

	public void setTipoTurma(String tipoTurma) {
		this.tipoTurma = tipoTurma;
	}

	public String getDescricaoAula() {
		return descricaoAula;
	}

	public void setDescricaoAula(String descricaoAula) {
		this.descricaoAula = descricaoAula;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}
}
