/*
 * Holds one row from CursoHome queries as twenty-three String properties with plain get/set pairs.
 * It does no parsing, validation or cross-field checks, so fields that look related are stored and
 * updated independently.
 */
package model.cse.dao;

/**
 * Uma linha de CursoHome: uma propriedade por coluna seleccionada.
 */
public class CursoData {

	/**
	 * cdActivo and cursoValido are text rather than boolean. A test should call equals on a known
	 * constant written first, so that a null field gives false instead of a NullPointerException.
	 */
	private String cdActivo;
	/**
	 * Text here, while other DAO methods such as those of ControloItemsHome take course codes as
	 * Integer, so Integer.valueOf is needed to pass it on.
	 */
	private String cdCurso;
	private String cdEstEnsino;
	/**
	 * cdGrau, cdGrau1 and cdGrau2 are three separate codes, each with its own ...Form field.
	 * cdGrau has no description field, while cdGrau1 and cdGrau2 pair with dsGrau1 and dsGrau2.
	 */
	private String cdGrau;
	private String cdGrau1;
	private String cdGrau1Form;
	private String cdGrau2;
	private String cdGrau2Form;
	private String cdGrauForm;
	private String cdInstituic;
	/**
	 * Follows the same code/Form pairing with cdPerInsForm; setting one never changes the other.
	 */
	private String cdPerIns;
	private String cdPerInsForm;
	private String cdTabPre;
	private String ciclo;
	private String codOficial;
	private String cursoValido;
	private String dsGrau1;
	private String dsGrau2;
	/**
	 * dsInstituic and dsInstituicAbr are set separately, as are nmCurso and nmCurAbr; nothing here
	 * derives one from the other.
	 */
	private String dsInstituic;
	private String dsInstituicAbr;
	/**
	 * Held as a plain string with no format check.
	 */
	private String homePage;
	private String nmCurAbr;
	private String nmCurso;

	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String cdActivo) {
		this.cdActivo = cdActivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdEstEnsino() {
		return cdEstEnsino;
	}

	public void setCdEstEnsino(String cdEstEnsino) {
		this.cdEstEnsino = cdEstEnsino;
	}

	public String getCdGrau() {
		return cdGrau;
	}

	public void setCdGrau(String cdGrau) {
		this.cdGrau = cdGrau;
	}

	public String getCdGrau1() {
		return cdGrau1;
	}

	public void setCdGrau1(String cdGrau1) {
		this.cdGrau1 = cdGrau1;
	}

	public String getCdGrau1Form() {
		return cdGrau1Form;
	}

	public void setCdGrau1Form(String cdGrau1Form) {
		this.cdGrau1Form = cdGrau1Form;
	}

	public String getCdGrau2() {
		return cdGrau2;
	}

	public void setCdGrau2(String cdGrau2) {
		this.cdGrau2 = cdGrau2;
	}

	public String getCdGrau2Form() {
		return cdGrau2Form;
	}

	public void setCdGrau2Form(String cdGrau2Form) {
		this.cdGrau2Form = cdGrau2Form;
	}

	public String getCdGrauForm() {
		return cdGrauForm;
	}

	public void setCdGrauForm(String cdGrauForm) {
		this.cdGrauForm = cdGrauForm;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	public String getCdPerIns() {
		return cdPerIns;
	}

	public void setCdPerIns(String cdPerIns) {
		this.cdPerIns = cdPerIns;
	}

	public String getCdPerInsForm() {
		return cdPerInsForm;
	}

	public void setCdPerInsForm(String cdPerInsForm) {
		this.cdPerInsForm = cdPerInsForm;
	}

	public String getCdTabPre() {
		return cdTabPre;
	}

	public void setCdTabPre(String cdTabPre) {
		this.cdTabPre = cdTabPre;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String ciclo) {
		this.ciclo = ciclo;
	}

	public String getCodOficial() {
		return codOficial;
	}

	public void setCodOficial(String codOficial) {
		this.codOficial = codOficial;
	}

	public String getCursoValido() {
		return cursoValido;
	}

	public void setCursoValido(String cursoValido) {
		this.cursoValido = cursoValido;
	}

	public String getDsGrau1() {
		return dsGrau1;
	}

	public void setDsGrau1(String dsGrau1) {
		this.dsGrau1 = dsGrau1;
	}

	public String getDsGrau2() {
		return dsGrau2;
	}

	public void setDsGrau2(String dsGrau2) {
		this.dsGrau2 = dsGrau2;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}

	public String getDsInstituicAbr() {
		return dsInstituicAbr;
	}

	public void setDsInstituicAbr(String dsInstituicAbr) {
		this.dsInstituicAbr = dsInstituicAbr;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String getNmCurAbr() {
		return nmCurAbr;
	}

	public void setNmCurAbr(String nmCurAbr) {
		this.nmCurAbr = nmCurAbr;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}
}
