/*
 * Stand-in for the maker's SIGES model instance (pt.digitalis.siges.model.ISIGESInstance): the Hibernate session
 * over the SIGES database, and the SIGES, CSE and SIA_OPTICO data sets over it.
 */
package pt.digitalis.siges.model;

import org.hibernate.Session;

import pt.digitalis.siges.model.data.cse.CSEService;
import pt.digitalis.siges.model.data.sia_optico.SIAOpticoService;
import pt.digitalis.siges.model.data.siges.SIGESService;

public interface ISIGESInstance {

	Session getSession();

	/** The SIA_OPTICO schema's data sets, over this instance's session. */
	default SIAOpticoService getSIAOptico() {
		return new SIAOpticoService(getSession());
	}

	/** The SIGES schema's table data sets, over this instance's session. */
	default SIGESService getSIGES() {
		return new SIGESService(getSession());
	}

	/** The CSE schema's table data sets, over this instance's session. */
	default CSEService getCSE() {
		return new CSEService(getSession());
	}
}
