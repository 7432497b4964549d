/*
 * Stores nine values, all as String, behind getters and setters that keep each reference as given,
 * so a new instance has every value null. DisciplinaOpcaoHome.findInfoDisciplinas takes a list of
 * these objects as input and also returns them as map values.
 */
package model.cse.dao;

/**
 * Uma linha de DisciplinaOpcaoHome: uma propriedade por coluna seleccionada.
 */
public class DisciplinaOpcaoData {

	private String abrevDiscip;
	private String cdActiva;
	/**
	 * cdDiscip is a String here, but findDisciplinaOpcaoById takes it as a Long and cdGrupo as an
	 * Integer. Values read back therefore need Long.valueOf or Integer.valueOf, both of which
	 * throw NumberFormatException on null.
	 */
	private String cdDiscip;
	private String cdDuracao;
	private String cdGrupo;
	private String cdTipDis;
	private String dsDisciplina;
	private String nrCoefici;
	private String nrCredito;

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

	public String getCdActiva() {
		return cdActiva;
	}

	public void setCdActiva(String cdActiva) {
		this.cdActiva = cdActiva;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public String getCdTipDis() {
		return cdTipDis;
	}

	public void setCdTipDis(String cdTipDis) {
		this.cdTipDis = cdTipDis;
	}

	public String getDsDisciplina() {
		return dsDisciplina;
	}

	public void setDsDisciplina(String dsDisciplina) {
		this.dsDisciplina = dsDisciplina;
	}

	public String getNrCoefici() {
		return nrCoefici;
	}

	public void setNrCoefici(String nrCoefici) {
		this.nrCoefici = nrCoefici;
	}

	public String getNrCredito() {
		return nrCredito;
	}

	public void setNrCredito(String nrCredito) {
		this.nrCredito = nrCredito;
	}
}
