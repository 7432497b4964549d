/*
 * Holds four String values for a Departamento row, the cdDepart and cdDepartForm codes alongside
 * cdInstituicao and dsInstituicao, behind plain getters and setters with no validation.
 */
package model.siges.dao;

/**
 * Dados de Departamento.
 */
public class DepartamentoData {

	private String cdDepart;

	private String cdDepartForm;

	/**
	 * This is a String here, while DepartamentoHome takes Integer cdInst.
	 */
	private String cdInstituicao;

	private String dsInstituicao;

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

	public String getCdInstituicao() {
		return cdInstituicao;
	}

	public void setCdInstituicao(String cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}

	public String getDsInstituicao() {
		return dsInstituicao;
	}

	public void setDsInstituicao(String dsInstituicao) {
		this.dsInstituicao = dsInstituicao;
	}
}
