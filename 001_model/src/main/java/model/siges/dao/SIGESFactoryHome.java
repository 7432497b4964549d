package model.siges.dao;

import java.sql.SQLException;

/**
 * Ponto de acesso às tabelas de referência do SIGES: cada método passa à home que faz o trabalho.
 */
public class SIGESFactoryHome {

	private static SIGESFactoryHome factory = new SIGESFactoryHome();

	public static SIGESFactoryHome getFactory() {
		return factory;
	}

	public InstituicaoData getInstituicao(Integer codInstituic) throws SQLException {
		return InstituicaoOracleHome.getHome().findInstituicaoById(codInstituic);
	}

	public NacionalidadesData getNacionalidadeById(Integer codNacionalidade) throws SQLException {
		return NacionalidadesOracleHome.getHome().findNacionalidadeById(codNacionalidade);
	}

	public DistritoConcelhoFreguesiaData getPaisByCdNatural(Integer cdNatural) throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findPaisByCdNatural(cdNatural);
	}
}
