/*
 * Mutable holder for one staff group: a String code and description, both null until set and
 * stored unchecked.
 */
package model.csp.dao;

/**
 * Grupo de funcionários (CSP.T_TBGRU_FUNC).
 */
public class GrupoFuncionarioData {

	private String cdGrupo;
	private String dsGrupo;

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public String getDsGrupo() {
		return dsGrupo;
	}

	public void setDsGrupo(String dsGrupo) {
		this.dsGrupo = dsGrupo;
	}
}
