/*
 * Reads rows with their TurmaUnica and Prioridade values from sia_optico.T_PRE_HIST_TUNICA_ORD for
 * one school year, course and student, through a single shared instance from getHome. Both finders
 * join the shared SELECT with a WHERE fragment and bind the keys in placeholder order on a new
 * SigesNetDataUtil connection. They map the rows to TurmasUnicaOrdPreHistData with the inherited
 * curListRowsData and close the statement and connection in finally.
 */
package model.sia.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.SigesNetDataUtil;

public class TurmasUnicaOrdPreHistOracleHome extends TurmasUnicaOrdPreHistHome {
	/**
	 * Holds no language literal, so the text is used as is, with every key passed as a bound
	 * parameter.
	 */
	private static final String		Q_QUERY_BASE	= "SELECT t.cd_lectivo AS CdLectivo, t.cd_curso AS CdCurso, t.cd_aluno AS CdAluno, t.cd_duracao AS CdDuracao, t.TURMA_UNICA AS TurmaUnica " +
														",t.PRIORIDADE AS Prioridade from sia_optico.T_PRE_HIST_TUNICA_ORD t ";
	private static final String		WHERE_BY_ID		= "t.cd_lectivo = ? and t.cd_curso = ? and t.cd_aluno = ? and t.cd_duracao = ?";
	private static final String		WHERE_BY_ID_WITHOUT_DURACAO		= "t.cd_lectivo = ? and t.cd_curso = ? and t.cd_aluno = ?";
    
	private static TurmasUnicaOrdPreHistOracleHome	instance			= null;

	/**
	 * Synchronized, so only one instance is created and it is shared by all callers.
	 */
	public static synchronized TurmasUnicaOrdPreHistOracleHome getHome() {
		if(instance == null) {
			synchronized(TurmasUnicaOrdPreHistOracleHome.class) {
				if(instance == null) {
					synchronized(TurmasUnicaOrdPreHistOracleHome.class) {
						instance = new TurmasUnicaOrdPreHistOracleHome();
					}
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public List<TurmasUnicaOrdPreHistData> findTurmaUnicaOrdById(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		List<TurmasUnicaOrdPreHistData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			String query = Q_QUERY_BASE + " WHERE " + WHERE_BY_ID_WITHOUT_DURACAO;;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++,cdAluno);
			ResultSet resSet = prepStat.executeQuery();
			res = (List<TurmasUnicaOrdPreHistData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
		}
		finally {
			// Errors from close are ignored so the connection is still closed and a query
			// exception still reaches the caller.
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
	public List<TurmasUnicaOrdPreHistData> findTurmaUnicaOrdById(String cdLectivo, Integer cdCurso, Long cdAluno, String duracao) throws SQLException {
		List<TurmasUnicaOrdPreHistData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			String query = Q_QUERY_BASE + " WHERE " + WHERE_BY_ID;;
			conn = SigesNetDataUtil.getSigesConnection();
			int pos = 1;
			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, cdLectivo);
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++,cdAluno);
			prepStat.setString(pos++, duracao);
			
			ResultSet resSet = prepStat.executeQuery();
			res = (List<TurmasUnicaOrdPreHistData>)curListRowsData(resSet, DATA_OBJECT_CLASS);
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
