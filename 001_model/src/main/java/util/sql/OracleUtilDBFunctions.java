/*
 * Builds Oracle SQL fragments for accent- and case-insensitive matching, and creates JDBC arrays
 * for bind parameters.
 */
package util.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;

/** Funções de SQL para Oracle. */
public class OracleUtilDBFunctions extends UtilDBFunctions {

	private static final String ACENTOS = "ÁÀÂÃÄÉÈÊËÍÌÎÏÓÒÔÕÖÚÙÛÜÇ";

	private static final String SEM_ACENTOS = "AAAAAEEEEIIIIOOOOOUUUUC";

	private static OracleUtilDBFunctions instance = new OracleUtilDBFunctions();

	public static OracleUtilDBFunctions getInstance() {
		return instance;
	}

	private String withoutAcents(String expression) {
		// Upper-cases, then maps each accented capital to the letter at the same position in
		// SEM_ACENTOS, so the two strings must stay aligned.
		return "translate(upper(" + expression + "), '" + ACENTOS + "', '" + SEM_ACENTOS + "')";
	}

	@Override
	public String ignoreAcentsQuery(String column) {
		// Folds both the column and the bound value the same way, then wraps the value in % on
		// both sides; startsWith keeps only the trailing %.
		return withoutAcents(column) + " like '%' || " + withoutAcents("?") + " || '%'";
	}

	@Override
	public String startsWithIgnoreAcentsQuery(String column) {
		return withoutAcents(column) + " like " + withoutAcents("?") + " || '%'";
	}

	/** Os valores como um array SQL do tipo typeName (uma colecção Oracle; nos outros motores, de VARCHAR). */
	public Array getInputArray(Connection conn, String typeName, String[] values) throws SQLException {
		// Unwraps through pool wrappers to build an Oracle collection of the named type; otherwise
		// it uses a standard VARCHAR array.
		if (conn.isWrapperFor(oracle.jdbc.OracleConnection.class))
			return conn.unwrap(oracle.jdbc.OracleConnection.class).createOracleArray(typeName, values);
		return conn.createArrayOf("VARCHAR", values);
	}
}
