/*
 * Stand-in for the maker's SIGES model instance (pt.digitalis.siges.model.ISIGESInstance): the Hibernate session
 * over the SIGES database.
 */
package pt.digitalis.siges.model;

import org.hibernate.Session;

public interface ISIGESInstance {

	Session getSession();
}
