/*
 * Pairs cdCiclo with descCiclo; the only constructor takes both, so no instance exists without
 * passing them, though either may be null and both stay mutable through the setters.
 */
package model.siges.dao;

/**
 * Dados de Ciclo.
 */
public class CicloData {

	private String cdCiclo;

	private String descCiclo;

	public CicloData(String cdCiclo, String descCiclo) {
		this.cdCiclo = cdCiclo;
		this.descCiclo = descCiclo;
	}

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String cdCiclo) {
		this.cdCiclo = cdCiclo;
	}

	public String getDescCiclo() {
		return descCiclo;
	}

	public void setDescCiclo(String descCiclo) {
		this.descCiclo = descCiclo;
	}
}
