/*
 * Mutable bean for one document request. It has about two dozen String fields with plain getters
 * and setters, and no validation or computed values. Several facts come as a code and a text pair,
 * such as document, payment mode, delivery mode, state and employee. The bean never looks one side
 * up from the other, so the code that fills it keeps each pair consistent. The value fields are
 * likewise independent Strings, and nothing here parses them.
 */
package model.cxa;

/**
 * Uma requisição de documento feita na tesouraria.
 */
public class RequisicaoData {

	private String numRequisicao;

	/**
	 * A date held as text. Ordering by it compares characters, not dates.
	 */
	private String dataActualizacao;

	/**
	 * codConta and itemConta point at an account line by text, with no check that either is set.
	 */
	private String codConta;

	private String itemConta;

	/**
	 * codDocumento and descricaoDocumento are kept apart. Setting the code does not fill the
	 * description.
	 */
	private String codDocumento;

	private String descricaoDocumento;

	/**
	 * The payment and delivery codes here and the modoPagamento and modoEntrega texts below are
	 * four unrelated fields to the bean.
	 */
	private String codModoPagamento;

	private String codModoEntrega;

	/**
	 * situacao and codSituacao are independent Strings. Either can be null while the other is set.
	 */
	private String situacao;

	private String codSituacao;

	/**
	 * Typed String, not boolean, so tests on it compare text.
	 */
	private String pago;

	private String refMB;

	/**
	 * valor and descValor are separate Strings. The bean keeps no link between them.
	 */
	private String valor;

	private String descValor;

	/**
	 * Another String, so sorting on it with String comparison puts "100" before "20" unless the
	 * caller parses it.
	 */
	private String valorOrder;

	/**
	 * The document value and its description are kept beside the request value. Nothing checks
	 * that they agree with valor.
	 */
	private String valorDocumento;

	private String descValorDocumento;

	private String descricaoItem;

	private String modoPagamento;

	private String modoEntrega;

	/**
	 * Typed String, not boolean, so it is read by comparing text.
	 */
	private String cancelavel;

	/**
	 * The employee code and name are stored separately. The name is not looked up from the code
	 * here.
	 */
	private String codFuncionario;

	private String nomeFuncionario;

	private String codCurso;

	/**
	 * Held as text like every field here. Multiplying it by a value needs parsing first.
	 */
	private String quantidade;

	public String getNumRequisicao() {
		return numRequisicao;
	}

	public void setNumRequisicao(String numRequisicao) {
		this.numRequisicao = numRequisicao;
	}

	public String getDataActualizacao() {
		return dataActualizacao;
	}

	public void setDataActualizacao(String dataActualizacao) {
		this.dataActualizacao = dataActualizacao;
	}

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

	public String getItemConta() {
		return itemConta;
	}

	public void setItemConta(String itemConta) {
		this.itemConta = itemConta;
	}

	public String getCodDocumento() {
		return codDocumento;
	}

	public void setCodDocumento(String codDocumento) {
		this.codDocumento = codDocumento;
	}

	public String getDescricaoDocumento() {
		return descricaoDocumento;
	}

	public void setDescricaoDocumento(String descricaoDocumento) {
		this.descricaoDocumento = descricaoDocumento;
	}

	public String getCodModoPagamento() {
		return codModoPagamento;
	}

	public void setCodModoPagamento(String codModoPagamento) {
		this.codModoPagamento = codModoPagamento;
	}

	public String getCodModoEntrega() {
		return codModoEntrega;
	}

	public void setCodModoEntrega(String codModoEntrega) {
		this.codModoEntrega = codModoEntrega;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getCodSituacao() {
		return codSituacao;
	}

	public void setCodSituacao(String codSituacao) {
		this.codSituacao = codSituacao;
	}

	public String getPago() {
		return pago;
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	public String getRefMB() {
		return refMB;
	}

	public void setRefMB(String refMB) {
		this.refMB = refMB;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getDescValor() {
		return descValor;
	}

	public void setDescValor(String descValor) {
		this.descValor = descValor;
	}

	public String getValorOrder() {
		return valorOrder;
	}

	public void setValorOrder(String valorOrder) {
		this.valorOrder = valorOrder;
	}

	public String getValorDocumento() {
		return valorDocumento;
	}

	public void setValorDocumento(String valorDocumento) {
		this.valorDocumento = valorDocumento;
	}

	public String getDescValorDocumento() {
		return descValorDocumento;
	}

	public void setDescValorDocumento(String descValorDocumento) {
		this.descValorDocumento = descValorDocumento;
	}

	public String getDescricaoItem() {
		return descricaoItem;
	}

	public void setDescricaoItem(String descricaoItem) {
		this.descricaoItem = descricaoItem;
	}

	public String getModoPagamento() {
		return modoPagamento;
	}

	public void setModoPagamento(String modoPagamento) {
		this.modoPagamento = modoPagamento;
	}

	public String getModoEntrega() {
		return modoEntrega;
	}

	public void setModoEntrega(String modoEntrega) {
		this.modoEntrega = modoEntrega;
	}

	public String getCancelavel() {
		return cancelavel;
	}

	public void setCancelavel(String cancelavel) {
		this.cancelavel = cancelavel;
	}

	public String getCodFuncionario() {
		return codFuncionario;
	}

	public void setCodFuncionario(String codFuncionario) {
		this.codFuncionario = codFuncionario;
	}

	public String getNomeFuncionario() {
		return nomeFuncionario;
	}

	public void setNomeFuncionario(String nomeFuncionario) {
		this.nomeFuncionario = nomeFuncionario;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}
}
