/*
 * Holds cdNacionalidade, dsNacionalidade, dsPais and iSO as Strings;
 * SIGESFactoryHome.getNacionalidadeById returns one through NacionalidadesOracleHome for an
 * Integer id.
 */
package model.siges.dao;

/**
 * Dados de Nacionalidades.
 */
public class NacionalidadesData {

	private String cdNacionalidade;

	private String dsNacionalidade;

	private String dsPais;

	/**
	 * It is named with a lower-case i so that the bean property exposed through getISO and setISO
	 * is ISO.
	 */
	private String iSO;

	public String getCdNacionalidade() {
		return cdNacionalidade;
	}

	public void setCdNacionalidade(String cdNacionalidade) {
		this.cdNacionalidade = cdNacionalidade;
	}

	public String getDsNacionalidade() {
		return dsNacionalidade;
	}

	public void setDsNacionalidade(String dsNacionalidade) {
		this.dsNacionalidade = dsNacionalidade;
	}

	public String getDsPais() {
		return dsPais;
	}

	public void setDsPais(String dsPais) {
		this.dsPais = dsPais;
	}

	public String getISO() {
		return iSO;
	}

	public void setISO(String iSO) {
		this.iSO = iSO;
	}
}
