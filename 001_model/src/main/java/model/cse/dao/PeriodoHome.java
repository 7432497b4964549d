/*
 * Abstract period lookups that return PeriodoData singly or in lists. They filter by academic
 * year, by course and student, by language or by a Boolean flag, and one takes no arguments at
 * all.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de PeriodoData; a implementação Oracle é PeriodoOracleHome.
 */
public abstract class PeriodoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PeriodoData.class;

	public abstract PeriodoData findAnoLectivoDate() throws SQLException;

	public abstract ArrayList<PeriodoData> findByCursoAndAlunoAndLectivo(Integer codCurso, Long codAluno, String anoLect) throws SQLException;

	public abstract ArrayList<PeriodoData> findByLectivo(String anoLect) throws SQLException;

	public abstract ArrayList<PeriodoData> findByPeriodoLectivo(String codLectivo, String language) throws SQLException;

	public abstract ArrayList<PeriodoData> findCurrentPeriodoLectivo(Boolean periodosInscricao) throws SQLException;

	/**
	 * This one-argument overload looks up by period code alone; the next one adds the academic
	 * year as a second key part.
	 */
	public abstract PeriodoData findPeriodoById(String codDuracao) throws SQLException;

	public abstract PeriodoData findPeriodoById(String codLectivo, String codDuracao) throws SQLException;
}
