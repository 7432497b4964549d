/*
 * Runs Oracle queries that read reference timetable detail rows, with one finder per kind of
 * selection: a student's enrolments, a discipline, a list of period/discipline/class triples, a
 * lecturer, or a single class group. Each finder starts from a SQL template constant and replaces
 * its #...# markers with institution filters, status filters or literal lists. It then prepares
 * the text on a connection from SigesNetDataUtil, binds values in the exact order the '?' marks
 * appear, and builds DetalheHorarioRefData objects with the inherited curListRowsData. All
 * templates share the same select list, so every finder's first four binds are the language, the
 * language again, a one-letter format code and the language. Statement and connection are closed
 * in finally blocks, and getHome hands out one shared instance.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.siges.model.rules.csh.config.CSHHorariosConfiguration;
import pt.digitalis.utils.common.StringUtils;
import pt.digitalis.utils.config.ConfigurationException;

/**
 * Oracle implementation of the DetalheHorarioRefHome finders; besides the singleton it keeps no
 * state between calls, so one instance serves every caller.
 */
public class DetalheHorarioRefOracleHome extends DetalheHorarioRefHome {

	/**
	 * Period filter added at the end of the WHERE clause; its '?' is always the last bind of any
	 * query that uses it, and it must come before ORDER_BY_HORA_DIA in the text.
	 */
	private static final String		AND_ID_PERIODO						= " AND ID_PERIODO = ? ";

	/**
	 * Sorts on the select-list aliases, start hour first and weekday second, so lessons at the
	 * same hour across the week come together; it must stay the last piece appended to a query.
	 */
	private static final String		ORDER_BY_HORA_DIA					= " ORDER BY HoraInicio,DiaSemana ";

	private static final String		Q_BASE_FINDER						= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' ";

	private static final String		Q_CURSO_DISCIP						= "AND (DA.CD_DISCIP, DA.CD_TURMA) IN ( SELECT T.CD_DISCIP, T.CD_TURMA FROM CSE.T_TURMA T "
																				+ " WHERE T.CD_LECTIVO = DA.CD_LECTIVO AND T.CD_DURACAO = DA.CD_PERIODO AND T.CD_DISCIP = DA.CD_DISCIP AND T.CD_TURMA = DA.CD_TURMA AND ((T.CD_CURSO = ? ) OR (T.CD_CURSO IS NULL)) ) ";

	/**
	 * Student template: the subquery on CSE.T_INSCRI keeps a detail row only when the student has
	 * an enrolment in that discipline whose CD_TURMA_T, _P, _TP, _L, _E, _O, _C or _S column
	 * equals the row's class; the DECODE chain yields 'S' on the first match and 'N' otherwise,
	 * and the pair is compared with (CD_DISCIP, 'S'). Status 5 is always excluded, and the two FLT
	 * markers add configured exclusions. It has no period filter or ORDER BY; findByAluno appends
	 * them.
	 */
	private static final String		Q_HORARIO_ALUNO						= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ " #INSTITUICAO#" + " AND CH.CD_LECTIVO = ? "
																				+ "AND (DA.CD_DISCIP, 'S') IN ( SELECT CD_DISCIP, DECODE(CD_TURMA_T,DA.CD_TURMA,'S', DECODE(CD_TURMA_P,DA.CD_TURMA,'S', DECODE(CD_TURMA_TP,DA.CD_TURMA,'S', DECODE(CD_TURMA_L,DA.CD_TURMA,'S',DECODE(I.CD_TURMA_E,DA.CD_TURMA,'S',DECODE(I.CD_TURMA_O,DA.CD_TURMA,'S',DECODE(I.CD_TURMA_C,DA.CD_TURMA,'S',DECODE(I.CD_TURMA_S,DA.CD_TURMA,'S','N'))))))))\n"
																				+ "FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = DA.CD_LECTIVO AND I.CD_DURACAO = DA.CD_PERIODO AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_STATUS NOT IN (5 #FLT_STATUS#) #FLT_TIPO_INS# ) ";

