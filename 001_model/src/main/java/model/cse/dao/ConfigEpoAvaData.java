/*
 * Holds one row for ConfigEpoAvaHome.findConfigEpoAvaById as eight String properties with plain
 * get/set pairs and no logic.
 */
package model.cse.dao;

public class ConfigEpoAvaData {

	/**
	 * Property names match ConfigEpoAvaHome's FIELD_ constants with the first letter capitalised,
	 * e.g. configId and "ConfigId"; renaming a field here means keeping its constant in step.
	 */
	private String configId;
	/**
	 * cdGruAva, cdAvalia and dsAvalia carry the same names and String types as in
	 * AvaliacaoTurmaData.
	 */
	private String cdGruAva;
	private String cdAvalia;
	/**
	 * The three valida... values and revisaoNota are text, not booleans, so any test on them is a
	 * string comparison.
	 */
	private String validaInscricaoSienet;
	private String validaValidacaoSienet;
	private String validaAnulacaoSienet;
	private String revisaoNota;
	private String dsAvalia;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String cdGruAva) {
		this.cdGruAva = cdGruAva;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public void setCdAvalia(String cdAvalia) {
		this.cdAvalia = cdAvalia;
	}

	public String getValidaInscricaoSienet() {
		return validaInscricaoSienet;
	}

	public void setValidaInscricaoSienet(String validaInscricaoSienet) {
		this.validaInscricaoSienet = validaInscricaoSienet;
	}

	public String getValidaValidacaoSienet() {
		return validaValidacaoSienet;
	}

	public void setValidaValidacaoSienet(String validaValidacaoSienet) {
		this.validaValidacaoSienet = validaValidacaoSienet;
	}

	public String getValidaAnulacaoSienet() {
		return validaAnulacaoSienet;
	}

	public void setValidaAnulacaoSienet(String validaAnulacaoSienet) {
		this.validaAnulacaoSienet = validaAnulacaoSienet;
	}

	public String getRevisaoNota() {
		return revisaoNota;
	}

	public void setRevisaoNota(String revisaoNota) {
		this.revisaoNota = revisaoNota;
	}

	public String getDsAvalia() {
		return dsAvalia;
	}

	public void setDsAvalia(String dsAvalia) {
		this.dsAvalia = dsAvalia;
	}
}
