/*
 * Stand-in for the maker's web framework's user directory (identity manager): the portal's users, by user id.
 * Implemented by stubs.dif.IdentityManager (kept in memory).
 */
package pt.digitalis.dif.controller.security.managers;

public interface IIdentityManager {

	boolean userExists(String userID);

	void addUser(String userID, String name, String email, String password);

	void updateUser(String userID, String name, String email, String password);

	/** The user's name, email and password; null for an unknown user. */
	String[] getUser(String userID);
}