	/**
	 * Discipline template: filters by year and discipline, and keeps only classes that
	 * CSE.T_TURMA, for the same year, period, discipline and class, ties to the given course or to
	 * no course. It ends with the period filter and hour/day order, so its binds after the shared
	 * four are the optional institution, then year, discipline, course and period.
	 */
	private static final String		Q_HORARIO_DISCIP					= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ " #INSTITUICAO#"
																				+ " AND CH.CD_LECTIVO = ? AND DA.CD_DISCIP = ? AND (DA.CD_DISCIP, DA.CD_TURMA) IN ( SELECT T.CD_DISCIP, T.CD_TURMA FROM CSE.T_TURMA T "
																				+ " WHERE T.CD_LECTIVO = DA.CD_LECTIVO AND T.CD_DURACAO = DA.CD_PERIODO AND T.CD_DISCIP = DA.CD_DISCIP AND T.CD_TURMA = DA.CD_TURMA AND ((T.CD_CURSO = ? ) OR (T.CD_CURSO IS NULL)) ) "
																				+ AND_ID_PERIODO + ORDER_BY_HORA_DIA;

	/**
	 * Template for an explicit list of (CD_PERIODO, CD_DISCIP, CD_TURMA) triples written as
	 * literal SQL in place of #LISTA_DISCIP_TURMAS#, limited to one year and one O.ID_PERIODO.
	 * After hour and day it orders by duration descending, so when two lessons start in the same
	 * slot the longer one comes first.
	 */
	private static final String		Q_HORARIO_DISCIP_TURMAS				= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ " #INSTITUICAO#"
																				+ " AND CH.CD_LECTIVO = ? AND O.ID_PERIODO = ? AND (DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
																				+ " ORDER BY HoraInicio,DiaSemana , DURACAO_AULA DESC";

	/**
	 * Like the triple-list template, but a row must be in #LISTA_DISCIP_TURMAS# and not in
	 * #LISTA_NOT_DISCIP_TURMAS#. For example, an include list of triples A and B with B in the
	 * exclusion list returns only A's rows. It orders by hour and day only, without the duration
	 * tiebreak.
	 */
	private static final String		Q_HORARIO_DISCIP_TURMAS_EXCLUD		= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ "  #INSTITUICAO# AND CH.CD_LECTIVO = ? AND O.ID_PERIODO = ? "
																				+ "AND ((DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
																				+ "AND (DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA) NOT IN (#LISTA_NOT_DISCIP_TURMAS#)) "
																				+ " ORDER BY HoraInicio,DiaSemana ";

	/**
	 * Lecturer template: rows whose DA.CD_DOCENTE matches, for one year and period, sorted by hour
	 * and day; binds after the shared four are the optional institution, then year, lecturer and
	 * period.
	 */
	private static final String		Q_HORARIO_DOCENTE					= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ " #INSTITUICAO#" + " AND CH.CD_LECTIVO = ? AND DA.CD_DOCENTE = ?" + AND_ID_PERIODO + ORDER_BY_HORA_DIA;

	/**
	 * Single class group template, resolved through CSE.T_TURMAS_TURDIS by course, TURMA_UNICA
	 * value and period. #BLOCO_VERIFICACAO_INSTITUICAO# comes before #INSTITUICAO#, so when that
	 * block is filled its course '?' is bound before the institution code. The NVL in the block
	 * falls back to the row's own institution when the course has no CD_INSTITUIC, so such a
	 * course does not narrow the result.
	 */
	private static final String		Q_HORARIO_TURMA_UNICA				= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' "
																				+ " #BLOCO_VERIFICACAO_INSTITUICAO# #INSTITUICAO#"
																				+ " AND CH.CD_LECTIVO = ? AND (DA.CD_DISCIP, DA.CD_TURMA) IN ( SELECT TD.CD_DISCIP, TD.TURMA FROM CSE.T_TURMAS_TURDIS TD"
																				+ " WHERE TD.CD_LECTIVO = DA.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? AND TD.Periodo = DA.CD_PERIODO ) " + AND_ID_PERIODO + ORDER_BY_HORA_DIA;

