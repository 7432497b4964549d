/*
 * Declares the queries that fetch plan records for a course as abstract methods, and each one
 * reports a database failure as SQLException; a concrete subclass supplies the bodies.
 * Single-record finders return one PlanoData, list finders return an ArrayList of them, and the
 * count methods return a long.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Acesso a dados de PlanoData; a implementação Oracle é PlanoOracleHome.
 */
public abstract class PlanoHome extends BaseHome {

	/**
	 * Raw Class reference to the row type that the finders below return.
	 */
	public static final Class DATA_OBJECT_CLASS = PlanoData.class;

	public abstract ArrayList<PlanoData> findAllAlunoPlano(Integer cdCurso, Long cdAluno, String language) throws SQLException;

	public abstract PlanoData findAlunoPlano(Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract PlanoData findDefaultPlano(Integer cdCurso) throws SQLException;

	public abstract boolean findExecutePlanoRegras(Integer cdCurso, Integer cdPlano) throws SQLException;

	public abstract ArrayList<PlanoData> findPlanoByCurso(Integer cdCurso, OrderByClause orderBy, String language) throws SQLException;

	public abstract PlanoData findPlanoById(Integer cdCurso, Integer cdPlano, boolean checkPublico, String language) throws SQLException;

	public abstract ArrayList<PlanoData> findPlanosByNome(Integer cdCurso, String nmPlano, OrderByClause orderBy) throws SQLException;

	public abstract String getDescFormula(Integer cdCurso, Integer cdPlano) throws SQLException;

	/**
	 * Takes the same cdCurso and nmPlano pair as findPlanosByNome, but without an OrderByClause.
	 */
	public abstract long getTotalPlanos(Integer cdCurso, String nmPlano) throws SQLException;

	public abstract long getTotalPlanosCurso(Integer cdCurso) throws SQLException;
}
