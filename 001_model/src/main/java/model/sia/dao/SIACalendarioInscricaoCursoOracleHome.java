/*
 * Reads enrolment calendar rows from SIA_OPTICO.T_CAL_INSC_CURSO for a course, institution, list
 * of course grades, scope and student, over JDBC connections taken from SigesNetDataUtil. Four
 * methods collapse the rows whose given window contains the current time into one row holding the
 * earliest start and the latest end. One method returns each matching row with per-row flags for
 * the current phase. Every query shares the same WHERE filter, whose grade list is expanded by
 * listPlaceholders and bound by setListValues from the same string, so both must see identical
 * input. Each call opens its own connection and closes it before returning, and the class keeps no
 * state besides the lazily built singleton.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

public class SIACalendarioInscricaoCursoOracleHome extends SIACalendarioInscricaoCursoHome {

	private static SIACalendarioInscricaoCursoOracleHome instance = null;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards;
	 * because the method is synchronized, concurrent first calls all get one object.
	 */
	public static synchronized SIACalendarioInscricaoCursoOracleHome getHome() {
		if (instance == null) {
			synchronized (SIACalendarioInscricaoCursoOracleHome.class) {
				if (instance == null) {
					synchronized (SIACalendarioInscricaoCursoOracleHome.class) {
						{
							instance = new SIACalendarioInscricaoCursoOracleHome();
						}
					}
				}
			}
		}
		return instance;
	}

	@Override
	public List<SIACalendarioInscricaoCursoData> getCalendarioAtualInscricaoByCurso(final Long codeAluno, final Integer curso,
			final Integer instituicao, final String grausCurso, final String ambito) throws SQLException {
		
		// A row passes when each column matches its argument or is NULL (a wildcard), the scope
		// equals ambito or is 'A', and TIPOS_ALUNO is NULL or lists one of the student's types in
		// the year MANU_CSE.LAST_LECTIVO returns. Commas wrap both sides of INSTR so only whole
		// items match, e.g. ',1,12,' does not contain ',2,'. An aggregate with no GROUP BY yields
		// one row with NULL dates even when nothing matches, so the outer IS NOT NULL filter turns
		// that case into an empty list; otherwise the list has one row.
		final String sql = new StringBuilder()	
				.append(" SELECT * FROM( SELECT\n")
				.append("TO_CHAR(min(DT_INICIO), 'dd-MM-yyyy HH24:MI:ss') AS DtInicio ,\n")
				.append("TO_CHAR(max(DT_FIM), 'dd-MM-yyyy HH24:MI:ss') AS DtFim ,\n")		
				.append(
						"DECODE(MAX(CASE WHEN MODO_ESC_TURMAS = 'S' THEN 1 ELSE 0 END), 1, 'S', 'N') AS ModoEscolhaTurmas \n , 'S' AS Disponivel, ? AS Ambito FROM \n")
				.append("SIA_OPTICO.T_CAL_INSC_CURSO cal \n")
				.append("WHERE\n")
				.append("(CAL.CD_CURSO = ? OR CAL.CD_CURSO IS NULL)\n")
				.append("AND (CAL.CD_INSTITUICAO= ? OR CAL.CD_INSTITUICAO IS NULL)\n")				
				.append("AND (CAL.CD_GRAU_CURSO IN (").append(listPlaceholders(grausCurso)).append(") OR CAL.CD_GRAU_CURSO IS NULL)\n")
				.append("AND (CAL.AMBITO = ? OR CAL.AMBITO = 'A' )\n")				
				.append("AND ( CAL.TIPOS_ALUNO IS NULL OR (SELECT count(*) FROM cse.T_TIPALUNO TA WHERE TA.CD_CURSO = ? AND TA.CD_ALUNO = ? AND CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO) AND INSTR(',' || CAL.TIPOS_ALUNO|| ',',  ',' ||  TA.CD_TIP_ALU   || ',') > 0) > 0  )\n")
				.append("AND DISPONIVEL = 'S'\n")
				.append(" AND sysdate BETWEEN dt_inicio AND dt_fim ) WHERE ").append("DtInicio").append(" IS NOT NULL AND ").append("DtFim")
				.append(" IS NOT NULL \n ").toString();
		
		
		List<SIACalendarioInscricaoCursoData> res = null;

		final String query = sql;

		Connection conn = null;
		PreparedStatement prepQry = null;

		try {
			// Binds must follow the placeholders in text order: ambito for the selected Ambito
			// column, curso, instituicao, the grade list, ambito again, then curso and codeAluno
			// for the student-type subquery.
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			prepQry.setString(pos++, ambito);
			// curso, instituicao and codeAluno are unboxed by setInt and setLong, so a null
			// argument throws NullPointerException before the query runs.
			prepQry.setInt(pos++, curso);
			prepQry.setInt(pos++, instituicao);		
			// Binds one parameter per grade item starting at pos and carries on from the returned
			// index, e.g. pos 4 with 'L','M' binds 4 and 5 and returns 6.
			pos = setListValues(prepQry, pos, grausCurso);
			prepQry.setString(pos++, ambito);
			
			prepQry.setInt(pos++, curso);
			prepQry.setLong(pos++, codeAluno);			

			// Closing the statement in the finally block also closes this result set, as JDBC
			// specifies, so it needs no close of its own.
			final ResultSet resSet = prepQry.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			// The statement is closed before its connection, and failures while closing are
			// swallowed so that an SQLException from the query, if any, is the one that
			// propagates.
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;
	}

	@Override
	public List<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoReinscricaoByCurso(final Long codeAluno,
			final Integer curso, final Integer instituicao,  final String grauCurso, final String ambito) throws SQLException {
		
		// Same filter and empty-result handling as the enrolment query, applied to the
		// re-enrolment window DT_INICIO_REINSC to DT_FIM_REINSC, with the identical bind sequence
		// below.
		final String sql = new StringBuilder()	
				
				.append(" SELECT * FROM( SELECT\n")
				.append("TO_CHAR(min(DT_INICIO_REINSC), 'dd-MM-yyyy HH24:MI:ss') AS DtReinscInicial ,\n")
				.append("TO_CHAR(max(DT_FIM_REINSC), 'dd-MM-yyyy HH24:MI:ss') AS DtReinscFinal ,\n")								
				.append(" 'S' AS Disponivel, ? AS Ambito FROM \n")
				.append("SIA_OPTICO.T_CAL_INSC_CURSO cal \n")
				.append(" WHERE\n")
				.append("(CAL.CD_CURSO = ? OR CAL.CD_CURSO IS NULL)\n")
				.append("AND (CAL.CD_INSTITUICAO= ? OR CAL.CD_INSTITUICAO IS NULL)\n")				
				.append("AND (CAL.CD_GRAU_CURSO IN (").append(listPlaceholders(grauCurso)).append(") OR CAL.CD_GRAU_CURSO IS NULL)\n")
				.append("AND (CAL.AMBITO = ? OR CAL.AMBITO = 'A' )\n")				
				.append("AND ( CAL.TIPOS_ALUNO IS NULL OR (SELECT count(*) FROM cse.T_TIPALUNO TA WHERE TA.CD_CURSO = ? AND TA.CD_ALUNO = ? AND CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO) AND INSTR(',' || CAL.TIPOS_ALUNO|| ',',  ',' ||  TA.CD_TIP_ALU   || ',') > 0) > 0  )\n")
				.append("AND DISPONIVEL = 'S'\n")
				.append(" AND sysdate BETWEEN DT_INICIO_REINSC AND DT_FIM_REINSC ) WHERE ").append("DtReinscInicial").append(" IS NOT NULL AND ").append("DtReinscFinal")
				.append(" IS NOT NULL  \n").toString();		
		
		
		List<SIACalendarioInscricaoCursoData> res = null;

		final String query = sql;

		Connection conn = null;
		PreparedStatement prepQry = null;

		try {
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			prepQry.setString(pos++, ambito);
			prepQry.setInt(pos++, curso);
			prepQry.setInt(pos++, instituicao);		
			pos = setListValues(prepQry, pos, grauCurso);
			prepQry.setString(pos++, ambito);
			
			prepQry.setInt(pos++, curso);
			prepQry.setLong(pos++, codeAluno);			

			final ResultSet resSet = prepQry.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;
	}

	@Override
	public List<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoTurmasByCurso(final Long codeAluno,
			final Integer curso, final Integer instituicao, final String grauCurso, final String ambito) throws SQLException {
		
		// Same shape for the class-choice window, also requiring MODO_ESC_TUR_INS_DEF = 'S';
		// EscolhaTurmasIncrDef can be the constant 'S' because only such rows are aggregated.
		final String sql = new StringBuilder()			
				.append(" SELECT * FROM( SELECT\n")
				.append("TO_CHAR(min(DT_INICIO_TURMAS), 'dd-MM-yyyy HH24:MI:ss') AS DtInicioTurmas ,\n")
				.append("TO_CHAR(max(DT_FIM_TURMAS), 'dd-MM-yyyy HH24:MI:ss') AS DtFimTurmas ,\n")								
				.append(" 'S' AS EscolhaTurmasIncrDef, ").append(" 'S' AS Disponivel, ? AS Ambito FROM \n")
				.append("SIA_OPTICO.T_CAL_INSC_CURSO cal \n")
				.append(" WHERE\n")
				.append("(CAL.CD_CURSO = ? OR CAL.CD_CURSO IS NULL)\n")
				.append("AND (CAL.CD_INSTITUICAO= ? OR CAL.CD_INSTITUICAO IS NULL)\n")				
				.append("AND (CAL.CD_GRAU_CURSO IN (").append(listPlaceholders(grauCurso)).append(") OR CAL.CD_GRAU_CURSO IS NULL)\n")
				.append("AND (CAL.AMBITO = ? OR CAL.AMBITO = 'A' )\n")				
				.append("AND ( CAL.TIPOS_ALUNO IS NULL OR (SELECT count(*) FROM cse.T_TIPALUNO TA WHERE TA.CD_CURSO = ? AND TA.CD_ALUNO = ? AND CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO) AND INSTR(',' || CAL.TIPOS_ALUNO|| ',',  ',' ||  TA.CD_TIP_ALU   || ',') > 0) > 0  )\n")
				.append("AND DISPONIVEL = 'S'\n")
				.append("AND  MODO_ESC_TUR_INS_DEF = 'S' ")
				.append(" AND sysdate BETWEEN DT_INICIO_TURMAS AND DT_FIM_TURMAS ) WHERE ").append("DtInicioTurmas").append(" IS NOT NULL AND ").append("DtFimTurmas")
				.append("  IS NOT NULL \n").toString();		
		
		
		List<SIACalendarioInscricaoCursoData> res = null;

		final String query = sql;

		Connection conn = null;
		PreparedStatement prepQry = null;

		try {
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			prepQry.setString(pos++, ambito);
			prepQry.setInt(pos++, curso);
			prepQry.setInt(pos++, instituicao);		
			pos = setListValues(prepQry, pos, grauCurso);
			prepQry.setString(pos++, ambito);
			
			prepQry.setInt(pos++, curso);
			prepQry.setLong(pos++, codeAluno);			

			final ResultSet resSet = prepQry.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;		
	}

	@Override
	public List<SIACalendarioInscricaoCursoData> getCalendarioAtualPreparacaoInscricaoByCurso(Long codeAluno, Integer curso, Integer instituicao, final String grauCurso, final String ambito)
			throws SQLException {
		
		// Same shape for the preparation window DT_INI_PREP to DT_FIM_PREP, limited to rows with
		// DISPONIVEL_PREP = 'S', which is why preparacaoInscricoesActiva is returned as a constant
		// 'S'.
		final String sql = new StringBuilder()			
				.append(" SELECT * FROM( SELECT\n")
				.append("TO_CHAR(min(DT_INI_PREP), 'dd-MM-yyyy HH24:MI:ss') AS DtPreparacaoInicial ,\n")
				.append("TO_CHAR(max(DT_FIM_PREP), 'dd-MM-yyyy HH24:MI:ss') AS DtPreparacaoFinal ,\n")								
				.append(" 'S' AS preparacaoInscricoesActiva, ").append(" 'S' AS Disponivel, ? AS Ambito FROM \n")
				.append("SIA_OPTICO.T_CAL_INSC_CURSO cal \n")
				.append(" WHERE\n")
				.append("(CAL.CD_CURSO = ? OR CAL.CD_CURSO IS NULL)\n")
				.append("AND (CAL.CD_INSTITUICAO= ? OR CAL.CD_INSTITUICAO IS NULL)\n")				
				.append("AND (CAL.CD_GRAU_CURSO IN (").append(listPlaceholders(grauCurso)).append(") OR CAL.CD_GRAU_CURSO IS NULL)\n")
				.append("AND (CAL.AMBITO = ? OR CAL.AMBITO = 'A' )\n")				
				.append(" AND ( CAL.TIPOS_ALUNO IS NULL OR (SELECT count(*) FROM cse.T_TIPALUNO TA WHERE TA.CD_CURSO = ? AND TA.CD_ALUNO = ? AND CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO) AND INSTR(',' || CAL.TIPOS_ALUNO|| ',',  ',' ||  TA.CD_TIP_ALU   || ',') > 0) > 0  )\n")
				.append(" AND DISPONIVEL = 'S' \n")
				.append("AND  DISPONIVEL_PREP = 'S' ")
				.append(" AND sysdate BETWEEN DT_INI_PREP AND DT_FIM_PREP ) WHERE ").append("DtPreparacaoInicial").append(" IS NOT NULL AND ").append("DtPreparacaoFinal")
				.append(" IS NOT NULL \n").toString();		
		
		
		List<SIACalendarioInscricaoCursoData> res = null;

		final String query = sql;

		Connection conn = null;
		PreparedStatement prepQry = null;

		try {
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			prepQry.setString(pos++, ambito);
			prepQry.setInt(pos++, curso);
			prepQry.setInt(pos++, instituicao);		
			pos = setListValues(prepQry, pos, grauCurso);
			prepQry.setString(pos++, ambito);
			
			prepQry.setInt(pos++, curso);
			prepQry.setLong(pos++, codeAluno);			

			final ResultSet resSet = prepQry.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;
	}

	@Override
	public List<SIACalendarioInscricaoCursoData> getCalendarioInscricaoByCurso(final Long codeAluno, final Integer curso,
			final Integer instituicao, final String grausCurso, final String ambito) throws SQLException {
		List<SIACalendarioInscricaoCursoData> res = null;
		
		// Unlike the aggregated queries, this returns each matching row without a date-window
		// filter and derives phase flags per row. The class-choice, between-phases and preparation
		// flags count rows of the same ID_CALENDARIO whose window holds sysdate, and
		// PeriodoEntreIscrEscTurmas also needs the class-choice start day to differ from today,
		// compared as DD-MM-YYYY text. PeriodoReinscricao and PeriodoAntesReinscricao read
		// T_CONFIG_SIA_OPTICO with no link to the calendar row, so every row of one call gets the
		// same value.
		final String QUERY = new StringBuilder()
						 .append("select ")						
						 .append("CD_CURSO").append(" AS CdCurso, ")	
						 .append(" TO_CHAR(").append("DT_INICIO").append(",'dd-MM-yyyy HH24:MI:ss') AS DtInicio,  ")
						 .append("AMBITO").append(" AS Ambito,  ")
						 .append("TIPOS_ALUNO").append(" AS TiposAluno,  ")
						 .append("TO_CHAR(").append("DT_FIM").append(",'dd-MM-yyyy HH24:MI:ss') AS DtFim,  ")
						 .append("TO_CHAR(").append("DT_INICIO_TURMAS").append(",'dd-MM-yyyy HH24:MI:ss') AS DtInicioTurmas,  ")
						 .append("TO_CHAR(").append("DT_FIM_TURMAS").append(",'dd-MM-yyyy HH24:MI:ss') AS DtFimTurmas,  ")
						 .append("DISPONIVEL").append(" AS Disponivel, ")
						 .append("MODO_ESC_TURMAS").append(" AS ModoEscolhaTurmas, ")
						 .append("MODO_ESC_TUR_INS_DEF").append(" AS EscolhaTurmasIncrDef, ")
						 
						 .append(" DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_CURSO C WHERE sysdate between C.DT_INICIO_TURMAS AND C.DT_FIM_TURMAS AND C.ID_CALENDARIO = CAL.ID_CALENDARIO) , 0 , 'N', 'S')")
						 .append(" AS PeriodoIncricaoTurmas, ")
						 
						 .append(" DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_CURSO C WHERE sysdate between C.DT_FIM AND C.DT_INICIO_TURMAS AND to_char(C.DT_INICIO_TURMAS,'DD-MM-YYYY') <> to_char(sysdate, 'DD-MM-YYYY') AND C.ID_CALENDARIO = CAL.ID_CALENDARIO  ), 0, 'N', 'S')")
						 .append(" AS PeriodoEntreIscrEscTurmas,")
						 
						 .append(" TO_CHAR(").append("DT_INI_PREP").append(", 'dd-MM-yyyy HH24:MI:ss') AS DtPreparacaoInicial,")
						 .append(" TO_CHAR(").append("DT_FIM_PREP").append(", 'dd-MM-yyyy HH24:MI:ss') AS DtPreparacaoFinal, ")						 
						 .append("DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CAL_INSC_CURSO C WHERE sysdate between C.DT_INI_PREP AND C.DT_FIM_PREP AND C.ID_CALENDARIO = CAL.ID_CALENDARIO),0,'N','S') AS PeriodoPreparacao, ")
						 .append("DISPONIVEL_PREP").append(" AS preparacaoInscricoesActiva,")							 
						 
						 .append(" TO_CHAR(").append("DT_INICIO_REINSC").append(", 'dd-MM-yyyy HH24:MI:ss') AS DtReinscInicial,")
						 .append(" TO_CHAR(").append("DT_FIM_REINSC").append(", 'dd-MM-yyyy HH24:MI:ss') AS DtReinscFinal, ")						 						 
						 .append("DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate between DT_INICIO_REINSC AND DT_FIM_REINSC), 0, 'N', 'S' ) AS PeriodoReinscricao, ")		
						 .append("DECODE((SELECT COUNT(*) FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE sysdate < DT_INICIO_REINSC), 0, 'N', 'S' ) AS PeriodoAntesReinscricao")		
						 
						 .append(" FROM SIA_OPTICO.T_CAL_INSC_CURSO cal  WHERE (CAL.CD_CURSO = ? OR CAL.CD_CURSO IS NULL)\n")
						 .append("AND (CAL.CD_INSTITUICAO= ? OR CAL.CD_INSTITUICAO IS NULL)\n")						
						 .append("AND (CAL.CD_GRAU_CURSO IN (").append(listPlaceholders(grausCurso)).append(") OR CAL.CD_GRAU_CURSO IS NULL)\n")									
						 .append("AND (CAL.AMBITO = ? OR CAL.AMBITO = 'A' )\n")			
						 .append("AND ( CAL.TIPOS_ALUNO IS NULL OR (SELECT count(*) FROM cse.T_TIPALUNO TA WHERE TA.CD_CURSO = ? AND TA.CD_ALUNO = ? AND CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO) AND INSTR(',' || CAL.TIPOS_ALUNO|| ',',  ',' ||  TA.CD_TIP_ALU   || ',') > 0) > 0  )\n")
						 .append("AND DISPONIVEL = 'S'\n")
						 .toString();
		final String query = QUERY;

		Connection conn = null;
		PreparedStatement prepQry = null;

		try {
			int pos = 1;
			conn = SigesNetDataUtil.getSigesConnection();
			prepQry = conn.prepareStatement(query);

			// No leading ambito bind here, since this SELECT list has no ? column; binding starts
			// with curso.
			prepQry.setInt(pos++, curso);
			prepQry.setInt(pos++, instituicao);			
			pos = setListValues(prepQry, pos, grausCurso);
			prepQry.setString(pos++, ambito);	
			
			prepQry.setInt(pos++, curso);
			prepQry.setLong(pos++, codeAluno);

			final ResultSet resSet = prepQry.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepQry != null) {
					prepQry.close();
				}
			} catch (final Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (final Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Splits a comma-separated grade string into bind values. Each item is trimmed and, when
	 * wrapped in single quotes, unwrapped with doubled quotes undone, e.g. "'L', 'O''X'" gives L
	 * and O'X. The -1 limit keeps trailing items, so "L,M," yields three values. A null string
	 * yields one null value, which leaves only rows with NULL CD_GRAU_CURSO matching, since IN
	 * (NULL) is never true.
	 */
	private static String[] listValues(final String values) {
		final String[] parts = values == null ? new String[] { null } : values.split(",", -1);
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] != null) {
				String value = parts[i].trim();
				// Requiring a length of at least 2 stops a lone quote from counting as both the
				// opening and the closing quote.
				if (value.length() >= 2 && value.charAt(0) == '\'' && value.charAt(value.length() - 1) == '\'') {
					value = value.substring(1, value.length() - 1).replace("''", "'");
				}
				parts[i] = value;
			}
		}
		return parts;
	}

	/**
	 * Produces one ? per item that listValues finds, joined by commas, e.g. "'L','M'" gives "?,
	 * ?"; it must get the same string later passed to setListValues, or the bind count will not
	 * match the text.
	 */
	private static String listPlaceholders(final String values) {
		final int count = listValues(values).length;
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append('?');
		}
		return sb.toString();
	}

	/**
	 * Binds each item as a string from pos onward and returns the next free index for the caller's
	 * following bind.
	 */
	private static int setListValues(final PreparedStatement stmt, int pos, final String values) throws SQLException {
		for (final String value : listValues(values)) {
			stmt.setString(pos++, value);
		}
		return pos;
	}
	
}
