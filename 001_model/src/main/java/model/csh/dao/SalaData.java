/*
 * Mutable bean for one sala and its edificio, filled by SalaHome. The codes and nrLotacao are
 * Integers, nrArea is a Double, and cdActiva and tipoSala are Strings. All fields start null, and
 * unboxing nrLotacao or nrArea before they are set throws NullPointerException.
 */
package model.csh.dao;

/**
 * Uma sala, com o seu edifício.
 */
public class SalaData {

	private String dsEdificio;

	private Integer cdEdificio;

	private Integer cdSala;

	private String dsSala;

	private Integer nrLotacao;

	/**
	 * cdActiva is a String, so tests against it are string comparisons; nothing here limits its
	 * values.
	 */
	private String cdActiva;

	private Integer cdCategoria;

	private String dsAbreviatura;

	private String tipoSala;

	/**
	 * nrArea is a Double, so sums of areas can carry binary rounding error; compare them with a
	 * tolerance.
	 */
	private Double nrArea;

	public String getDsEdificio() {
		return dsEdificio;
	}

	public void setDsEdificio(String dsEdificio) {
		this.dsEdificio = dsEdificio;
	}

	public Integer getCdEdificio() {
		return cdEdificio;
	}

	public void setCdEdificio(Integer cdEdificio) {
		this.cdEdificio = cdEdificio;
	}

	public Integer getCdSala() {
		return cdSala;
	}

	public void setCdSala(Integer cdSala) {
		this.cdSala = cdSala;
	}

	public String getDsSala() {
		return dsSala;
	}

	public void setDsSala(String dsSala) {
		this.dsSala = dsSala;
	}

	public Integer getNrLotacao() {
		return nrLotacao;
	}

	public void setNrLotacao(Integer nrLotacao) {
		this.nrLotacao = nrLotacao;
	}

	public String getCdActiva() {
		return cdActiva;
	}

	public void setCdActiva(String cdActiva) {
		this.cdActiva = cdActiva;
	}

	public Integer getCdCategoria() {
		return cdCategoria;
	}

	public void setCdCategoria(Integer cdCategoria) {
		this.cdCategoria = cdCategoria;
	}

	public String getDsAbreviatura() {
		return dsAbreviatura;
	}

	public void setDsAbreviatura(String dsAbreviatura) {
		this.dsAbreviatura = dsAbreviatura;
	}

	public String getTipoSala() {
		return tipoSala;
	}

	public void setTipoSala(String tipoSala) {
		this.tipoSala = tipoSala;
	}

	public Double getNrArea() {
		return nrArea;
	}

	public void setNrArea(Double nrArea) {
		this.nrArea = nrArea;
	}
}
