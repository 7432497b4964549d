/*
 * Holds one document row as three String keys plus the document body as an InputStream.
 */
package model.sia.dao;

import java.io.InputStream;

/** Documento de uma matrícula online (SIA_OPTICO.T_DOCUMENTOS_MAT). */
public class DocumentosImprimirData {

	private String cdLectivo;
	private String cdMatricula;
	private String id;
	/**
	 * The getter returns this same stream instance, so bytes read by one caller are no longer
	 * there for the next one; set a fresh stream before reusing the object.
	 */
	private InputStream documento;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public InputStream getDocumento() {
		return documento;
	}

	public void setDocumento(InputStream documento) {
		this.documento = documento;
	}
}
