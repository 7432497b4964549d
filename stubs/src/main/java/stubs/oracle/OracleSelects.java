package stubs.oracle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SelectVisitorAdapter;
import net.sf.jsqlparser.statement.select.SetOperationList;

/**
 * Part of the SIGES Oracle stand-in ({@link SigesDriver}): the SELECT forms that Oracle takes and H2 refuses, rewritten
 * with a SQL parser (JSqlParser) into forms of the same meaning that H2 runs.
 * <ul>
 * <li>Oracle's outer joins {@code a.x = b.x(+)}: each table marked (+) becomes a {@code LEFT JOIN} whose {@code ON}
 * holds every condition that marks it (a row of the other tables without a match stays, with nulls); the other
 * tables are cross joined, their conditions left in the {@code WHERE}. The binds are numbered first ({@code ?1},
 * {@code ?2}...), so that a bind moved into an {@code ON} keeps its place.</li>
 * <li>{@code SELECT DISTINCT t.x X ... ORDER BY x}: Oracle orders by the selected column; H2 wants its alias.</li>
 * <li>{@code INSTR(s, t, start, occurrence)}, which H2 lacks, calls {@link Standard#instr}.</li>
 * <li>Text in arithmetic ({@code SUBSTR(...) - 1}, {@code TO_CHAR(d, 'DDD') + TO_CHAR(d, 'YYYY')}), which Oracle turns
 * into numbers: the text goes through {@code TO_NUMBER}.</li>
 * <li>{@code SYSDATE - column}, a number of days in Oracle (H2 gives an interval): both dates are taken in days.</li>
 * </ul>
 * A statement the parser can't read is handed on as it is.
 */
public class OracleSelects {

	private static final Pattern OUTER_JOIN = Pattern.compile("\\(\\s*\\+\\s*\\)");

	private static final Pattern DISTINCT_ORDERED = Pattern.compile("(?is)^\\s*select\\s+distinct\\b.*\\border\\s+by\\b.*");

	/** The expressions of {@link Expressions}: an INSTR, text functions beside an operator, SYSDATE minus a name. */
	private static final Pattern EXPRESSIONS = Pattern
			.compile("(?is).*(\\binstr\\s*\\(|\\b(substr|to_char)\\s*\\(.*[-+]|\\bsysdate\\s*-\\s*[a-z_]).*");

	/** A bind outside quotes and comments (a student's data query comments its columns with "?????"). */
	private static final Pattern BIND = Pattern.compile("('[^']*'|/\\*(?s:.*?)\\*/)|\\?");

	public static String rewrite(String sql) {
		boolean outerJoins = OUTER_JOIN.matcher(sql).find();
		boolean distinctOrdered = DISTINCT_ORDERED.matcher(sql).matches();
		if (!outerJoins && !distinctOrdered && !EXPRESSIONS.matcher(sql).matches())
			return sql;
		try {
			Statement statement = CCJSqlParserUtil.parse(outerJoins ? numberBinds(sql) : sql);
			final Expressions expressions = new Expressions();
			boolean select = statement instanceof Select;
			if (select)
				((Select) statement).accept(new SelectVisitorAdapter() {
					@Override
					public void visit(PlainSelect select) {
						for (FromItem item : fromItems(select))
							if (item instanceof ParenthesedSelect)
								((ParenthesedSelect) item).getSelect().accept(this);
						expressions.setSelectVisitor(this);
						for (SelectItem<?> item : select.getSelectItems())
							item.getExpression().accept(expressions);
						if (select.getWhere() != null)
							select.getWhere().accept(expressions);
						outerJoinsAsLeftJoins(select);
						orderByAliases(select);
					}

					@Override
					public void visit(SetOperationList list) {
						for (Select select : list.getSelects())
							select.accept(this);
					}

					@Override
					public void visit(ParenthesedSelect select) {
						select.getSelect().accept(this);
					}
				});
			else if (statement instanceof Delete && ((Delete) statement).getWhere() != null)
				((Delete) statement).getWhere().accept(expressions);
			return select && (outerJoins || distinctOrdered) || expressions.changed ? statement.toString() : sql;
		} catch (Exception e) {
			return sql;
		}
	}

