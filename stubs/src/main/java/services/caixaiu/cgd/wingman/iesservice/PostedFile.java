/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.PostedFile: a file
 * sent with a form.
 */
package services.caixaiu.cgd.wingman.iesservice;

public class PostedFile {

	private String fileName;

	private byte[] fileContent;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileContent() {
		return fileContent;
	}

	public void setFileContent(byte[] fileContent) {
		this.fileContent = fileContent;
	}
}
