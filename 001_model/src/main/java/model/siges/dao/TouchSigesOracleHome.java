/*
 * Checks that the SIGES database answers by running a trivial Oracle query on DUAL over a fresh
 * connection from SigesNetDataUtil. It reports the outcome as true or false instead of throwing.
 * getHome hands out one lazily created instance, creating it under the class lock.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/**
 * Classe que contém metodos de acesso ao bd Mantido para testar o acesso ao
 * siges.
 */
public class TouchSigesOracleHome extends TouchSigesHome {

	/* Instancia do DAO. */
	private static TouchSigesOracleHome instance = null;

	public static synchronized TouchSigesOracleHome getHome() {
		if (instance == null) {
			synchronized (TouchSigesOracleHome.class) {
				if (instance == null) {
					synchronized (TouchSigesOracleHome.class) {
						instance = new TouchSigesOracleHome();
					}
				}
			}
		}
		return instance;
	}

	/* QUERYS ****************************************/

	private final String Q_TOUCH = "Select SYSDATE FROM DUAL";

	/**
	 * @overrides
	 * @see model.siges.dao.TouchSigesHome#touchSiges()
	 */
	@Override
	public boolean touchSiges() {
		boolean result = false;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			try {
				conn = SigesNetDataUtil.getSigesConnection();
				prepStat = conn.prepareStatement(Q_TOUCH);
				ResultSet resSet = prepStat.executeQuery();
				// Any returned row counts as success, and the SYSDATE value itself is never read.
				if (resSet.next()) {
					result = true;
				}
			} catch (SQLException sqle) {
				// A connection or query failure is reported as false rather than thrown, but
				// unchecked exceptions still propagate.
				result = false;
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		return result;
	}

}