	/** Rewrites, in place, the expressions of Oracle's that H2 lacks or reads otherwise. */
	private static class Expressions extends ExpressionVisitorAdapter {

		private boolean changed;

		@Override
		public void visit(Function function) {
			if (function.getName().equalsIgnoreCase("INSTR") && function.getParameters() != null
					&& function.getParameters().size() == 4) {
				function.setName("STANDARD.INSTR");
				changed = true;
			}
			super.visit(function);
		}

		@Override
		protected void visitBinaryExpression(BinaryExpression expression) {
			// Only SYSDATE minus a plain column is taken in days here. In Oracle any date minus a
			// date gives a number of days, so a column minus a column, or SYSDATE minus a computed
			// date, is left as H2 reads it.
			if (expression instanceof Subtraction && expression.getLeftExpression() instanceof Column
					&& ((Column) expression.getLeftExpression()).getFullyQualifiedName().equalsIgnoreCase("SYSDATE")
					&& expression.getRightExpression() instanceof Column) {
				expression.setLeftExpression(days(expression.getLeftExpression()));
				expression.setRightExpression(days(expression.getRightExpression()));
				changed = true;
			} else if (expression instanceof Addition || expression instanceof Subtraction) {
				if (text(expression.getLeftExpression()))
					expression.setLeftExpression(toNumber(expression.getLeftExpression()));
				if (text(expression.getRightExpression()))
					expression.setRightExpression(toNumber(expression.getRightExpression()));
			}
			super.visitBinaryExpression(expression);
		}

		private static Expression toNumber(Expression text) {
			return new Function().withName("TO_NUMBER").withParameters(text);
		}

		/** A date as a number of days. */
		private static Expression days(Expression date) {
			try {
				return CCJSqlParserUtil.parseExpression("EXTRACT(EPOCH FROM " + date + ") / 86400");
			} catch (JSQLParserException e) {
				throw new IllegalStateException(e);
			}
		}

		/** Text: a literal, SUBSTR or TO_CHAR, or the MAX or MIN of text. */
		private boolean text(Expression expression) {
			// Oracle turns any text in arithmetic into a number, a text column too. Here only a
			// literal, SUBSTR, TO_CHAR, or the MAX or MIN of one of these goes through TO_NUMBER.
			if (expression instanceof StringValue)
				return changed = true;
			if (!(expression instanceof Function) || ((Function) expression).getParameters() == null)
				return false;
			String name = ((Function) expression).getName().toUpperCase();
			if (name.equals("SUBSTR") || name.equals("TO_CHAR"))
				return changed = true;
			return (name.equals("MAX") || name.equals("MIN"))
					&& text((Expression) ((Function) expression).getParameters().get(0));
		}
	}

	private static String numberBinds(String sql) {
		StringBuffer out = new StringBuffer();
		Matcher bind = BIND.matcher(sql);
		int place = 0;
		while (bind.find())
			bind.appendReplacement(out, bind.group(1) != null ? "$1" : "?" + ++place + " "); // Oracle takes "= ?AND"
		return bind.appendTail(out).toString();
	}

	private static List<FromItem> fromItems(PlainSelect select) {
		List<FromItem> items = new ArrayList<FromItem>();
		if (select.getFromItem() != null)
			items.add(select.getFromItem());
		if (select.getJoins() != null)
			for (Join join : select.getJoins())
				items.add(join.getRightItem());
		return items;
	}

	private static String nameOf(FromItem item) {
		if (item.getAlias() != null)
			return item.getAlias().getName().toUpperCase();
		return item instanceof Table ? ((Table) item).getName().toUpperCase() : null;
	}

	private static void conjuncts(Expression where, List<Expression> into) {
		if (where instanceof AndExpression) {
			conjuncts(((AndExpression) where).getLeftExpression(), into);
			conjuncts(((AndExpression) where).getRightExpression(), into);
		} else if (where != null)
			into.add(where);
	}

