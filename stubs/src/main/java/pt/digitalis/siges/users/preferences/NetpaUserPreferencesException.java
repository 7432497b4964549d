/*
 * Stand-in for the portal's user preferences error (pt.digitalis.siges.users.preferences.NetpaUserPreferencesException).
 */
package pt.digitalis.siges.users.preferences;

public class NetpaUserPreferencesException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetpaUserPreferencesException(String message) {
		super(message);
	}
}
