/*
 * Stand-in for the maker's data set query (pt.digitalis.dif.model.dataset.Query): each data set says how its rows
 * are read.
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

	/** The equality filters given, by attribute, in the order given. */
	protected Map<String, Object> getFilters() {
		return filters;
	}

	/** The first row, or null when there is none. */
	public abstract T singleValue() throws DataSetException;
}
