package stubs.oracle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.regex.Pattern;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.jboss.resource.adapter.jdbc.WrappedResultSet;
import org.jboss.resource.adapter.jdbc.WrappedStatement;
import org.jboss.resource.adapter.jdbc.jdk5.WrappedResultSetJDK5;
import org.jboss.resource.adapter.jdbc.jdk5.WrappedStatementJDK5;

import sun.reflect.ReflectionFactory;

/**
 * Part of the SIGES stand-in: the JBoss wrapper and Oracle BLOB of a FOR UPDATE select. As through the application
 * server's data source, a FOR UPDATE select of a BLOB column comes back as JBoss's WrappedResultSet (its statement
 * belongs to no managed connection, so nothing is locked or checked) whose underlying result set is an OracleResultSet
 * over H2's; its {@code getBLOB} gives an oracle.sql.BLOB whose {@code trim} and output stream (on flush and close)
 * write the selected row, found by the {@code _ROWID_} the select is given last, in the select's transaction.
 */
public class BlobForUpdate extends BLOB {

	private static final Pattern SELECT_FOR_UPDATE = Pattern
			.compile("(?is)^(\\s*select\\s+.+?)(\\s+from\\s+.+\\s+for\\s+update\\s*)$");

	private final ResultSet row;

	private final int column;

	private byte[] bytes;

	private BlobForUpdate(ResultSet row, int column) throws SQLException {
		this.row = row;
		this.column = column;
		bytes = row.getBytes(column) != null ? row.getBytes(column) : new byte[0];
	}

	/** A FOR UPDATE select with the row's _ROWID_ selected last. */
	static String rewrite(String sql) {
		return SELECT_FOR_UPDATE.matcher(sql).replaceAll("$1, _ROWID_$2");
	}

	/** H2's result set of a FOR UPDATE select of a BLOB as the application server gives it; any other as otherwise. */
	static Object wrap(final ResultSet h2, Object otherwise) throws SQLException {
		ResultSetMetaData meta = h2.getMetaData();
		if (meta.getColumnCount() < 2 || !"_ROWID_".equals(meta.getColumnLabel(meta.getColumnCount()))
				|| meta.getColumnType(1) != Types.BLOB)
			return otherwise;
		ResultSet oracle = (ResultSet) Proxy.newProxyInstance(BlobForUpdate.class.getClassLoader(),
				new Class<?>[] {OracleResultSet.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("getBLOB"))
							return new BlobForUpdate(h2, args[0] instanceof String ? h2.findColumn((String) args[0]) : (Integer) args[0]);
						try {
							return h2.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(h2, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
		try {
			// made as Java's serialization makes it (JBossWrapper is Serializable): its constructor registers it with a
			// WrappedConnection, whose class needs org.jboss.logging and org.jboss.util, left out with the connector's
			// transitive dependencies
			return new WrappedResultSetJDK5((WrappedStatement) ReflectionFactory.getReflectionFactory()
					.newConstructorForSerialization(ForUpdateStatement.class).newInstance(), oracle);
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
	}

	/** JBoss's statement of a FOR UPDATE select, of no managed connection: nothing to lock, check or unregister. */
	static class ForUpdateStatement extends WrappedStatementJDK5 {

		ForUpdateStatement() {
			super(null, null);
		}

		protected void lock() {
		}

		protected void unlock() {
		}

		protected void checkTransactionActive() {
		}

		protected void unregisterResultSet(WrappedResultSet resultSet) {
		}

		public boolean isClosed() {
			return false;
		}

		public void setPoolable(boolean poolable) {
		}

		public boolean isPoolable() {
			return false;
		}

		public void closeOnCompletion() {
		}

		public boolean isCloseOnCompletion() {
			return false;
		}
	}

	/** Writes the bytes into the selected row. */
	private void store(byte[] value) throws SQLException {
		ResultSetMetaData meta = row.getMetaData();
		PreparedStatement update = row.getStatement().getConnection().prepareStatement("UPDATE " + meta.getSchemaName(column)
				+ "." + meta.getTableName(column) + " SET " + meta.getColumnName(column) + " = ? WHERE _ROWID_ = ?");
		update.setBytes(1, value);
		update.setLong(2, row.getLong(meta.getColumnCount()));
		update.executeUpdate();
		update.close();
		bytes = value;
	}

	@Override
	public void trim(long length) throws SQLException {
		store(Arrays.copyOf(bytes, (int) length));
	}

	/** A stream that writes over the BLOB from its start. */
	@Override
	public OutputStream getBinaryOutputStream() {
		return new ByteArrayOutputStream() {
			public void flush() throws IOException {
				byte[] value = Arrays.copyOf(bytes, Math.max(bytes.length, count));
				System.arraycopy(buf, 0, value, 0, count);
				try {
					store(value);
				} catch (SQLException e) {
					throw new IOException(e);
				}
			}

			public void close() throws IOException {
				flush();
			}
		};
	}
}
