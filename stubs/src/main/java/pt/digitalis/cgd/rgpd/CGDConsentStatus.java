/*
 * Stand-in for the maker's CGD consent status of a person (pt.digitalis.cgd.rgpd.CGDConsentStatus): whether the
 * consent is active, and the personal data the person agreed to hand to the bank.
 */
package pt.digitalis.cgd.rgpd;

public class CGDConsentStatus {

	private final boolean active;

	private final CGDDadosPessoaisData dadosPessoaisData;

	public CGDConsentStatus(boolean active, CGDDadosPessoaisData dadosPessoaisData) {
		this.active = active;
		this.dadosPessoaisData = dadosPessoaisData;
	}

	public boolean isActive() {
		return active;
	}

	public CGDDadosPessoaisData getDadosPessoaisData() {
		return dadosPessoaisData;
	}
}
