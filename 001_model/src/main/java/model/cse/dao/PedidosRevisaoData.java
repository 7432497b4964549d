/*
 * Mutable bean for one grade-review request that holds every value as text: keys, labels, raw
 * grades and dates beside formatted copies, and the review outcome. Nothing ties paired fields
 * together, so each getter returns only what its own setter last stored, or null.
 */
package model.cse.dao;

public class PedidosRevisaoData {

	/**
	 * Text here, but findPedidoRevisao(Integer, String) and updatePedidoRevisao take the request
	 * number as Integer, so it must be parsed first, e.g. "12" to 12; Integer.valueOf throws
	 * NumberFormatException on text that is not a whole number.
	 */
	private String nrPedido;
	/**
	 * Together with nrPedido, this is the pair of values that findPedidoRevisao(Integer, String)
	 * and updatePedidoRevisao take first.
	 */
	private String cdLectivo;
	private String dsLectivo;
	/**
	 * The seven fields cdLectivo, cdAluno, cdCurso, cdDuracao, cdGruAva, cdAvalia and cdDiscip
	 * line up with the seven arguments of deletePedidoRevisao. That method wants Long for the
	 * student and subject and Integer for course, group and evaluation, so each value must be
	 * parsed to its own type.
	 */
	private String cdAluno;
	private String nmAluno;
	private String cdCurso;
	private String dsCurso;
	private String cdDuracao;
	private String cdGruAva;
	private String cdAvalia;
	private String dsEpoca;
	private String cdDiscip;
	private String dsDisciplina;
	/**
	 * Raw grade as text, beside its formatted copy; insertPedidoRevisao takes the grade as a
	 * Float, so e.g. "14.5" must become 14.5f first.
	 */
	private String nrNotaOrg;
	/**
	 * Each FMT field from here down is a separate string; setting a raw value never refreshes its
	 * FMT twin, so both must be set.
	 */
	private String nrNotaOrgFMT;
	private String dtNotaOrg;
	private String dtNotaOrgFMT;
	private String dtPedido;
	private String dtPedidoFMT;
	private String dsJustificacao;
	/**
	 * Code and label of the state are kept apart; the Home methods filter and update by an Integer
	 * state, so this code must parse as a whole number before such a call.
	 */
	private String cdEstado;
	private String dsEstado;
	private String cdTipo;
	/**
	 * Text here, while insertPedidoRevisao takes nrConta and itemConta as Integer.
	 */
	private String nrConta;
	private String itemConta;
	private String cdDocente;
	private String nmDocente;
	/**
	 * insertPedidoRevisao takes no date for this but a boolean dateAprec, while
	 * updatePedidoRevisao takes a Date dtInicioApreciacao.
	 */
	private String dtIniAprec;
	private String dtIniAprecFMT;
	private String dtRevisao;
	private String dtRevisaoFMT;
	/**
	 * Revised grade as text; updatePedidoRevisao takes it as a Float notaRevista, alongside a
	 * String parecer.
	 */
	private String nrNotaRev;
	private String nrNotaRevFMT;
	private String dsParecer;

	public String getNrPedido() {
		return nrPedido;
	}

	public void setNrPedido(String nrPedido) {
		this.nrPedido = nrPedido;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getDsLectivo() {
		return dsLectivo;
	}

	public void setDsLectivo(String dsLectivo) {
		this.dsLectivo = dsLectivo;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public void setNmAluno(String nmAluno) {
		this.nmAluno = nmAluno;
	}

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

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String cdGruAva) {
		this.cdGruAva = cdGruAva;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public void setCdAvalia(String cdAvalia) {
		this.cdAvalia = cdAvalia;
	}

	public String getDsEpoca() {
		return dsEpoca;
	}

	public void setDsEpoca(String dsEpoca) {
		this.dsEpoca = dsEpoca;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDisciplina() {
		return dsDisciplina;
	}

	public void setDsDisciplina(String dsDisciplina) {
		this.dsDisciplina = dsDisciplina;
	}

	public String getNrNotaOrg() {
		return nrNotaOrg;
	}

	public void setNrNotaOrg(String nrNotaOrg) {
		this.nrNotaOrg = nrNotaOrg;
	}

	public String getNrNotaOrgFMT() {
		return nrNotaOrgFMT;
	}

	public void setNrNotaOrgFMT(String nrNotaOrgFMT) {
		this.nrNotaOrgFMT = nrNotaOrgFMT;
	}

	public String getDtNotaOrg() {
		return dtNotaOrg;
	}

	public void setDtNotaOrg(String dtNotaOrg) {
		this.dtNotaOrg = dtNotaOrg;
	}

	public String getDtNotaOrgFMT() {
		return dtNotaOrgFMT;
	}

	public void setDtNotaOrgFMT(String dtNotaOrgFMT) {
		this.dtNotaOrgFMT = dtNotaOrgFMT;
	}

	public String getDtPedido() {
		return dtPedido;
	}

	public void setDtPedido(String dtPedido) {
		this.dtPedido = dtPedido;
	}

	public String getDtPedidoFMT() {
		return dtPedidoFMT;
	}

	public void setDtPedidoFMT(String dtPedidoFMT) {
		this.dtPedidoFMT = dtPedidoFMT;
	}

	public String getDsJustificacao() {
		return dsJustificacao;
	}

	public void setDsJustificacao(String dsJustificacao) {
		this.dsJustificacao = dsJustificacao;
	}

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getDsEstado() {
		return dsEstado;
	}

	public void setDsEstado(String dsEstado) {
		this.dsEstado = dsEstado;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}

	public String getNrConta() {
		return nrConta;
	}

	public void setNrConta(String nrConta) {
		this.nrConta = nrConta;
	}

	public String getItemConta() {
		return itemConta;
	}

	public void setItemConta(String itemConta) {
		this.itemConta = itemConta;
	}

	public String getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(String cdDocente) {
		this.cdDocente = cdDocente;
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public void setNmDocente(String nmDocente) {
		this.nmDocente = nmDocente;
	}

	public String getDtIniAprec() {
		return dtIniAprec;
	}

	public void setDtIniAprec(String dtIniAprec) {
		this.dtIniAprec = dtIniAprec;
	}

	public String getDtIniAprecFMT() {
		return dtIniAprecFMT;
	}

	public void setDtIniAprecFMT(String dtIniAprecFMT) {
		this.dtIniAprecFMT = dtIniAprecFMT;
	}

	public String getDtRevisao() {
		return dtRevisao;
	}

	public void setDtRevisao(String dtRevisao) {
		this.dtRevisao = dtRevisao;
	}

	public String getDtRevisaoFMT() {
		return dtRevisaoFMT;
	}

	public void setDtRevisaoFMT(String dtRevisaoFMT) {
		this.dtRevisaoFMT = dtRevisaoFMT;
	}

	public String getNrNotaRev() {
		return nrNotaRev;
	}

	public void setNrNotaRev(String nrNotaRev) {
		this.nrNotaRev = nrNotaRev;
	}

	public String getNrNotaRevFMT() {
		return nrNotaRevFMT;
	}

	public void setNrNotaRevFMT(String nrNotaRevFMT) {
		this.nrNotaRevFMT = nrNotaRevFMT;
	}

	public String getDsParecer() {
		return dsParecer;
	}

	public void setDsParecer(String dsParecer) {
		this.dsParecer = dsParecer;
	}
}
