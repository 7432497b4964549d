/*
 * Holds a registration question's questionId, groupId, questionMessageId and priority, all as
 * Strings with plain accessors.
 */
package model.sigesadmin.dao.autoregisto;

/** Uma pergunta do auto-registo de um grupo (grupo -1: de todos os grupos). */
public class RegistrationQuestionData {

	private String questionId;

	/**
	 * The -1 value for all groups is a String here, so it is compared as text, not as a number.
	 */
	private String groupId;

	private String questionMessageId;

	/**
	 * priority is a String, so sorting it as text puts "10" before "2"; compare it numerically
	 * where order matters.
	 */
	private String priority;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getQuestionMessageId() {
		return questionMessageId;
	}

	public void setQuestionMessageId(String questionMessageId) {
		this.questionMessageId = questionMessageId;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}
}
