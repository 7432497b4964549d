/*
 * Stand-in for the maker's SIGES model row of SIA_OPTICO.T_MATRICULAS_SIA_OPT
 * (pt.digitalis.siges.model.data.sia_optico.MatriculasSiaOpt): an online enrolment's key and state; FK().id() names
 * the key's columns for a query's filters.
 */
package pt.digitalis.siges.model.data.sia_optico;

public class MatriculasSiaOpt {

	/** The key's attributes, each by the column that holds it. */
	public static class Key {

		public Key id() {
			return this;
		}

		public String CODELECTIVO() {
			return "CD_LECTIVO";
		}

		public String NUMBERMATRICULA() {
			return "NR_MATRICULA";
		}
	}

	private String codeLectivo;

	private Long numberMatricula;

	private Character codeEstado;

	public static Key FK() {
		return new Key();
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public void setCodeLectivo(String codeLectivo) {
		this.codeLectivo = codeLectivo;
	}

	public Long getNumberMatricula() {
		return numberMatricula;
	}

	public void setNumberMatricula(Long numberMatricula) {
		this.numberMatricula = numberMatricula;
	}

	public Character getCodeEstado() {
		return codeEstado;
	}

	public void setCodeEstado(Character codeEstado) {
		this.codeEstado = codeEstado;
	}
}
