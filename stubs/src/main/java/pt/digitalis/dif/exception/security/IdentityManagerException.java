/*
 * Stand-in for the web framework's identity manager error (pt.digitalis.dif.exception.security.IdentityManagerException).
 */
package pt.digitalis.dif.exception.security;

public class IdentityManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public IdentityManagerException(String message) {
		super(message);
	}
}