	private static final String		Q_PERIODOS_DISCIP_TURMAS			= " SELECT DA.CAMPO_REFERENCIA AS CampoReferencia, DA.NR_AULA AS NrAula, DA.NR_DETALHE AS NrDetalhe, DA.CD_LECTIVO AS CdLectivo, "
																				+ "DA.CD_PERIODO AS CdPeriodo, DA.CD_DISCIP AS CdDiscip, DA.CD_TURMA AS CdTurma, DA.CD_DOCENTE AS CdDocente, CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT(DA.CD_DOCENTE) AS NmDocente, "
																				+ "DA.CD_SALA AS CdSala, DECODE(?,'PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE "
																				+ "D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = ? AND "
																				+ "D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS DsDiscip, O.DURACAO_AULA AS DuracaoAula, "
																				+ "CH.HORA_INICIO AS HoraInicio, CH.DIA_SEMANA AS DiaSemana, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DescSala, "
																				+ "CALC.PERIODOS(CD_PERIODO) AS DescPeriodo, O.TOTAL_CELULAS AS TotalCelulas, D.CD_COR AS CdCor, O.CD_TIPO_AULA AS CdTipoAula, "
																				+ "CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS DescTipoAula, CALC.DEVOLVE_TIPO_TURMA(DA.CD_TURMA)TipoTurma, "
																				+ "CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,"
																				+ "DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET(?), NULL, NULL, DA.CD_LECTIVO,?) AS DescricaoAula, "
																				+ "NVL(D.DS_ABREVIATURA, SIGES.P_STRINGS.RESUMIR_NOME(D.DS_DISCIP, 15, '')) "
																				+ "AS AbrevDiscip FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, "
																				+ "CSH.T_CONFIGURACAO_HORARIO CH  WHERE D.CD_DISCIP = DA.CD_DISCIP AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA "
																				+ " AND O.NR_AULA = DA.NR_AULA AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND D.CD_PUBLICO = 'S' AND CH.CD_INSTITUICAO = ? "
																				+ "AND CH.CD_LECTIVO = ? AND (DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA) IN (#LISTA_DISCIP_TURMAS#) "
																				+ " ORDER BY HoraInicio,DiaSemana , DURACAO_AULA DESC";

