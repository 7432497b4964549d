/*
 * Abstract contract for staff groups, with DATA_OBJECT_CLASS naming GrupoFuncionarioData.
 * Subclasses supply a long total and an ordered full listing, each able to throw SQLException.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Home dos grupos de funcionários (CSP.T_TBGRU_FUNC).
 */
public abstract class GrupoFuncionarioHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = GrupoFuncionarioData.class;

	public abstract long countAllGruposFunc() throws SQLException;

	public abstract ArrayList<GrupoFuncionarioData> findAllGruposFunc(OrderByClause orderBy) throws SQLException;
}
