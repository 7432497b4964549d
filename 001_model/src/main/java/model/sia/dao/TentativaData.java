/*
 * Bean of two String values for one attempt. nrTentativa is text here, yet TentativaHome looks an
 * attempt up by an Integer number, so callers convert between the two.
 */
package model.sia.dao;

/** Tentativa de uma matrícula online (SIA_OPTICO.T_TENTATIVAS_SIA_OPT). */
public class TentativaData {

	private String nrTentativa;
	private String dtMatricula;

	public String getNrTentativa() {
		return nrTentativa;
	}

	public void setNrTentativa(String nrTentativa) {
		this.nrTentativa = nrTentativa;
	}

	public String getDtMatricula() {
		return dtMatricula;
	}

	public void setDtMatricula(String dtMatricula) {
		this.dtMatricula = dtMatricula;
	}
}
