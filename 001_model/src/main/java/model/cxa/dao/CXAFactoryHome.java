package model.cxa.dao;

import java.sql.SQLException;

import model.cxa.ItemContaCorrenteData;

/**
 * A entrada única dos outros módulos nos dados da tesouraria (CXA): cada pedido vai à home que o trata.
 */
public class CXAFactoryHome {

	private static CXAFactoryHome factory = new CXAFactoryHome();

	public static CXAFactoryHome getFactory() {
		return factory;
	}

	/** O item de conta corrente gerado pelo registo de origem idOrigem (ex.: a inscrição numa avaliação). */
	public ItemContaCorrenteData getItemByIdOrigem(Long idOrigem) throws SQLException {
		return ItemContaCorrenteOracleHome.getHome().findItemByIdOrigem(idOrigem);
	}
}
