/*
 * Abstract lookup contract for TiposRevisaoData; a subclass supplies both queries, and either may
 * throw SQLException to its caller.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class TiposRevisaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TiposRevisaoData.class;

	public abstract ArrayList<TiposRevisaoData> findAll() throws SQLException;

	public abstract TiposRevisaoData findById(Integer id) throws SQLException;
}
