/*
 * Pairs four String keys with an InputStream for the document. The getter hands back the same
 * stream object every time, and nothing here copies, resets or closes it, so bytes read by one
 * holder are gone for the next.
 */
package model.cse.dao;

import java.io.InputStream;

public class DocumentosAlunoData {

	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String idDocumento;
	private InputStream documento;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public InputStream getDocumento() {
		return documento;
	}

	public void setDocumento(InputStream documento) {
		this.documento = documento;
	}
}
