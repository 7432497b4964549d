package model.csh.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import model.SigesNetDataUtil;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/** Input rows for the csh tests, put into the SIGES stand-in with plain JDBC. */
class CshRows {

	/**
	 * Statements run in the given order on one connection. The connection is closed even when one
	 * statement fails, and the later ones are then left unrun.
	 */
	static void exec(String... sql) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			Statement stat = conn.createStatement();
			for (String s : sql)
				stat.execute(s);
			stat.close();
		} finally {
			conn.close();
		}
	}

	/** The first column of the query's first row, as text. */
	static String value(String sql) throws Exception {
		Connection conn = SigesNetDataUtil.getSigesConnection();
		try {
			ResultSet res = conn.createStatement().executeQuery(sql);
			// Null when the query returns no rows.
			return res.next() ? res.getString(1) : null;
		} finally {
			conn.close();
		}
	}

	static OrderByClause order(String property, String direction) {
		OrderByClause res = new OracleOrderByClause(1);
		res.addProperty(property, direction);
		return res;
	}
}
