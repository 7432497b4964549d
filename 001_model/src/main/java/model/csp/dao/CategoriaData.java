/*
 * Mutable holder for one category row: its career code, its own code, a description and a level
 * code. All four are Strings that start null, and setters store them unchecked.
 */
package model.csp.dao;

/**
 * Categoria de uma carreira (CSP.T_TBCATEGORIA).
 */
public class CategoriaData {

	/**
	 * Matches CarreiraData.cdCarreira in name and type, which lets a category be matched against a
	 * career by plain String comparison.
	 */
	private String cdCarreira;
	/**
	 * Held as a String, while CategoriaHome.findCategoria takes an Integer, so a lookup from this
	 * value needs Integer.valueOf first.
	 */
	private String cdCategoria;
	private String dsCategoria;
	private String cdNivel;

	public String getCdCarreira() {
		return cdCarreira;
	}

	public void setCdCarreira(String cdCarreira) {
		this.cdCarreira = cdCarreira;
	}

	public String getCdCategoria() {
		return cdCategoria;
	}

	public void setCdCategoria(String cdCategoria) {
		this.cdCategoria = cdCategoria;
	}

	public String getDsCategoria() {
		return dsCategoria;
	}

	public void setDsCategoria(String dsCategoria) {
		this.dsCategoria = dsCategoria;
	}

	public String getCdNivel() {
		return cdNivel;
	}

	public void setCdNivel(String cdNivel) {
		this.cdNivel = cdNivel;
	}
}
