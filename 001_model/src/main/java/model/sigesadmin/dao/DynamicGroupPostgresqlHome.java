/*
 * Stores and reads dynamic-group rows in the PostgreSQL table sigesnet.dynamicGroup, each tying a
 * numeric group id to a profile, with optional start and end timestamps, an immediate flag and a
 * credentials-update message. Every public method takes a connection from
 * SigesNetDataUtil.getRepositoryConnection and closes it in a finally block, ignoring close
 * errors. countAll and findAll go through processQuery, which assembles the SQL, while the other
 * reads prepare fixed queries; rows are handed to the inherited curListRowsData or curRowData.
 * Writes bind text through setStringToPstm, which turns null, empty or unparsable values into SQL
 * NULL.
 */
package model.sigesadmin.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

/**
 * Contem metodos de acesso ao banco de dados.
 * 
 */
public class DynamicGroupPostgresqlHome extends DynamicGroupHome {

	/* Instancia do DAO. */
	private static DynamicGroupHome instance = null;

	/**
	 * Lazily creates the single instance, and because the method itself is synchronized,
	 * concurrent first calls still yield one object.
	 */
	public static synchronized DynamicGroupHome getHome() {
		if (instance == null) {
			synchronized (DynamicGroupPostgresqlHome.class) {
				if (instance == null) {
					synchronized (DynamicGroupPostgresqlHome.class) {
						instance = new DynamicGroupPostgresqlHome();
					}
				}
			}
		}
		return instance;
	}

	// QUERYS ==========================================
	private static final String Q_BASE_FINDER = " select groupID as GroupID ,profileID as ProfileID ,startDate as StartDate ,endDate as EndDate, credentialsUpdateMessage as credentialsUpdateMessage , immediate as Immediate from sigesnet.dynamicGroup ";

	/**
	 * This is the opening half of a count wrapper, and processQuery closes it with ") t" so that
	 * the whole base select becomes a subquery.
	 */
	private static final String Q_COUNT = "SELECT COUNT(*) FROM (";

	private static final String Q_DELETE = "delete from sigesnet.dynamicGroup where groupID = ?";

	/**
	 * Already carries a WHERE, which findAllImmediate relies on when it appends its "and profileID
	 * IN (...)" condition.
	 */
	private static final String Q_FIND_ALL_IMMEDIATE = " select groupID as GroupID ,profileID as ProfileID ,startDate as StartDate ,endDate as EndDate, credentialsUpdateMessage as credentialsUpdateMessage , immediate as Immediate from sigesnet.dynamicGroup  where immediate = 'S' ";

	private static final String Q_FIND_BY_ID = " select groupID as GroupID ,profileID as ProfileID ,startDate as StartDate ,endDate as EndDate, credentialsUpdateMessage as credentialsUpdateMessage , immediate as Immediate from sigesnet.dynamicGroup  where groupID = ?";

	/**
	 * Only the two ids are written here, and the dates, immediate flag and message are set later
	 * by updateDynamicGroup.
	 */
	private static final String Q_INSERT = "insert into sigesnet.dynamicGroup(groupid,profileid) values (?,?)";

	/**
	 * The placeholder order is profileid, startDate, endDate, immediate, credentialsupdatemessage,
	 * groupID, and updateDynamicGroup binds in exactly this order, so both must change together.
	 */
	private static final String Q_UPDATE = "update sigesnet.dynamicGroup set profileid = ? , startDate = ?, endDate = ?, immediate = ? ,credentialsupdatemessage = ? where groupID = ?";

