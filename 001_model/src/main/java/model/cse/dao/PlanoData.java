/*
 * Holds one plan record as twenty String properties, each with a plain getter and setter and no
 * validation, so any field can be null or empty. PlanoHome's finders return it alone or in an
 * ArrayList, and the implicit no-argument constructor plus the setters let an instance be filled
 * one field at a time.
 */
package model.cse.dao;

/**
 * Uma linha de PlanoHome: uma propriedade por coluna seleccionada.
 */
public class PlanoData {

	/**
	 * Every field starts as null and stays null until its setter is called, so a getter returning
	 * null can mean the value was never set rather than that it is empty.
	 */
	private String cdActivo;
	private String cdArrDis;
	private String cdArrEst;
	private String cdArrFin;
	private String cdArrPar;
	private String cdCalEst;
	private String cdCalFin;
	private String cdCalPar;
	/**
	 * Kept as a String although PlanoHome takes cdCurso as an Integer. Passing this value back
	 * into a finder needs a conversion, and Integer.valueOf throws NumberFormatException for null
	 * or non-numeric text.
	 */
	private String cdCurso;
	private String cdOrganiz;
	private String cdOrgCurso;
	/**
	 * Same String-versus-Integer split as cdCurso: findPlanoById and getDescFormula take cdPlano
	 * as an Integer.
	 */
	private String cdPlano;
	private String cdValIns;
	private String cicloEst;
	private String cicloFin;
	private String cicloPar;
	private String dsOrganiz;
	private String dsOrgCurso;
	private String homepage;
	private String nmPlano;

	/**
	 * Accessors return and store the field reference directly; nothing is trimmed or checked.
	 */
	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String cdActivo) {
		this.cdActivo = cdActivo;
	}

	public String getCdArrDis() {
		return cdArrDis;
	}

	public void setCdArrDis(String cdArrDis) {
		this.cdArrDis = cdArrDis;
	}

	public String getCdArrEst() {
		return cdArrEst;
	}

	public void setCdArrEst(String cdArrEst) {
		this.cdArrEst = cdArrEst;
	}

	public String getCdArrFin() {
		return cdArrFin;
	}

	public void setCdArrFin(String cdArrFin) {
		this.cdArrFin = cdArrFin;
	}

	public String getCdArrPar() {
		return cdArrPar;
	}

	public void setCdArrPar(String cdArrPar) {
		this.cdArrPar = cdArrPar;
	}

	public String getCdCalEst() {
		return cdCalEst;
	}

	public void setCdCalEst(String cdCalEst) {
		this.cdCalEst = cdCalEst;
	}

	public String getCdCalFin() {
		return cdCalFin;
	}

	public void setCdCalFin(String cdCalFin) {
		this.cdCalFin = cdCalFin;
	}

	public String getCdCalPar() {
		return cdCalPar;
	}

	public void setCdCalPar(String cdCalPar) {
		this.cdCalPar = cdCalPar;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdOrganiz() {
		return cdOrganiz;
	}

	public void setCdOrganiz(String cdOrganiz) {
		this.cdOrganiz = cdOrganiz;
	}

	public String getCdOrgCurso() {
		return cdOrgCurso;
	}

	public void setCdOrgCurso(String cdOrgCurso) {
		this.cdOrgCurso = cdOrgCurso;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdValIns() {
		return cdValIns;
	}

	public void setCdValIns(String cdValIns) {
		this.cdValIns = cdValIns;
	}

	public String getCicloEst() {
		return cicloEst;
	}

	public void setCicloEst(String cicloEst) {
		this.cicloEst = cicloEst;
	}

	public String getCicloFin() {
		return cicloFin;
	}

	public void setCicloFin(String cicloFin) {
		this.cicloFin = cicloFin;
	}

	public String getCicloPar() {
		return cicloPar;
	}

	public void setCicloPar(String cicloPar) {
		this.cicloPar = cicloPar;
	}

	public String getDsOrganiz() {
		return dsOrganiz;
	}

	public void setDsOrganiz(String dsOrganiz) {
		this.dsOrganiz = dsOrganiz;
	}

	public String getDsOrgCurso() {
		return dsOrgCurso;
	}

	public void setDsOrgCurso(String dsOrgCurso) {
		this.dsOrgCurso = dsOrgCurso;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String homepage) {
		this.homepage = homepage;
	}

	public String getNmPlano() {
		return nmPlano;
	}

	public void setNmPlano(String nmPlano) {
		this.nmPlano = nmPlano;
	}
}
