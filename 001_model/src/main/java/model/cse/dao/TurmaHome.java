/*
 * Abstract contract for turma lookups and for the enrolment calls, leaving every query to a
 * subclass. The three find methods return TurmaData lists, validaTurmasInscricao returns a list of
 * Strings and processarTurmasInscricao returns nothing; each may throw SQLException.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

public abstract class TurmaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TurmaData.class;

	public abstract ArrayList<TurmaData> findByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	/**
	 * Most arguments are Strings or boxed numbers in a long fixed order, so swapping two adjacent
	 * String arguments still compiles. Match the implementation's order exactly, and remember that
	 * any boxed argument may arrive as null.
	 */
	public abstract ArrayList<TurmaData> findTurmasDisciplina(String cdLectivo, String cdDuracao, Long cdDisciplina, Integer cdCurso, Long cdAluno, String vagasEsclusivas, String tipoTurma1, String tipoTurma2, Integer cdCursoDiscip, Integer cdPlanoDiscip, Integer cdPEspDiscip, Integer cdRamoDiscip, Long cdDispMae, String preInscricao, String validaVagas, String todasTurmas, String ignoraParam) throws SQLException;

	public abstract ArrayList<TurmaData> findTurmasVagasDisciplina(String cdLectivo, String cdDuracao, Long cdDisciplina, String vagasEsclusivas, String activarTipoAlunoDisciplinaAtr, String tipoAluDisciplinaAtrasada, Integer cdCurso, Long cdAluno, String maximoInscritos, String utilizarCursoTurmas, String utilizarRegimeTurmas, String atribPrimeiraDisp, String atribTurmaDisAdiantadas, String atribTurmaDisAnoAluno, String turmaAcessoExclusiva, String tipoTurma1, String tipoTurma2, String turmaAcesso, String turmaUnica, String cdRegime, Integer anoSemestre, Integer anoSemestreCurDis, String baseAtribTurmas) throws SQLException;

	public abstract void processarTurmasInscricao(String cdLectivo, Integer cdCurso, Long cdAluno, String turmas) throws SQLException;

	public abstract ArrayList<String> validaTurmasInscricao(String cdLectivo, Integer cdCurso, Long cdAluno, String preInscri) throws SQLException;
}
