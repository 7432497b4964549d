/*
 * Declares abstract queries returning HistAlunoData, two int calculations, and actualizaTotais.
 * All of them except findAllAsCur are keyed on an Integer cdCurso and a Long cdAluno, and all can
 * throw SQLException.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class HistAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = HistAlunoData.class;

	public abstract ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur) throws SQLException;

	/**
	 * Same as the overload above, with an extra Integer cdRamo.
	 */
	public abstract ArrayList<HistAlunoData> findAllMatriculas(Integer codCurso, Long codAluno, Integer codPlano, Integer cdASCur, Integer cdRamo) throws SQLException;

	public abstract HistAlunoData findHistAlunoById(String codLectivo, Integer codCurso, Long codAluno) throws SQLException;

	public abstract HistAlunoData findPreviousHistorico(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract HistAlunoData getTotalsHistAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	/**
	 * Returns a primitive int, so a null result is not possible.
	 */
	public abstract int calcAnosFrequentados(Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract int calcDifAnosFrequentados(Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract ArrayList<HistAlunoData> findAllAsCur() throws SQLException;

	public abstract ArrayList<HistAlunoData> findAllByCursoAluno(Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * Returns nothing, so its effect shows only through later reads.
	 */
	public abstract void actualizaTotais(Integer cdCurso, Long cdAluno) throws SQLException;
}
