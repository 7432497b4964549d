/*
 * Declares the login-formula operations that a database-specific home implements, all throwing
 * SQLException: list all, find one, and insert or update a whole LoginFormulaData.
 */
package model.sigesadmin.dao.autoregisto;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/** Acesso às fórmulas de login do auto-registo (repositório do portal). */
public abstract class LoginFormulaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = LoginFormulaData.class;

	public abstract ArrayList<LoginFormulaData> findAllLoginFormulas() throws SQLException;

	/**
	 * Looks up by a primitive int, so the argument cannot be null.
	 */
	public abstract LoginFormulaData findLoginFormulaById(int id) throws SQLException;

	public abstract void insertLoginFormula(LoginFormulaData lformula) throws SQLException;

	public abstract void updateLoginFormula(LoginFormulaData lformula) throws SQLException;
}
