/*
 * A serializable bean that holds a session id and a username; the example gets one from
 * userAuthentication and passes its session id on.
 */
package pt.pellatra.wwww;

/** iPortalDoc's {@code Key} type. */
public class Key implements java.io.Serializable {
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
