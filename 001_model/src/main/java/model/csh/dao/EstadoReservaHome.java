/*
 * Abstract contract to list every EstadoReservaData or fetch one by its Integer cdEstado, with
 * each query left to a subclass.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.List;

import model.dao.BaseHome;

public abstract class EstadoReservaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = EstadoReservaData.class;

	public abstract List<EstadoReservaData> findAll() throws SQLException;

	public abstract EstadoReservaData findById(Integer cdEstado) throws SQLException;
}