	/**
	 * Single shared instance, created lazily by getHome and not replaced afterwards.
	 */
	private static DetalheHorarioRefOracleHome	instance							= null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call;
	 * because the method itself is synchronized, two threads calling at once cannot both see null
	 * and build two instances.
	 */
	public static synchronized DetalheHorarioRefOracleHome getHome() {

		if (instance == null) {
			synchronized (DetalheHorarioRefOracleHome.class) {
				if (instance == null) {
					synchronized (DetalheHorarioRefOracleHome.class) {
						instance = new DetalheHorarioRefOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the rows for the classes a student is enrolled in for a course and year, optionally
	 * for one period. Binds are the shared four with format code "A", then the institution code
	 * only when codInstituicao is non-null, then year, course, student and, when periodoId is
	 * given, the period. idioma, codCurso and codAluno must be non-null, since they are
	 * upper-cased or unboxed.
	 */
	@Override
	public ArrayList<DetalheHorarioRefData> findByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {

		ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
		// Declared outside the try so finally can close whatever was opened; they stay null if
		// getting the connection fails, and the null checks then skip the close.
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			// A fresh connection is taken on each call and released in finally, so nothing is held
			// between calls.
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_HORARIO_ALUNO;
			// #INSTITUICAO# is filled in one of three ways. With configBaseInstituicao true and a
			// code, it becomes an equality with a '?'. With it true and no code, the instituicoes
			// text is pasted into an IN list; for example "1,4" gives CD_INSTITUICAO IN (1,4),
			// with nothing to bind. When it is false or null, it becomes an equality whose '?' is
			// bound below only if codInstituicao is non-null, so that case needs a code.
			if (configBaseInstituicao != null && configBaseInstituicao) {
				if (codInstituicao != null) {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO = ?) ");
				} else {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO IN (" + instituicoes + ")) ");
				}
			} else {
				query = query.replace("#INSTITUICAO#", " AND CH.CD_INSTITUICAO = ? ");
			}
			// Both exclusion lists are read from the horarios configuration as text and go into
			// the SQL as written; a ConfigurationException raised here is caught below.
			String status = CSHHorariosConfiguration.getInstance().getHorarioAlunoStatusInscricaoExclusao();
			String tipins = CSHHorariosConfiguration.getInstance().getHorarioAlunoTipoInscricaoExclusao();
			String fltStatus = "";
			String fltTipIns = "";
			// Status 5 is already in the template's NOT IN, so configured statuses follow a comma:
			// a setting of "7,9" gives NOT IN (5 , 7,9), and a blank setting leaves NOT IN (5 ).
			if (StringUtils.isNotBlank(status)) {
				fltStatus = ", " + status;
			}
			// Enrolment types get their own NOT IN on CD_TIP_INS, added only when configured;
			// otherwise the marker is simply erased.
			if (StringUtils.isNotBlank(tipins)) {
				fltTipIns = " AND CD_TIP_INS NOT IN (" + tipins + " )";
			}
			query = query.replace("#FLT_STATUS#", fltStatus).replace("#FLT_TIPO_INS#", fltTipIns);
			// The period filter and its '?' are appended only after every marker is resolved and
			// before ORDER BY, matching the conditional last bind below.
			if (periodoId != null) {
				query = query + AND_ID_PERIODO;
			}
			query += ORDER_BY_HORA_DIA;
			// Prepared only once the text is final; the count of '?' depends on the branches
			// above, so the binds below follow the same conditions.
			prepStat = conn.prepareStatement(query);
			int pos = 1;
			// idioma is upper-cased so a lower-case code still matches 'PT' in the DECODE: on 'PT'
			// the stored DS_DISCIP is used, otherwise the DICIONARIO translation for that
			// language, falling back to DS_DISCIP when none exists.
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, idioma.toUpperCase());
			// One-letter format code passed to DEVOLVE_FORMATO_CELULA_NET; each finder passes its
			// own letter here.
			prepStat.setString(pos++, "A");
			prepStat.setString(pos++, idioma.toUpperCase());
			// Bound only when a code was given, mirroring the branches above; after the IN-list
			// branch there is no institution '?' to fill.
			if (codInstituicao != null) {
				prepStat.setInt(pos++, codInstituicao);
			}
			prepStat.setString(pos++, anoLectivo);
			prepStat.setInt(pos++, codCurso);
			// The student code is bound as an int through intValue on the Long.
			prepStat.setInt(pos++, codAluno.intValue());
			if (periodoId != null)
				prepStat.setString(pos++, periodoId);
			ResultSet resSet = prepStat.executeQuery();
			// The inherited curListRowsData builds the list from the rows; closing the statement
			// in finally also closes this result set under JDBC rules.
			result = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} catch (ConfigurationException e) {
			// If the configuration cannot be read, the trace is printed and the empty list created
			// at the start is returned instead of an exception; SQLException still reaches the
			// caller.
			e.printStackTrace();
		} finally {
			// Each close has its own try that swallows any Throwable, so a failing statement close
			// still lets the connection close and never replaces the method's result or its
			// original exception.
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return result;
	}

	/**
	 * Returns one discipline's rows for a year and period, limited to classes of the given course
	 * or with no course. Binds are the shared four with format code "I", the optional institution
	 * code, then year, discipline (narrowed with intValue), course and period. codDiscip, codCurso
	 * and idioma must be non-null. It reads no configuration, so any SQLException goes straight to
	 * the caller after cleanup.
	 */
	@Override
	public ArrayList<DetalheHorarioRefData> findByDisciplina(Integer codInstituicao, String anoLectivo, Long codDiscip, Integer codCurso, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {

		ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_HORARIO_DISCIP;
			// Same three institution cases as findByAluno; the period filter is built into this
			// template, so its '?' is always present.
			if (configBaseInstituicao != null && configBaseInstituicao) {
				if (codInstituicao != null) {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO = ? ) ");
				} else {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO IN (" + instituicoes + ")) ");
				}
			} else {
				query = query.replace("#INSTITUICAO#", " AND CH.CD_INSTITUICAO = ? ");
			}
			prepStat = conn.prepareStatement(query);
			int pos = 1;
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, "I");
			prepStat.setString(pos++, idioma.toUpperCase());
			if (codInstituicao != null) {
				prepStat.setInt(pos++, codInstituicao);
			}
			prepStat.setString(pos++, anoLectivo);
			prepStat.setInt(pos++, codDiscip.intValue());
			prepStat.setInt(pos++, codCurso);
			// Last bind, for the AND_ID_PERIODO clause that ends this template before the ORDER
			// BY.
			prepStat.setString(pos++, idPeriodo);
			ResultSet resSet = prepStat.executeQuery();
			result = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return result;
	}

