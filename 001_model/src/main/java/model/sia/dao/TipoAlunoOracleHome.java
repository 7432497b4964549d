/*
 * Reads student-type rows from sia_optico.t_pre_tipaluno for one school year, course and student,
 * through a single shared instance returned by getHome. Each finder builds its SQL from a shared
 * SELECT text plus a WHERE fragment. It binds the keys in placeholder order on a fresh connection
 * from SigesNetDataUtil. It then turns the rows into TipoAlunoData through the inherited
 * curListRowsData. The statement and connection are closed in finally, whether the query succeeds
 * or throws.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

import pt.digitalis.utils.common.StringUtils;

public class TipoAlunoOracleHome extends TipoAlunoHome {
	/**
	 * The only 'PT' literal in this text is the language argument, which the language-aware
	 * finders swap out by plain text replacement, so that literal must stay unique in this string.
	 */
	private static final String		Q_QUERY_BASE		= "SELECT t.cd_lectivo AS CdLectivo, t.cd_curso AS CdCurso, t.cd_aluno AS CdAluno, t.cd_duracao AS CdDuracao, t.cd_tip_alu AS CdTipoAluno,  MANU_SIGES.DEVOLVE_TRADUCAO('CSE',  'T_TBTIPALU','DS_TIP_ALU','PT',t.cd_tip_alu,NULL, NULL,NULL,NULL,'S')  AS DescTipoAluno from sia_optico.t_pre_tipaluno t ";
	/**
	 * Returns each type code once with its description and has no language literal to replace.
	 */
	private static final String		Q_QUERY_DISTINCT	= "SELECT DISTINCT t.cd_tip_alu AS CdTipoAluno, manu_cse.DEVOLVE_DS_TIPALU(t.cd_tip_alu) AS DescTipoAluno from sia_optico.t_pre_tipaluno t ";
	/**
	 * Placeholder order is lectivo, curso, aluno, duracao, and the setter calls in the finders
	 * must follow it.
	 */
	private static final String		WHERE_BY_ID		= "t.cd_lectivo = ? and t.cd_curso = ? and t.cd_aluno = ? and t.cd_duracao = ?";
	private static final String		WHERE_BY_ID_WITHOUT_DURACAO		= "t.cd_lectivo = ? and t.cd_curso = ? and t.cd_aluno = ?";
    
	private static TipoAlunoOracleHome	instance			= null;

	/**
	 * Because the method is synchronized, the first caller creates the instance and every later
	 * caller gets that same one.
	 */
	public static synchronized TipoAlunoOracleHome getHome() {
		if(instance == null) {
			synchronized(TipoAlunoOracleHome.class) {
				if(instance == null) {
					synchronized(TipoAlunoOracleHome.class) {
						instance = new TipoAlunoOracleHome();
					}
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public List<TipoAlunoData> findDistinctTipoAlunoById(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		List<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			String query = Q_QUERY_DISTINCT + " WHERE " + WHERE_BY_ID_WITHOUT_DURACAO;;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++,cdAluno);
			
			ResultSet resSet = prepStat.executeQuery();
			res = (List<TipoAlunoData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			// Close failures are swallowed so they neither replace a query exception nor stop the
			// connection from being closed.
			try {
				if(prepStat != null) {
					prepStat.close();
				}
			}
			catch(Throwable e) {
			}
			try {
				if(conn != null) {
					conn.close();
				}
			}
			catch(Throwable e) {
			}
		}
		return res;
	}
	
	@SuppressWarnings("unchecked")
	public List<TipoAlunoData> findTipoAlunoById(String cdLectivo, Integer cdCurso, Long cdAluno, String language) throws SQLException {
		List<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			// language goes into an SQL literal, so single quotes are doubled
			String query = Q_QUERY_BASE.replace("'PT'", (StringUtils.isNotEmpty(language) ? "'" + language.toUpperCase().replace("'", "''") + "'" : "'PT'")) + " WHERE " + WHERE_BY_ID_WITHOUT_DURACAO;;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++,cdAluno);
			
			ResultSet resSet = prepStat.executeQuery();
			res = (List<TipoAlunoData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			try {
				if(prepStat != null) {
					prepStat.close();
				}
			}
			catch(Throwable e) {
			}
			try {
				if(conn != null) {
					conn.close();
				}
			}
			catch(Throwable e) {
			}
		}
		return res;
	}

	@SuppressWarnings("unchecked")
	public List<TipoAlunoData> findTipoAlunoById(String cdLectivo, Integer cdCurso, Long cdAluno, String duracao, String language) throws SQLException {
		List<TipoAlunoData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			// language goes into an SQL literal, so single quotes are doubled
			String query = Q_QUERY_BASE.replace("'PT'", (StringUtils.isNotEmpty(language) ? "'" + language.toUpperCase().replace("'", "''") + "'" : "'PT'")) + " WHERE " + WHERE_BY_ID;;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++,cdAluno);
			prepStat.setString(pos++, duracao);
			
			ResultSet resSet = prepStat.executeQuery();
			res = (List<TipoAlunoData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			try {
				if(prepStat != null) {
					prepStat.close();
				}
			}
			catch(Throwable e) {
			}
			try {
				if(conn != null) {
					conn.close();
				}
			}
			catch(Throwable e) {
			}
		}
		return res;
	}
	
}
