/*
 * Declares abstract operations over ImportanceData: count, list with an OrderByClause, fetch by
 * id, insert, update and delete, each of which may throw SQLException.
 */
package model.news.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import util.sql.OrderByClause;

/** Acesso aos níveis de importância das notícias (repositório do portal). */
public abstract class ImportanceHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ImportanceData.class;

	public abstract long countAll() throws SQLException;

	/**
	 * Deletion and lookup take an Integer id, while ImportanceData keeps importanceID as a String,
	 * so the id must be parsed before these calls.
	 */
	public abstract void deleteRecord(Integer importanceID) throws SQLException;

	public abstract ArrayList<ImportanceData> findAll(OrderByClause orderBy) throws SQLException;

	public abstract ImportanceData findByID(Integer importanceID) throws SQLException;

	public abstract void insert(ImportanceData importanceData) throws SQLException;

	public abstract void update(ImportanceData importanceData) throws SQLException;
}
