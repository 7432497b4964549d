/*
 * Holds cdInstituic with a full description dsInstituic and a second one, dsInstAbr, all Strings
 * with plain accessors; SIGESFactoryHome.getInstituicao returns one for an Integer code.
 */
package model.siges.dao;

/**
 * Dados de Instituicao.
 */
public class InstituicaoData {

	private String cdInstituic;

	private String dsInstAbr;

	private String dsInstituic;

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	public String getDsInstAbr() {
		return dsInstAbr;
	}

	public void setDsInstAbr(String dsInstAbr) {
		this.dsInstAbr = dsInstAbr;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}
}
