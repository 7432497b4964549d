package util.sql;

/** Ordenação em Oracle: a query passa a subquery, ordenada pelos aliases das suas colunas. */
public class OracleOrderByClause extends OrderByClause {

	public OracleOrderByClause(int size) {
		super(size);
	}

	@Override
	public String prepareQuery(String query) {
		if (properties.isEmpty())
			return query;
		StringBuilder res = new StringBuilder("select * from (").append(query).append(") q order by ");
		for (int i = 0; i < properties.size(); i++)
			res.append(i > 0 ? ", " : "").append(properties.get(i)[0]).append(' ').append(properties.get(i)[1]);
		return res.toString();
	}
}
