/*
 * Declares the Departamento queries that each database-specific home implements, all throwing
 * SQLException; DATA_OBJECT_CLASS ties them to DepartamentoData.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;
import util.sql.OrderByClause;

/**
 * Acesso aos dados de Departamento: o que as homes de cada base de dados implementam.
 */
public abstract class DepartamentoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DepartamentoData.class;

	/**
	 * Takes the same cdInst and dsDepart filters as findDepartByFilters, without the
	 * OrderByClause, and returns a long.
	 */
	public abstract long countDepartByFilters(Integer cdInst, String dsDepart) throws SQLException;

	public abstract ArrayList<DepartamentoData> findAll() throws SQLException;

	public abstract DepartamentoData findById(Integer departId) throws SQLException;

	public abstract ArrayList<DepartamentoData> findByInstituic(Integer cdInst) throws SQLException;

	public abstract ArrayList<DepartamentoData> findDepartByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException;
}
