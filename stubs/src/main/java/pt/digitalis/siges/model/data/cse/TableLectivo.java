/*
 * Stand-in for the maker's SIGES model row of CSE.T_TBLECTIVO (pt.digitalis.siges.model.data.cse.TableLectivo): a
 * school year's code.
 */
package pt.digitalis.siges.model.data.cse;

public class TableLectivo {

	private final String codeLectivo;

	public TableLectivo(String codeLectivo) {
		this.codeLectivo = codeLectivo;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}
}
