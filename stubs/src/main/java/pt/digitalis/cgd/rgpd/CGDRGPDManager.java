/*
 * Stand-in for the maker's CGD consents manager (pt.digitalis.cgd.rgpd.CGDRGPDManager): the consent status recorded
 * for each person (business id: the individual's id); a person with none recorded has an inactive consent with
 * nothing granted.
 */
package pt.digitalis.cgd.rgpd;

import java.util.HashMap;
import java.util.Map;

public class CGDRGPDManager {

	private static final Map<String, CGDConsentStatus> statuses = new HashMap<String, CGDConsentStatus>();

	public static synchronized void setCGDConsentStatus(String businessID, CGDConsentStatus status) {
		statuses.put(businessID, status);
	}

	public static synchronized CGDConsentStatus getCGDConsentStatusByBusinessID(String businessID) {
		CGDConsentStatus status = statuses.get(businessID);
		return status != null ? status : new CGDConsentStatus(false, new CGDDadosPessoaisData());
	}
}
