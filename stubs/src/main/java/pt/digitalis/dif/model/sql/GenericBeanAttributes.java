/*
 * Stand-in for the maker's row of a SQL data set (pt.digitalis.dif.model.sql.GenericBeanAttributes): the values by
 * attribute (column) name, names matched ignoring case.
 */
package pt.digitalis.dif.model.sql;

import java.util.Map;
import java.util.TreeMap;

public class GenericBeanAttributes {

	private final Map<String, Object> attributes = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/** The value as text, or null. */
	public String getAttributeAsString(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}
}
