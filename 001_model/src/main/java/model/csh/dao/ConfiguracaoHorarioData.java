/*
 * Mutable bean for one schedule cell returned by ConfiguracaoHorarioHome. The fields
 * cdInstituicao, cdLectivo, diaSemana and horaInicio match the four arguments of
 * ConfiguracaoHorarioHome.findPrimaryKey. campoReferencia is a separate Long that OcupacoesData,
 * ReservaSalaData and DetalheHorarioRefData also carry.
 */
package model.csh.dao;

/**
 * Uma célula da configuração de horário (instituição, ano lectivo, dia da semana, hora de início).
 */
public class ConfiguracaoHorarioData {

	private Integer cdInstituicao;

	private String cdLectivo;

	private Integer diaSemana;

	private Integer horaInicio;

	/**
	 * Held as a Long, but ConfiguracaoHorarioHome.findConfiguracaoHorario takes an Integer, so
	 * passing this value back requires narrowing it with intValue().
	 */
	private Long campoReferencia;

	private Integer duracaoCelula;

	private String celulaDisponivel;

	private String aviso;

	/**
	 * descDiaSemana and descHoraInicio are String descriptions kept alongside the Integer
	 * diaSemana and horaInicio; nothing in this bean keeps each pair consistent.
	 */
	private String descDiaSemana;

	private String descHoraInicio;

	public Integer getCdInstituicao() {
		return cdInstituicao;
	}

	public void setCdInstituicao(Integer cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public Integer getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(Integer diaSemana) {
		this.diaSemana = diaSemana;
	}

	public Integer getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(Integer horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Long getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(Long campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public Integer getDuracaoCelula() {
		return duracaoCelula;
	}

	public void setDuracaoCelula(Integer duracaoCelula) {
		this.duracaoCelula = duracaoCelula;
	}

	public String getCelulaDisponivel() {
		return celulaDisponivel;
	}

	public void setCelulaDisponivel(String celulaDisponivel) {
		this.celulaDisponivel = celulaDisponivel;
	}

	public String getAviso() {
		return aviso;
	}

	public void setAviso(String aviso) {
		this.aviso = aviso;
	}

	public String getDescDiaSemana() {
		return descDiaSemana;
	}

	public void setDescDiaSemana(String descDiaSemana) {
		this.descDiaSemana = descDiaSemana;
	}

	public String getDescHoraInicio() {
		return descHoraInicio;
	}

	public void setDescHoraInicio(String descHoraInicio) {
		this.descHoraInicio = descHoraInicio;
	}
}
