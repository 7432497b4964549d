/*
 * Stores five Strings with plain accessors. cdActivo and protegido are text, not booleans, so
 * tests on them compare Strings and must allow for null, and dsAbrevGrau is a separate field from
 * dsGrau.
 */
package model.cse.dao;

/**
 * Uma linha de GrausCursoHome: uma propriedade por coluna seleccionada.
 */
public class GrausCursoData {

	private String cdActivo;
	private String cdGrau;
	private String dsAbrevGrau;
	private String dsGrau;
	private String protegido;

	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String cdActivo) {
		this.cdActivo = cdActivo;
	}

	public String getCdGrau() {
		return cdGrau;
	}

	public void setCdGrau(String cdGrau) {
		this.cdGrau = cdGrau;
	}

	public String getDsAbrevGrau() {
		return dsAbrevGrau;
	}

	public void setDsAbrevGrau(String dsAbrevGrau) {
		this.dsAbrevGrau = dsAbrevGrau;
	}

	public String getDsGrau() {
		return dsGrau;
	}

	public void setDsGrau(String dsGrau) {
		this.dsGrau = dsGrau;
	}

	public String getProtegido() {
		return protegido;
	}

	public void setProtegido(String protegido) {
		this.protegido = protegido;
	}
}
