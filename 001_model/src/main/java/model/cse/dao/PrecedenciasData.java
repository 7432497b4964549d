/*
 * Holds one precedence record as twenty String properties with plain accessors and no checks;
 * PrecedenciasHome's finders return it singly or in lists. Many fields come in pairs, one plain
 * and one with a Pre suffix, such as cdDiscip and cdDisPre, or dsDiscip and dsDisPre.
 */
package model.cse.dao;

/**
 * Uma linha de PrecedenciasHome: uma propriedade por coluna seleccionada.
 */
public class PrecedenciasData {

	/**
	 * All fields default to null, and the setters store whatever they receive, including null.
	 */
	private String cdASCur;
	private String cdCurPre;
	private String cdCurso;
	/**
	 * This is a String here, while PrecedenciasHome takes cdDiscip as a Long and cdCurso, cdPlano
	 * and cdRamo as Integer. A value read from this object therefore needs converting before it
	 * can be passed back, and Long.valueOf throws NumberFormatException on null or non-numeric
	 * text.
	 */
	private String cdDiscip;
	private String cdDisPre;
	private String cdGruPre;
	/**
	 * cdNivel and nrConjunt match the last two arguments of findDisciplinaPrecedenciasById, which
	 * takes them as Integer rather than String.
	 */
	private String cdNivel;
	private String cdOpcPre;
	private String cdPlano;
	private String cdPlaPre;
	private String cdRamo;
	private String cdRamPre;
	private String dsCurPre;
	private String dsDiscip;
	private String dsDisPre;
	private String dsOpcPre;
	private String dsPlaPre;
	private String dsRamPre;
	private String homepagePre;
	private String nrConjunt;

	/**
	 * Accessor names without get or set are exactly the FIELD_ constant values in
	 * PrecedenciasHome; for example, getCdASCur pairs with FIELD_CD_A_S_CUR, whose value is
	 * CdASCur.
	 */
	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdCurPre() {
		return cdCurPre;
	}

	public void setCdCurPre(String cdCurPre) {
		this.cdCurPre = cdCurPre;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDisPre() {
		return cdDisPre;
	}

	public void setCdDisPre(String cdDisPre) {
		this.cdDisPre = cdDisPre;
	}

	public String getCdGruPre() {
		return cdGruPre;
	}

	public void setCdGruPre(String cdGruPre) {
		this.cdGruPre = cdGruPre;
	}

	public String getCdNivel() {
		return cdNivel;
	}

	public void setCdNivel(String cdNivel) {
		this.cdNivel = cdNivel;
	}

	public String getCdOpcPre() {
		return cdOpcPre;
	}

	public void setCdOpcPre(String cdOpcPre) {
		this.cdOpcPre = cdOpcPre;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdPlaPre() {
		return cdPlaPre;
	}

	public void setCdPlaPre(String cdPlaPre) {
		this.cdPlaPre = cdPlaPre;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getCdRamPre() {
		return cdRamPre;
	}

	public void setCdRamPre(String cdRamPre) {
		this.cdRamPre = cdRamPre;
	}

	public String getDsCurPre() {
		return dsCurPre;
	}

	public void setDsCurPre(String dsCurPre) {
		this.dsCurPre = dsCurPre;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getDsDisPre() {
		return dsDisPre;
	}

	public void setDsDisPre(String dsDisPre) {
		this.dsDisPre = dsDisPre;
	}

	public String getDsOpcPre() {
		return dsOpcPre;
	}

	public void setDsOpcPre(String dsOpcPre) {
		this.dsOpcPre = dsOpcPre;
	}

	public String getDsPlaPre() {
		return dsPlaPre;
	}

	public void setDsPlaPre(String dsPlaPre) {
		this.dsPlaPre = dsPlaPre;
	}

	public String getDsRamPre() {
		return dsRamPre;
	}

	public void setDsRamPre(String dsRamPre) {
		this.dsRamPre = dsRamPre;
	}

	public String getHomepagePre() {
		return homepagePre;
	}

	public void setHomepagePre(String homepagePre) {
		this.homepagePre = homepagePre;
	}

	public String getNrConjunt() {
		return nrConjunt;
	}

	public void setNrConjunt(String nrConjunt) {
		this.nrConjunt = nrConjunt;
	}
}
