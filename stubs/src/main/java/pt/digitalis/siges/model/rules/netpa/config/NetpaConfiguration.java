/*
 * Stand-in for the maker's portal configuration (NetpaConfiguration): one instance whose entries a caller sets; an
 * entry not set is null.
 */
package pt.digitalis.siges.model.rules.netpa.config;

import pt.digitalis.utils.config.ConfigurationException;

public class NetpaConfiguration {

	private static NetpaConfiguration instance = new NetpaConfiguration();

	public static NetpaConfiguration getInstance() throws ConfigurationException {
		return instance;
	}

	private String alunosDestasInstituicoesPodemAcederNetpa;

	public String getAlunosDestasInstituicoesPodemAcederNetpa() {
		return alunosDestasInstituicoesPodemAcederNetpa;
	}

	public void setAlunosDestasInstituicoesPodemAcederNetpa(String alunosDestasInstituicoesPodemAcederNetpa) {
		this.alunosDestasInstituicoesPodemAcederNetpa = alunosDestasInstituicoesPodemAcederNetpa;
	}
}
