package model.cse.dao;

import model.dao.BaseHome;

/**
 * Acesso a dados de PlanDiscData; a implementação Oracle é PlanDiscOracleHome.
 */
public abstract class PlanDiscHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PlanDiscData.class;

}
