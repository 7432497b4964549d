/*
 * Mutable holder for one organic unit: a String code and description, both null until set and
 * stored unchecked.
 */
package model.csp.dao;

/**
 * Unidade orgânica (CSP.T_TBUNI_ORG).
 */
public class UnidadeOrganicaData {

	private String cdUnidOrg;
	private String dsUnidOrg;

	public String getCdUnidOrg() {
		return cdUnidOrg;
	}

	public void setCdUnidOrg(String cdUnidOrg) {
		this.cdUnidOrg = cdUnidOrg;
	}

	public String getDsUnidOrg() {
		return dsUnidOrg;
	}

	public void setDsUnidOrg(String dsUnidOrg) {
		this.dsUnidOrg = dsUnidOrg;
	}
}
