/*
 * Holds twenty-seven String properties behind getters and setters that store values as given.
 * Nothing in the class computes, converts or cross-checks any field. HistAlunoHome returns it both
 * from row lookups and from getTotalsHistAluno.
 */
package model.cse.dao;

public class HistAlunoData {

	private String cdAcesso;
	private String cdASCur;
	private String cdCiclo;
	/**
	 * cdLectivo and cdLectivoFmt are independent fields. Setting cdLectivo leaves cdLectivoFmt as
	 * it was, so the two can disagree unless both are set.
	 */
	private String cdLectivo;
	private String cdLectivoFmt;
	private String cdPespecial;
	private String cdPlano;
	/**
	 * cdProtegido is text, not a boolean, so a test on it must allow for null.
	 */
	private String cdProtegido;
	private String cdRamo;
	private String cdRegime;
	/**
	 * dsInstituic, dsPlano and dsRamo are free-standing descriptions: dsPlano is not looked up
	 * from cdPlano, nor dsRamo from cdRamo.
	 */
	private String dsInstituic;
	private String dsPlano;
	private String dsRamo;
	/**
	 * dtMatricula is a String, not a date type, so sorting or comparing it works on characters.
	 * That follows date order only for text that puts the year first with fixed-width parts.
	 */
	private String dtMatricula;
	/**
	 * Every nr value is held as text, so arithmetic needs parsing first. For example,
	 * Integer.parseInt("12") gives 12, but Integer.parseInt(null) throws NumberFormatException.
	 */
	private String nrAnosFreq;
	/**
	 * The nr properties come in families (nrCre*, nrCreEur*, nrDis*) with Apr, Ins and Rep
	 * variants. Each one is its own field, so updating nrDisApr, for example, does not change
	 * nrDiscip or any other total.
	 */
	private String nrCreApr;
	private String nrCredito;
	private String nrCreEur;
	private String nrCreEurApr;
	private String nrCreEurIns;
	private String nrCreEurRep;
	private String nrCreIns;
	private String nrCreRep;
	private String nrDisApr;
	private String nrDiscip;
	private String nrDisIns;
	private String nrDisRep;

	public String getCdAcesso() {
		return cdAcesso;
	}

	public void setCdAcesso(String cdAcesso) {
		this.cdAcesso = cdAcesso;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String cdCiclo) {
		this.cdCiclo = cdCiclo;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public void setCdLectivoFmt(String cdLectivoFmt) {
		this.cdLectivoFmt = cdLectivoFmt;
	}

	public String getCdPespecial() {
		return cdPespecial;
	}

	public void setCdPespecial(String cdPespecial) {
		this.cdPespecial = cdPespecial;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

	public void setCdProtegido(String cdProtegido) {
		this.cdProtegido = cdProtegido;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}

	public String getDsPlano() {
		return dsPlano;
	}

	public void setDsPlano(String dsPlano) {
		this.dsPlano = dsPlano;
	}

	public String getDsRamo() {
		return dsRamo;
	}

	public void setDsRamo(String dsRamo) {
		this.dsRamo = dsRamo;
	}

	public String getDtMatricula() {
		return dtMatricula;
	}

	public void setDtMatricula(String dtMatricula) {
		this.dtMatricula = dtMatricula;
	}

	public String getNrAnosFreq() {
		return nrAnosFreq;
	}

	public void setNrAnosFreq(String nrAnosFreq) {
		this.nrAnosFreq = nrAnosFreq;
	}

	public String getNrCreApr() {
		return nrCreApr;
	}

	public void setNrCreApr(String nrCreApr) {
		this.nrCreApr = nrCreApr;
	}

	public String getNrCredito() {
		return nrCredito;
	}

	public void setNrCredito(String nrCredito) {
		this.nrCredito = nrCredito;
	}

	public String getNrCreEur() {
		return nrCreEur;
	}

	public void setNrCreEur(String nrCreEur) {
		this.nrCreEur = nrCreEur;
	}

	public String getNrCreEurApr() {
		return nrCreEurApr;
	}

	public void setNrCreEurApr(String nrCreEurApr) {
		this.nrCreEurApr = nrCreEurApr;
	}

	public String getNrCreEurIns() {
		return nrCreEurIns;
	}

	public void setNrCreEurIns(String nrCreEurIns) {
		this.nrCreEurIns = nrCreEurIns;
	}

	public String getNrCreEurRep() {
		return nrCreEurRep;
	}

	public void setNrCreEurRep(String nrCreEurRep) {
		this.nrCreEurRep = nrCreEurRep;
	}

	public String getNrCreIns() {
		return nrCreIns;
	}

	public void setNrCreIns(String nrCreIns) {
		this.nrCreIns = nrCreIns;
	}

	public String getNrCreRep() {
		return nrCreRep;
	}

	public void setNrCreRep(String nrCreRep) {
		this.nrCreRep = nrCreRep;
	}

	public String getNrDisApr() {
		return nrDisApr;
	}

	public void setNrDisApr(String nrDisApr) {
		this.nrDisApr = nrDisApr;
	}

	public String getNrDiscip() {
		return nrDiscip;
	}

	public void setNrDiscip(String nrDiscip) {
		this.nrDiscip = nrDiscip;
	}

	public String getNrDisIns() {
		return nrDisIns;
	}

	public void setNrDisIns(String nrDisIns) {
		this.nrDisIns = nrDisIns;
	}

	public String getNrDisRep() {
		return nrDisRep;
	}

	public void setNrDisRep(String nrDisRep) {
		this.nrDisRep = nrDisRep;
	}
}
