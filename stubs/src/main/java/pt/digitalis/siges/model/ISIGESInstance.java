/*
 * Stand-in for the maker's SIGES model instance (pt.digitalis.siges.model.ISIGESInstance): the Hibernate session
 * over the SIGES database, and the CSE and SIA_OPTICO data sets over it.
 */
package pt.digitalis.siges.model;

import org.hibernate.Session;

import pt.digitalis.siges.model.data.cse.CSEService;
import pt.digitalis.siges.model.data.sia_optico.SIAOpticoService;

public interface ISIGESInstance {

	Session getSession();

	/** The SIA_OPTICO schema's data sets, over this instance's session. */
	default SIAOpticoService getSIAOptico() {
		return new SIAOpticoService(getSession());
	}

	/** The CSE schema's table data sets, over this instance's session. */
	default CSEService getCSE() {
		return new CSEService(getSession());
	}
}
