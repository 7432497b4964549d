/*
 * Stand-in for the maker's data set query (pt.digitalis.dif.model.dataset.Query): each data set says how its rows
 * are read, with the equality filters given.
 */
package pt.digitalis.dif.model.dataset;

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
}
