/*
 * Mutable bean for one institution's schedule settings in one year, read by
 * ConfiguracaoInstituicaoHome and keyed by cdInstituicao and cdLectivo like
 * ConfiguracaoHorarioData. Every field is boxed or a String, starts null and is not checked.
 */
package model.csh.dao;

/**
 * A configuração de horários de uma instituição num ano lectivo.
 */
public class ConfiguracaoInstituicaoData {

	private Integer cdInstituicao;

	private String cdLectivo;

	/**
	 * Nothing here enforces duracaoMinima <= duracaoMaxima or horaInicial <= horaFinal. Callers
	 * that rely on these orderings must check them.
	 */
	private Integer duracaoMinima;

	private Integer duracaoMaxima;

	private Integer horaInicial;

	private Integer horaFinal;

	private String horariosFechados;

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

	public Integer getDuracaoMinima() {
		return duracaoMinima;
	}

	public void setDuracaoMinima(Integer duracaoMinima) {
		this.duracaoMinima = duracaoMinima;
	}

	public Integer getDuracaoMaxima() {
		return duracaoMaxima;
	}

	public void setDuracaoMaxima(Integer duracaoMaxima) {
		this.duracaoMaxima = duracaoMaxima;
	}

	public Integer getHoraInicial() {
		return horaInicial;
	}

	public void setHoraInicial(Integer horaInicial) {
		this.horaInicial = horaInicial;
	}

	public Integer getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(Integer horaFinal) {
		this.horaFinal = horaFinal;
	}

	public String getHorariosFechados() {
		return horariosFechados;
	}

	public void setHorariosFechados(String horariosFechados) {
		this.horariosFechados = horariosFechados;
	}
}
