/*
 * Stand-in for the maker's SIGES model row of SIA_OPTICO.T_DOCUMENTOS_MAT
 * (pt.digitalis.siges.model.data.sia_optico.DocumentosMat): the document's key and its ID_DOC; FK().id() names the
 * key's columns for a query's filters.
 */
package pt.digitalis.siges.model.data.sia_optico;

public class DocumentosMat {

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

		public String IDDOCUMENTO() {
			return "ID_DOCUMENTO";
		}
	}

	private String codeLectivo;

	private Long numberMatricula;

	private String idDocumento;

	private Long idDoc;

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

	public String getIdDocumento() {
		return idDocumento;
	}

	public void setIdDocumento(String idDocumento) {
		this.idDocumento = idDocumento;
	}

	public Long getIdDoc() {
		return idDoc;
	}

	public void setIdDoc(Long idDoc) {
		this.idDoc = idDoc;
	}
}
