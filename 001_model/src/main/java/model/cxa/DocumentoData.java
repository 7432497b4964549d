/*
 * Mutable bean pairing a document description with a charge code, a validar value and an amount.
 * All fields are text and stay null until set.
 */
package model.cxa;

/**
 * Um documento que se pode requisitar na tesouraria, com o emolumento que o cobra.
 */
public class DocumentoData {

	private String descricaoDocumento;

	private String codEmolumento;

	private String validar;

	/**
	 * The amount is held as a String, so any arithmetic on it needs parsing first.
	 */
	private String valor;

	public String getDescricaoDocumento() {
		return descricaoDocumento;
	}

	public void setDescricaoDocumento(String descricaoDocumento) {
		this.descricaoDocumento = descricaoDocumento;
	}

	public String getCodEmolumento() {
		return codEmolumento;
	}

	public void setCodEmolumento(String codEmolumento) {
		this.codEmolumento = codEmolumento;
	}

	public String getValidar() {
		return validar;
	}

	public void setValidar(String validar) {
		this.validar = validar;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
