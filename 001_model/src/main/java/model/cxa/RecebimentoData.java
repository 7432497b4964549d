/*
 * Mutable bean for one payment received. All fields but one are Strings. The date is kept twice:
 * data as text and dateData as a java.util.Date. The bean does not convert between them, so
 * callers that need both must set both. Nothing is validated, and every field starts as null.
 */
package model.cxa;

/**
 * Um recebimento (pagamento) lançado numa conta corrente.
 */
public class RecebimentoData {

	private String descricao;

	private String numRecebimento;

	/**
	 * valor and descValor are independent Strings. Neither is derived from the other.
	 */
	private String valor;

	private String descValor;

	private String banco;

	private String balcao;

	private String factElecActiva;

	/**
	 * The two document ids are separate Strings, and either may stay null.
	 */
	private String idDocDigitalNtCred;

	private String idDocDigitalReemb;

	private String cheque;

	/**
	 * The code and its description are kept apart, with no lookup between them.
	 */
	private String cdTipoPagamento;

	private String descTipoPagamento;

	private String data;

	/**
	 * The setter keeps the Date object passed in, and the getter returns that same object. Changes
	 * made to it by one holder are seen by every other holder.
	 */
	private java.util.Date dateData;

	/**
	 * dataAnulacao and descJustificacao are independent Strings. The bean does not require one
	 * when the other is set.
	 */
	private String dataAnulacao;

	private String descJustificacao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNumRecebimento() {
		return numRecebimento;
	}

	public void setNumRecebimento(String numRecebimento) {
		this.numRecebimento = numRecebimento;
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

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getBalcao() {
		return balcao;
	}

	public void setBalcao(String balcao) {
		this.balcao = balcao;
	}

	public String getFactElecActiva() {
		return factElecActiva;
	}

	public void setFactElecActiva(String factElecActiva) {
		this.factElecActiva = factElecActiva;
	}

	public String getIdDocDigitalNtCred() {
		return idDocDigitalNtCred;
	}

	public void setIdDocDigitalNtCred(String idDocDigitalNtCred) {
		this.idDocDigitalNtCred = idDocDigitalNtCred;
	}

	public String getIdDocDigitalReemb() {
		return idDocDigitalReemb;
	}

	public void setIdDocDigitalReemb(String idDocDigitalReemb) {
		this.idDocDigitalReemb = idDocDigitalReemb;
	}

	public String getCheque() {
		return cheque;
	}

	public void setCheque(String cheque) {
		this.cheque = cheque;
	}

	public String getCdTipoPagamento() {
		return cdTipoPagamento;
	}

	public void setCdTipoPagamento(String cdTipoPagamento) {
		this.cdTipoPagamento = cdTipoPagamento;
	}

	public String getDescTipoPagamento() {
		return descTipoPagamento;
	}

	public void setDescTipoPagamento(String descTipoPagamento) {
		this.descTipoPagamento = descTipoPagamento;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public java.util.Date getDateData() {
		return dateData;
	}

	public void setDateData(java.util.Date dateData) {
		this.dateData = dateData;
	}

	public String getDataAnulacao() {
		return dataAnulacao;
	}

	public void setDataAnulacao(String dataAnulacao) {
		this.dataAnulacao = dataAnulacao;
	}

	public String getDescJustificacao() {
		return descJustificacao;
	}

	public void setDescJustificacao(String descJustificacao) {
		this.descJustificacao = descJustificacao;
	}
}
