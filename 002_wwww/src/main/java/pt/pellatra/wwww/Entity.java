/*
 * A serializable bean that holds an entity's numeric id and its name, read and written through
 * getters and setters.
 */
package pt.pellatra.wwww;

/** iPortalDoc's {@code Entity} type. */
public class Entity implements java.io.Serializable {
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
