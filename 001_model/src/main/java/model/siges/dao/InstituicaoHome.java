/*
 * Declares the Instituicao queries that each database-specific home implements, each returning
 * InstituicaoData or a list of it. SIGESFactoryHome reaches findInstituicaoById through
 * InstituicaoOracleHome.getHome(). All of them throw SQLException, and the four findByHorario
 * methods also declare ConfigurationException.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.BaseHome;
import pt.digitalis.utils.config.ConfigurationException;

/**
 * Acesso aos dados de Instituicao: o que as homes de cada base de dados implementam.
 */
public abstract class InstituicaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = InstituicaoData.class;

	/**
	 * Returns an int, unlike the long counts of the other homes in this package.
	 */
	public abstract int countInstituicaoWithHorarios() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAll() throws SQLException;

	public abstract ArrayList<InstituicaoData> findAllByHorarios() throws SQLException;

	/**
	 * The aluno and docente lookups take codeLectivo, while findByHorarioDisciplina and
	 * findByHorarioTurmaUnica do not.
	 */
	public abstract ArrayList<InstituicaoData> findByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException;

	public abstract ArrayList<InstituicaoData> findByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException, ConfigurationException;

	public abstract ArrayList<InstituicaoData> findByHorarioDocente(Integer codDocente, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException;

	public abstract ArrayList<InstituicaoData> findByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException, ConfigurationException;

	public abstract ArrayList<InstituicaoData> findByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	/**
	 * Returns a single InstituicaoData, whereas findAllByHorarios and findInstituicoesComHorario
	 * both return lists.
	 */
	public abstract InstituicaoData findDefaultInstituicaoByHorarios() throws SQLException;

	public abstract InstituicaoData findInstituicaoById(Integer codInstituic) throws SQLException;

	public abstract ArrayList<InstituicaoData> findInstituicoesComHorario() throws SQLException;
}
