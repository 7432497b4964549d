/*
 * Abstract contract for categories, with DATA_OBJECT_CLASS naming CategoriaData. Subclasses supply
 * a count, an ordered full listing and a single-row lookup. That lookup is keyed by an Integer,
 * while the data object stores the code as a String.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Home das categorias (CSP.T_TBCATEGORIA).
 */
public abstract class CategoriaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CategoriaData.class;

	public abstract long countAllCategoria() throws SQLException;

	public abstract ArrayList<CategoriaData> findAllCategoria(OrderByClause orderBy) throws SQLException;

	public abstract CategoriaData findCategoria(Integer cdCategoria) throws SQLException;
}
