/*
 * Stand-in for the maker's SIGES model service of the SIA_OPTICO schema (what ISIGESInstance.getSIAOptico() hands
 * back): its data sets, over the instance's session.
 */
package pt.digitalis.siges.model.data.sia_optico;

import org.hibernate.Session;

public class SIAOpticoService {

	private final Session session;

	public SIAOpticoService(Session session) {
		this.session = session;
	}

	public MatriculasSiaOptDataSet getMatriculasSiaOptDataSet() {
		return new MatriculasSiaOptDataSet(session);
	}

	public DocumentosMatDataSet getDocumentosMatDataSet() {
		return new DocumentosMatDataSet(session);
	}
}
