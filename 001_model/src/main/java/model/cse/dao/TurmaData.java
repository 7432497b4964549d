/*
 * Mutable bean for one row returned by TurmaHome's finders, carrying codes, descriptions and
 * counts. Every field is a String, including the nr* counts, so callers must parse them before
 * comparing or doing arithmetic. No field is validated or defaulted, and each getter returns null
 * until its setter runs.
 */
package model.cse.dao;

public class TurmaData {

	private String cdLectivo;
	private String cdDuracao;
	/**
	 * cdDiscip is a String here, while TurmaHome.findTurmasDisciplina takes the discipline code as
	 * a Long, so a value read from this bean needs converting before it is passed back.
	 */
	private String cdDiscip;
	private String dsDiscip;
	private String dsDiscipAbrev;
	private String cdTurma;
	private String cdCurso;
	private String cdASCur;
	private String cdRegime;
	/**
	 * nrAluIns, nrMaxAlu and nrMinAlu are Strings, so comparing them as text puts "9" after "10";
	 * parse them to numbers first.
	 */
	private String nrAluIns;
	private String nrMaxAlu;
	private String nrMinAlu;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getDsDiscipAbrev() {
		return dsDiscipAbrev;
	}

	public void setDsDiscipAbrev(String dsDiscipAbrev) {
		this.dsDiscipAbrev = dsDiscipAbrev;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public String getNrAluIns() {
		return nrAluIns;
	}

	public void setNrAluIns(String nrAluIns) {
		this.nrAluIns = nrAluIns;
	}

	public String getNrMaxAlu() {
		return nrMaxAlu;
	}

	public void setNrMaxAlu(String nrMaxAlu) {
		this.nrMaxAlu = nrMaxAlu;
	}

	public String getNrMinAlu() {
		return nrMinAlu;
	}

	public void setNrMinAlu(String nrMinAlu) {
		this.nrMinAlu = nrMinAlu;
	}
}
