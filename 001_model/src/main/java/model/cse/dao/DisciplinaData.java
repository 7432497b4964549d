/*
 * Holds eight String properties, each behind a plain getter and setter that store and return the
 * reference unchanged, with no validation or defaults. Every property therefore starts as null.
 */
package model.cse.dao;

/**
 * Uma linha de DisciplinaHome: uma propriedade por coluna seleccionada.
 */
public class DisciplinaData {

	private String cdASCur;
	private String cdDepart;
	private String cdDepartForm;
	/**
	 * cdDiscip and cdDiscipForm, like cdDepart and cdDepartForm, are separate fields, and setting
	 * one leaves the other untouched.
	 */
	private String cdDiscip;
	private String cdDiscipForm;
	private String cdInstituic;
	private String cdStatusForm;
	/**
	 * hasFuc is a String rather than a boolean, so a test on it compares text and has to allow for
	 * null.
	 */
	private String hasFuc;

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String cdDepart) {
		this.cdDepart = cdDepart;
	}

	public String getCdDepartForm() {
		return cdDepartForm;
	}

	public void setCdDepartForm(String cdDepartForm) {
		this.cdDepartForm = cdDepartForm;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDiscipForm() {
		return cdDiscipForm;
	}

	public void setCdDiscipForm(String cdDiscipForm) {
		this.cdDiscipForm = cdDiscipForm;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String cdStatusForm) {
		this.cdStatusForm = cdStatusForm;
	}

	public String getHasFuc() {
		return hasFuc;
	}

	public void setHasFuc(String hasFuc) {
		this.hasFuc = hasFuc;
	}
}
