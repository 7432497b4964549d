/*
 * Mutable bean tying one fine to the tuition item it applies to. It holds an account number, both
 * item numbers with their descriptions, and three amount fields. All are Strings with plain
 * accessors and no checks.
 */
package model.cxa;

/**
 * Uma multa em dívida sobre uma prestação de propina.
 */
public class MultaItemData {

	private String numConta;

	/**
	 * itemPropina and itemMulta are kept as a pair, with descriptions held separately. Nothing
	 * here checks that they belong to the same account.
	 */
	private String itemPropina;

	private String descricaoPropina;

	private String itemMulta;

	private String descricaoMulta;

	/**
	 * valorTotal, valorTotalFalta and dsValorMulta are three unrelated Strings to the bean. It
	 * never subtracts or formats between them.
	 */
	private String valorTotal;

	private String valorTotalFalta;

	private String dsValorMulta;

	public String getNumConta() {
		return numConta;
	}

	public void setNumConta(String numConta) {
		this.numConta = numConta;
	}

	public String getItemPropina() {
		return itemPropina;
	}

	public void setItemPropina(String itemPropina) {
		this.itemPropina = itemPropina;
	}

	public String getDescricaoPropina() {
		return descricaoPropina;
	}

	public void setDescricaoPropina(String descricaoPropina) {
		this.descricaoPropina = descricaoPropina;
	}

	public String getItemMulta() {
		return itemMulta;
	}

	public void setItemMulta(String itemMulta) {
		this.itemMulta = itemMulta;
	}

	public String getDescricaoMulta() {
		return descricaoMulta;
	}

	public void setDescricaoMulta(String descricaoMulta) {
		this.descricaoMulta = descricaoMulta;
	}

	public String getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getValorTotalFalta() {
		return valorTotalFalta;
	}

	public void setValorTotalFalta(String valorTotalFalta) {
		this.valorTotalFalta = valorTotalFalta;
	}

	public String getDsValorMulta() {
		return dsValorMulta;
	}

	public void setDsValorMulta(String dsValorMulta) {
		this.dsValorMulta = dsValorMulta;
	}
}
