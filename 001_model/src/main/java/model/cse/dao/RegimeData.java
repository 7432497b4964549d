/*
 * Holds the three String properties cdPeriodo, cdRegime and dsRegime, each null until set and
 * stored unchecked; RegimeHome names this class as its row type.
 */
package model.cse.dao;

/**
 * Uma linha de RegimeHome: uma propriedade por coluna seleccionada.
 */
public class RegimeData {

	private String cdPeriodo;
	private String cdRegime;
	private String dsRegime;

	public String getCdPeriodo() {
		return cdPeriodo;
	}

	public void setCdPeriodo(String cdPeriodo) {
		this.cdPeriodo = cdPeriodo;
	}

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public String getDsRegime() {
		return dsRegime;
	}

	public void setDsRegime(String dsRegime) {
		this.dsRegime = dsRegime;
	}
}
