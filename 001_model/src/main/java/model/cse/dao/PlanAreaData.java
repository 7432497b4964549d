/*
 * Mutable bean for one study-plan area row, with every value held as text and null until set. Its
 * course, plan and branch codes match by name the codCurso, codPlano and codRamo filters that
 * PlanAreaHome takes as Integer.
 */
package model.cse.dao;

/**
 * Uma linha de PlanAreaHome: uma propriedade por coluna seleccionada.
 */
public class PlanAreaData {

	private String cdArea;
	/**
	 * Raw and Form variants of the area and cycle codes are set separately, and neither updates
	 * its twin.
	 */
	private String cdAreaForm;
	private String cdCiclo;
	private String cdCicloForm;
	private String cdCurso;
	private String cdNuclear;
	private String cdPlano;
	private String cdRamo;
	/**
	 * Maximum and minimum credits are text with no check that min does not exceed max; compared as
	 * text, "9" sorts after "12", so parse them before comparing.
	 */
	private String nrMaxCre;
	private String nrMinCre;
	/**
	 * If these are filled from PlanAreaHome.totalCreditosAprovados or totalDiscipAprovadas, the
	 * long result must become text first, e.g. 30L to "30".
	 */
	private String totalCreditos;
	private String totalDiscip;

	public String getCdArea() {
		return cdArea;
	}

	public void setCdArea(String cdArea) {
		this.cdArea = cdArea;
	}

	public String getCdAreaForm() {
		return cdAreaForm;
	}

	public void setCdAreaForm(String cdAreaForm) {
		this.cdAreaForm = cdAreaForm;
	}

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String cdCiclo) {
		this.cdCiclo = cdCiclo;
	}

	public String getCdCicloForm() {
		return cdCicloForm;
	}

	public void setCdCicloForm(String cdCicloForm) {
		this.cdCicloForm = cdCicloForm;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdNuclear() {
		return cdNuclear;
	}

	public void setCdNuclear(String cdNuclear) {
		this.cdNuclear = cdNuclear;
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

	public String getNrMaxCre() {
		return nrMaxCre;
	}

	public void setNrMaxCre(String nrMaxCre) {
		this.nrMaxCre = nrMaxCre;
	}

	public String getNrMinCre() {
		return nrMinCre;
	}

	public void setNrMinCre(String nrMinCre) {
		this.nrMinCre = nrMinCre;
	}

	public String getTotalCreditos() {
		return totalCreditos;
	}

	public void setTotalCreditos(String totalCreditos) {
		this.totalCreditos = totalCreditos;
	}

	public String getTotalDiscip() {
		return totalDiscip;
	}

	public void setTotalDiscip(String totalDiscip) {
		this.totalDiscip = totalDiscip;
	}
}
