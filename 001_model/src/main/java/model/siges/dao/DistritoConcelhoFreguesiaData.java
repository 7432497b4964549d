/*
 * Holds nine String values behind plain getters and setters that store and return values
 * unchanged: the cdDistrito, cdConcelho and cdFreguesia codes with their names, plus cdNatural,
 * dsNatural and iSO.
 */
package model.siges.dao;

/**
 * Dados de DistritoConcelhoFreguesia.
 */
public class DistritoConcelhoFreguesiaData {

	private String cdConcelho;

	private String cdDistrito;

	private String cdFreguesia;

	/**
	 * SIGESFactoryHome.getPaisByCdNatural returns an instance of this class for an Integer
	 * cdNatural, while this field keeps the value as a String.
	 */
	private String cdNatural;

	private String concelho;

	private String distrito;

	private String dsNatural;

	private String freguesia;

	/**
	 * The lower-case first letter still gives the JavaBean property name ISO through getISO and
	 * setISO.
	 */
	private String iSO;

	public String getCdConcelho() {
		return cdConcelho;
	}

	public void setCdConcelho(String cdConcelho) {
		this.cdConcelho = cdConcelho;
	}

	public String getCdDistrito() {
		return cdDistrito;
	}

	public void setCdDistrito(String cdDistrito) {
		this.cdDistrito = cdDistrito;
	}

	public String getCdFreguesia() {
		return cdFreguesia;
	}

	public void setCdFreguesia(String cdFreguesia) {
		this.cdFreguesia = cdFreguesia;
	}

	public String getCdNatural() {
		return cdNatural;
	}

	public void setCdNatural(String cdNatural) {
		this.cdNatural = cdNatural;
	}

	public String getConcelho() {
		return concelho;
	}

	public void setConcelho(String concelho) {
		this.concelho = concelho;
	}

	public String getDistrito() {
		return distrito;
	}

	public void setDistrito(String distrito) {
		this.distrito = distrito;
	}

	public String getDsNatural() {
		return dsNatural;
	}

	public void setDsNatural(String dsNatural) {
		this.dsNatural = dsNatural;
	}

	public String getFreguesia() {
		return freguesia;
	}

	public void setFreguesia(String freguesia) {
		this.freguesia = freguesia;
	}

	public String getISO() {
		return iSO;
	}

	public void setISO(String iSO) {
		this.iSO = iSO;
	}
}
