/*
 * Holds cdInstProveniencia, dsInstProveniencia and cdPais as Strings behind plain getters and
 * setters; nothing is validated, so a field stays null until its setter runs and afterwards
 * returns whatever it was last given.
 */
package model.siges.dao;

/**
 * Dados de InstProveniencia.
 */
public class InstProvenienciaData {

	private String cdInstProveniencia;

	private String cdPais;

	private String dsInstProveniencia;

	public String getCdInstProveniencia() {
		return cdInstProveniencia;
	}

	public void setCdInstProveniencia(String cdInstProveniencia) {
		this.cdInstProveniencia = cdInstProveniencia;
	}

	public String getCdPais() {
		return cdPais;
	}

	public void setCdPais(String cdPais) {
		this.cdPais = cdPais;
	}

	public String getDsInstProveniencia() {
		return dsInstProveniencia;
	}

	public void setDsInstProveniencia(String dsInstProveniencia) {
		this.dsInstProveniencia = dsInstProveniencia;
	}
}
