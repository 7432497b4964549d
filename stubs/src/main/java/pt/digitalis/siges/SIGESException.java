/*
 * Stand-in for the SIGES model's error (pt.digitalis.siges.SIGESException).
 */
package pt.digitalis.siges;

public class SIGESException extends Exception {

	private static final long serialVersionUID = 1L;

	public SIGESException(String message) {
		super(message);
	}
}
