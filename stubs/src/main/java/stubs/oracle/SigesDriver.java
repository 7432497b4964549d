package stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;
import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the SIGES Oracle database: a JDBC driver for URLs {@code jdbc:siges:NAME} that opens the in-memory
 * H2 database NAME in Oracle mode, loads {@code siges/schema.sql} the first time, and hands each statement to H2
 * after one rewrite: the owner before a package call is dropped ({@code CSE.P_MANU_CSE.F(} becomes
 * {@code P_MANU_CSE.F(}), since H2 keeps the package functions as aliases in a schema named after the package
 * (and an alias after the table of an INSERT, which H2 does not take, is dropped too).
 * An anonymous block holding one call ({@code begin ? := F(...); end;}, {@code begin P(...); end;}) is handed over as
 * the JDBC call escape of that call ({@code {? = call F(...)}}, {@code {call P(...)}}), its named binds ({@code :RES})
 * numbered by place; a block of plain statements or calls ({@code begin UPDATE ...; P(...); end;}) runs them in turn, each
 * with its share of the binds; Oracle's outer joins {@code (+)} and the other SELECT forms of {@link OracleSelects} are
 * rewritten, a bound date under {@code TRUNC(?)} is typed, {@code TRUNC(date, 'DD')}, {@code SELECT UNIQUE}, {@code ROWID}
 * (H2's {@code _ROWID_}), {@code LOCK TABLE} (the table's rows locked) and a row
 * {@code IN} a list of rows are written as H2 writes them. An array handed back whose
 * elements are all text comes as String[], as Oracle gives an array of VARCHAR2; a NUMBER read as text comes in plain
 * digits, as Oracle gives it.
 */
public class SigesDriver implements Driver {

	public static final String PREFIX = "jdbc:siges:";

	/** Oracle takes an alias after the table of an INSERT ({@code insert into T d (...)}); H2 does not. */
	private static final Pattern INSERT_TABLE_ALIAS = Pattern
			.compile("(?i)(\\binsert\\s+into\\s+[\\w$#.]+)\\s+(?!values\\b|select\\b)[A-Za-z_]\\w*\\s*\\(");

	private static final Pattern OWNER_BEFORE_PACKAGE_CALL = Pattern
			.compile("\\b[A-Za-z_][\\w$#]*\\s*\\.\\s*([A-Za-z_][\\w$#]*\\s*\\.\\s*[A-Za-z_][\\w$#]*\\s*\\()");

	private static final Set<String> loaded = new HashSet<String>();

	static {
		try {
			DriverManager.registerDriver(new SigesDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** An anonymous PL/SQL block that holds one call: begin [? :=] CALL; end; (the result bind may be named) */
	private static final Pattern BLOCK_OF_ONE_CALL = Pattern
			.compile("(?is)\\s*begin\\s+((?:\\?|:\\w+)\\s*:=\\s*)?([^;]+?)\\s*;\\s*end\\s*;?\\s*");

	/** An anonymous PL/SQL block: begin ...; end; */
	private static final Pattern BLOCK = Pattern.compile("(?is)\\s*begin\\s+(.*;)\\s*end\\s*;?\\s*");

	private static final Pattern PLAIN_STATEMENT = Pattern.compile("(?is)\\s*(insert|update|delete)\\b.*");

	private static final Pattern PROCEDURE_CALL = Pattern.compile("(?s)\\s*[A-Za-z_][\\w$#.]*\\s*\\(.*\\)\\s*");

	/** Oracle's TRUNC of a bound date; H2 needs the bind's type. */
	private static final Pattern TRUNC_OF_BIND = Pattern.compile("(?i)\\btrunc\\s*\\(\\s*\\?\\s*\\)");

	/** Oracle's TRUNC of a date to its day, which H2 writes without the format. */
	private static final Pattern TRUNC_TO_DAY = Pattern.compile("(?i)\\btrunc\\s*\\(\\s*([\\w$#.]+)\\s*,\\s*'DD'\\s*\\)");

	/** Oracle's SELECT UNIQUE, which is SELECT DISTINCT. */
	private static final Pattern SELECT_UNIQUE = Pattern.compile("(?i)\\bselect\\s+unique\\b");

	/** Oracle's ROWID outside quotes, which H2 calls _ROWID_. */
	private static final Pattern ROWID = Pattern.compile("(?i)('[^']*')|\\browid\\b");

	/** A row IN a list of rows, ({@code (a, b) IN ((1, 'x'), (2, 'y'))}), which H2 takes as a list of VALUES. */
	private static final Pattern ROW_IN_ROWS = Pattern.compile("(?i)(\\)\\s*(?:not\\s+)?in\\s*\\()(?=\\s*\\((?!\\s*select\\b))");

	/** Oracle's LOCK TABLE, which H2 lacks: the transaction locks the table's rows instead (SELECT ... FOR UPDATE). */
	private static final Pattern LOCK_TABLE = Pattern.compile("(?is)\\s*lock\\s+table\\s+([\\w$#.]+)\\s+in\\s+[\\w\\s]+?\\s+mode\\s*");

	/** Oracle's DBMS_RANDOM.VALUE, a random number, as H2 writes it. */
	private static final Pattern RANDOM_VALUE = Pattern.compile("(?i)\\bdbms_random\\s*\\.\\s*value\\b(?!\\s*\\()");

	/** A bind named in a select list ({@code ? AS Ambito}), which H2 can't type in a derived table. */
	private static final Pattern BIND_AS_NAME = Pattern.compile("(?i)(?<!\\()\\?(\\s+as\\s+\\w+)");

	/** A named bind ({@code :PARAM1}) outside quotes, which Oracle's driver numbers by its place as it does a ?. */
	private static final Pattern NAMED_BIND = Pattern.compile("('[^']*')|:\\w+");

	/** The statement as H2 runs it; a block of one call becomes the JDBC call escape of that call. */
	public static String rewrite(String sql) {
		if (sql == null)
			return null;
		sql = OWNER_BEFORE_PACKAGE_CALL.matcher(sql).replaceAll("$1");
		sql = INSERT_TABLE_ALIAS.matcher(sql).replaceAll("$1 (");
		sql = TRUNC_OF_BIND.matcher(sql).replaceAll("TRUNC(CAST(? AS TIMESTAMP))");
		sql = TRUNC_TO_DAY.matcher(sql).replaceAll("TRUNC($1)");
		sql = SELECT_UNIQUE.matcher(sql).replaceAll("SELECT DISTINCT");
		sql = RANDOM_VALUE.matcher(sql).replaceAll("RAND()");
		// Every lock mode becomes row locks on the rows already in the table, unlike Oracle, where
		// a lock in SHARE mode or above also stops other transactions from inserting rows, and
		// SHARE can be held by several transactions at once.
		sql = LOCK_TABLE.matcher(sql).replaceAll("SELECT 1 FROM $1 FOR UPDATE");
		// ROWID read here is H2's row number, a BIGINT, unlike Oracle, whose ROWID reads as an
		// 18-character text.
		sql = ROWID.matcher(sql).replaceAll(m -> m.group(1) != null ? Matcher.quoteReplacement(m.group(1)) : "_ROWID_");
		sql = OracleSelects.rewrite(sql);
		sql = ROW_IN_ROWS.matcher(sql).replaceAll("$1VALUES ");
		sql = BlobForUpdate.rewrite(sql);
		Matcher block = BLOCK_OF_ONE_CALL.matcher(sql);
		if (block.matches())
			sql = "{" + (block.group(1) != null ? "? = " : "") + "call " + namedBindsAsPlaces(block.group(2)) + "}";
		return sql;
	}

	/** The statements of a block that holds only plain statements and calls (begin UPDATE ...; P(...); end;), or null. */
	static List<String> plainStatements(String sql) {
		Matcher block = BLOCK.matcher(sql);
		if (!block.matches())
			return null;
		List<String> statements = new ArrayList<String>();
		for (String statement : block.group(1).split(";(?=(?:[^']*'[^']*')*[^']*$)"))
			if (statement.trim().length() > 0) {
				if (!PLAIN_STATEMENT.matcher(statement).matches() && !PROCEDURE_CALL.matcher(statement).matches())
					return null;
				statements.add(statement);
			}
		// a block of one call runs as that call (rewrite)
		return statements.size() == 1 && PROCEDURE_CALL.matcher(statements.get(0)).matches() ? null : statements;
	}

	/** A prepared block of plain statements: its binds are kept, and each statement runs in turn with its share. */
	private static PreparedStatement blockOfStatements(final Connection conn, final List<String> statements) {
		final Map<Integer, Object[]> binds = new HashMap<Integer, Object[]>();
		return (PreparedStatement) Proxy.newProxyInstance(SigesDriver.class.getClassLoader(),
				new Class<?>[] {PreparedStatement.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						String name = method.getName();
						if (name.startsWith("set") && args.length > 1 && args[0] instanceof Integer)
							binds.put((Integer) args[0], new Object[] {method, args});
						else if (name.equals("execute") || name.equals("executeUpdate")) {
							int place = 0, count = 0;
							for (String sql : statements) {
								PreparedStatement statement = PROCEDURE_CALL.matcher(sql).matches()
										? conn.prepareCall("{call " + sql.trim() + "}") : conn.prepareStatement(sql);
								int n = statement.getParameterMetaData().getParameterCount();
								for (int i = 1; i <= n; i++) {
									Object[] bind = binds.get(place + i);
									Object[] values = ((Object[]) bind[1]).clone();
									values[0] = i;
									((Method) bind[0]).invoke(statement, values);
								}
								place += n;
								count += statement.executeUpdate();
								statement.close();
							}
							return name.equals("execute") ? (Object) false : (Object) count;
						} else if (!name.equals("close") && !name.equals("clearParameters"))
							throw new SQLFeatureNotSupportedException(name);
						if (name.equals("clearParameters"))
							binds.clear();
						return null;
					}
				});
	}

	private static String namedBindsAsPlaces(String sql) {
		StringBuffer out = new StringBuffer();
		Matcher bind = NAMED_BIND.matcher(sql);
		while (bind.find())
			bind.appendReplacement(out, bind.group(1) != null ? "$1" : "?");
		return bind.appendTail(out).toString();
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String name = url.substring(PREFIX.length());
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + name
				+ ";MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH", "sa", "");
		synchronized (loaded) {
			if (loaded.add(name)) {
				Statement stat = h2.createStatement();
				stat.execute("RUNSCRIPT FROM 'classpath:/siges/schema.sql' CHARSET 'UTF-8'");
				stat.close();
			}
		}
		return (Connection) wrap(h2, Connection.class);
	}

	/** A proxy that rewrites the SQL text handed to the target, and wraps the statements it creates. */
	private static Object wrap(final Object target, Class<?> type) {
		return Proxy.newProxyInstance(SigesDriver.class.getClassLoader(), new Class<?>[] {type},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						List<String> block = method.getName().equals("prepareStatement") ? plainStatements((String) args[0]) : null;
						if (block != null)
							return blockOfStatements((Connection) proxy, block);
						if (method.getName().startsWith("prepare") && PlsqlBlock.declares((String) args[0]))
							return PlsqlBlock.prepare((Connection) proxy, (String) args[0]);
						if (args != null && args.length > 0 && args[0] instanceof String
								&& !method.getName().startsWith("set") && !method.getName().startsWith("get"))
							args[0] = rewrite((String) args[0]);
						try {
							Object res;
							try {
								res = method.invoke(target, args);
							} catch (InvocationTargetException e) {
								// Oracle takes a bind named in a derived table's select list as the value bound: text here
								if (!(e.getCause() instanceof SQLException) || ((SQLException) e.getCause())
										.getErrorCode() != ErrorCode.UNKNOWN_DATA_TYPE_1 || !BIND_AS_NAME.matcher((String) args[0]).find())
									throw e;
								args[0] = BIND_AS_NAME.matcher((String) args[0]).replaceAll("CAST(? AS VARCHAR2(4000))$1");
								res = method.invoke(target, args);
							}
							if (method.getName().equals("createStatement"))
								return wrap(res, Statement.class);
							if (method.getName().equals("prepareStatement"))
								return wrap(res, PreparedStatement.class);
							if (method.getName().equals("prepareCall"))
								return wrap(res, CallableStatement.class);
							if (res instanceof ResultSet && !(target instanceof ResultSet))
								return BlobForUpdate.wrap((ResultSet) res, wrap(res, ResultSet.class));
							// Oracle gives a NUMBER as text in plain digits (H2's NUMBER may come as 9.14E+3)
							if (target instanceof ResultSet && method.getName().equals("getString")) {
								Object value = method.getDeclaringClass().getMethod("getObject", method.getParameterTypes())
										.invoke(target, args);
								if (value instanceof BigDecimal)
									return ((BigDecimal) value).toPlainString();
							}
							// Oracle gives an array of VARCHAR2 as String[]
							if (res instanceof Array && method.getName().equals("getArray"))
								return wrap(res, Array.class);
							if (target instanceof Array && res != null && res.getClass() == Object[].class) {
								Object[] values = (Object[]) res;
								for (Object value : values)
									if (value != null && !(value instanceof String))
										return res;
								return Arrays.copyOf(values, values.length, String[].class);
							}
							return res;
						} catch (InvocationTargetException e) {
							// Oracle runs a DML statement handed to executeQuery, and gives back no rows
							if (method.getName().equals("executeQuery") && e.getCause() instanceof SQLException
									&& ((SQLException) e.getCause()).getErrorCode() == ErrorCode.METHOD_ONLY_ALLOWED_FOR_QUERY) {
								method.getDeclaringClass().getMethod("execute", method.getParameterTypes()).invoke(target, args);
								return new SimpleResultSet();
							}
							throw e.getCause();
						}
					}
				});
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
