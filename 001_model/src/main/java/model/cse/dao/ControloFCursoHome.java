/*
 * Declares lookups of ControloFCursoData keyed by codCurso, codPlano and codRamo. The lookups
 * narrow by cycle, by item and index, or by student and year, and answer with rows, a count or a
 * boolean check.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de ControloFCursoData; a implementação Oracle é ControloFCursoOracleHome.
 */
public abstract class ControloFCursoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ControloFCursoData.class;

	/**
	 * Takes the same three filters as findAllCiclos and returns a long, not an int.
	 */
	public abstract long countCiclos(Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException;

	public abstract ArrayList<ControloFCursoData> findAllCiclos(Integer codCurso, Integer codPlano, Integer codRamo) throws SQLException;

	public abstract ControloFCursoData findControloFCursoById(Integer codCurso, Integer codPlano, Integer codRamo, String codCiclo, Integer codItem, Integer codIndex) throws SQLException;

	public abstract ArrayList<ControloFCursoData> findRegrasTCursoAlunoByCiclo(Long codAluno, Integer codCurso, Integer codPlano, Integer codRamo, String codCiclo, String asCurricular, String codeLectivo) throws SQLException;

	public abstract ArrayList<ControloFCursoData> findRegrasTCursoByCiclo(Integer codCurso, Integer codPlano, Integer codRamo, String codCiclo) throws SQLException;

	/**
	 * Answers with a boolean, whereas ControloItemsHome.validarItemsAnoPer returns a data row.
	 */
	public abstract boolean validarItemsCiclo(Long codAluno, Integer codCurso, Integer codPlano, Integer codRamo, String codCiclo) throws SQLException;
}
