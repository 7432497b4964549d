/*
 * Mutable holder for one career row: code, description, level code and cdInidice100. All four are
 * Strings that start null, and setters store them with no validation.
 */
package model.csp.dao;

/**
 * Carreira (CSP.T_TBCARREIRA).
 */
public class CarreiraData {

	/**
	 * Same name and String type as cdCarreira in CategoriaData, so values from the two classes
	 * compare directly with String.equals.
	 */
	private String cdCarreira;
	private String dsCarreira;
	private String cdNivel;
	private String cdInidice100;

	public String getCdCarreira() {
		return cdCarreira;
	}

	public void setCdCarreira(String cdCarreira) {
		this.cdCarreira = cdCarreira;
	}

	public String getDsCarreira() {
		return dsCarreira;
	}

	public void setDsCarreira(String dsCarreira) {
		this.dsCarreira = dsCarreira;
	}

	public String getCdNivel() {
		return cdNivel;
	}

	public void setCdNivel(String cdNivel) {
		this.cdNivel = cdNivel;
	}

	public String getCdInidice100() {
		return cdInidice100;
	}

	public void setCdInidice100(String cdInidice100) {
		this.cdInidice100 = cdInidice100;
	}
}
