/*
 * Abstract contract for listing PeriodoHorarioData by institution and year, optionally narrowed by
 * disciplina, docente, turma, the inscricoes of an aluno, or turmasDisciplinas. Four filters come
 * in pairs: a method returning an ArrayList and a ...Date variant with identical arguments
 * returning a single PeriodoHorarioData, so both members of a pair must change together. Every
 * paired method also takes configBaseInstituicao and instituicoes, as DetalheHorarioRefHome's
 * finders do.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class PeriodoHorarioHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PeriodoHorarioData.class;

	public abstract ArrayList<PeriodoHorarioData> findAll() throws SQLException;

	public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAno(Integer cdInstituicao, String cdLectivo) throws SQLException;

	/**
	 * cdDisciplina and cdDocente arrive here as Strings, while
	 * DetalheHorarioRefHome.findByDisciplina and findByDocente take Long and Integer codes, so
	 * callers convert between the two.
	 */
	public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract PeriodoHorarioData findAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract PeriodoHorarioData findAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	/**
	 * codCurso is a String here, unlike the Integer codCurso of findByInscricoesAluno and of
	 * DetalheHorarioRefHome's finders.
	 */
	public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract PeriodoHorarioData findAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract ArrayList<PeriodoHorarioData> findAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract PeriodoHorarioData findAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public abstract java.util.ArrayList<PeriodoHorarioData> findByInscricoesAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * turmasDisciplinas is a single String, with the same name and type as the parameter of
	 * DetalheHorarioRefHome.findByDisciplinasTurmas.
	 */
	public abstract java.util.ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao, String cdLectivo, String turmasDisciplinas) throws SQLException;

	public abstract PeriodoHorarioData findPeriodo(Integer cdInstituicao, String cdLectivo, String periodoId) throws SQLException;
}
