/*
 * Reads the client name stored in SIGES.T_PARAMETROS for a given program name, through one lazily
 * created shared instance.
 */
package model.siges.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class ParametrosOracleHome extends ParametrosHome {

	private static ParametrosOracleHome instance = null;

	/**
	 * Creates the instance on the first call; because the method is synchronized, concurrent first
	 * calls still end up sharing one instance.
	 */
	public static synchronized ParametrosOracleHome getHome() {
		if (instance == null)
			synchronized (ParametrosOracleHome.class) {
				if (instance == null)
					synchronized (ParametrosOracleHome.class) {
						instance = new ParametrosOracleHome();
					}

			}
		return instance;
	}

	private final String Q_FIND_NOME_CLIENTE_QY_PRG = " select NM_CLIENTE FROM SIGES.T_PARAMETROS WHERE PROGRAMA = ? ";

	public ParametrosOracleHome() {}

	/**
	 * Returns the empty string when no row matches the program, and the first row's NM_CLIENTE
	 * otherwise.
	 */
	public String getNomeCliente(String programName) throws SQLException {
		String res = "";
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_NOME_CLIENTE_QY_PRG);
			prepStat.setString(1, programName);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next())
				res = resSet.getString(1);
		} finally {
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable throwable) {}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable throwable1) {}
		}
		return res;
	}
}
