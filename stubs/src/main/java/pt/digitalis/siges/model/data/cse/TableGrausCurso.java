/*
 * Stand-in for the maker's SIGES model row of CSE.T_TBGRAUS_CURSO (pt.digitalis.siges.model.data.cse.TableGrausCurso):
 * a course degree's description and its abbreviation.
 */
package pt.digitalis.siges.model.data.cse;

public class TableGrausCurso {

	private final String descGrau;

	private final String descAbrevGrau;

	public TableGrausCurso(String descGrau, String descAbrevGrau) {
		this.descGrau = descGrau;
		this.descAbrevGrau = descAbrevGrau;
	}

	public String getDescGrau() {
		return descGrau;
	}

	public String getDescAbrevGrau() {
		return descAbrevGrau;
	}
}
