package model.css.dao;

import java.sql.SQLException;

/**
 * Factory do módulo CSS (candidaturas): dá acesso aos dados dos candidatos através das homes Oracle.
 */
public class CSSFactoryHome {

	private static final CSSFactoryHome factory = new CSSFactoryHome();

	public static CSSFactoryHome getFactory() {
		return factory;
	}

	/** Os dados pessoais do candidato do ano lectivo dado; null quando não existe. */
	public CandidatoData getDadosPessoaisCandidato(String codLectivo, Long cdCandidato) throws SQLException {
		return CandidatoOracleHome.getHome().findDadosPessoais(codLectivo, cdCandidato);
	}
}
