/*
 * Declares lookups of ControloItemsData keyed by codCurso, codPlano and codRamo. They narrow by
 * codAsCur, codDuracao, item and index, student and year, or tipoAplicacao. Results come back as a
 * single row, a list, a String-keyed map or a count.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.dao.BaseHome;

/**
 * Acesso a dados de ControloItemsData; a implementação Oracle é ControloItemsOracleHome.
 */
public abstract class ControloItemsHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ControloItemsData.class;

	/**
	 * Takes the same four filters as findAllAnosPeriodos and returns a long.
	 */
	public abstract long countAnosPeriodos(Integer codCurso, Integer codPlano, Integer codRamo, String tipoAplicacao) throws SQLException;

	public abstract ArrayList<ControloItemsData> findAllAnosPeriodos(Integer codCurso, Integer codPlano, Integer codRamo, String tipoAplicacao) throws SQLException;

	public abstract ArrayList<ControloItemsData> findAllPeriodosByAno(Integer codCurso, Integer codPlano, Integer codRamo, String tipoAplicacao, Integer codAsCur) throws SQLException;

	public abstract ControloItemsData findAnoAgravamento(Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao) throws SQLException;

	public abstract ArrayList<ControloItemsData> findControloData(Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdAsCur) throws SQLException;

	/**
	 * The only lookup here returning a HashMap, and one of two, with findValorItemAluno, that
	 * takes a language string.
	 */
	public abstract HashMap<String, ControloItemsData> findControloItemByAnoPeriodo(Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao, String tipoAplicacao, String language) throws SQLException;

	public abstract ControloItemsData findControloItemById(Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao, Integer codItem, Integer codIndex) throws SQLException;

	public abstract ArrayList<ControloItemsData> findRegrasAlunoByAnoPer(String codLectivo, Long codAluno, Integer codCurso, Integer codPlano, Integer codRamo, Integer codAsCur, String codDuracao, Integer anoAgrav, String tipoAplicacao) throws SQLException;

	/**
	 * usePreInscricoes is a boxed Boolean, so callers can pass null as well as true or false.
	 */
	public abstract ControloItemsData findValorItemAluno(String cdLectivo, String cdDuracao, Long cdAluno, Boolean usePreInscricoes, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdASCur, Integer cdItem, Integer cdIndex, String language) throws SQLException;

	/**
	 * Despite the validar name, returns a ControloItemsData row rather than the boolean of
	 * ControloFCursoHome.validarItemsCiclo.
	 */
	public abstract ControloItemsData validarItemsAnoPer(String codLectivo, String codDuracao, Integer codCurso, Integer codPlano, Integer codRamo, Long codAluno, Integer codAsCur, Integer anoAgrav, String tipoAplicacao) throws SQLException;
}
