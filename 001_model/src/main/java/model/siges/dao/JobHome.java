package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de Job: o que as homes de cada base de dados implementam.
 */
public abstract class JobHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = JobData.class;
}
