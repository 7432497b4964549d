/*
 * Mutable bean for one occupation, addressed in OcupacoesHome by campoReferencia, an occupation
 * date and nrOcupacao. This bean holds the date as a String and nrOcupacao as a Long, matching
 * associarSituacaoMarcacao and desMarcarAlocacao. findById takes a Timestamp and an Integer
 * instead, so values read from this bean must be converted before a findById call.
 */
package model.csh.dao;

/**
 * Uma ocupação (alocação) de uma célula de horário.
 */
public class OcupacoesData {

	private Long campoReferencia;

	/**
	 * dtOcupacao is a String whose format is whatever the filler supplies; it is not parsed or
	 * checked here.
	 */
	private String dtOcupacao;

	private Long nrOcupacao;

	private Integer cdTipoOcupacao;

	private Integer totalCelulas;

	private String observacoes;

	/**
	 * aulaMarcada and geracaoAutomatica are Strings with no defaults, so a null means the value
	 * was never set; nothing here maps them to booleans.
	 */
	private String aulaMarcada;

	private Integer nrAula;

	private String geracaoAutomatica;

	/**
	 * nrMarcacao is a Long, the same type that OcupacoesHome.marcarAlocacao returns.
	 */
	private Long nrMarcacao;

	private String utilizador;

	private Integer duracao;

	public Long getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(Long campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public String getDtOcupacao() {
		return dtOcupacao;
	}

	public void setDtOcupacao(String dtOcupacao) {
		this.dtOcupacao = dtOcupacao;
	}

	public Long getNrOcupacao() {
		return nrOcupacao;
	}

	public void setNrOcupacao(Long nrOcupacao) {
		this.nrOcupacao = nrOcupacao;
	}

	public Integer getCdTipoOcupacao() {
		return cdTipoOcupacao;
	}

	public void setCdTipoOcupacao(Integer cdTipoOcupacao) {
		this.cdTipoOcupacao = cdTipoOcupacao;
	}

	public Integer getTotalCelulas() {
		return totalCelulas;
	}

	public void setTotalCelulas(Integer totalCelulas) {
		this.totalCelulas = totalCelulas;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getAulaMarcada() {
		return aulaMarcada;
	}

	public void setAulaMarcada(String aulaMarcada) {
		this.aulaMarcada = aulaMarcada;
	}

	public Integer getNrAula() {
		return nrAula;
	}

	public void setNrAula(Integer nrAula) {
		this.nrAula = nrAula;
	}

	public String getGeracaoAutomatica() {
		return geracaoAutomatica;
	}

	public void setGeracaoAutomatica(String geracaoAutomatica) {
		this.geracaoAutomatica = geracaoAutomatica;
	}

	public Long getNrMarcacao() {
		return nrMarcacao;
	}

	public void setNrMarcacao(Long nrMarcacao) {
		this.nrMarcacao = nrMarcacao;
	}

	public String getUtilizador() {
		return utilizador;
	}

	public void setUtilizador(String utilizador) {
		this.utilizador = utilizador;
	}

	public Integer getDuracao() {
		return duracao;
	}

	public void setDuracao(Integer duracao) {
		this.duracao = duracao;
	}
}
