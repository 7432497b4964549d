/*
 * Declares the recebimento lookups for an account: one by its number, and a count and an ordered
 * list of those linked to a given item.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.RecebimentoData;
import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class RecebimentoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RecebimentoData.class;

	public abstract long countRecebimentosByItem(Long codConta, Long numItem) throws SQLException;

	public abstract RecebimentoData getRecebimento(Long codConta, Long numRecebimento) throws SQLException;

	public abstract ArrayList<RecebimentoData> getRecebimentosByItem(Long codConta, Long numItem, OrderByClause orderBy) throws SQLException;
}
