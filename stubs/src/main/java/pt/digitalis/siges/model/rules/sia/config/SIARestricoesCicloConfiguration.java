/*
 * Stand-in for the maker's online enrolment restrictions settings
 * (pt.digitalis.siges.model.rules.sia.config.SIARestricoesCicloConfiguration): whether validation is kept to a white
 * list of addresses (system property sia.utilizarWhiteListParaRestringirValidacao), and that list (sia.whiteList,
 * addresses separated by commas).
 */
package pt.digitalis.siges.model.rules.sia.config;

import java.util.Arrays;

import pt.digitalis.dif.controller.http.WebBrowserInfo;

public class SIARestricoesCicloConfiguration {

	private static final SIARestricoesCicloConfiguration instance = new SIARestricoesCicloConfiguration();

	public static SIARestricoesCicloConfiguration getInstance() {
		return instance;
	}

	public boolean getUtilizarWhiteListParaRestringirValidacao() {
		return Boolean.getBoolean("sia.utilizarWhiteListParaRestringirValidacao");
	}

	/** Whether the browser's address is on the white list. */
	public static Boolean validateIPHasAccess(WebBrowserInfo browser) {
		return browser != null && browser.getRemoteAddress() != null && Arrays
				.asList(System.getProperty("sia.whiteList", "").split("\\s*,\\s*")).contains(browser.getRemoteAddress());
	}
}
