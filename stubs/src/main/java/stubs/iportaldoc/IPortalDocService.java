// Stands in for the iPortalDoc server's web service (iPortalDocWS): the operations the project's example and tests
// call, answered from their arguments and from what earlier calls stored; the licence check always refuses.
package stubs.iportaldoc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class IPortalDocService {
	private final Map<String, String> sessions = new HashMap<>();
	private final TreeMap<Integer, Entity> entities = new TreeMap<>();
	private final Map<Integer, SortedSet<Integer>> userGroups = new HashMap<>();

	/** A session for any user name given with a non-empty password; none otherwise. */
	public synchronized Key userAuthentication(String username, String password) {
		Key key = new Key();
		key.setUsername(username);
		if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
			key.setSession_id(UUID.randomUUID().toString());
			sessions.put(key.getSession_id(), username);
		}
		return key;
	}

	public boolean checkLicenseIpdoc(String keyID) {
		return false;
	}

	/** Stores the entity, numbering it after the last one when it has no id. */
	public synchronized Entity setEntity(Entity info) {
		if (info.getId() == 0)
			info.setId(entities.isEmpty() ? 1 : entities.lastKey() + 1);
		entities.put(info.getId(), info);
		return info;
	}

	public synchronized Entity getEntity(int entityID) {
		return entities.get(entityID);
	}

	public synchronized Entity[] getAllEntities() {
		return entities.values().toArray(new Entity[0]);
	}

	/** Adds the user to the groups ("add") or takes him out of them ("remove"), for an open session. */
	public synchronized Error associateUserToGroups(String session_id, int user_id, int[] group_ids, String operation) {
		if (!sessions.containsKey(session_id))
			return error(1, "invalid session");
		if (!"add".equals(operation) && !"remove".equals(operation))
			return error(2, "unknown operation " + operation);
		SortedSet<Integer> groups = userGroups.get(user_id);
		if (groups == null)
			userGroups.put(user_id, groups = new TreeSet<>());
		for (int group : group_ids)
			if ("add".equals(operation))
				groups.add(group);
			else
				groups.remove(group);
		return error(0, "user " + user_id + " in groups " + groups);
	}

	private static Error error(int code, String description) {
		Error error = new Error();
		error.setCode(code);
		error.setDescription(description);
		return error;
	}

	public static class Key implements Serializable {
		private String session_id;
		private String username;

		public String getSession_id() {
			return session_id;
		}

		public void setSession_id(String session_id) {
			this.session_id = session_id;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}
	}

	public static class Entity implements Serializable {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class Error implements Serializable {
		private int code;
		private String description;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}
}
