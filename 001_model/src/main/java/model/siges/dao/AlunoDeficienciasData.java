/*
 * Holds one AlunoDeficiencias row as four String fields, each with a plain getter and setter;
 * nothing is validated or converted, so a field reads null until set and then returns exactly the
 * value last stored.
 */
package model.siges.dao;

/**
 * Dados de AlunoDeficiencias.
 */
public class AlunoDeficienciasData {

	private String cdApoio;

	private String cdTipoDef;

	private String descApoio;

	private String descTipoDef;

	public String getCdApoio() {
		return cdApoio;
	}

	public void setCdApoio(String cdApoio) {
		this.cdApoio = cdApoio;
	}

	public String getCdTipoDef() {
		return cdTipoDef;
	}

	public void setCdTipoDef(String cdTipoDef) {
		this.cdTipoDef = cdTipoDef;
	}

	public String getDescApoio() {
		return descApoio;
	}

	public void setDescApoio(String descApoio) {
		this.descApoio = descApoio;
	}

	public String getDescTipoDef() {
		return descTipoDef;
	}

	public void setDescTipoDef(String descTipoDef) {
		this.descTipoDef = descTipoDef;
	}
}
