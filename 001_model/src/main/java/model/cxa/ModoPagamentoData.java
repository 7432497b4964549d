package model.cxa;

/**
 * Os modos de pagamento de uma requisição (códigos de CXA.T_TBMODO_PAGAMENTO).
 */
public class ModoPagamentoData {

	/** Pagamento por referência Multibanco. */
	public static final String MULTIBANCO = "2";
}
