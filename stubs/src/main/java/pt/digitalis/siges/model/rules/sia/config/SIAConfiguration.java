/*
 * Stand-in for the maker's online enrolment settings (pt.digitalis.siges.model.rules.sia.config.SIAConfiguration):
 * each setting is the system property "sia." + its name; the address proof's report template is the stand-in
 * report engine's reports/ComprovativoMorada.txt when not set.
 */
package pt.digitalis.siges.model.rules.sia.config;

public class SIAConfiguration {

	private static final SIAConfiguration instance = new SIAConfiguration();

	public static SIAConfiguration getInstance() {
		return instance;
	}

	public String getComprovativoMorada() {
		return System.getProperty("sia.comprovativoMorada", "reports/ComprovativoMorada.txt");
	}
}
