/*
 * Declares the discipline queries as abstract methods on a BaseHome subclass, with
 * DATA_OBJECT_CLASS naming DisciplinaData as the row type. Several queries come as a count, which
 * returns a primitive long and so can never be null, beside a list method that takes the same
 * filters plus an OrderByClause. Methods declared with ConfigurationException make callers deal
 * with it as well as with SQLException.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import pt.digitalis.utils.config.ConfigurationException;
import util.sql.OrderByClause;

/**
 * Acesso a dados de DisciplinaData; a implementação Oracle é DisciplinaOracleHome.
 */
public abstract class DisciplinaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DisciplinaData.class;

	/**
	 * The countDisciplinas and findByCursoAndAluno overloads are chosen by argument types.
	 * codAluno is a Long and codCurso an Integer, and Java won't convert one into the other, so
	 * with typed arguments, swapping the two fails to compile rather than reaching the wrong
	 * parameter.
	 */
	public abstract long countDisciplinas(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia) throws SQLException;

	public abstract long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip, String dsDiscip) throws SQLException, ConfigurationException;

	/**
	 * In the Long-first overloads, duracao comes before codLectivo, which is the reverse of
	 * codAnoLectivo then codDuracao in the Integer-first ones. Both are Strings, so swapping them
	 * compiles without any warning.
	 */
	public abstract long countDisciplinas(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic, Integer cdDiscip, String dsDiscip) throws SQLException;

	public abstract long countDisciplinasByDescricao(String descricao) throws SQLException, ConfigurationException;

	/**
	 * Takes the same DisciplinaDataFilter as findDisciplinasByFilter, but without the ordering.
	 */
	public abstract long countDisciplinasByFilter(DisciplinaDataFilter filters) throws SQLException, ConfigurationException;

	/**
	 * countDisciplinasHorarioAluno, countDisciplinasHorarioDocente and
	 * countDisciplinasRamoDescricao each take the arguments of the matching find method, minus its
	 * OrderByClause.
	 */
	public abstract long countDisciplinasHorarioAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codInstituic, Integer cdDiscip, String dsDiscip) throws SQLException;

	/**
	 * Unlike the findByDocente overloads, this count and findDisciplinasHorarioDocente declare
	 * only SQLException.
	 */
	public abstract long countDisciplinasHorarioDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip, String dsDiscip) throws SQLException;

	public abstract long countDisciplinasRamoDescricao(Integer codCurso, Integer codPlano, Integer codRamo, String descricao) throws SQLException, ConfigurationException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Integer codCurso, Long codAluno, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByCursoAndAluno(Long codAluno, Integer codCurso, String duracao, String codLectivo, Integer codInstituic, OrderByClause discOrderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException, ConfigurationException;

	public abstract ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma, OrderByClause discOrderBy) throws SQLException, ConfigurationException;

	/**
	 * Unlike the two overloads above it, this one takes no codInstituic and no OrderByClause.
	 */
	public abstract ArrayList<DisciplinaData> findByDocente(Integer codDocente, String anoLect, String codDuracao, String cdTurma) throws SQLException, ConfigurationException;

	/**
	 * Returns only the description String. It takes the discipline code as an Integer, whereas
	 * findDisciplinaById and findDisciplinaRamo take a Long.
	 */
	public abstract String findDescricaoDisciplina(Integer codigoDisciplina) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinaByDescricao(String descricao, OrderByClause orderBy) throws SQLException, ConfigurationException;

	public abstract DisciplinaData findDisciplinaById(Long codDiscip, String language) throws SQLException;

	public abstract DisciplinaData findDisciplinaRamo(Integer codCurso, Integer codPlano, Integer codRamo, Long codDiscip) throws SQLException, ConfigurationException;

	/**
	 * Takes codASCurso as an Integer, while DisciplinaData holds cdASCur as a String.
	 */
	public abstract ArrayList<DisciplinaData> findDisciplinas(Long codAluno, Integer codCurso, Integer codASCurso, String codLectivo) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasByFilter(DisciplinaDataFilter filters, OrderByClause orderBy) throws SQLException, ConfigurationException;

	public abstract ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String[] turmas, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasHorarioAluno(Integer codCurso, Long codAluno, String codAnoLectivo, String codDuracao, Integer codInstituic, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasHorarioDocente(Integer codDocente, String anoLect, String codDuracao, Integer codInstituic, String cdTurma, Integer cdDiscip, String dsDiscip, OrderByClause discOrderBy) throws SQLException;

	public abstract ArrayList<DisciplinaData> findDisciplinasRamoDescricao(Integer codCurso, Integer codPlano, Integer codRamo, String descricao, OrderByClause orderBy) throws SQLException, ConfigurationException;
}
