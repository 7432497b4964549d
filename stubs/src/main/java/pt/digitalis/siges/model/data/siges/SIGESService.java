/*
 * Stand-in for the maker's SIGES model service of the SIGES schema (what ISIGESInstance.getSIGES() hands back): its
 * table data sets, each reading the row of a code on the instance's session.
 */
package pt.digitalis.siges.model.data.siges;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;

public class SIGESService {

	/** The countries (SIGES.T_TBNACIONA) by code. */
	public class TableNacionaDataSet {

		/** The country of the code, or null when there is none. */
		public TableNaciona get(String code) throws DataSetException {
			try {
				PreparedStatement stat = session.connection()
						.prepareStatement("select CD_NACIONA, DS_PAIS from SIGES.T_TBNACIONA where CD_NACIONA = ?");
				try {
					stat.setString(1, code);
					ResultSet rs = stat.executeQuery();
					return rs.next() ? new TableNaciona(rs.getLong(1), rs.getString(2)) : null;
				} finally {
					stat.close();
				}
			} catch (SQLException e) {
				throw new DataSetException(e);
			}
		}
	}

	private final Session session;

	public SIGESService(Session session) {
		this.session = session;
	}

	public TableNacionaDataSet getTableNacionaDataSet() {
		return new TableNacionaDataSet();
	}
}
