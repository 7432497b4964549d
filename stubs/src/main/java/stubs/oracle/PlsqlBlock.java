package stubs.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the SIGES Oracle stand-in ({@link SigesDriver}): a PL/SQL block that declares variables, run statement by
 * statement as Oracle runs it, in the forms the homes write: declarations {@code name TYPE [:= ?];} (TYPE a column's
 * {@code %TYPE}, NUMBER or VARCHAR2(n)), {@code SELECT ... INTO v FROM ...;} (no row, or more than one, is Oracle's
 * error), {@code IF v = 'x' THEN ... END IF;}, plain INSERT, UPDATE and DELETE statements, and {@code ? := F(...);},
 * whose result is read as that OUT bind. A variable named in a statement is bound in its place; the block's ? binds
 * are numbered by their place in the whole text, as Oracle's driver numbers them. The block is one unit (an error
 * undoes what it did), and executeUpdate gives 1, as Oracle's driver gives for a block.
 */
class PlsqlBlock implements InvocationHandler {

	private static final Pattern BLOCK = Pattern.compile("(?is)\\s*declare\\s+(.*?)\\bbegin\\b(.*)\\bend\\s*;?\\s*");

	private static final Pattern DECLARATION = Pattern
			.compile("(?is)\\s*(\\w+)\\s+[\\w.%$#]+(?:\\s*\\(\\s*\\d+\\s*\\))?\\s*(:=\\s*\\?)?\\s*");

	private static final Pattern IF = Pattern.compile("(?is)\\s*if\\s+(\\w+)\\s*=\\s*'([^']*)'\\s+then\\s+(.*)");

	private static final Pattern END_IF = Pattern.compile("(?is)\\s*end\\s+if\\s*");

	private static final Pattern SELECT_INTO = Pattern.compile("(?is)\\s*(select\\s.*?)\\binto\\s+(\\w+)\\s+(from\\b.*)");

	private static final Pattern PLAIN_STATEMENT = Pattern.compile("(?is)\\s*(insert|update|delete)\\b.*");

	private static final Pattern OUT_CALL = Pattern.compile("(?s)\\s*\\?\\s*:=\\s*(.*)");

	/** A quoted text, a ? or a name that is not after a dot: the names may be variables. */
	private static final Pattern NAMES = Pattern.compile("'[^']*'|\\?|(?<![\\w$#.])[A-Za-z_][\\w$#]*");

	private final Connection conn;
	private final String sql;
	private final Map<Integer, Object> binds = new HashMap<Integer, Object>();
	private final Map<Integer, Integer> outTypes = new HashMap<Integer, Integer>();
	private final Map<Integer, CallableStatement> outs = new HashMap<Integer, CallableStatement>();
	private CallableStatement lastOut;

	// while the block runs: its variables (by upper-case name), the last bind's place, the IFs being skipped
	private Map<String, Object> variables;
	private int place, skipping;

	private PlsqlBlock(Connection conn, String sql) {
		this.conn = conn;
		this.sql = sql;
	}

	/** Whether the statement is a block that declares variables. */
	static boolean declares(String sql) {
		return sql != null && BLOCK.matcher(sql).matches();
	}

