/*
 * Mutable holder for one occupation type: an Integer code, a description, a cdTipo code and a
 * geraSumarios value. Fields start null, and each setter stores its value unchecked.
 */
package model.csh.dao;

/**
 * Um tipo de ocupação de sala.
 */
public class TipoOcupacaoData {

	/**
	 * This is the only non-String field, so it can be null. TipoOcupacaoHome.findTipoOcupaById
	 * takes the code as a String, so callers convert between the two types.
	 */
	private Integer cdTipoOcup;

	private String dsTipoOcup;

	private String cdTipo;

	/**
	 * Kept as a String rather than a boolean, so it holds whatever text the filling code puts
	 * there.
	 */
	private String geraSumarios;

	public Integer getCdTipoOcup() {
		return cdTipoOcup;
	}

	public void setCdTipoOcup(Integer cdTipoOcup) {
		this.cdTipoOcup = cdTipoOcup;
	}

	public String getDsTipoOcup() {
		return dsTipoOcup;
	}

	public void setDsTipoOcup(String dsTipoOcup) {
		this.dsTipoOcup = dsTipoOcup;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}

	public String getGeraSumarios() {
		return geraSumarios;
	}

	public void setGeraSumarios(String geraSumarios) {
		this.geraSumarios = geraSumarios;
	}
}
