/*
 * Stand-in for the maker's web framework's provider of SIGES model instances
 * (pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer).
 */
package pt.digitalis.dif.dem.annotations.siges;

import pt.digitalis.siges.model.ISIGESInstance;

public interface ISIGESInstanceInitializer {

	/** The SIGES instance of the given name; null names the default one. */
	ISIGESInstance getSIGESInstance(String instanceName);
}
