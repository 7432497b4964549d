/*
 * Reads student-type data from two sources. One is the types assigned to students per lective
 * year, course, duration and student (CSE.T_TIPALUNO joined with CSE.T_TBTIPALU). The other is the
 * catalogue of public types, with descriptions translated by the database function
 * MANU_SIGES.DEVOLVE_TRADUCAO. The catalogue queries carry the language literal 'PT', which the
 * three language-aware finders replace with the caller's language before preparing the statement.
 * findTipoAluno builds its WHERE clause from optional fragments and binds parameters in the same
 * order, while findTipoAlunoById binds all five key values. Each method uses its own connection
 * and closes it in a finally block.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

/**
 * @see model.cse.dao.TipoAlunoHome
 */
final public class TipoAlunoOracleHome extends TipoAlunoHome {

	private static TipoAlunoOracleHome instance = null;

	/**
	 * Five positional placeholders, in the order lective year, course, student, duration and type.
	 */
	private final String A_WHERE_BY_ID = " where cd_lectivo = ? " +
			" and cd_curso = ? " +
			" and cd_aluno = ? " +
			" and cd_duracao = ? " +
			" and cd_tip_alu = ? ";

	/**
	 * Joins the assignment table (ta) with the type table (t) to get each assignment's
	 * description. cd_tip_alu is prefixed with t. because both tables have that column, and only
	 * assignments with ta.cd_publico = 'S' are returned.
	 */
	final private String FIND_ALL = " select cd_lectivo as "+FIELD_CD_LECTIVO 
			+ ", "+" cd_aluno as "+FIELD_CD_ALUNO		
			+ ", "+" cd_curso as "+FIELD_CD_CURSO	
			+ ", "+" cd_duracao as "+FIELD_CD_DURACAO	
			+ ", "+" t.cd_tip_alu as "+FIELD_CD_TIP_ALU
			+ ", "+" dt_ini_tip as "+FIELD_DT_INICIO_TIPO
			+ ", "+" dt_fim_tip as "+FIELD_DT_FIM_TIPO
			+ ", "+" ds_tip_alu as "+FIELD_DS_TIP_ALU
            + " from cse.t_tipaluno ta, cse.t_tbtipalu t "
            + " where ta.cd_tip_alu = t.cd_tip_alu"
            + " and ta.cd_publico='S'";

	// FIND_ALL already has a where clause, so the filters are appended with "and"
	private final String Q_FIND_BY_ID = FIND_ALL + " and cd_lectivo = ? " +
			" and cd_curso = ? " +
			" and cd_aluno = ? " +
			" and cd_duracao = ? " +
			" and ta.cd_tip_alu = ? ";
	
	/**
	 * The 'PT' literal is the language argument of the translation call, and it is also the text
	 * the finders search for and replace, so it must appear only once in this string.
	 */
	private final String Q_GET_ALL_TIPOS = "SELECT t.CD_TIP_ALU "+FIELD_CD_TIP_ALU+", " 
            + "  MANU_SIGES.DEVOLVE_TRADUCAO('CSE',  "
            + "'T_TBTIPALU','DS_TIP_ALU','PT',t.cd_tip_alu,NULL, NULL,NULL,NULL,'S') "+FIELD_DS_TIP_ALU
            + " FROM cse.t_tbtipalu t "
            + " where t.cd_publico = 'S'";
	
	/**
	 * Leaves out types listed in the study-regime table; the subquery keeps "is not null" because
	 * a NULL inside NOT IN makes the test unknown for every row, which would return nothing.
	 */
	private final String Q_GET_TIPOS_INSCRICAO = "SELECT t.CD_TIP_ALU "+FIELD_CD_TIP_ALU+", " 
            + " MANU_SIGES.DEVOLVE_TRADUCAO('CSE',  "
            + "'T_TBTIPALU','DS_TIP_ALU','PT',t.cd_tip_alu,NULL, NULL,NULL,NULL,'S') "+FIELD_DS_TIP_ALU
            + " FROM cse.t_tbtipalu t "
            + " where t.cd_publico = 'S'"	
            + " and cd_tip_alu not in ( select cd_tip_alu from cse.t_tbregimes_estudo where cd_tip_alu is not null )";
	
	/**
	 * Starts with AND because it is appended after the WHERE of Q_GET_ALL_TIPOS; its single
	 * placeholder is the type code.
	 */
	private final String Q_WHERE_BY_CD = " AND t.CD_TIP_ALU = ?";
	
	/**
	 * Optional filters for findTipoAluno; each starts with "and" because FIND_ALL already has a
	 * WHERE clause.
	 */
	private final String WHERE_BY_ALUNO = " and cd_curso = ? and cd_aluno = ? ";
	private final String WHERE_BY_ANO_LECTIVO = " and cd_lectivo = ? ";
	private final String WHERE_BY_DURACAO = " and cd_duracao = ? ";
	
