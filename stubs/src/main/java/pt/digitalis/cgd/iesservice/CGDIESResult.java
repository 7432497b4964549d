/*
 * Stand-in for the maker's CGD bank form answer (pt.digitalis.cgd.iesservice.CGDIESResult): whether the bank took
 * the form, its message, and the file that was posted with it.
 */
package pt.digitalis.cgd.iesservice;

import services.caixaiu.cgd.wingman.iesservice.PostedFile;

public class CGDIESResult {

	private boolean success;

	private String message;

	private PostedFile postedFile;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public PostedFile getPostedFile() {
		return postedFile;
	}

	public void setPostedFile(PostedFile postedFile) {
		this.postedFile = postedFile;
	}
}
