/*
 * Holds the criteria of a requisition search as plain String values that callers set one by one
 * and a query builder reads back. The class does no checking, parsing or defaulting of its own.
 */
package model.cxa;

/**
 * Os critérios (opcionais; vazio ou null não filtra) de uma pesquisa de requisições.
 */
public class RequisicaoSearchFilter {

	/**
	 * Both date bounds are kept as text, so their format and whether a bound is inclusive are
	 * decided where the filter is turned into a query, not here.
	 */
	private String dataSuperior;

	private String dataInferior;

	private String codEmolumento;

	private String descricao;

	/**
	 * The field and its accessors are spelled codALuno with a capital L, so reflection or
	 * expression code must use getCodALuno and setCodALuno exactly as written.
	 */
	private String codALuno;

	private String codCurso;

	private String codSituacao;

	private String codFuncionario;

	private String modoEntrega;

	private String modoPagamento;

	/**
	 * Kept as text like every other field, so any numeric comparison is left to the query that
	 * uses it.
	 */
	private String refMB;

	private String grupoDocumento;

	public String getDataSuperior() {
		return dataSuperior;
	}

	public void setDataSuperior(String dataSuperior) {
		this.dataSuperior = dataSuperior;
	}

	public String getDataInferior() {
		return dataInferior;
	}

	public void setDataInferior(String dataInferior) {
		this.dataInferior = dataInferior;
	}

	public String getCodEmolumento() {
		return codEmolumento;
	}

	public void setCodEmolumento(String codEmolumento) {
		this.codEmolumento = codEmolumento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodALuno() {
		return codALuno;
	}

	public void setCodALuno(String codALuno) {
		this.codALuno = codALuno;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getCodSituacao() {
		return codSituacao;
	}

	public void setCodSituacao(String codSituacao) {
		this.codSituacao = codSituacao;
	}

	public String getCodFuncionario() {
		return codFuncionario;
	}

	public void setCodFuncionario(String codFuncionario) {
		this.codFuncionario = codFuncionario;
	}

	public String getModoEntrega() {
		return modoEntrega;
	}

	public void setModoEntrega(String modoEntrega) {
		this.modoEntrega = modoEntrega;
	}

	public String getModoPagamento() {
		return modoPagamento;
	}

	public void setModoPagamento(String modoPagamento) {
		this.modoPagamento = modoPagamento;
	}

	public String getRefMB() {
		return refMB;
	}

	public void setRefMB(String refMB) {
		this.refMB = refMB;
	}

	public String getGrupoDocumento() {
		return grupoDocumento;
	}

	public void setGrupoDocumento(String grupoDocumento) {
		this.grupoDocumento = grupoDocumento;
	}
}
