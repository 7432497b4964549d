/*
 * Declares the abstract discipline operations over InscricaoData: finders returning lists of rows,
 * ECTS totals as a Double or a per-key map, two hasRegras checks returning boolean, and single-row
 * insert and delete. Each of the 13 methods may throw SQLException. The 36 FIELD_ constants hold
 * InscricaoData property names as they appear after get/set. Keys arrive as typed Long, Integer
 * and String values, while the rows carry everything as text.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import model.cse.dao.PeriodoData;
import model.dao.BaseHome;

/** Acesso às disciplinas das inscrições online. */
public abstract class InscricaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = InscricaoData.class;

	/**
	 * Each value, prefixed with "get", gives the accessor's name: "CdLectivo" becomes
	 * getCdLectivo.
	 */
	public static final String FIELD_CD_LECTIVO = "CdLectivo";

	public static final String FIELD_CD_MATRICULA = "CdMatricula";

	public static final String FIELD_NR_TENTATIVA = "NrTentativa";

	public static final String FIELD_CD_DURACAO = "CdDuracao";

	/**
	 * The constant's name and its value differ here: FIELD_DUR_INSCRICAO holds "DuracaoInscricao".
	 */
	public static final String FIELD_DUR_INSCRICAO = "DuracaoInscricao";

	public static final String FIELD_CD_DISCIP = "CdDiscip";

	public static final String FIELD_DS_DISCIPLINA = "DsDisciplina";

	public static final String FIELD_CD_CUR_DIS = "CdCursoDisciplina";

	public static final String FIELD_CD_PLA_DIS = "CdPlanoDisciplina";

	public static final String FIELD_CD_RAM_DIS = "CdRamoDisciplina";

	public static final String FIELD_CD_GRUPO = "CdGrupo";

	public static final String FIELD_CD_DIS_MAE = "CdDisciplinaMae";

	/**
	 * FIELD_CD_TIP_INS holds "CdTipoDisciplina", while the next constant, FIELD_CD_TIP_DIS, holds
	 * "CdTipDis"; the two refer to different properties.
	 */
	public static final String FIELD_CD_TIP_INS = "CdTipoDisciplina";

	public static final String FIELD_DS_TIP_DIS = "DsTipoDisciplina";

	public static final String FIELD_CD_TIP_DIS = "CdTipDis";

	public static final String FIELD_CD_ACTIVA = "CdActiva";

	public static final String FIELD_CD_PENDENTE = "CdPendente";

	public static final String FIELD_CD_PE_DIS = "CdPeDis";

	public static final String FIELD_CICLO = "Ciclo";

	public static final String FIELD_ANO_SEM_CUR = "AnoSemestreCurricular";

	public static final String FIELD_VALIDAR_DISCIPLINA = "ValidarDisciplina";

	/**
	 * FIELD_INSCRICAO_DEF holds "InscritaDefinitiva", so the value, not the constant's name,
	 * identifies the property.
	 */
	public static final String FIELD_INSCRICAO_DEF = "InscritaDefinitiva";

	public static final String FIELD_INSCRICAO_ANULADA = "InscricaoAnulada";

	public static final String FIELD_PRE_INSCRITA = "PreInscrita";

	public static final String FIELD_PRE_INSCRITA_OUTRO_GRUPO = "PreInscritaOutroGrupo";

	public static final String FIELD_NR_CREDITOS = "NrCreditos";

	public static final String FIELD_NR_CREDITOS_EUR = "NrCreditosEur";

	/**
	 * The credit constants cover NrCreditos, NrCreditosEur and NrCoefici; nrCredEurModulo has no
	 * constant.
	 */
	public static final String FIELD_NR_COEFICI = "NrCoefici";

	public static final String FIELD_CD_TURMA_T = "CdTurmaT";

	public static final String FIELD_CD_TURMA_P = "CdTurmaP";

	public static final String FIELD_CD_TURMA_L = "CdTurmaL";

	public static final String FIELD_CD_TURMA_TP = "CdTurmaTP";

	public static final String FIELD_CD_TURMA_E = "CdTurmaE";

	public static final String FIELD_CD_TURMA_O = "CdTurmaO";

	public static final String FIELD_CD_TURMA_S = "CdTurmaS";

	public static final String FIELD_CD_TURMA_C = "CdTurmaC";

	/**
	 * Identifies a row by lectivo, matricula, duracao and discipline, mixing String and Long keys.
	 * insertInscricao takes the same four typed values first, followed by more.
	 */
	public abstract void deleteInscricao(String anoLectivo, Long cdMatricula, String duracao, Long cdDiscip) throws SQLException;

	/**
	 * Takes 17 positional parameters, including the run of Integers codCurso, codPlano and
	 * codRamo, so swapped arguments still compile. The order curso, plano, ramo here differs from
	 * the ramo-before-plano order of getDisciplinasInscricao.
	 */
	public abstract ArrayList<InscricaoData> findDisciplinaOpcaoByGroup(Long codDisciplina, Integer codGrupo, Integer cdCursoAluno, Long cdAluno, Integer anoSemestre, String codDuracao, Long nrMatricula, String codLectivo, Integer codCurso, Integer codPlano, Integer codRamo, boolean isReinscricao, String turmaUnica, Long codigoDisciplinaOpcao, String descricaoDisciplinaOpcao, boolean validaCorrepondencias, String language) throws SQLException;

	/**
	 * Takes both cdCursoAluno and cdCurso as Integers, and cdRamo before cdPlano.
	 */
	public abstract ArrayList<InscricaoData> findDisciplinasExtraCurriculares(Long cdMatricula, Integer cdCursoAluno, Long cdAluno, String duracao, Integer cdCurso, Integer cdRamo, Integer cdPlano, String anoLectivo, String anocurr, boolean adiantadas, String ciclo, String language) throws SQLException;

	/**
	 * Returns a boxed Double, so unboxing a null result into a double throws NullPointerException.
	 */
	public abstract Double findECTSInscritos(Long nrMatricula, String cdLectivo) throws SQLException;

	/**
	 * Takes the PeriodoData list and returns a String-to-Double HashMap; get on a key that is
	 * absent returns null.
	 */
	public abstract HashMap<String, Double> findECTSPeriodoLectivo(Long nrMatricula, String cdLectivo, ArrayList<PeriodoData> periodos) throws SQLException;

	/**
	 * onlyDefinitvas is a boxed Boolean, while isReinscricao and isModular are primitive booleans,
	 * so only the first can be passed as null.
	 */
	public abstract ArrayList<InscricaoData> findInscricoesByMatricula(Long cdMatricula, String anoLectivo, Integer cdCurso, Long cdAluno, Boolean onlyDefinitvas, boolean isReinscricao, boolean isModular, String language) throws SQLException;

	public abstract ArrayList<InscricaoData> findInscricoesByToExclude(Long cdMatricula, String anoLectivo, Integer cdCurso, Long cdAluno, String language) throws SQLException;

	/**
	 * Takes 16 parameters: cdCurso comes right after cdMatricula, and ramo precedes plano.
	 * turmaUnica is a String, while turmaUnicaDiscipAdiantada is a boolean.
	 */
	public abstract ArrayList<InscricaoData> getDisciplinasInscricao(Long cdMatricula, Integer cdCurso, Long cdAluno, String duracao, Integer cdRamo, Integer cdPlano, String anoLectivo, String anocurr, boolean adiantadas, String ciclo, boolean isReinscricao, String turmaUnica, boolean turmaUnicaDiscipAdiantada, String cdInGrupoDiscip, boolean validaCorrepondencias, String language) throws SQLException;

	/**
	 * anoLectivo and anoAnter are adjacent Strings, so the compiler cannot catch them being passed
	 * in the wrong order.
	 */
	public abstract ArrayList<InscricaoData> getDisciplinasMelhoria(Long cdMatricula, Integer cdCurso, Long cdAluno, String duracao, Integer cdRamo, Integer cdPlano, String anoLectivo,String anoAnter, String anocurr, boolean adiantadas, String ciclo, String language) throws SQLException;

	/**
	 * Takes cdCurso as a Long, unlike the Integer cdCurso of the other methods, takes turmasUnicas
	 * as one String, and returns a list of Strings.
	 */
	public abstract ArrayList<String> getDisciplinasTurmaUnica(String cdLectivo, Long cdCurso, String turmasUnicas) throws SQLException;

	/**
	 * Both hasRegras checks take the same six parameters in the same order: lectivo, duracao,
	 * curso, plano, ramo, aluno.
	 */
	public abstract boolean hasRegrasPrecedenciasInvalidas(String cdLectivo, String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno) throws SQLException;

	public abstract boolean hasRegrasPrecedenciasOpcaoInvalidas(String cdLectivo, String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno) throws SQLException;

	/**
	 * codAcesso is a String alongside anoLectivo and duracao; tpInscricao and cdGrupo are Integers
	 * and cdDiscipMae is a Long. All of these are boxed, so each may be null at the call.
	 */
	public abstract void insertInscricao(String anoLectivo, Long cdMatricula, Integer tentativa, String duracao, Long cdDiscip, Integer cdCurso, Integer cdPlano, Integer cdRamo, Integer cdGrupo, Long cdDiscipMae, Integer tpInscricao, String codAcesso) throws SQLException;
}
