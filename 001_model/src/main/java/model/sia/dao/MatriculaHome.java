/*
 * Declares the abstract operations over MatriculaData: creating a record, finding one by aluno or
 * by lectivo and matricula, accepting terms, marking prerequisites valid, and several validations.
 * Each of the 8 methods may throw SQLException.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import model.dao.BaseHome;

/** Acesso às matrículas online. */
public abstract class MatriculaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = MatriculaData.class;

	/**
	 * Every constant matches one MatriculaData property after get/set. For example,
	 * FIELD_CD_LECTIVO_FORM holds "CdLectivoFormatado" for getCdLectivoFormatado, so the shortened
	 * constant name cannot be used to build a getter.
	 */
	public static final String FIELD_CD_LECTIVO = "CdLectivo";

	public static final String FIELD_CD_MATRICULA = "CdMatricula";

	public static final String FIELD_CD_CURSO = "CdCurso";

	public static final String FIELD_CD_ALUNO = "CdAluno";

	public static final String FIELD_CD_ESTADO = "CdEstado";

	public static final String FIELD_DT_ESTADO = "DtEstado";

	public static final String FIELD_HR_ESTADO = "HrEstado";

	public static final String FIELD_CD_LECTIVO_FORM = "CdLectivoFormatado";

	public static final String FIELD_DESC_CURSO = "DescCurso";

	public static final String FIELD_DESC_ESTADO = "DescEstado";

	public static final String FIELD_NM_ALUNO = "NmAluno";

	public static final String FIELD_NR_TENTATIVA = "NrTentativa";

	public static final String FIELD_VALIDOU_TERMOS_CONDICAO = "ValidouTermosCondicao";

	public static final String FIELD_ECTS_APROVADOS = "EctsAprovados";

	public static final String FIELD_VALIDOU_PRE_REQUISITOS = "ValidouPreRequisitos";

	public static final String FIELD_REINSCRICAO = "Reinscricao";

	public static final String FIELD_PERIODO = "Periodo";

	public static final String FIELD_DS_PERIODO = "DsPeriodo";

	public static final String FIELD_DATA_FIM_INSCRICAO = "DataFimInscricao";

	public static final String FIELD_IDENTIFICACAO = "Identificacao";

	public static final String FIELD_ID_INDIVIDUO = "IdIndividuo";

	/**
	 * aceitarTermosCondicoes and tornarPreRequisitosValidos take the same String anolectivo and
	 * Long cdMatricula key as findMatriculaByID, and return nothing.
	 */
	public abstract void aceitarTermosCondicoes(String anolectivo, Long cdMatricula) throws SQLException;

	/**
	 * Returns void, so a caller needing the new record can look it up with findMatriculaByAluno.
	 * Note the order change: criarMatricula takes lectivo, periodo, aluno, curso, while
	 * findMatriculaByAluno takes aluno, curso, lectivo, periodo, language.
	 */
	public abstract void criarMatricula(String anoLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean reinscricao) throws SQLException;

	public abstract MatriculaData findMatriculaByAluno(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException;

	public abstract MatriculaData findMatriculaByID(String anolectivo, Long cdMatricula, String language) throws SQLException;

	public abstract void tornarPreRequisitosValidos(String anolectivo, Long cdMatricula) throws SQLException;

	/**
	 * Returns a String rather than a boolean, so the outcome is read from text.
	 */
	public abstract String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException;

	/**
	 * Takes 16 parameters, eight of them boxed Boolean flags that may be null, two java.util.Date
	 * bounds, and a String tipoInscricao between the flag runs. The result is a list of Strings.
	 */
	public abstract ArrayList<String> validaMatricula(Boolean copiarHistorico, String cdLectivo, String periodo, Integer cdCurso, Long cdAluno, Integer anoSemestreCurso, Date dtInicial, Date dtFim, Boolean gerarcc, Boolean gerarPropinas, Boolean gerarRefMb, String tipoInscricao, Boolean gerarFactura, Boolean gerarFacturaPrestacao, Boolean executaValidacaoIniciais, Boolean executaValidacaoInscr) throws SQLException;

	/**
	 * Takes cdCurso before cdAluno and adds a Long nrMatricula and a primitive boolean
	 * copiarPreHistorico, while validaMatricula takes its copy flag as a boxed Boolean in first
	 * position.
	 */
	public abstract void validaPreHistorico(String cdLectivo, Integer cdCurso, Long cdAluno, Long nrMatricula, boolean copiarPreHistorico) throws SQLException;
}
