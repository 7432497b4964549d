/*
 * Holds cdGrupoProf and dsGrupoProf as Strings behind plain accessors, while GrupoProfissaoHome
 * looks a group up by an Integer id.
 */
package model.siges.dao;

/**
 * Dados de GrupoProfissao.
 */
public class GrupoProfissaoData {

	private String cdGrupoProf;

	private String dsGrupoProf;

	public String getCdGrupoProf() {
		return cdGrupoProf;
	}

	public void setCdGrupoProf(String cdGrupoProf) {
		this.cdGrupoProf = cdGrupoProf;
	}

	public String getDsGrupoProf() {
		return dsGrupoProf;
	}

	public void setDsGrupoProf(String dsGrupoProf) {
		this.dsGrupoProf = dsGrupoProf;
	}
}
