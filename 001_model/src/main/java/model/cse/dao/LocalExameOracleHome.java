/*
 * Looks up the exam location and its country recorded on a student's history row for a given year
 * and course, and returns it as LocalExameData. All callers share the one instance from getHome.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class LocalExameOracleHome extends LocalExameHome {
	private static LocalExameOracleHome instance = null;
	
	public static synchronized LocalExameOracleHome getHome() {
		if (instance==null) {
			synchronized (LocalExameOracleHome.class) {
				if (instance==null) {
					synchronized (LocalExameOracleHome.class) {
						instance = new LocalExameOracleHome();
					}
				}
			}
			
		}
		return instance;
	}

	/**
	 * Joins the location table to the history row on cd_local. The placeholders are year, course
	 * and student, in that order.
	 */
	private static final String Q_FIND_BY_ALUNO = " select l.cd_local as CdLocal,  cd_pais as CdPais from cse.t_TBLOCALEXAME l, cse.t_histalun h where cd_lectivo = ? and  cd_curso = ? and cd_aluno = ? and h.cd_local = l.cd_local";

	@Override
	public LocalExameData findByAluno(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		LocalExameData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ALUNO);
			prepStat.setString(1,cdLectivo);
			prepStat.setInt(2,cdCurso);
			prepStat.setLong(3,cdAluno);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (LocalExameData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat!=null) prepStat.close();
			} catch (Throwable t) {}
			try {
				if (conn!=null) conn.close();
			} catch (Throwable t) {}
		}
		return res;
	}

}
