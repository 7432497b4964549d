/*
 * Stand-in for the maker's SIGES model row of CSE.T_TBSIT_PROF (pt.digitalis.siges.model.data.cse.TableSitProf): a
 * professional situation's description.
 */
package pt.digitalis.siges.model.data.cse;

public class TableSitProf {

	private final String descSitProf;

	public TableSitProf(String descSitProf) {
		this.descSitProf = descSitProf;
	}

	public String getDescSitProf() {
		return descSitProf;
	}
}
