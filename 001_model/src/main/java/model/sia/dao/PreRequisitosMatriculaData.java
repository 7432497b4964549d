/*
 * Plain bean holding three text values with a getter and setter for each. Numeric codes such as
 * the registration number come in and go out as Strings, so callers do any conversion.
 */
package model.sia.dao;

/** Pré-requisito cumprido numa matrícula online (SIA_OPTICO.T_PRE_REQ_MAT). */
public class PreRequisitosMatriculaData {

	private String cdLectivo;
	private String nrMatricula;
	private String idPreReq;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getNrMatricula() {
		return nrMatricula;
	}

	public void setNrMatricula(String nrMatricula) {
		this.nrMatricula = nrMatricula;
	}

	public String getIdPreReq() {
		return idPreReq;
	}

	public void setIdPreReq(String idPreReq) {
		this.idPreReq = idPreReq;
	}
}
