/*
 * Stand-in for the maker's data set of SIA_OPTICO.T_DOCUMENTOS_MAT rows (the SIGES model's DocumentosMat data set):
 * its query reads the row whose key columns equal the filters given, and update writes a row's ID_DOC back (committed
 * at once unless the session has a transaction open), both on the session's connection.
 */
package pt.digitalis.siges.model.data.sia_optico;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Query;

public class DocumentosMatDataSet {

	private static final String TABLE = "SIA_OPTICO.T_DOCUMENTOS_MAT";

	private final Session session;

	public DocumentosMatDataSet(Session session) {
		this.session = session;
	}

	public Query<DocumentosMat> query() {
		return new Query<DocumentosMat>() {
			public DocumentosMat singleValue() throws DataSetException {
				return firstRow(session.connection(), "select CD_LECTIVO, NR_MATRICULA, ID_DOCUMENTO, ID_DOC from " + TABLE
						+ " where 1 = 1", "");
			}

			protected DocumentosMat row(ResultSet rs) throws SQLException {
				DocumentosMat row = new DocumentosMat();
				row.setCodeLectivo(rs.getString(1));
				row.setNumberMatricula(rs.getLong(2));
				row.setIdDocumento(rs.getString(3));
				row.setIdDoc(rs.getObject(4) == null ? null : rs.getLong(4));
				return row;
			}
		};
	}

	/** Writes the row's ID_DOC; the row is found by its key. */
	public DocumentosMat update(DocumentosMat row) throws DataSetException {
		try {
			PreparedStatement stat = session.connection().prepareStatement("update " + TABLE
					+ " set ID_DOC = ? where CD_LECTIVO = ? and NR_MATRICULA = ? and ID_DOCUMENTO = ?");
			try {
				stat.setObject(1, row.getIdDoc());
				stat.setString(2, row.getCodeLectivo());
				stat.setLong(3, row.getNumberMatricula());
				stat.setString(4, row.getIdDocumento());
				stat.executeUpdate();
				if (!session.getTransaction().isActive() && !session.connection().getAutoCommit())
					session.connection().commit();
			} finally {
				stat.close();
			}
			return row;
		} catch (SQLException e) {
			throw new DataSetException(e);
		}
	}
}