	/**
	 * @see model.cse.dao.TipoAlunoHome#getHome()
	 */
	public synchronized static TipoAlunoOracleHome getHome() {
		if (instance == null) {
			synchronized (TipoAlunoOracleHome.class) {
				if (instance == null) {
					synchronized (TipoAlunoOracleHome.class) {
						instance = new TipoAlunoOracleHome();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * @see model.cse.dao.TipoAlunoHome#findAllTiposAluno(java.lang.String)
	 */
	@Override
	public ArrayList<TipoAlunoData> findAllTiposAluno(String language) throws SQLException {
		ArrayList<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// A non-empty language is upper-cased and any single quote is doubled so it stays one
			// SQL string literal, e.g. "en" becomes 'EN'; null or empty keeps 'PT'.
			prepStat = conn.prepareStatement(Q_GET_ALL_TIPOS.replace("'PT'",StringUtils.isNotEmpty(language)?"'"+language.toUpperCase().replace("'", "''")+"'":"'PT'")); 
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, TipoAlunoHome.DATA_OBJECT_CLASS); 
			
		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch (Throwable e) { }
			try {
				if (conn != null) conn.close();
			} catch (Throwable e) { }
		}	
		
		return res;
	}

	
	/**
	 * @see model.cse.dao.TipoAlunoHome#findDescTiposAluno(java.lang.String, java.lang.String)
	 */
	@Override
	public TipoAlunoData findDescTiposAluno(String id, String language) throws SQLException {
		TipoAlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// After the language is swapped in, Q_WHERE_BY_CD is appended, so id is the only bound
			// value.
			prepStat = conn.prepareStatement(Q_GET_ALL_TIPOS.replace("'PT'",StringUtils.isNotEmpty(language)?"'"+language.toUpperCase().replace("'", "''")+"'":"'PT'")
					 + Q_WHERE_BY_CD); 
			prepStat.setString(1, id);
			ResultSet resSet = prepStat.executeQuery();
			// Returns the first matching row, or null when no public type has that code.
			if (resSet.next())
				res = (TipoAlunoData) curRowData(resSet, TipoAlunoHome.DATA_OBJECT_CLASS); 
			
		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch (Throwable e) { }
			try {
				if (conn != null) conn.close();
			} catch (Throwable e) { }
		}

		return res; 
	}

	
	/**
	 * @see model.cse.dao.TipoAlunoHome#findTipoAluno(java.lang.String, java.lang.String, java.lang.Integer, java.lang.Long)
	 */
	@Override
	public ArrayList<TipoAlunoData> findTipoAluno(String anoLect, String codDuracao, Integer cdCurso, Long cdAluno) throws SQLException {
		ArrayList<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();

			// Fragments are appended in the order year, duration, then course and student, and the
			// binding below must follow the same order.
			StringBuffer query = new StringBuffer();
			query.append(FIND_ALL);
			if (anoLect != null && !anoLect.equals(""))
				query.append(WHERE_BY_ANO_LECTIVO);
			if (codDuracao != null && !codDuracao.equals(""))
				query.append(WHERE_BY_DURACAO);
			// The course and student filter needs both values to be non-null and binds both; if
			// only one of them is given, neither is added.
			if (cdCurso != null && !cdCurso.equals("") && cdAluno != null && !cdAluno.equals(""))
				query.append(WHERE_BY_ALUNO);
					
			prepStat = conn.prepareStatement(query.toString());
			// Placeholder positions advance only for the filters that were added. For example,
			// with anoLect, cdCurso and cdAluno given but codDuracao empty, positions 1, 2 and 3
			// get anoLect, cdCurso and cdAluno.
			int nPos = 1;
			if (anoLect != null && !anoLect.equals(""))
				prepStat.setString(nPos++, anoLect);
			if (codDuracao != null && !codDuracao.equals(""))
				prepStat.setString(nPos++, codDuracao);
			if (cdCurso != null && !cdCurso.equals("") && cdAluno != null && !cdAluno.equals("")) {
				prepStat.setInt(nPos++, cdCurso);
				prepStat.setLong(nPos++, cdAluno);	
			}
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, TipoAlunoHome.DATA_OBJECT_CLASS); 
			
		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch (Throwable e) { }
			try {
				if (conn != null) conn.close();
			} catch (Throwable e) { }
		}
		
		return res; 
	}


	/**
	 * @see model.cse.dao.TipoAlunoHome#findTipoAlunoById(java.lang.String, java.lang.Integer, java.lang.Long, java.lang.String, java.lang.Integer)
	 */
	@Override
	public TipoAlunoData findTipoAlunoById(String anoLect, Integer cdCurso, Long cdAluno, String cdDuracao, Integer cdTipAlu) throws SQLException {
		TipoAlunoData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// The five bindings follow the filter order of Q_FIND_BY_ID; a null cdCurso, cdAluno
			// or cdTipAlu fails on unboxing with NullPointerException.
			prepStat = conn.prepareStatement(Q_FIND_BY_ID); 
			prepStat.setString(1, anoLect);
			prepStat.setInt(2, cdCurso);
			prepStat.setLong(3, cdAluno);
			prepStat.setString(4, cdDuracao);
			prepStat.setInt(5, cdTipAlu);
			
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = (TipoAlunoData) curRowData(resSet, TipoAlunoHome.DATA_OBJECT_CLASS); 
			
		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch (Throwable e) { }
			try {
				if (conn != null) conn.close();
			} catch (Throwable e) { }
		}

		return res; 
	}

	/**
	 * @see model.cse.dao.TipoAlunoHome#findTiposAlunoInscricao(java.lang.String)
	 */
	@Override
	public ArrayList<TipoAlunoData> findTiposAlunoInscricao(String language) throws SQLException {
		ArrayList<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Uses the same language swap as findAllTiposAluno, applied to the query that leaves
			// out study-regime types.
			prepStat = conn.prepareStatement(Q_GET_TIPOS_INSCRICAO.replace("'PT'",StringUtils
					.isNotEmpty(language) ? "'" + language.toUpperCase().replace("'", "''") + "'"
					: "'PT'"));
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, TipoAlunoHome.DATA_OBJECT_CLASS); 

		} finally {
			try {
				if (prepStat != null) prepStat.close();
			} catch (Throwable e) { }
			try {
				if (conn != null) conn.close();
			} catch (Throwable e) { }
		}	

		return res; 
	}

}
