package model.siges.dao;

import model.dao.BaseHome;

/**
 * Acesso aos dados de TouchSiges: o que as homes de cada base de dados implementam.
 */
public abstract class TouchSigesHome extends BaseHome {


	public abstract boolean touchSiges();
}
