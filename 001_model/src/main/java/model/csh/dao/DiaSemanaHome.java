/*
 * Abstract contract to list every DiaSemanaData or fetch one by code. findById takes a primitive
 * int, so passing a null cdDiaSemana fails on unboxing.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.List;

import model.dao.BaseHome;

public abstract class DiaSemanaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DiaSemanaData.class;

	public abstract List<DiaSemanaData> findAll() throws SQLException;

	public abstract DiaSemanaData findById(int cdDiaSemana) throws SQLException;
}
