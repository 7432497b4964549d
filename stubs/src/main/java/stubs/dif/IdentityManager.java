/*
 * Stand-in for the maker's web framework's user directory: the users live in memory, one directory per JVM.
 */
package stubs.dif;

import java.util.HashMap;
import java.util.Map;

import pt.digitalis.dif.controller.security.managers.IIdentityManager;

public class IdentityManager implements IIdentityManager {

	private final Map<String, String[]> users = new HashMap<String, String[]>();

	public synchronized boolean userExists(String userID) {
		return users.containsKey(userID);
	}

	public synchronized void addUser(String userID, String name, String email, String password) {
		if (users.containsKey(userID))
			throw new IllegalStateException("User " + userID + " already exists");
		users.put(userID, new String[] {name, email, password});
	}

	public synchronized void updateUser(String userID, String name, String email, String password) {
		if (!users.containsKey(userID))
			throw new IllegalStateException("No user " + userID);
		users.put(userID, new String[] {name, email, password});
	}

	public synchronized String[] getUser(String userID) {
		String[] user = users.get(userID);
		return user == null ? null : user.clone();
	}
}