	// METODOS =========================================

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#countAll()
	 */
	@Override
	public int countAll() throws SQLException {
		int res = 0;
		Connection conn = SigesNetDataUtil.getRepositoryConnection();
		PreparedStatement prepStat = null;
		try {
			// With no orderBy and countOnly true, processQuery runs SELECT COUNT(*) over the base
			// select, so the single row's first column is the total; 0 is returned if no row comes
			// back.
			ResultSet resSet = processQuery(conn, prepStat, null, true);
			if (resSet.next()) {
				res = new Integer(resSet.getInt(1));
			}
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}
		return res;
	}

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#createDynamicGroup(java.lang.String, java.lang.String)
	 */
	@Override
	public DynamicGroupData createDynamicGroup(String groupID, String profileID) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_INSERT);
			int pos = 1;
			// A null or non-numeric groupID throws NumberFormatException before the insert, while
			// profileID goes through setStringToPstm, so an empty or non-numeric profile is stored
			// as NULL.
			prepStat.setInt(pos++, Integer.parseInt(groupID));
			setStringToPstm(pos++, prepStat, profileID, Types.INTEGER);
			prepStat.execute();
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
		// The row is re-read on a new connection after this one is closed, so the caller gets what
		// the database actually stored, or null if the lookup finds nothing.
		return findByGroupID(groupID);
	}

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#deleteDynamicGroup(java.lang.String)
	 */
	@Override
	public void deleteDynamicGroup(String groupID) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_DELETE);
			prepStat.setInt(1, Integer.parseInt(groupID));
			// The affected-row count is not checked, so deleting an unknown group completes
			// without error.
			prepStat.executeUpdate();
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
	}

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#findAll(OrderByClause)
	 */
	@Override
	public ArrayList<DynamicGroupData> findAll(OrderByClause orderBy) throws SQLException {
		ArrayList<DynamicGroupData> res = null;
		Connection conn = SigesNetDataUtil.getRepositoryConnection();
		PreparedStatement prepStat = null;
		try {
			// With countOnly false, the plain base select is run, and it is passed through
			// orderBy.prepareQuery when an order is given.
			ResultSet resSet = processQuery(conn, prepStat, orderBy, false);
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#findAllImmediate(java.lang.String)
	 */
	@Override
	public ArrayList<DynamicGroupData> findAllImmediate(String groupId) throws SQLException {
		ArrayList<DynamicGroupData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			// Lista de ids separada por virgulas, passada como parametros.
			ArrayList<Integer> ids = new ArrayList<Integer>();
			// Example: " 3, ,7" splits into " 3", " " and "7"; the blank piece is skipped and the
			// others are trimmed, giving ids [3, 7]. Any non-numeric piece throws
			// NumberFormatException.
			if (groupId != null) {
				for (String id : groupId.split(",")) {
					if (!id.trim().equals("")) {
						ids.add(Integer.valueOf(id.trim()));
					}
				}
			}
			// There is one placeholder per id, so ids [3, 7] give "?,?" and the filter becomes
			// profileID IN (?,?); the ids are compared with profileID, not groupID.
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < ids.size(); i++) {
				placeholders.append(i == 0 ? "?" : ",?");
			}
			// An empty list would produce IN (), which is invalid SQL, so IN (null) is used
			// instead; a comparison with NULL is never true, so no rows match.
			if (ids.isEmpty()) {
				placeholders.append("null");
			}
			prepStat = conn.prepareStatement(Q_FIND_ALL_IMMEDIATE + " and profileID IN (" + placeholders + ") ");
			for (int i = 0; i < ids.size(); i++) {
				// JDBC parameters are 1-based, which is why the index is i + 1.
				prepStat.setInt(i + 1, ids.get(i));
			}
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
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
		return res;
	}

	/**
	 * @see model.sigesadmin.dao.DynamicGroupHome#findByGroupID(java.lang.String)
	 */
	@Override
	public DynamicGroupData findByGroupID(String groupID) throws SQLException {
		DynamicGroupData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_ID);
			// A null or non-numeric groupID throws NumberFormatException before the query runs.
			prepStat.setInt(1, Integer.parseInt(groupID));
			ResultSet resSet = prepStat.executeQuery();
			// Only the first matching row is mapped, and null is returned when none matches.
			if (resSet.next()) {
				res = (DynamicGroupData) curRowData(resSet, DATA_OBJECT_CLASS);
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
		return res;
	}

	/*
	 * *********************************************************************
	 * ******** Metodos Auxiliares
	 * *********************************************
	 * *********************************************************************
	 * *********
	 */
	/**
	 * Método para execução de consultas.
	 * 
	 * @param conn
	 *            : Conexão com o bd.
	 * @param prepStat
	 *            : PrepareStatement.
	 * @param orderBy
	 *            : Objeto que representa a cláusula order by.
	 * @param countOnly
	 *            : Se true e sem orderBy, retorna apenas a contagem dos
	 *            registros.
	 * @return
	 * @throws SQLException
	 */
	private ResultSet processQuery(Connection conn, PreparedStatement prepStat, OrderByClause orderBy,
			Boolean countOnly) throws SQLException {
		try {

			String query = "";
			// Example: countOnly true with orderBy null gives "SELECT COUNT(*) FROM ( select ...
			// from sigesnet.dynamicGroup ) t". With an orderBy, the count prefix is skipped and
			// the query goes to orderBy.prepareQuery, so countOnly then has no effect.
			if (countOnly && orderBy == null) {
				query += Q_COUNT;
			}
			query += Q_BASE_FINDER;
			if (orderBy != null) {
				query = orderBy.prepareQuery(query);
			} else if (countOnly) {
				query += ") t";
			}
			prepStat = conn.prepareStatement(query);
			return prepStat.executeQuery();
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Metodo que auxilia o tratamento do PreparedStatement: trata valores nulos
	 * 
	 * @param pos
	 * @param pStm
	 * @param value
	 * @param sqlType
	 * @throws SQLException
	 */
	private void setStringToPstm(int pos, PreparedStatement pStm, String value, int sqlType) throws SQLException {
		try {
			// Null or empty text binds SQL NULL of the given type, whatever sqlType is.
			if (value == null || value.equals("")) {
				pStm.setNull(pos, sqlType);
			} else {
				switch (sqlType) {
				case (java.sql.Types.TIMESTAMP):
					// The text is parsed by DateConverter with the pattern dd-MM-yyyy, and a
					// ParseException from it becomes NULL in the catch below.
					pStm.setTimestamp(pos, DateConverter.stringToTimestamp(value, "dd-MM-yyyy"));
					break;
				case (java.sql.Types.BIGINT):
					pStm.setLong(pos, Long.parseLong(value));
					break;
				case (java.sql.Types.INTEGER):
					pStm.setInt(pos, Integer.parseInt(value));
					break;
				case (java.sql.Types.FLOAT):
					pStm.setFloat(pos, Float.parseFloat(value));
					break;
				default:
					break;
				}
			}
		} catch (NumberFormatException nfe) {
			// Unparsable numbers, such as "abc" for INTEGER, are bound as NULL instead of failing
			// the whole statement.
			pStm.setNull(pos, sqlType);
		} catch (ParseException par) {
			pStm.setNull(pos, sqlType);
		}
	}

	@Override
	public void updateDynamicGroup(String groupID, String profileID, String startDate, String endDate,
			String immediate, String credentialsupdatemessage) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getRepositoryConnection();
			prepStat = conn.prepareStatement(Q_UPDATE);
			int pos = 1;
			// profileID and both dates are tolerant, so empty or invalid text becomes NULL.
			// immediate and the message are bound as given with setString, and groupID must be
			// numeric or NumberFormatException is thrown.
			setStringToPstm(pos++, prepStat, profileID, Types.INTEGER);
			setStringToPstm(pos++, prepStat, startDate, Types.TIMESTAMP);
			setStringToPstm(pos++, prepStat, endDate, Types.TIMESTAMP);
			prepStat.setString(pos++, immediate);
			prepStat.setString(pos++, credentialsupdatemessage);
			prepStat.setInt(pos++, Integer.parseInt(groupID));
			prepStat.execute();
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
	}

}
