package model.cse.dao;

import model.dao.BaseHome;

/**
 * Acesso a dados de RegimeData; a implementação Oracle é RegimeOracleHome.
 */
public abstract class RegimeHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegimeData.class;

}
