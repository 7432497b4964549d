/*
 * Declares the CodigoPostal queries that each database-specific home must implement, all throwing
 * SQLException; DATA_OBJECT_CLASS names CodigoPostalData as the row type these queries work with.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;
import util.sql.OrderByClause;

/**
 * Acesso aos dados de CodigoPostal: o que as homes de cada base de dados implementam.
 */
public abstract class CodigoPostalHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CodigoPostalData.class;

	/**
	 * Pairs with findCodigosPostais, which takes the same three values plus an OrderByClause; the
	 * count returns a long rather than rows.
	 */
	public abstract long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException;

	public abstract ArrayList<CodigoPostalData> findCodPostais(String codPost, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<CodigoPostalData> findCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy) throws SQLException;

	/**
	 * Differs from findCodigosPostais only by the extra useLike flag, whose effect each
	 * implementing home decides.
	 */
	public abstract ArrayList<CodigoPostalData> findExactCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy, boolean useLike) throws SQLException;

	public abstract ArrayList<CodigoPostalData> findSubCodPostais(String codPost, String codPostSub, OrderByClause orderBy) throws SQLException;

	public abstract CodigoPostalData getCodigoPostalDesconhecido() throws SQLException;
}
