/*
 * Declares the course queries as abstract methods on a BaseHome subclass, with DATA_OBJECT_CLASS
 * naming CursoData as the row type. Callers reach them only through a concrete subclass, because
 * an abstract class can't be instantiated. Each countCursosActivos overload takes the same filters
 * as one findListaCursosActivos overload, which also takes an OrderByClause.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import util.sql.OrderByClause;

/**
 * Acesso a dados de CursoData; a implementação Oracle é CursoOracleHome.
 */
public abstract class CursoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = CursoData.class;

	/**
	 * The two overloads differ in the second and fourth arguments: ArrayList<String> and String in
	 * one, Integer and Boolean in the other. If both of those are passed as bare null literals,
	 * neither overload is more specific and the call fails to compile, so one of them has to be
	 * cast.
	 */
	public abstract long countCursosActivos(Integer codInstituic, ArrayList<String> grauConf, String nomeCurso, String cdBolonha) throws SQLException;

	public abstract long countCursosActivos(Integer codInstituic, Integer depart, String nomeCurso, Boolean usarInstituicoesConfiguradas) throws SQLException;

	public abstract long countGrauConfCursoAct() throws SQLException;

	public abstract ArrayList<CursoData> findAgrupaListaCursosActivos(Integer codInstituic, ArrayList<String> grauConf, String nomeCurso, String agrupaInst, String agrupaGrau, String cdBolonha, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<CursoData> findAllGrauConfCursoAct() throws SQLException;

	public abstract ArrayList<CursoData> findByDocente(String anoLectivo, String periodo, Integer codDocente) throws SQLException;

	public abstract CursoData findCursoById(Integer codCurso) throws SQLException;

	public abstract CursoData findCursoByIdAndInstituicao(Integer codCurso, Boolean apenasCursosDasInstituicoes) throws SQLException;

	public abstract ArrayList<CursoData> findCursosByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	public abstract ArrayList<CursoData> findListaCursosActivos(Integer codInstituic, ArrayList<String> grauConf, String nomeCurso, String cdBolonha, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<CursoData> findListaCursosActivos(Integer codInstituic, Integer depart, String nomeCurso, OrderByClause orderBy, Boolean usarInstituicoesConfiguradas) throws SQLException;

	public abstract ArrayList<CursoData> getCursosByActivo(String activo, OrderByClause orderBy) throws SQLException;
}
