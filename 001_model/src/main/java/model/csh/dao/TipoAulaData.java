/*
 * Mutable holder pairing a String code with a String description; both start null and each setter
 * stores the value exactly as given, with no checks.
 */
package model.csh.dao;

/**
 * Um tipo de aula dos sumários.
 */
public class TipoAulaData {

	private String descricao;

	private String codTipoAula;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodTipoAula() {
		return codTipoAula;
	}

	public void setCodTipoAula(String codTipoAula) {
		this.codTipoAula = codTipoAula;
	}
}
