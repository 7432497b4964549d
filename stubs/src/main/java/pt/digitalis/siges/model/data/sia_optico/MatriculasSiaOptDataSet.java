/*
 * Stand-in for the maker's data set of SIA_OPTICO.T_MATRICULAS_SIA_OPT rows (the SIGES model's MatriculasSiaOpt data
 * set): its query reads the enrolment whose key columns equal the filters given, and update writes an enrolment's
 * state back (committed at once unless the session has a transaction open), both on the session's connection.
 */
package pt.digitalis.siges.model.data.sia_optico;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Query;

public class MatriculasSiaOptDataSet {

	private static final String TABLE = "SIA_OPTICO.T_MATRICULAS_SIA_OPT";

	private final Session session;

	public MatriculasSiaOptDataSet(Session session) {
		this.session = session;
	}

	public Query<MatriculasSiaOpt> query() {
		return new Query<MatriculasSiaOpt>() {
			public MatriculasSiaOpt singleValue() throws DataSetException {
				return firstRow(session.connection(), "select CD_LECTIVO, NR_MATRICULA, CD_ESTADO from " + TABLE
						+ " where 1 = 1", "");
			}

			protected MatriculasSiaOpt row(ResultSet rs) throws SQLException {
				MatriculasSiaOpt row = new MatriculasSiaOpt();
				row.setCodeLectivo(rs.getString(1));
				row.setNumberMatricula(rs.getLong(2));
				String estado = rs.getString(3);
				row.setCodeEstado(estado == null || estado.isEmpty() ? null : estado.charAt(0));
				return row;
			}
		};
	}

	/** Writes the enrolment's state; the row is found by its key. */
	public MatriculasSiaOpt update(MatriculasSiaOpt row) throws DataSetException {
		try {
			Connection conn = session.connection();
			PreparedStatement stat = conn.prepareStatement(
					"update " + TABLE + " set CD_ESTADO = ?, DT_ESTADO = sysdate where CD_LECTIVO = ? and NR_MATRICULA = ?");
			try {
				stat.setString(1, row.getCodeEstado() == null ? null : row.getCodeEstado().toString());
				stat.setString(2, row.getCodeLectivo());
				stat.setLong(3, row.getNumberMatricula());
				stat.executeUpdate();
				if (!session.getTransaction().isActive() && !conn.getAutoCommit())
					conn.commit();
			} finally {
				stat.close();
			}
			return row;
		} catch (SQLException e) {
			throw new DataSetException(e);
		}
	}
}
