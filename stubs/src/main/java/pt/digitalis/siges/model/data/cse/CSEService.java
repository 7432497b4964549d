/*
 * Stand-in for the maker's SIGES model service of the CSE schema (what ISIGESInstance.getCSE() hands back): its
 * table data sets, each reading the row of a code from its table on the instance's session, and the students.
 */
package pt.digitalis.siges.model.data.cse;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Query;

public class CSEService {

	/** The rows of a table by their code. */
	public abstract class TableDataSet<T> {

		private final String query;

		TableDataSet(String query) {
			this.query = query;
		}

		abstract T row(ResultSet rs) throws SQLException;

		/** The row of the code, or null when there is none. */
		public T get(Object code) throws DataSetException {
			try {
				PreparedStatement stat = session.connection().prepareStatement(query);
				try {
					stat.setObject(1, code);
					ResultSet rs = stat.executeQuery();
					return rs.next() ? row(rs) : null;
				} finally {
					stat.close();
				}
			} catch (SQLException e) {
				throw new DataSetException(e);
			}
		}
	}

	private final Session session;

	public CSEService(Session session) {
		this.session = session;
	}

	public TableDataSet<TableGrausCurso> getTableGrausCursoDataSet() {
		return new TableDataSet<TableGrausCurso>(
				"select DS_GRAU, DS_ABREV_GRAU from CSE.T_TBGRAUS_CURSO where CD_GRAU = ?") {
			TableGrausCurso row(ResultSet rs) throws SQLException {
				return new TableGrausCurso(rs.getString(1), rs.getString(2));
			}
		};
	}

	public AlunosDataSet getAlunosDataSet() {
		return new AlunosDataSet(session);
	}

	/** The school years (CSE.T_TBLECTIVO); the query's filter names the code as codeLectivo. */
	public class TableLectivoDataSet {

		public Query<TableLectivo> query() {
			return new Query<TableLectivo>() {
				public TableLectivo singleValue() throws DataSetException {
					TableDataSet<TableLectivo> byCode = new TableDataSet<TableLectivo>(
							"select CD_LECTIVO from CSE.T_TBLECTIVO where CD_LECTIVO = ?") {
						TableLectivo row(ResultSet rs) throws SQLException {
							return new TableLectivo(rs.getString(1));
						}
					};
					return byCode.get(getFilters().get("codeLectivo"));
				}
			};
		}
	}

	public TableLectivoDataSet getTableLectivoDataSet() {
		return new TableLectivoDataSet();
	}

	public TableDataSet<TableSitProf> getTableSitProfDataSet() {
		return new TableDataSet<TableSitProf>("select DS_SIT_PROF from CSE.T_TBSIT_PROF where CD_SIT_PROF = ?") {
			TableSitProf row(ResultSet rs) throws SQLException {
				return new TableSitProf(rs.getString(1));
			}
		};
	}

	public TableDataSet<TableMotivosCoincide> getTableMotivosCoincideDataSet() {
		return new TableDataSet<TableMotivosCoincide>(
				"select DS_MOTIVO, PUBLICO, MOSTRA_DET from CSE.T_TBMOTIVOS_COINCIDE where ID_MOTIVO = ?") {
			TableMotivosCoincide row(ResultSet rs) throws SQLException {
				return new TableMotivosCoincide(rs.getString(1), rs.getString(2), rs.getString(3));
			}
		};
	}
}
