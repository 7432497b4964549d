/*
 * Abstract contract for career data, with DATA_OBJECT_CLASS naming CarreiraData as the row type.
 * Subclasses supply a long total count and a full listing in the order the given OrderByClause
 * asks for.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Home das carreiras (CSP.T_TBCARREIRA).
 */
public abstract class CarreiraHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CarreiraData.class;

	/**
	 * Takes no ordering, unlike findAllCarreira, because order does not affect a count.
	 */
	public abstract long countAllCarreira() throws SQLException;

	public abstract ArrayList<CarreiraData> findAllCarreira(OrderByClause orderBy) throws SQLException;
}
