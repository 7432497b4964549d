/*
 * Stand-in for the maker's data set query (pt.digitalis.dif.model.dataset.Query): each data set says how its rows
 * are read.
 */
package pt.digitalis.dif.model.dataset;

public abstract class Query<T> {

	/** The first row, or null when there is none. */
	public abstract T singleValue() throws DataSetException;
}
