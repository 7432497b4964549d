/*
 * Stand-in for the maker's SIGES personal-data consents (pt.digitalis.siges.rgpd.ConsentsSIGES): the e-mail of a
 * person that may be shown, the institutional one when there is one, else the personal one.
 */
package pt.digitalis.siges.rgpd;

import pt.digitalis.siges.model.data.cse.Alunos;

public class ConsentsSIGES {

	public static String getAllowedEmailForIndividuo(Alunos.Individuo individuo) {
		return individuo.getEmailInst() != null ? individuo.getEmailInst() : individuo.getEmail();
	}
}
