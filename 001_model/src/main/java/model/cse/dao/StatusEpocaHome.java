/*
 * Declares two abstract finders for StatusEpocaData: one takes a codPublicos String and returns a
 * list, and the other takes an Integer id and returns one row.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class StatusEpocaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = StatusEpocaData.class;

	public abstract ArrayList<StatusEpocaData> findAllStatusEpoca(String codPublicos) throws SQLException;

	public abstract StatusEpocaData findStatusEpocaById(Integer cdStatus) throws SQLException;
}
