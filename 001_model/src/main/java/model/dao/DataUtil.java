package model.dao;

import java.sql.Connection;
import java.sql.SQLException;

import model.SigesNetDataUtil;

/** Ligação ao repositório do portal (PostgreSQL). */
public class DataUtil {

	public static Connection getRepositoryConnection() throws SQLException {
		return SigesNetDataUtil.getConnection("repository");
	}
}
