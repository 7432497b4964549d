package model.cse.dao;

/** Uma época de avaliação (grupo e época) e a sua descrição. */
public class AvaliacaoTurmaData {

	private String cdGruAva;

	private String cdAvalia;

	private String dsAvalia;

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

	public String getDsAvalia() {
		return dsAvalia;
	}

	public void setDsAvalia(String dsAvalia) {
		this.dsAvalia = dsAvalia;
	}
}
