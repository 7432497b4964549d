/*
 * Holds a group's login-formula settings as five Strings, groupID, formula, checkemail, emailsiges
 * and newusers, through plain accessors; LoginFormulaHome inserts and updates whole instances of
 * it.
 */
package model.sigesadmin.dao.autoregisto;

/** A fórmula de login dos utilizadores auto-registados de um grupo. */
public class LoginFormulaData {

	private String groupID;

	private String formula;

	/**
	 * checkemail, emailsiges and newusers are Strings, not booleans, so their values are read and
	 * interpreted outside this class.
	 */
	private String checkemail;

	private String emailsiges;

	private String newusers;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getCheckemail() {
		return checkemail;
	}

	public void setCheckemail(String checkemail) {
		this.checkemail = checkemail;
	}

	public String getEmailsiges() {
		return emailsiges;
	}

	public void setEmailsiges(String emailsiges) {
		this.emailsiges = emailsiges;
	}

	public String getNewusers() {
		return newusers;
	}

	public void setNewusers(String newusers) {
		this.newusers = newusers;
	}
}
