/*
 * Abstract contract for reading reference schedule entries as DetalheHorarioRefData lists,
 * filtered by aluno, disciplina, turmasDisciplinas, docente or turmaUnica. Every finder takes
 * institution and year first and ends with a language String, a configBaseInstituicao Boolean and
 * an instituicoes String. The period arrives as a String in four finders but as an Integer in
 * findByDisciplinasTurmas. Only findByTurmaUnica also declares ConfigurationException, so its
 * callers must handle both checked exceptions.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

import pt.digitalis.utils.config.ConfigurationException;

public abstract class DetalheHorarioRefHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DetalheHorarioRefData.class;

	public abstract ArrayList<DetalheHorarioRefData> findByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<DetalheHorarioRefData> findByDisciplina(Integer codInstituicao, String anoLectivo, Long codDiscip, Integer codCurso, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<DetalheHorarioRefData> findByDisciplinasTurmas(Integer codInstituicao, String anoLectivo, String turmasDisciplinas, String semTurmasDiscip, Integer idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<DetalheHorarioRefData> findByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<DetalheHorarioRefData> findByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException, ConfigurationException;
}
