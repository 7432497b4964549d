/*
 * Stand-in for the maker's data set over a SQL statement (pt.digitalis.dif.model.sql.SQLDataSet): its query runs the
 * statement on the session's connection and hands back each row as a GenericBeanAttributes by column label.
 */
package pt.digitalis.dif.model.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.Session;

import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.model.dataset.Query;

public class SQLDataSet {

	private final Session session;

	private final String sql;

	public SQLDataSet(Session session, String sql, SQLDialect dialect) {
		this.session = session;
		this.sql = sql;
	}

	public Query<GenericBeanAttributes> query() {
		return new Query<GenericBeanAttributes>() {
			public GenericBeanAttributes singleValue() throws DataSetException {
				try {
					Statement stat = session.connection().createStatement();
					try {
						ResultSet rs = stat.executeQuery(sql);
						if (!rs.next())
							return null;
						ResultSetMetaData meta = rs.getMetaData();
						GenericBeanAttributes row = new GenericBeanAttributes();
						for (int i = 1; i <= meta.getColumnCount(); i++)
							row.setAttribute(meta.getColumnLabel(i), rs.getObject(i));
						return row;
					} finally {
						stat.close();
					}
				} catch (SQLException e) {
					throw new DataSetException(e);
				}
			}
		};
	}
}