	/**
	 * Returns rows for caller-built lists of (CD_PERIODO, CD_DISCIP, CD_TURMA) triples in one year
	 * and O.ID_PERIODO. turmasDisciplinas and semTurmasDiscip are SQL text pasted into the IN
	 * lists, each a comma-separated list of parenthesized triples in that column order. A null
	 * semTurmasDiscip picks the plain template; any non-null value, even empty, picks the
	 * exclusion template. Binds are the shared four with format code "A", the optional institution
	 * code, year, and idPeriodo, which is unboxed and must be non-null.
	 */
	@Override
	public ArrayList<DetalheHorarioRefData> findByDisciplinasTurmas(Integer codInstituicao, String anoLectivo, String turmasDisciplinas, String semTurmasDiscip, Integer idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {

		ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		// Three-value tuple written into a list whenever the caller's text is empty, so the IN or
		// NOT IN keeps a tuple of the right width and the SQL stays valid.
		String INVALID_VALUE = "('',-1,'')";
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = null;
			// Null and empty differ here: null keeps the plain template with its duration
			// tiebreak, while "" takes the exclusion branch and fills its NOT IN with
			// INVALID_VALUE.
			if (semTurmasDiscip == null) {
				if (turmasDisciplinas != null && turmasDisciplinas.length() != 0) {
					// replaceAll reads its second argument as a regex replacement, so a '$' or '\'
					// inside the list text is taken as a group reference or escape rather than
					// copied as is.
					query = Q_HORARIO_DISCIP_TURMAS.replaceAll("#LISTA_DISCIP_TURMAS#", turmasDisciplinas);
				} else {
					// A null or empty list still yields a well-formed IN (...) with INVALID_VALUE
					// as its only tuple.
					query = Q_HORARIO_DISCIP_TURMAS.replaceAll("#LISTA_DISCIP_TURMAS#", INVALID_VALUE);
				}
			} else {
				if (turmasDisciplinas != null && turmasDisciplinas.length() != 0) {
					// The exclusion template fills its include list the same way before its
					// exclusion marker is handled.
					query = Q_HORARIO_DISCIP_TURMAS_EXCLUD.replaceAll("#LISTA_DISCIP_TURMAS#", turmasDisciplinas);
				} else {
					query = Q_HORARIO_DISCIP_TURMAS_EXCLUD.replaceAll("#LISTA_DISCIP_TURMAS#", INVALID_VALUE);
				}
				// semTurmasDiscip is known to be non-null from the outer test, so only the empty
				// case needs INVALID_VALUE.
				if (semTurmasDiscip.length() == 0) {
					query = query.replaceAll("#LISTA_NOT_DISCIP_TURMAS#", INVALID_VALUE);
				} else {
					query = query.replaceAll("#LISTA_NOT_DISCIP_TURMAS#", semTurmasDiscip);
				}

			}

			// Institution markers are resolved after the lists; the list texts carry no '?', so
			// bind positions below are the same for both templates.
			if (configBaseInstituicao != null && configBaseInstituicao) {
				if (codInstituicao != null) {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO = ?) ");
				} else {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO IN (" + instituicoes + ")) ");
				}
			} else {
				query = query.replace("#INSTITUICAO#", " AND CH.CD_INSTITUICAO = ? ");
			}
			prepStat = conn.prepareStatement(query);
			int pos = 1;
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, idioma.toUpperCase());
			// Same format code "A" that findByAluno passes.
			prepStat.setString(pos++, "A");
			prepStat.setString(pos++, idioma.toUpperCase());
			if (codInstituicao != null) {
				prepStat.setInt(pos++, codInstituicao);
			}
			prepStat.setString(pos++, anoLectivo);
			// The O.ID_PERIODO '?' of both templates, bound as an int, whereas the other finders
			// bind their period as a String.
			prepStat.setInt(pos++, idPeriodo);
			ResultSet resSet = prepStat.executeQuery();
			result = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return result;
	}

	/**
	 * Returns a lecturer's rows for a year and period, ordered by hour and day. Binds are the
	 * shared four with format code "D", the optional institution code, then year, codDocente
	 * (unboxed, so it must be non-null) and idPeriodo.
	 */
	@Override
	public ArrayList<DetalheHorarioRefData> findByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {

		ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String query = Q_HORARIO_DOCENTE;
			// Same three institution cases as the other finders; only the first and third leave a
			// '?' to bind.
			if (configBaseInstituicao != null && configBaseInstituicao) {
				if (codInstituicao != null) {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO = ?) ");
				} else {
					query = query.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO IN (" + instituicoes + ")) ");
				}
			} else {
				query = query.replace("#INSTITUICAO#", " AND CH.CD_INSTITUICAO = ? ");
			}
			prepStat = conn.prepareStatement(query);
			int pos = 1;
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, "D");
			prepStat.setString(pos++, idioma.toUpperCase());
			if (codInstituicao != null) {
				prepStat.setInt(pos++, codInstituicao);
			}
			prepStat.setString(pos++, anoLectivo);
			prepStat.setInt(pos++, codDocente);
			prepStat.setString(pos++, idPeriodo);
			ResultSet resSet = prepStat.executeQuery();
			result = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return result;
	}

	/**
	 * Returns the rows of one class group of a course for a year and period, found through
	 * CSE.T_TURMAS_TURDIS. It reads the configured institution and lets a ConfigurationException
	 * propagate. Binds are the shared four with format code "T", then codCurso for the
	 * verification block when present, the optional institution code, year, codCurso again,
	 * turmaUnica and idPeriodo.
	 */
	@Override
	public ArrayList<DetalheHorarioRefData> findByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException, ConfigurationException {

		ArrayList<DetalheHorarioRefData> result = new ArrayList<DetalheHorarioRefData>();
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			String sql = Q_HORARIO_TURMA_UNICA;
			if (configBaseInstituicao != null && configBaseInstituicao) {
				if (codInstituicao != null) {
					sql = sql.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO = ?) ");
				} else {
					sql = sql.replace("#INSTITUICAO#", " AND (CH.CD_INSTITUICAO IN (" + instituicoes + ")) ");
				}
			} else {
				sql = sql.replace("#INSTITUICAO#", " AND CH.CD_INSTITUICAO = ? ");
			}
			// With no institution configured, the extra block limits rows to the course's
			// institution, or to any institution when the course has none; with one configured,
			// the marker is erased and no '?' is added.
			if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance().getInstituicao()))
				sql = sql.replace("#BLOCO_VERIFICACAO_INSTITUICAO#", " AND (CH.CD_INSTITUICAO) IN " + "(    SELECT NVL(CUR.CD_INSTITUIC,CH.CD_INSTITUICAO) FROM CSE.T_CURSOS CUR WHERE CUR.CD_CURSO = ? AND CUR.CD_PUBLICO='S') ");
			else
				sql = sql.replace("#BLOCO_VERIFICACAO_INSTITUICAO#", "");

			prepStat = conn.prepareStatement(sql);
			int pos = 1;
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, idioma.toUpperCase());
			prepStat.setString(pos++, "T");
			prepStat.setString(pos++, idioma.toUpperCase());
			// Repeats the configuration test used for the replace above; the block's course '?'
			// precedes the institution '?', so binding it here keeps every later position aligned.
			if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance().getInstituicao()))
				prepStat.setInt(pos++, codCurso);
			if (codInstituicao != null)
				prepStat.setInt(pos++, codInstituicao);
			prepStat.setString(pos++, anoLectivo);
			// Second use of codCurso, this time for TD.CD_CURSO in the class-group subquery.
			prepStat.setInt(pos++, codCurso);
			// Compared as text with TD.TURMA_UNICA for the same course, year and period.
			prepStat.setString(pos++, turmaUnica);
			// Final bind, the period for AND_ID_PERIODO.
			prepStat.setString(pos++, idPeriodo);
			ResultSet resSet = prepStat.executeQuery();
			// Any SQLException from the query passes to the caller once the finally block has
			// closed the statement and connection.
			result = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return result;
	}

}
