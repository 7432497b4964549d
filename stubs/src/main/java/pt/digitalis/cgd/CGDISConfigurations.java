/*
 * Stand-in for the maker's configuration of the CGD bank integration (pt.digitalis.cgd.CGDISConfigurations): each
 * setting is the system property "cgd." + its name (e.g. cgd.finContaExtrato); the default phone country code is
 * Portugal's (351) when not set.
 */
package pt.digitalis.cgd;

public class CGDISConfigurations {

	private static final CGDISConfigurations instance = new CGDISConfigurations();

	public static CGDISConfigurations getInstance() {
		return instance;
	}

	private static String get(String name) {
		return System.getProperty("cgd." + name);
	}

	/** Whether the integration is on (cgd.active=true). */
	public boolean getActive() {
		return Boolean.parseBoolean(get("active"));
	}

	public String getSchoolCode() {
		return get("schoolCode");
	}

	public String getMemberCategoryCode() {
		return get("memberCategoryCode");
	}

	public String getIndicativoTelefonicoDefault() {
		return System.getProperty("cgd.indicativoTelefonicoDefault", "351");
	}

	public String getFinCaixaISIC() {
		return get("finCaixaISIC");
	}

	public String getFinCartaoCaixaISIC() {
		return get("finCartaoCaixaISIC");
	}

	public String getFinCGACPS() {
		return get("finCGACPS");
	}

	public String getFinContaExtrato() {
		return get("finContaExtrato");
	}

	public String getDicContaExtrato() {
		return get("dicContaExtrato");
	}

	public String getFinContaPoupanca() {
		return get("finContaPoupanca");
	}

	public String getFinDepositoOrdem() {
		return get("finDepositoOrdem");
	}

	public String getDicDepositoOrdem() {
		return get("dicDepositoOrdem");
	}
}
