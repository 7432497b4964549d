package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de Nacionalidades: o que as homes de cada base de dados implementam.
 */
public abstract class NacionalidadesHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = NacionalidadesData.class;
}
