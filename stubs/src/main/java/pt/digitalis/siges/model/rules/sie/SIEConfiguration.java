/*
 * Stand-in for the maker's exam-enrolment (SIE) configuration: one instance whose entries a caller sets; an entry not
 * set is null.
 */
package pt.digitalis.siges.model.rules.sie;

public class SIEConfiguration {

	private static SIEConfiguration instance = new SIEConfiguration();

	public static SIEConfiguration getInstance() {
		return instance;
	}

	private String comprovativoSIETemplate;

	/** The report template of the exam-enrolment receipt. */
	public String getComprovativoSIETemplate() {
		return comprovativoSIETemplate;
	}

	public void setComprovativoSIETemplate(String comprovativoSIETemplate) {
		this.comprovativoSIETemplate = comprovativoSIETemplate;
	}
}
