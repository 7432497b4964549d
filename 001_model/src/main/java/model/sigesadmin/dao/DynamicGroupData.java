/*
 * Carries its values as six Strings through plain accessors with no parsing, so startDate and
 * endDate are text whose format this class does not fix. DynamicGroupHome.updateDynamicGroup takes
 * the same six values as separate arguments.
 */
package model.sigesadmin.dao;

/** Um grupo dinâmico: o perfil que atribui, o período em que vale e se é aplicado de imediato (S/N). */
public class DynamicGroupData {

	private String groupID;

	private String profileID;

	private String startDate;

	private String endDate;

	private String credentialsUpdateMessage;

	/**
	 * This stays a String; the class itself does not enforce the S/N values.
	 */
	private String immediate;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getProfileID() {
		return profileID;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCredentialsUpdateMessage() {
		return credentialsUpdateMessage;
	}

	public void setCredentialsUpdateMessage(String credentialsUpdateMessage) {
		this.credentialsUpdateMessage = credentialsUpdateMessage;
	}

	public String getImmediate() {
		return immediate;
	}

	public void setImmediate(String immediate) {
		this.immediate = immediate;
	}
}
