/*
 * Declares, as an abstract class, the enrolment queries that a concrete data-access class must
 * supply for a student in a course. Results come back as InscricaoData rows, lists of them, a
 * count, a single ECTS total or a text code. Callers pick an overload by how many filters they
 * hold. Every method reports database failure as SQLException, and what a null filter does is left
 * to each implementation.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import util.sql.OrderByClause;

public abstract class InscricaoHome extends BaseHome {

	/**
	 * Raw Class reference to the row type, so code that reads it gets InscricaoData.class with no
	 * generic type check.
	 */
	public static final Class DATA_OBJECT_CLASS = InscricaoData.class;

	/**
	 * The nine FIELD_ constants are plain text values, so changing a value changes what any code
	 * comparing against it sees, while the constant names stay the same.
	 */
	public static final String FIELD_CD_TURMA_TP = "CdTurmaTP";

	public static final String FIELD_CD_TURMA_E = "CdTurmaE";

	public static final String FIELD_CD_TURMA_O = "CdTurmaO";

	public static final String FIELD_CD_TURMA_C = "CdTurmaC";

	public static final String FIELD_CD_TURMA_S = "CdTurmaS";

	public static final String FIELD_A_S_CUR_DIS = "ASCurDis";

	public static final String FIELD_ABREV_DISCIP = "AbrevDiscip";

	public static final String FIELD_ESTRUTURA_DISCIPLINA = "EstruturaDisciplina";

	public static final String FIELD_NR_COEFICI = "NrCoefici";

	/**
	 * Takes a teacher code that none of the findAllInscricoesAluno overloads accept, so those
	 * lists cannot be narrowed in the same way.
	 */
	public abstract long countAllInscricoesAluno(Integer codCurso, Long codAluno, Integer cdDocente) throws SQLException;

	public abstract ArrayList<InscricaoData> findAllInscricoesAluno(Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<InscricaoData> findAllInscricoesAluno(Integer codCurso, Long codAluno, String codLectivo) throws SQLException;

	public abstract ArrayList<InscricaoData> findAllInscricoesAluno(Integer codCurso, Long codAluno, String codLectivo, String codDuracao, Integer anoCurr, Integer codStatus, String nomeDisc, Boolean hasFinalGrade, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<InscricaoData> findAllStatusAluno(Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<InscricaoData> findDisciplinasInscritas(Integer cdCursoAluno, Long cdAluno, String codLectivo, String language) throws SQLException;

	public abstract Double findECTSDefinitivos(Long cd_aluno, Integer cdCurso, String cdLectivo) throws SQLException;

	public abstract ArrayList<InscricaoData> findECTSDefinitivosPorPeriodo(Long cd_aluno, Integer cdCurso, String cdLectivo) throws SQLException;

	/**
	 * This single-row lookup needs the period code; findInscricoesById below leaves it out and so
	 * returns a list that can hold several rows.
	 */
	public abstract InscricaoData findInscricaoById(String codLectivo, String codDuracao, Long codDiscip, Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<InscricaoData> findInscricoesById(String codLectivo, Long codDiscip, Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * Takes the course as Long where the other methods here use Integer, so callers must convert
	 * an Integer course code first, e.g. 7 to 7L.
	 */
	public abstract String findTipoInscricaoAluno(String cdLectivo, Long cdCurso, Long cdAluno, String ciclo) throws SQLException;

	public abstract ArrayList<InscricaoData> findValidaPrecedencias(Long cdAluno, Integer cdCurso, String cdLectivo, String cdDuracao) throws SQLException;
}
