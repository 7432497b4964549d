/*
 * Stand-in for the maker's data set query (pt.digitalis.dif.model.dataset.Query): each data set says how its rows
 * are read, with the equality filters given.
 */
package pt.digitalis.dif.model.dataset;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Query<T> {

	private final Map<String, Object> filters = new LinkedHashMap<String, Object>();

	/** Keeps only the rows whose attribute equals value. */
	public Query<T> equals(String attribute, Object value) {
		filters.put(attribute, value);
		return this;
	}

	/** Keeps only the rows the filter lets through (equality, the one kind there is). */
	public Query<T> addFilter(Filter filter) {
		return equals(filter.getAttribute(), filter.getValue());
	}

	/** Reads the related rows of the path with each row; the data sets here read them always. */
	public Query<T> addJoin(Object path, JoinType type) {
		return this;
	}

	/** The equality filters given, by attribute, in the order given. */
	protected Map<String, Object> getFilters() {
		return filters;
	}

	/** The first row, or null when there is none. */
	public abstract T singleValue() throws DataSetException;

	/**
	 * The first row that select (ending in a where clause) gives on conn with each filter as a condition
	 * {@code column = ?} (the column named prefix + attribute), read by {@link #row}; null when there is none.
	 */
	protected T firstRow(Connection conn, String select, String prefix) throws DataSetException {
		StringBuilder sql = new StringBuilder(select);
		for (String attribute : filters.keySet())
			sql.append(" and ").append(prefix).append(attribute).append(" = ?");
		try {
			PreparedStatement stat = conn.prepareStatement(sql.toString());
			try {
				int i = 1;
				for (Object value : filters.values())
					stat.setObject(i++, value);
				ResultSet rs = stat.executeQuery();
				return rs.next() ? row(rs) : null;
			} finally {
				stat.close();
			}
		} catch (SQLException e) {
			throw new DataSetException(e);
		}
	}

	/** The current row of a {@link #firstRow} select; a data set that reads through firstRow says how. */
	protected T row(ResultSet rs) throws SQLException {
		throw new UnsupportedOperationException("row");
	}
}
