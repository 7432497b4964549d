package model.cse.dao;

import model.dao.BaseHome;

/**
 * Acesso a dados de RegimeEstudoData; a implementação Oracle é RegimeEstudoOracleHome.
 */
public abstract class RegimeEstudoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegimeEstudoData.class;

}