	/** The prepared block: its binds are kept, it runs when executed, and an OUT bind is read by its place. */
	static CallableStatement prepare(Connection conn, String sql) {
		return (CallableStatement) Proxy.newProxyInstance(PlsqlBlock.class.getClassLoader(),
				new Class<?>[] {CallableStatement.class}, new PlsqlBlock(conn, sql));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (name.startsWith("set") && args.length > 1 && args[0] instanceof Integer)
			binds.put((Integer) args[0], name.equals("setNull") ? null : args[1]);
		else if (name.equals("registerOutParameter") && args[0] instanceof Integer)
			outTypes.put((Integer) args[0], (Integer) args[1]);
		else if (name.equals("execute") || name.equals("executeUpdate")) {
			run();
			return name.equals("execute") ? (Object) false : (Object) 1;
		} else if (name.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer) {
			lastOut = outs.get(args[0]);
			if (lastOut == null)
				throw new SQLException("Not an OUT bind of the block: " + args[0]);
			try {
				return method.invoke(lastOut, 1);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} else if (name.equals("wasNull"))
			return lastOut.wasNull();
		else if (name.equals("close"))
			closeOuts();
		else if (name.equals("clearParameters"))
			binds.clear();
		else
			throw new SQLFeatureNotSupportedException(name);
		return null;
	}

	private void closeOuts() throws SQLException {
		for (CallableStatement out : outs.values())
			out.close();
		outs.clear();
	}

	/** Runs the block as one unit: its declarations, then each statement of its body in turn. */
	private void run() throws SQLException {
		closeOuts();
		variables = new HashMap<String, Object>();
		place = skipping = 0;
		Matcher block = BLOCK.matcher(sql);
		block.matches();
		boolean autoCommit = conn.getAutoCommit();
		conn.setAutoCommit(false);
		Savepoint start = conn.setSavepoint();
		try {
			for (String declaration : block.group(1).split(";")) {
				if (declaration.trim().length() == 0)
					continue;
				Matcher d = DECLARATION.matcher(declaration);
				if (!d.matches())
					throw new SQLException("A declaration the SIGES stand-in does not run: " + declaration);
				variables.put(d.group(1).toUpperCase(), d.group(2) != null ? bind(++place) : null);
			}
			for (String statement : block.group(2).split(";(?=(?:[^']*'[^']*')*[^']*$)"))
				statement(statement);
		} catch (SQLException e) {
			conn.rollback(start);
			throw e;
		} finally {
			conn.setAutoCommit(autoCommit);
		}
	}

	private void statement(String text) throws SQLException {
		List<Object> args = new ArrayList<Object>();
		Matcher m;
		if ((m = IF.matcher(text)).matches()) {
			if (skipping > 0 || !m.group(2).equals(variables.get(m.group(1).toUpperCase())))
				skipping++;
			statement(m.group(3));
		} else if (END_IF.matcher(text).matches()) {
			if (skipping > 0)
				skipping--;
		} else if ((m = SELECT_INTO.matcher(text)).matches()) {
			String query = binds(m.group(1) + m.group(3), args);
			if (skipping == 0)
				variables.put(m.group(2).toUpperCase(), selectInto(query, args));
		} else if ((m = OUT_CALL.matcher(text)).matches()) {
			int out = ++place;
			String call = binds(m.group(1), args);
			if (skipping == 0) {
				if (!outTypes.containsKey(out))
					throw new SQLException("Missing IN or OUT parameter at index:: " + out);
				CallableStatement stat = conn.prepareCall("{? = call " + call.trim() + "}");
				outs.put(out, stat);
				stat.registerOutParameter(1, outTypes.get(out));
				for (int i = 0; i < args.size(); i++)
					stat.setObject(i + 2, args.get(i));
				stat.execute();
			}
		} else if (PLAIN_STATEMENT.matcher(text).matches()) {
			String update = binds(text, args);
			if (skipping == 0)
				PManuCse.update(conn, update, args.toArray());
		} else if (text.trim().length() > 0)
			throw new SQLException("A statement the SIGES stand-in does not run in a block: " + text);
	}

	/** The statement with each ? of the block and each variable it names as a bind, their values added to args. */
	private String binds(String text, List<Object> args) throws SQLException {
		StringBuffer out = new StringBuffer();
		Matcher name = NAMES.matcher(text);
		while (name.find()) {
			if (name.group().equals("?"))
				args.add(bind(++place));
			else if (variables.containsKey(name.group().toUpperCase()))
				args.add(variables.get(name.group().toUpperCase()));
			else
				continue;
			name.appendReplacement(out, "?");
		}
		return name.appendTail(out).toString();
	}

	private Object bind(int i) throws SQLException {
		if (!binds.containsKey(i))
			throw new SQLException("Missing IN or OUT parameter at index:: " + i);
		return binds.get(i);
	}

	/** The one row's value, as Oracle's SELECT INTO: no row or more than one is an error. */
	private Object selectInto(String query, List<Object> args) throws SQLException {
		PreparedStatement stat = conn.prepareStatement(query);
		try {
			for (int i = 0; i < args.size(); i++)
				stat.setObject(i + 1, args.get(i));
			ResultSet res = stat.executeQuery();
			if (!res.next())
				throw new SQLException("ORA-01403: no data found", "02000", 1403);
			Object value = res.getObject(1);
			if (res.next())
				throw new SQLException("ORA-01422: exact fetch returns more than requested number of rows", "21000", 1422);
			return value;
		} finally {
			stat.close();
		}
	}
}
