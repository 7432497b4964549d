/*
 * Abstract queries over study-plan areas: a count by course, plan and branch, the list for a
 * student, one row by full key, and two long totals for a student in a course and area.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de PlanAreaData; a implementação Oracle é PlanAreaOracleHome.
 */
public abstract class PlanAreaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PlanAreaData.class;

	public abstract Long countCiclosAreas(Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException;

	public abstract ArrayList<PlanAreaData> findAllPlanArea(Long codAluno, Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException;

	/**
	 * The key adds the area as Integer and the cycle as String to the course, plan and branch
	 * codes.
	 */
	public abstract PlanAreaData findPlanAreaById(Integer codCurso, Integer codPlano, Integer codRamo, Integer codArea, String codCiclo) throws SQLException;

	public abstract long totalCreditosAprovados(Integer codCurso, Long codAluno, Integer codArea) throws SQLException;

	public abstract long totalDiscipAprovadas(Integer codCurso, Long codAluno, Integer codArea) throws SQLException;
}
