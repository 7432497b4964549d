/*
 * Declares the fine-item lists for one account, either all of them or only those attached to one
 * item number.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.MultaItemData;
import model.dao.BaseHome;

public abstract class MultaItemHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = MultaItemData.class;

	public abstract ArrayList<MultaItemData> findMultasItemByConta(Long codConta) throws SQLException;

	public abstract ArrayList<MultaItemData> findMultasItemByContaAndItem(Long codConta, Long numItem) throws SQLException;
}
