package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de DistritoConcelhoFreguesia: o que as homes de cada base de dados implementam.
 */
public abstract class DistritoConcelhoFreguesiaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DistritoConcelhoFreguesiaData.class;
}
