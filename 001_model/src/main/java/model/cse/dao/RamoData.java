/*
 * Holds one RamoHome record as ten String properties with plain getters and setters and no
 * validation; the property names match the FIELD_ constants in RamoHome.
 */
package model.cse.dao;

/**
 * Uma linha de RamoHome: uma propriedade por coluna seleccionada.
 */
public class RamoData {

	/**
	 * Fields are null until set. Codes such as cdCurso, cdPlano and cdRamo are Strings here, not
	 * numbers, so comparing two of them with equals compares text, and "07" differs from "7".
	 */
	private String cdActivo;
	private String cdCcusto;
	private String cdCurso;
	private String cdPlano;
	private String cdRamo;
	private String epocasRestricao;
	/**
	 * Spelled homePage with a capital P, unlike homepage in PlanoData, so the accessors are
	 * getHomePage and setHomePage and RamoHome names the property HomePage.
	 */
	private String homePage;
	private String nmRamo;
	private String statusRestricao;
	private String tipInsRestricao;

	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String cdActivo) {
		this.cdActivo = cdActivo;
	}

	public String getCdCcusto() {
		return cdCcusto;
	}

	public void setCdCcusto(String cdCcusto) {
		this.cdCcusto = cdCcusto;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getEpocasRestricao() {
		return epocasRestricao;
	}

	public void setEpocasRestricao(String epocasRestricao) {
		this.epocasRestricao = epocasRestricao;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String getNmRamo() {
		return nmRamo;
	}

	public void setNmRamo(String nmRamo) {
		this.nmRamo = nmRamo;
	}

	public String getStatusRestricao() {
		return statusRestricao;
	}

	public void setStatusRestricao(String statusRestricao) {
		this.statusRestricao = statusRestricao;
	}

	public String getTipInsRestricao() {
		return tipInsRestricao;
	}

	public void setTipInsRestricao(String tipInsRestricao) {
		this.tipInsRestricao = tipInsRestricao;
	}
}
