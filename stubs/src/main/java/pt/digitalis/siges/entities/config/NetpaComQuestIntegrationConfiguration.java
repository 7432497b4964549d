/*
 * Stand-in for the maker's ComQuest survey integration configuration (NetpaComQuestIntegrationConfiguration): one
 * instance whose account code a caller sets; not set, it is null.
 */
package pt.digitalis.siges.entities.config;

import pt.digitalis.utils.config.ConfigurationException;

public class NetpaComQuestIntegrationConfiguration {

	private static NetpaComQuestIntegrationConfiguration instance = new NetpaComQuestIntegrationConfiguration();

	public static NetpaComQuestIntegrationConfiguration getInstance() throws ConfigurationException {
		return instance;
	}

	private Long codigoContaComQuest;

	public Long getCodigoContaComQuest() {
		return codigoContaComQuest;
	}

	public void setCodigoContaComQuest(Long codigoContaComQuest) {
		this.codigoContaComQuest = codigoContaComQuest;
	}
}
