package util.sql;

/** Funções de SQL para Oracle. */
public class OracleUtilDBFunctions extends UtilDBFunctions {

	private static final String ACENTOS = "ÁÀÂÃÄÉÈÊËÍÌÎÏÓÒÔÕÖÚÙÛÜÇ";

	private static final String SEM_ACENTOS = "AAAAAEEEEIIIIOOOOOUUUUC";

	private static OracleUtilDBFunctions instance = new OracleUtilDBFunctions();

	public static OracleUtilDBFunctions getInstance() {
		return instance;
	}

	private String withoutAcents(String expression) {
		return "translate(upper(" + expression + "), '" + ACENTOS + "', '" + SEM_ACENTOS + "')";
	}

	@Override
	public String ignoreAcentsQuery(String column) {
		return withoutAcents(column) + " like '%' || " + withoutAcents("?") + " || '%'";
	}

	@Override
	public String startsWithIgnoreAcentsQuery(String column) {
		return withoutAcents(column) + " like " + withoutAcents("?") + " || '%'";
	}
}
