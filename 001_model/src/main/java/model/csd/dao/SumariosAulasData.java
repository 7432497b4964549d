/*
 * Carries one lesson summary between the home and its callers as text fields with paired accessors
 * and no checks. Times, counts, the state code and the deadline are all Strings, and the example
 * sets values such as "14:00", "30" and "1" directly.
 */
package model.csd.dao;

/**
 * Sumário de uma aula (CSD.T_SUMARIOS_AULAS).
 */
public class SumariosAulasData {

	/**
	 * The example builds a summary without setting this field, then reads it back by the code that
	 * SumariosAulasHome.insert returns.
	 */
	private String cdSumario;
	/**
	 * horaInicial and horaFinal hold clock times as text, such as "14:00" and "15:30"; nothing
	 * here checks their order.
	 */
	private String horaInicial;
	private String horaFinal;
	private String numeroAula;
	/**
	 * numeroAlunos and nrPresencas are separate counts, set to "30" and "27" in the example.
	 * Nothing keeps the second at or below the first.
	 */
	private String numeroAlunos;
	private String nrPresencas;
	private String cdTipoAula;
	private String titulo;
	private String descricao;
	private String identificador;
	private String keyword;
	private String bibliografia;
	private String linkAula;
	/**
	 * The home's updateEstado takes the state as an Integer, while this field keeps it as text.
	 */
	private String cdEstado;
	/**
	 * These three fields match the arguments of SumariosAulasHome.extenderDataLimiteSumario: the
	 * staff code, the observations and the deadline. The home takes the deadline as a Timestamp,
	 * but this class keeps it as text.
	 */
	private String cdFuncExtendDataLim;
	private String observacoesExtendDataLim;
	private String dtLimiteLanc;

	public String getCdSumario() {
		return cdSumario;
	}

	public void setCdSumario(String cdSumario) {
		this.cdSumario = cdSumario;
	}

	public String getHoraInicial() {
		return horaInicial;
	}

	public void setHoraInicial(String horaInicial) {
		this.horaInicial = horaInicial;
	}

	public String getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(String horaFinal) {
		this.horaFinal = horaFinal;
	}

	public String getNumeroAula() {
		return numeroAula;
	}

	public void setNumeroAula(String numeroAula) {
		this.numeroAula = numeroAula;
	}

	public String getNumeroAlunos() {
		return numeroAlunos;
	}

	public void setNumeroAlunos(String numeroAlunos) {
		this.numeroAlunos = numeroAlunos;
	}

	public String getNrPresencas() {
		return nrPresencas;
	}

	public void setNrPresencas(String nrPresencas) {
		this.nrPresencas = nrPresencas;
	}

	public String getCdTipoAula() {
		return cdTipoAula;
	}

	public void setCdTipoAula(String cdTipoAula) {
		this.cdTipoAula = cdTipoAula;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getBibliografia() {
		return bibliografia;
	}

	public void setBibliografia(String bibliografia) {
		this.bibliografia = bibliografia;
	}

	public String getLinkAula() {
		return linkAula;
	}

	public void setLinkAula(String linkAula) {
		this.linkAula = linkAula;
	}

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getCdFuncExtendDataLim() {
		return cdFuncExtendDataLim;
	}

	public void setCdFuncExtendDataLim(String cdFuncExtendDataLim) {
		this.cdFuncExtendDataLim = cdFuncExtendDataLim;
	}

	public String getObservacoesExtendDataLim() {
		return observacoesExtendDataLim;
	}

	public void setObservacoesExtendDataLim(String observacoesExtendDataLim) {
		this.observacoesExtendDataLim = observacoesExtendDataLim;
	}

	public String getDtLimiteLanc() {
		return dtLimiteLanc;
	}

	public void setDtLimiteLanc(String dtLimiteLanc) {
		this.dtLimiteLanc = dtLimiteLanc;
	}
}
