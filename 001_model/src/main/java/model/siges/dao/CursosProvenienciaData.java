/*
 * Holds cdCurso and dsCurso as Strings with plain getters and setters; unset fields stay null.
 */
package model.siges.dao;

/**
 * Dados de CursosProveniencia.
 */
public class CursosProvenienciaData {

	private String cdCurso;

	private String dsCurso;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String dsCurso) {
		this.dsCurso = dsCurso;
	}
}
