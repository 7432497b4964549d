/*
 * Abstract home declaring finders for course registration calendars. Each finder takes the same
 * five arguments: student, course, institution, degree text and scope. Each returns a List of
 * SIACalendarioInscricaoCursoData, so an empty list is possible and callers must handle it.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.List;

import model.dao.BaseHome;

/** Acesso aos calendários de inscrição por curso. */
public abstract class SIACalendarioInscricaoCursoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SIACalendarioInscricaoCursoData.class;

	/**
	 * The two plain finders take the degree as grausCurso; the other three name it grauCurso. All
	 * five have the same types.
	 */
	public abstract List<SIACalendarioInscricaoCursoData> getCalendarioAtualInscricaoByCurso(Long codeAluno, Integer curso, Integer instituicao, String grausCurso, String ambito) throws SQLException;

	/**
	 * Narrowed to the reinscription period, as opposed to the general current calendar.
	 */
	public abstract List<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoReinscricaoByCurso(Long codeAluno, Integer curso, Integer instituicao, String grauCurso, String ambito) throws SQLException;

	/**
	 * Narrowed to the turma period.
	 */
	public abstract List<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoTurmasByCurso(Long codeAluno, Integer curso, Integer instituicao, String grauCurso, String ambito) throws SQLException;

	/**
	 * Narrowed to the preparation period.
	 */
	public abstract List<SIACalendarioInscricaoCursoData> getCalendarioAtualPreparacaoInscricaoByCurso(Long codeAluno, Integer curso, Integer instituicao, String grauCurso, String ambito) throws SQLException;

	/**
	 * Unlike the getCalendarioAtual variants, this name carries no current-period qualifier.
	 */
	public abstract List<SIACalendarioInscricaoCursoData> getCalendarioInscricaoByCurso(Long codeAluno, Integer curso, Integer instituicao, String grausCurso, String ambito) throws SQLException;
}
