/*
 * Mutable bean for one line of a current account. Every field is a String, including amounts,
 * percentages, dates and yes/no-style values. The bean computes nothing: totals, debt and paid
 * amounts are stored as given, and no getter derives one value from another. It does not override
 * equals or hashCode, so two instances with the same codConta and itemConta are still distinct
 * objects in sets and maps.
 */
package model.cxa;

/**
 * Um item (propina, emolumento, multa...) da conta corrente, com o que está pago e o que está em dívida.
 */
public class ItemContaCorrenteData {

	/**
	 * Together with itemConta this names the account line. Both are plain text with no check that
	 * either is set.
	 */
	private String codConta;

	private String refMB;

	private String itemConta;

	private String dataVencimento;

	/**
	 * A second due-date String kept apart from dataVencimento. Setting one leaves the other
	 * unchanged, so a caller that needs both formats must fill both.
	 */
	private String dataVencimentoFormato3;

	/**
	 * The descValorMontante field below is an independent String. The bean never fills it from
	 * valorMontante, so the two can disagree if only one is set.
	 */
	private String valorMontante;

	private String descValorMontante;

	/**
	 * The three percentages are text, and the bean applies none of them to valorMontante. A caller
	 * working out a final amount must parse each one itself.
	 */
	private String pctAcrescimo;

	private String pctDesconto;

	private String pctIva;

	private String descricao;

	private String prestacao;

	private String modalidade;

	/**
	 * anulado, like facturado and pago further down, is typed String, not boolean. Any test of it
	 * compares text, and null means it was never set.
	 */
	private String anulado;

	private String quantidade;

	private String observacoes;

	private String facturado;

	private String descTipo;

	/**
	 * divida, totalValor, total and the totals further down are stored, not computed. The bean
	 * never checks that paid plus debt matches the total, so keeping them consistent is up to the
	 * code that fills it.
	 */
	private String divida;

	private String totalValor;

	private String total;

	/**
	 * Each desc-prefixed field is a separate String from the value beside it, with no link between
	 * the pair.
	 */
	private String descTotal;

	private String pago;

	private String dataUltimoRecebimento;

	private String multa;

	/**
	 * anoLectivo and anoCivil below are separate Strings. Nothing here relates one to the other.
	 */
	private String anoLectivo;

	private String tipo;

	private String produto;

	private String numItem;

	/**
	 * totalPago and totalDivida, with their desc-prefixed partners, are four independent Strings.
	 * Setting a total leaves its partner as it was.
	 */
	private String totalPago;

	private String descTotalPago;

	private String totalDivida;

	private String dsPropina;

	private String descTotalDivida;

	/**
	 * Text like every other field. How atraso is read depends on whoever fills it.
	 */
	private String atraso;

	private String dataLimite;

	private String anoCivil;

	/**
	 * dataInicioPagamento and dataLimite are text, so ordering them with String comparison
	 * compares characters, not dates.
	 */
	private String dataInicioPagamento;

	private String nrEntidade;

	/**
	 * This trio mirrors totalDivida and descTotalDivida for the refMB figures. It has no link to
	 * the other totals or to refMB itself.
	 */
	private String totalDividaRefMB;

	private String valorRefMB;

	private String descTotalDividaRefMB;

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

	public String getRefMB() {
		return refMB;
	}

	public void setRefMB(String refMB) {
		this.refMB = refMB;
	}

	public String getItemConta() {
		return itemConta;
	}

	public void setItemConta(String itemConta) {
		this.itemConta = itemConta;
	}

	public String getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getDataVencimentoFormato3() {
		return dataVencimentoFormato3;
	}

	public void setDataVencimentoFormato3(String dataVencimentoFormato3) {
		this.dataVencimentoFormato3 = dataVencimentoFormato3;
	}

	public String getValorMontante() {
		return valorMontante;
	}

	public void setValorMontante(String valorMontante) {
		this.valorMontante = valorMontante;
	}

	public String getDescValorMontante() {
		return descValorMontante;
	}

	public void setDescValorMontante(String descValorMontante) {
		this.descValorMontante = descValorMontante;
	}

	public String getPctAcrescimo() {
		return pctAcrescimo;
	}

	public void setPctAcrescimo(String pctAcrescimo) {
		this.pctAcrescimo = pctAcrescimo;
	}

