/*
 * Mutable bean for one period, identified by cdInstituicao, cdLectivo and idPeriodo, the same
 * three values that PeriodoHorarioHome.findPeriodo takes. dtInicio and dtFim are Strings, so
 * comparing periods by date needs parsing first. Text comparison orders dates correctly only when
 * the format has fixed widths and puts the most significant part first.
 */
package model.csh.dao;

/**
 * Um período de horário de uma instituição num ano lectivo.
 */
public class PeriodoHorarioData {

	private Integer cdInstituicao;

	private String cdLectivo;

	private String idPeriodo;

	private String descricao;

	private String dtInicio;

	private String dtFim;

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

	public String getIdPeriodo() {
		return idPeriodo;
	}

	public void setIdPeriodo(String idPeriodo) {
		this.idPeriodo = idPeriodo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	public String getDtFim() {
		return dtFim;
	}

	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}
}
