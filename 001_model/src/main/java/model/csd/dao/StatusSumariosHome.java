/*
 * Declares the two lookups over summary states, every state or one by its Integer code; both throw
 * SQLException when the database call fails.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Home dos estados dos sumários (CSD.T_TBSTASUMARIOS).
 */
public abstract class StatusSumariosHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = StatusSumariosData.class;

	public abstract ArrayList<StatusSumariosData> findAllStatusSumarios() throws SQLException;

	public abstract StatusSumariosData findStatusSumariosById(Integer codStatusSumario) throws SQLException;
}
