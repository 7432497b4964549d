/*
 * Stand-in for the maker's SIGES model calls of the online enrolment's (SIA_OPTICO) database procedures
 * (pt.digitalis.siges.model.storedprocs.sia.SIAStoredProcedures): abrirContas runs the SIA_OPTICO package's opening
 * of the student's accounts (stubs.oracle.PManuSiaOptico.abrirContas) on the session's connection and hands back its
 * error messages.
 */
package pt.digitalis.siges.model.storedprocs.sia;

import java.sql.SQLException;
import java.util.ArrayList;

import org.hibernate.Session;

import stubs.oracle.PManuSiaOptico;

public class SIAStoredProcedures {

	public static ArrayList<String> abrirContas(Session session, String cdLectivo, String periodo, Integer cdCurso,
			Long cdAluno) throws SQLException {
		return new ArrayList<String>(PManuSiaOptico.abrirContas(session.connection(), cdLectivo, periodo, cdCurso, cdAluno));
	}
}
