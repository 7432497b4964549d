package model.csp.dao;

import java.sql.SQLException;

/**
 * Factory do módulo CSP (pessoal): dá acesso aos dados dos funcionários através das homes Oracle.
 */
public class CSPFactoryHome {

	private static final CSPFactoryHome factory = new CSPFactoryHome();

	public static CSPFactoryHome getFactory() {
		return factory;
	}

	/** Os dados pessoais do funcionário com o número dado; null quando não existe. */
	public FuncionarioData getDadosPessoais(Integer codFunc) throws SQLException {
		return FuncionarioOracleHome.getHome().findDadosPessoais(codFunc);
	}
}
