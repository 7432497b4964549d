package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de Parametros: o que as homes de cada base de dados implementam.
 */
public abstract class ParametrosHome extends BaseHome {

}
