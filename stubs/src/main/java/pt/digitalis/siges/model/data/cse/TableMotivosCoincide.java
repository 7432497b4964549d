/*
 * Stand-in for the maker's SIGES model row of CSE.T_TBMOTIVOS_COINCIDE (pt.digitalis.siges.model.data.cse
 * .TableMotivosCoincide): why an exam date coincides with another, whether students see it (S/N) and whether the
 * evaluation's detail is shown (S/N).
 */
package pt.digitalis.siges.model.data.cse;

public class TableMotivosCoincide {

	private final String descMotivo;

	private final String codePublico;

	private final String codeMostraDet;

	public TableMotivosCoincide(String descMotivo, String codePublico, String codeMostraDet) {
		this.descMotivo = descMotivo;
		this.codePublico = codePublico;
		this.codeMostraDet = codeMostraDet;
	}

	public String getDescMotivo() {
		return descMotivo;
	}

	public String getCodePublico() {
		return codePublico;
	}

	public String getCodeMostraDet() {
		return codeMostraDet;
	}
}
