/*
 * Stand-in for the maker's data set error (pt.digitalis.dif.model.dataset.DataSetException).
 */
package pt.digitalis.dif.model.dataset;

public class DataSetException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataSetException(Throwable cause) {
		super(cause);
	}
}
