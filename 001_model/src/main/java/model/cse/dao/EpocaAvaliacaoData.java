/*
 * Holds ten String values behind getters and setters that store each reference as given. Every
 * value is null on a new instance, and nothing is computed from other fields.
 */
package model.cse.dao;

public class EpocaAvaliacaoData {

	private String cdGruAva;
	private String cdAvalia;
	/**
	 * cdGruAvaForm is kept apart from cdGruAva, and setting one never updates the other.
	 */
	private String cdGruAvaForm;
	/**
	 * Each code has its own description field (cdEmolumento with dsEmolumento, cdEmolEst with
	 * dsEmolEst), and each is filled independently, so a code can be set while its description is
	 * still null.
	 */
	private String cdEmolumento;
	private String dsEmolumento;
	private String cdEmolEst;
	private String dsEmolEst;
	private String cdPublica;
	private String codMelhoria;
	/**
	 * emolumentoUnicoAnoLectivo is text rather than a boolean, so tests on it compare Strings and
	 * must allow for null.
	 */
	private String emolumentoUnicoAnoLectivo;

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String cdGruAva) {
		this.cdGruAva = cdGruAva;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public void setCdAvalia(String cdAvalia) {
		this.cdAvalia = cdAvalia;
	}

	public String getCdGruAvaForm() {
		return cdGruAvaForm;
	}

	public void setCdGruAvaForm(String cdGruAvaForm) {
		this.cdGruAvaForm = cdGruAvaForm;
	}

	public String getCdEmolumento() {
		return cdEmolumento;
	}

	public void setCdEmolumento(String cdEmolumento) {
		this.cdEmolumento = cdEmolumento;
	}

	public String getDsEmolumento() {
		return dsEmolumento;
	}

	public void setDsEmolumento(String dsEmolumento) {
		this.dsEmolumento = dsEmolumento;
	}

	public String getCdEmolEst() {
		return cdEmolEst;
	}

	public void setCdEmolEst(String cdEmolEst) {
		this.cdEmolEst = cdEmolEst;
	}

	public String getDsEmolEst() {
		return dsEmolEst;
	}

	public void setDsEmolEst(String dsEmolEst) {
		this.dsEmolEst = dsEmolEst;
	}

	public String getCdPublica() {
		return cdPublica;
	}

	public void setCdPublica(String cdPublica) {
		this.cdPublica = cdPublica;
	}

	public String getCodMelhoria() {
		return codMelhoria;
	}

	public void setCodMelhoria(String codMelhoria) {
		this.codMelhoria = codMelhoria;
	}

	public String getEmolumentoUnicoAnoLectivo() {
		return emolumentoUnicoAnoLectivo;
	}

	public void setEmolumentoUnicoAnoLectivo(String emolumentoUnicoAnoLectivo) {
		this.emolumentoUnicoAnoLectivo = emolumentoUnicoAnoLectivo;
	}
}
