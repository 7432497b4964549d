/*
 * Abstract contract for organic units, with DATA_OBJECT_CLASS naming UnidadeOrganicaData.
 * Subclasses supply a long total and a full listing in the order the given OrderByClause requests.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Home das unidades orgânicas (CSP.T_TBUNI_ORG).
 */
public abstract class UnidadeOrganicaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = UnidadeOrganicaData.class;

	public abstract long countAllUnidadeOrganica() throws SQLException;

	public abstract ArrayList<UnidadeOrganicaData> findAllUnidadeOrganica(OrderByClause orderBy) throws SQLException;
}
