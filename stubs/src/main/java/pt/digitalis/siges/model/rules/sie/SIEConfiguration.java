/*
 * Stand-in for the maker's exam-enrolment (SIE) configuration: one instance whose entries a caller sets; an entry not
 * set is null, but for the receipt's report template, which is then the stand-in report engine's
 * reports/ComprovativoSIE.txt (school year, course, student and periods, the parameters ConsultaInscricoesEpocas hands
 * the report).
 */
package pt.digitalis.siges.model.rules.sie;

public class SIEConfiguration {

	private static SIEConfiguration instance = new SIEConfiguration();

	public static SIEConfiguration getInstance() {
		return instance;
	}

	private String comprovativoSIETemplate;

	/** The report template of the exam-enrolment receipt; reports/ComprovativoSIE.txt when none is set. */
	public String getComprovativoSIETemplate() {
		return comprovativoSIETemplate != null ? comprovativoSIETemplate : "reports/ComprovativoSIE.txt";
	}

	public void setComprovativoSIETemplate(String comprovativoSIETemplate) {
		this.comprovativoSIETemplate = comprovativoSIETemplate;
	}
}
