/*
 * Declares the item queries, a count and an ordered list over the same five filters: anoLectivo,
 * codPreco, codPropina, codModalidade and numItem.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ItemData;
import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class ItemHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ItemData.class;

	public abstract long countItems(String anoLectivo, Integer codPreco, Integer codPropina, Integer codModalidade, Integer numItem) throws SQLException;

	public abstract ArrayList<ItemData> getItems(String anoLectivo, Integer codPreco, Integer codPropina, Integer codModalidade, Integer numItem, OrderByClause orderBy) throws SQLException;
}
