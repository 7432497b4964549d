/*
 * Reads the active, public professional-situation rows of CSE.T_TBSIT_PROF, ordered by
 * description, and passes them to the inherited curListRowsData to build SituacaoProfissionalData
 * objects. Callers get the shared instance from getHome and then call
 * findAllSituacoesProfissionais, which opens a new connection on each call and closes it before
 * returning.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * @see model.cse.dao.SituacaoProfissionalHome
 */
final public class SituacaoProfissionalOracleHome extends SituacaoProfissionalHome {

	/**
	 * @see model.cse.dao.SituacaoProfissionalHome
	 */
	private static SituacaoProfissionalOracleHome instance = null;
	
	/**
	 * Rows qualify only when both ACTIVO and CD_PUBLICO are 'S'; the AS aliases are the column
	 * labels the result set gives to curListRowsData.
	 */
	private final String FIND_ALL_SITUACAO_PROFISSIONAL = "SELECT " +
				" CD_SIT_PROF AS CdSitProf, " +
				" DS_SIT_PROF AS DsSitProf, " + 
				" ATRIB_DEFEITO AS AtribDefeito, " + 
				" PROTEGIDO AS Protegido" +
			" FROM CSE.T_TBSIT_PROF " +
			" WHERE ACTIVO = 'S' and CD_PUBLICO = 'S' order by DS_SIT_PROF ";
	
	// Singleton object retrieval //
	/**
	 * @see model.cse.dao.SituacaoProfissionalHome#getHome()
	 */
	public synchronized static SituacaoProfissionalOracleHome getHome() {
		// The method itself is synchronized, so the first caller creates the instance and every
		// later caller gets that same object.
		if (instance == null) {
			synchronized (SituacaoProfissionalOracleHome.class) {
				if (instance == null) {
					synchronized (SituacaoProfissionalOracleHome.class) {
						instance = new SituacaoProfissionalOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * @see model.cse.dao.SituacaoProfissionalHome#findAllSituacoesProfissionais()
	 */
	@Override
	public ArrayList<SituacaoProfissionalData> findAllSituacoesProfissionais() 
		throws SQLException {
		
		ArrayList<SituacaoProfissionalData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(FIND_ALL_SITUACAO_PROFISSIONAL);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			
		} finally {
			// The statement is closed before the connection, and errors while closing are
			// swallowed so they cannot replace a SQLException already thrown by the query.
			try {
				if (prepStat != null) prepStat.close();
			} catch(Throwable e) {}
			try {
				if (conn != null) conn.close();
			} catch(Throwable e) {}
		}
		
		return res; 
	}
}
