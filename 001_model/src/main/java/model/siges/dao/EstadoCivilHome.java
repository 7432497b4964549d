package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de EstadoCivil: o que as homes de cada base de dados implementam.
 */
public abstract class EstadoCivilHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = EstadoCivilData.class;
}
