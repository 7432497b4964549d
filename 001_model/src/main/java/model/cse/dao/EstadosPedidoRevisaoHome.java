/*
 * Declares abstract lookups of EstadosPedidoRevisaoData: two lists that take no parameters, and
 * one lookup by Integer id, although the data object stores its code as a String.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class EstadosPedidoRevisaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = EstadosPedidoRevisaoData.class;

	public abstract ArrayList<EstadosPedidoRevisaoData> findAll() throws SQLException;

	public abstract ArrayList<EstadosPedidoRevisaoData> findAllDocente() throws SQLException;

	public abstract EstadosPedidoRevisaoData findById(Integer id) throws SQLException;
}