	private static Set<String> tablesNamed(Expression expression) {
		final Set<String> tables = new LinkedHashSet<String>();
		expression.accept(new ExpressionVisitorAdapter() {
			@Override
			public void visit(Column column) {
				if (column.getTable() != null && column.getTable().getName() != null)
					tables.add(column.getTable().getName().toUpperCase());
			}
		});
		return tables;
	}

	private static Expression and(List<Expression> conditions) {
		Expression all = null;
		for (Expression condition : conditions)
			all = all == null ? condition : new AndExpression(all, condition);
		return all;
	}

	private static void outerJoinsAsLeftJoins(PlainSelect select) {
		if (select.getJoins() != null)
			for (Join join : select.getJoins())
				if (!join.isSimple())
					return;
		List<Expression> where = new ArrayList<Expression>();
		conjuncts(select.getWhere(), where);
		Map<String, List<Expression>> on = new LinkedHashMap<String, List<Expression>>();
		List<Expression> rest = new ArrayList<Expression>();
		for (Expression condition : where) {
			int marked = condition instanceof OldOracleJoinBinaryExpression
					? ((OldOracleJoinBinaryExpression) condition).getOldOracleJoinSyntax()
					: SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN;
			if (marked == SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN) {
				rest.add(condition);
				continue;
			}
			OldOracleJoinBinaryExpression join = (OldOracleJoinBinaryExpression) condition;
			Set<String> outer = tablesNamed(marked == SupportsOldOracleJoinSyntax.ORACLE_JOIN_RIGHT
					? join.getLeftExpression() : join.getRightExpression());
			join.setOldOracleJoinSyntax(SupportsOldOracleJoinSyntax.NO_ORACLE_JOIN);
			String table = outer.iterator().next();
			if (!on.containsKey(table))
				on.put(table, new ArrayList<Expression>());
			on.get(table).add(condition);
		}
		if (on.isEmpty())
			return;
		List<FromItem> inner = new ArrayList<FromItem>();
		List<FromItem> outer = new ArrayList<FromItem>();
		for (FromItem item : fromItems(select))
			(on.containsKey(nameOf(item)) ? outer : inner).add(item);
		if (inner.isEmpty()) {
			// no table to join to: the marked conditions filter as the others do
			select.setWhere(and(where));
			return;
		}
		Set<String> placed = new LinkedHashSet<String>();
		List<Join> joins = new ArrayList<Join>();
		for (FromItem item : inner) {
			placed.add(nameOf(item));
			if (item != inner.get(0)) {
				Join join = new Join();
				join.setCross(true);
				join.setRightItem(item);
				joins.add(join);
			}
		}
		// each outer table after the tables its conditions name
		while (!outer.isEmpty()) {
			FromItem next = outer.get(0);
			for (FromItem item : outer) {
				Set<String> needs = tablesNamed(and(on.get(nameOf(item))));
				needs.remove(nameOf(item));
				if (placed.containsAll(needs)) {
					next = item;
					break;
				}
			}
			outer.remove(next);
			placed.add(nameOf(next));
			Join join = new Join();
			join.setLeft(true);
			join.setRightItem(next);
			join.addOnExpression(and(on.get(nameOf(next))));
			joins.add(join);
		}
		select.setFromItem(inner.get(0));
		select.setJoins(joins);
		select.setWhere(and(rest));
	}

	private static void orderByAliases(PlainSelect select) {
		if (select.getDistinct() == null || select.getOrderByElements() == null)
			return;
		for (OrderByElement order : select.getOrderByElements()) {
			if (!(order.getExpression() instanceof Column) || ((Column) order.getExpression()).getTable() != null)
				continue;
			String name = ((Column) order.getExpression()).getColumnName();
			for (SelectItem<?> item : select.getSelectItems())
				if (item.getAlias() != null && item.getExpression() instanceof Column
						&& ((Column) item.getExpression()).getColumnName().equalsIgnoreCase(name))
					order.setExpression(new Column(item.getAlias().getName()));
		}
	}
}
