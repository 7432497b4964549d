/*
 * Holds fifteen String properties with plain accessors. The text after get and set in each
 * accessor is the value of one FIELD_ constant in DisciplinaEquivalenciasHome, so renaming an
 * accessor leaves its constant pointing at a name that no longer exists.
 */
package model.cse.dao;

/**
 * Uma linha de DisciplinaEquivalenciasHome: uma propriedade por coluna seleccionada.
 */
public class DisciplinaEquivalenciasData {

	/**
	 * cdCurEqu, cdPlaEqu, cdRamEqu and cdDisEqu sit beside cdCurso, cdPlano, cdRamo and cdDiscip
	 * as separate fields, and nothing here copies or compares one set with the other.
	 */
	private String cdCurEqu;
	private String cdCurso;
	private String cdDiscip;
	private String cdDisEqu;
	private String cdGruEqu;
	private String cdNivel;
	private String cdOpcEqu;
	private String cdPlaEqu;
	private String cdPlano;
	private String cdRamEqu;
	private String cdRamo;
	private String dsDisEqu;
	private String homepagePre;
	/**
	 * nrConjunt and nrPondera are Strings, so any arithmetic needs a parse first, and a parse such
	 * as Integer.parseInt throws NumberFormatException on null. findDisciplinaEquivalenciasById
	 * takes nrConjunt as an Integer, so a value read from here must be converted first; for
	 * example, Integer.valueOf("3") gives 3.
	 */
	private String nrConjunt;
	private String nrPondera;

	public String getCdCurEqu() {
		return cdCurEqu;
	}

	public void setCdCurEqu(String cdCurEqu) {
		this.cdCurEqu = cdCurEqu;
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

	public String getCdDisEqu() {
		return cdDisEqu;
	}

	public void setCdDisEqu(String cdDisEqu) {
		this.cdDisEqu = cdDisEqu;
	}

	public String getCdGruEqu() {
		return cdGruEqu;
	}

	public void setCdGruEqu(String cdGruEqu) {
		this.cdGruEqu = cdGruEqu;
	}

	public String getCdNivel() {
		return cdNivel;
	}

	public void setCdNivel(String cdNivel) {
		this.cdNivel = cdNivel;
	}

	public String getCdOpcEqu() {
		return cdOpcEqu;
	}

	public void setCdOpcEqu(String cdOpcEqu) {
		this.cdOpcEqu = cdOpcEqu;
	}

	public String getCdPlaEqu() {
		return cdPlaEqu;
	}

	public void setCdPlaEqu(String cdPlaEqu) {
		this.cdPlaEqu = cdPlaEqu;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdRamEqu() {
		return cdRamEqu;
	}

	public void setCdRamEqu(String cdRamEqu) {
		this.cdRamEqu = cdRamEqu;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getDsDisEqu() {
		return dsDisEqu;
	}

	public void setDsDisEqu(String dsDisEqu) {
		this.dsDisEqu = dsDisEqu;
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

	public String getNrPondera() {
		return nrPondera;
	}

	public void setNrPondera(String nrPondera) {
		this.nrPondera = nrPondera;
	}
}
