package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de InstProveniencia: o que as homes de cada base de dados implementam.
 */
public abstract class InstProvenienciaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = InstProvenienciaData.class;
}
