/*
 * Declares the queries over teacher assignments to classes, returning DocenteTurmaData lists,
 * counts or lists of codes. Concrete subclasses supply the SQL, and every method throws
 * SQLException when the database call fails.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.cse.dao.PeriodoData;
import model.dao.BaseHome;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.sql.OrderByClause;

/**
 * Home dos docentes das turmas (CSD.T_DOC_TURMA).
 */
public abstract class DocenteTurmaHome extends BaseHome {

	/**
	 * A raw Class constant naming the data type that the finders here return in their lists.
	 */
	public static final Class DATA_OBJECT_CLASS = DocenteTurmaData.class;

	/**
	 * Takes the same filters as the six-argument getAllDocentes, without its ordering clause, and
	 * returns how many rows match as a long.
	 */
	public abstract long countAllDocentes(String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente,
			String nome) throws SQLException;

	/**
	 * Takes the same filters as findByDocente, without its discOrderBy ordering.
	 */
	public abstract long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao,
			Integer codGruAva, Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso)
			throws SQLException;

	public abstract ArrayList<DocenteTurmaData> findByDiscipTurma(String cdLectivo, String cdDuracao, Long cdDiscip,
			String cdTurma) throws SQLException;

	public abstract ArrayList<DocenteTurmaData> findByDocente(Integer codDocente, String codAnoLectivo,
			String codDuracao, Integer codGruAva, Integer codAvalia, Integer codDepart, String cdTurma,
			Integer cdCurso, OrderByClause discOrderBy) throws SQLException;

	public abstract ArrayList<DocenteTurmaData> findByTurmaUnica(String cdLectivo, String cdDuracao,
			String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	public abstract ArrayList<DocenteTurmaData> findDocentesPeriodosLectivos(ArrayList<PeriodoData> periodos,
			Integer cdDocente) throws SQLException;

	/**
	 * The four-argument form filters by year, period and department only. The six-argument form
	 * below adds a teacher code and a name.
	 */
	public abstract ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao, Integer cdDepart,
			OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao, Integer cdDepart,
			Integer cdDocente, String nome, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DocenteTurmaData> getDocenteDiscip(String anoLect, String cdDuracao, Long cdDiscip)
			throws SQLException;

	public abstract ArrayList<DocenteTurmaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao,
			Long cdDiscip) throws SQLException;

	public abstract ArrayList<String> processDocentes(String anoLectivoActual, String periodoActual,
			Integer codDocente, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException;
}