	public String getPctDesconto() {
		return pctDesconto;
	}

	public void setPctDesconto(String pctDesconto) {
		this.pctDesconto = pctDesconto;
	}

	public String getPctIva() {
		return pctIva;
	}

	public void setPctIva(String pctIva) {
		this.pctIva = pctIva;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getPrestacao() {
		return prestacao;
	}

	public void setPrestacao(String prestacao) {
		this.prestacao = prestacao;
	}

	public String getModalidade() {
		return modalidade;
	}

	public void setModalidade(String modalidade) {
		this.modalidade = modalidade;
	}

	public String getAnulado() {
		return anulado;
	}

	public void setAnulado(String anulado) {
		this.anulado = anulado;
	}

	public String getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(String quantidade) {
		this.quantidade = quantidade;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getFacturado() {
		return facturado;
	}

	public void setFacturado(String facturado) {
		this.facturado = facturado;
	}

	public String getDescTipo() {
		return descTipo;
	}

	public void setDescTipo(String descTipo) {
		this.descTipo = descTipo;
	}

	public String getDivida() {
		return divida;
	}

	public void setDivida(String divida) {
		this.divida = divida;
	}

	public String getTotalValor() {
		return totalValor;
	}

	public void setTotalValor(String totalValor) {
		this.totalValor = totalValor;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getDescTotal() {
		return descTotal;
	}

	public void setDescTotal(String descTotal) {
		this.descTotal = descTotal;
	}

	public String getPago() {
		return pago;
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	public String getDataUltimoRecebimento() {
		return dataUltimoRecebimento;
	}

	public void setDataUltimoRecebimento(String dataUltimoRecebimento) {
		this.dataUltimoRecebimento = dataUltimoRecebimento;
	}

	public String getMulta() {
		return multa;
	}

	public void setMulta(String multa) {
		this.multa = multa;
	}

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public String getNumItem() {
		return numItem;
	}

	public void setNumItem(String numItem) {
		this.numItem = numItem;
	}

	public String getTotalPago() {
		return totalPago;
	}

	public void setTotalPago(String totalPago) {
		this.totalPago = totalPago;
	}

	public String getDescTotalPago() {
		return descTotalPago;
	}

	public void setDescTotalPago(String descTotalPago) {
		this.descTotalPago = descTotalPago;
	}

	public String getTotalDivida() {
		return totalDivida;
	}

	public void setTotalDivida(String totalDivida) {
		this.totalDivida = totalDivida;
	}

	public String getDsPropina() {
		return dsPropina;
	}

	public void setDsPropina(String dsPropina) {
		this.dsPropina = dsPropina;
	}

	public String getDescTotalDivida() {
		return descTotalDivida;
	}

	public void setDescTotalDivida(String descTotalDivida) {
		this.descTotalDivida = descTotalDivida;
	}

	public String getAtraso() {
		return atraso;
	}

	public void setAtraso(String atraso) {
		this.atraso = atraso;
	}

	public String getDataLimite() {
		return dataLimite;
	}

	public void setDataLimite(String dataLimite) {
		this.dataLimite = dataLimite;
	}

	public String getAnoCivil() {
		return anoCivil;
	}

	public void setAnoCivil(String anoCivil) {
		this.anoCivil = anoCivil;
	}

	public String getDataInicioPagamento() {
		return dataInicioPagamento;
	}

	public void setDataInicioPagamento(String dataInicioPagamento) {
		this.dataInicioPagamento = dataInicioPagamento;
	}

	public String getNrEntidade() {
		return nrEntidade;
	}

	public void setNrEntidade(String nrEntidade) {
		this.nrEntidade = nrEntidade;
	}

	public String getTotalDividaRefMB() {
		return totalDividaRefMB;
	}

	public void setTotalDividaRefMB(String totalDividaRefMB) {
		this.totalDividaRefMB = totalDividaRefMB;
	}

	public String getValorRefMB() {
		return valorRefMB;
	}

	public void setValorRefMB(String valorRefMB) {
		this.valorRefMB = valorRefMB;
	}

	public String getDescTotalDividaRefMB() {
		return descTotalDividaRefMB;
	}

	public void setDescTotalDividaRefMB(String descTotalDividaRefMB) {
		this.descTotalDividaRefMB = descTotalDividaRefMB;
	}
}
