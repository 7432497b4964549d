/*
 * Stand-in for the web framework's internal error (pt.digitalis.dif.exception.InternalFrameworkException).
 */
package pt.digitalis.dif.exception;

public class InternalFrameworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public InternalFrameworkException(String message) {
		super(message);
	}
}
