/*
 * Declares the data-access contract for student assessment rows (AvaliacaoAlunoData). Subclasses
 * supply the queries. The finders filter by course and student, then narrow by year, date,
 * discipline, duration or period map. The writers insert, delete and update classifications. Two
 * writers take a caller's Connection, so the caller controls their transaction scope.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import model.dao.BaseHome;
import util.sql.OrderByClause;

public abstract class AvaliacaoAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = AvaliacaoAlunoData.class;

	/**
	 * Takes the caller's Connection and a Float grade. The order is year, student, course, group,
	 * assessment, discipline, duration, while the finders put course before student. Swapping
	 * student and course fails to compile (Long vs Integer), but swapping cdGruAva and cdAvalia,
	 * both Integer, compiles silently.
	 */
	public abstract void updateClassification(Connection conn, String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Long cdDiscip, String cdDuracao, Float nrNota) throws SQLException;

	/**
	 * Takes cdDiscip as Integer, where updateClassification and the finders use Long, so a Long
	 * discipline code must be narrowed before calling.
	 */
	public abstract void insertAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao) throws SQLException;

	/**
	 * This overload, with a trailing Connection, works on the caller's connection; the overload
	 * below takes none.
	 */
	public abstract void deletetAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Connection conn) throws SQLException;

	public abstract void deletetAvaliacao(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * This overload and the next differ only in the third parameter's type (Date vs String), so a
	 * bare null third argument is ambiguous and needs a cast, e.g. (String) null.
	 */
	public abstract ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, Date dtAvalia) throws SQLException;

	public abstract HashMap<String, AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo, Long codDiscip, String codDuracao) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(Integer codCurso, Long codAluno, java.lang.String codLectivo, java.lang.String nomeDiscip, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> findAllAvaliacaoAluno(String codLectivo, HashMap<String, String> periodos, Integer codCurso, Long codAluno, Integer codGruAva, Integer codAvalia) throws SQLException;

	public abstract AvaliacaoAlunoData findAvaliacaoAlunoById(String codLectivo, Integer codCurso, Long codAluno, Long codDiscip, String codDuracao, Integer codGruAva, Integer codAvalia) throws SQLException;

	public abstract AvaliacaoAlunoData findAvaliacaoById(String codLectivo, Integer codCurso, Long codAluno, Long codDiscip, String codDuracao, Integer codGruAva, Integer codAvalia) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> findAvaliacaoInscricaoAluno(Integer codCurso, Long codAluno, String codLectivo, String codDuracao, Integer anoCurr, Integer[] codStatus, String nomeDisc, Long codDiscip, String mostraNotaNaoValidada, OrderByClause orderBy) throws SQLException;

	/**
	 * Takes the same five filters as findAllAvaliacaoAluno(codCurso, codAluno, codLectivo,
	 * codDiscip, codDuracao) and returns a long count.
	 */
	public abstract long countAvaliacaoAluno(Integer codCurso, Long codAluno, String codLectivo, Long codDiscip, String codDuracao) throws SQLException;

	public abstract long countAvaliacaoInscricaoAluno(Integer codCurso, Long codAluno, String codLectivo, String codDuracao, Integer anoCurr, Integer[] codStatus, String nomeDisc, Long codDiscip, String mostraNotaNaoValidada) throws SQLException;

	public abstract HashMap<String, AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(String codCurso, String codPlano, String codRamo,String codAluno, String codTurma, String codDiscip, String codeLectivo, boolean onlyLastYear) throws SQLException;
}
