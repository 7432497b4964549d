/*
 * Holds cdRegime, cdTipoAluno and dsRegime as Strings with plain accessors. It shares cdRegime and
 * dsRegime with RegimeData but carries cdTipoAluno in place of cdPeriodo.
 */
package model.cse.dao;

/**
 * Uma linha de RegimeEstudoHome: uma propriedade por coluna seleccionada.
 */
public class RegimeEstudoData {

	private String cdRegime;
	private String cdTipoAluno;
	private String dsRegime;

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public String getCdTipoAluno() {
		return cdTipoAluno;
	}

	public void setCdTipoAluno(String cdTipoAluno) {
		this.cdTipoAluno = cdTipoAluno;
	}

	public String getDsRegime() {
		return dsRegime;
	}

	public void setDsRegime(String dsRegime) {
		this.dsRegime = dsRegime;
	}
}
