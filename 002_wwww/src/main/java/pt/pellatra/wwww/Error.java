/*
 * A serializable bean that pairs a numeric code with a text description; the example prints both
 * after adding a user to groups.
 */
package pt.pellatra.wwww;

/** iPortalDoc's {@code Error} type. */
public class Error implements java.io.Serializable {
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
