/*
 * Abstract lookup contract for TipoAulaData, whose class DATA_OBJECT_CLASS names; subclasses
 * supply a full listing and a single lookup by String code, and either may throw SQLException.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class TipoAulaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TipoAulaData.class;

	public abstract ArrayList<TipoAulaData> findAllTipoAula() throws SQLException;

	public abstract TipoAulaData findTipoAula(String codTipoAula) throws SQLException;
}
