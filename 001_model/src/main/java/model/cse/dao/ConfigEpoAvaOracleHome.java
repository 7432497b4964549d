/*
 * Looks up one row of CSE.T_CONFIG_EPO_AVA by CONFIG_ID and returns it as a ConfigEpoAvaData, or
 * null when no row matches. getHome hands out one shared instance. findConfigEpoAvaById opens a
 * connection per call, binds the id, maps the first row through the inherited curRowData, then
 * closes the statement and the connection.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class ConfigEpoAvaOracleHome extends ConfigEpoAvaHome {
	/**
	 * Each column is aliased with an inherited FIELD_ constant, and the description column is
	 * computed by MANU_CSE.DEVOLVE_DS_AVALIA_AVA from the group and evaluation codes.
	 */
	private static final String Q_CONFIG_BY_ID = " SELECT\n"
			+ "                CONFIG_ID AS "
			+ FIELD_CONFIG_ID
			+ ",\n"
			+ "                CD_GRU_AVA AS "
			+ FIELD_CD_GRU_AVA
			+ ",\n"
			+ "                CD_AVALIA AS "
			+ FIELD_CD_AVALIA
			+ ",\n"
			+ "                VALIDA_INSCRICAO_SIENET AS "
			+ FIELD_VALIDA_INSCRICAO_SIENET
			+ ",\n"
			+ "                VALIDA_VALIDACAO_SIENET AS "
			+ FIELD_VALIDA_VALIDACAO_SIENET
			+ ",\n"
			+ "                VALIDA_ANULACAO_SIENET AS "
			+ FIELD_VALIDA_ANULACAO_SIENET
			+ ",\n"
			+ "                REVISAO_NOTA AS "
			+ FIELD_REVISAO_NOTA
			+ ",\n"
			+ "                MANU_CSE.DEVOLVE_DS_AVALIA_AVA(CD_GRU_AVA, CD_AVALIA) AS "
			+ FIELD_DS_AVALIA + "\n"
			+ "                FROM CSE.T_CONFIG_EPO_AVA\n"
			+ "                WHERE\n"
			+ "                CONFIG_ID = ?\n" + "";

	private static ConfigEpoAvaOracleHome instance = null;

	public static synchronized ConfigEpoAvaOracleHome getHome() {
		if (instance == null) {
			synchronized (ConfigEpoAvaOracleHome.class) {
				if (instance == null) {
					synchronized (ConfigEpoAvaOracleHome.class) {
						instance = new ConfigEpoAvaOracleHome();
					}
				}
			}
		}

		return (instance);
	}

	@Override
	public ConfigEpoAvaData findConfigEpoAvaById(String id)
			throws SQLException {
		ConfigEpoAvaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		// This is the next placeholder position, starting at 1 as JDBC numbers parameters; only
		// one is bound.
		int npos = 1;

		try {
			conn = SigesNetDataUtil.getSigesConnection();

			prepStat = conn.prepareStatement(Q_CONFIG_BY_ID);

			prepStat.setString(npos++, id);

			ResultSet resSet = prepStat.executeQuery();

			if (resSet.next()) {
				res = (ConfigEpoAvaData) curRowData(resSet,
						DATA_OBJECT_CLASS);
			}
		} finally {
			// Close failures are ignored so they do not replace an exception from the query.
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable ex) {/* Ignore */
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable ex) {/* Ignore */
			}
		}

		return (res);
	}
}
