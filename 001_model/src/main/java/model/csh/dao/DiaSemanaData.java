/*
 * Mutable bean pairing the Integer cdDiaSemana with dsDiaSemana and an Integer refDiaSemana; its
 * fields start null and are returned unchanged.
 */
package model.csh.dao;

/**
 * Um dia da semana configurado nos horários.
 */
public class DiaSemanaData {

	private Integer cdDiaSemana;

	private String dsDiaSemana;

	/**
	 * refDiaSemana is kept apart from cdDiaSemana, and nothing here ties their values together.
	 */
	private Integer refDiaSemana;

	public Integer getCdDiaSemana() {
		return cdDiaSemana;
	}

	public void setCdDiaSemana(Integer cdDiaSemana) {
		this.cdDiaSemana = cdDiaSemana;
	}

	public String getDsDiaSemana() {
		return dsDiaSemana;
	}

	public void setDsDiaSemana(String dsDiaSemana) {
		this.dsDiaSemana = dsDiaSemana;
	}

	public Integer getRefDiaSemana() {
		return refDiaSemana;
	}

	public void setRefDiaSemana(Integer refDiaSemana) {
		this.refDiaSemana = refDiaSemana;
	}
}
