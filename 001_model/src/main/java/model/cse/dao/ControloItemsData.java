/*
 * Holds one row from ControloItemsHome queries as twenty-one String properties with get/set pairs.
 * Nothing is validated or converted, so every value reaches callers as text.
 */
package model.cse.dao;

/**
 * Uma linha de ControloItemsHome: uma propriedade por coluna seleccionada.
 */
public class ControloItemsData {

	/**
	 * cdASCur and vlASCur are independent fields, as are cdDuracao and vlDuracao; neither is
	 * derived from the other.
	 */
	private String cdASCur;
	/**
	 * cdCurso, cdPlano and cdRamo are text, while ControloItemsHome takes them as Integer. Feeding
	 * a row back needs Integer.valueOf("12") giving 12, which throws NumberFormatException on null
	 * or non-numeric text.
	 */
	private String cdCurso;
	private String cdDisAct;
	/**
	 * Stays a String both here and in the home methods' codDuracao, so it passes through without
	 * conversion.
	 */
	private String cdDuracao;
	private String cdDuracaoForm;
	/**
	 * cdItem and cdIndex are the two trailing Integer keys of findControloItemById, so both must
	 * be parsed before a row can be reloaded.
	 */
	private String cdIndex;
	private String cdItem;
	private String cdLimite;
	private String cdMedia;
	private String cdPlano;
	private String cdRamo;
	private String cdTipo;
	private String cdTipoItem;
	private String cdValido;
	private String cdValorAluno;
	private String curComplStatus;
	private String dsItem;
	/**
	 * Held as text here, but passed to findRegrasAlunoByAnoPer and validarItemsAnoPer as the
	 * Integer anoAgrav.
	 */
	private String nrAnoAgrav;
	private String vlASCur;
	private String vlDuracao;
	private String vlValor;

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdDisAct() {
		return cdDisAct;
	}

	public void setCdDisAct(String cdDisAct) {
		this.cdDisAct = cdDisAct;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdDuracaoForm() {
		return cdDuracaoForm;
	}

	public void setCdDuracaoForm(String cdDuracaoForm) {
		this.cdDuracaoForm = cdDuracaoForm;
	}

	public String getCdIndex() {
		return cdIndex;
	}

	public void setCdIndex(String cdIndex) {
		this.cdIndex = cdIndex;
	}

	public String getCdItem() {
		return cdItem;
	}

	public void setCdItem(String cdItem) {
		this.cdItem = cdItem;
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

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}

	public String getCdTipoItem() {
		return cdTipoItem;
	}

	public void setCdTipoItem(String cdTipoItem) {
		this.cdTipoItem = cdTipoItem;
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

	public String getCurComplStatus() {
		return curComplStatus;
	}

	public void setCurComplStatus(String curComplStatus) {
		this.curComplStatus = curComplStatus;
	}

	public String getDsItem() {
		return dsItem;
	}

	public void setDsItem(String dsItem) {
		this.dsItem = dsItem;
	}

	public String getNrAnoAgrav() {
		return nrAnoAgrav;
	}

	public void setNrAnoAgrav(String nrAnoAgrav) {
		this.nrAnoAgrav = nrAnoAgrav;
	}

	public String getVlASCur() {
		return vlASCur;
	}

	public void setVlASCur(String vlASCur) {
		this.vlASCur = vlASCur;
	}

	public String getVlDuracao() {
		return vlDuracao;
	}

	public void setVlDuracao(String vlDuracao) {
		this.vlDuracao = vlDuracao;
	}

	public String getVlValor() {
		return vlValor;
	}

	public void setVlValor(String vlValor) {
		this.vlValor = vlValor;
	}
}
