/*
 * Stand-in for the maker's SQL dialect names (pt.digitalis.dif.model.sql.SQLDialect).
 */
package pt.digitalis.dif.model.sql;

public enum SQLDialect {
	ORACLE
}
