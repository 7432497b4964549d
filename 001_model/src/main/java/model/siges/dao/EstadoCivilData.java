/*
 * Holds idEstadoCivil and dsEstadoCivil as Strings through plain getters and setters; neither is
 * checked, so both read null until set.
 */
package model.siges.dao;

/**
 * Dados de EstadoCivil.
 */
public class EstadoCivilData {

	private String dsEstadoCivil;

	private String idEstadoCivil;

	public String getDsEstadoCivil() {
		return dsEstadoCivil;
	}

	public void setDsEstadoCivil(String dsEstadoCivil) {
		this.dsEstadoCivil = dsEstadoCivil;
	}

	public String getIdEstadoCivil() {
		return idEstadoCivil;
	}

	public void setIdEstadoCivil(String idEstadoCivil) {
		this.idEstadoCivil = idEstadoCivil;
	}
}
