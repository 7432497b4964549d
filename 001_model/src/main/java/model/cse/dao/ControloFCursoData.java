/*
 * Holds one row from ControloFCursoHome queries as eleven String properties with get/set pairs and
 * no logic.
 */
package model.cse.dao;

/**
 * Uma linha de ControloFCursoHome: uma propriedade por coluna seleccionada.
 */
public class ControloFCursoData {

	/**
	 * cdCiclo and cdCicloForm are separate fields, as are cdItem and cdItemForm; filling one
	 * leaves the other unchanged.
	 */
	private String cdCiclo;
	private String cdCicloForm;
	private String cdDisAct;
	/**
	 * Text here, but findControloFCursoById takes codItem as Integer. Passing it back needs
	 * Integer.valueOf, e.g. "3" becomes 3, and non-numeric text throws NumberFormatException.
	 */
	private String cdItem;
	private String cdItemForm;
	private String cdLimite;
	private String cdMedia;
	private String cdTipo;
	private String cdValido;
	private String cdValorAluno;
	/**
	 * vlValor and cdValorAluno are both Strings, so comparing them numerically needs parsing: as
	 * text, "9" is greater than "10".
	 */
	private String vlValor;

	public String getCdCiclo() {
		return cdCiclo;
	}

	public void setCdCiclo(String cdCiclo) {
		this.cdCiclo = cdCiclo;
	}

	public String getCdCicloForm() {
		return cdCicloForm;
	}

	public void setCdCicloForm(String cdCicloForm) {
		this.cdCicloForm = cdCicloForm;
	}

	public String getCdDisAct() {
		return cdDisAct;
	}

	public void setCdDisAct(String cdDisAct) {
		this.cdDisAct = cdDisAct;
	}

	public String getCdItem() {
		return cdItem;
	}

	public void setCdItem(String cdItem) {
		this.cdItem = cdItem;
	}

	public String getCdItemForm() {
		return cdItemForm;
	}

	public void setCdItemForm(String cdItemForm) {
		this.cdItemForm = cdItemForm;
	}

	public String getCdLimite() {
		return cdLimite;
	}

	public void setCdLimite(String cdLimite) {
		this.cdLimite = cdLimite;
	}

	public String getCdMedia() {
		return cdMedia;
	}

	public void setCdMedia(String cdMedia) {
		this.cdMedia = cdMedia;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}

	public String getCdValido() {
		return cdValido;
	}

	public void setCdValido(String cdValido) {
		this.cdValido = cdValido;
	}

	public String getCdValorAluno() {
		return cdValorAluno;
	}

	public void setCdValorAluno(String cdValorAluno) {
		this.cdValorAluno = cdValorAluno;
	}

	public String getVlValor() {
		return vlValor;
	}

	public void setVlValor(String vlValor) {
		this.vlValor = vlValor;
	}
}
