/*
 * Stand-in for the maker's ISS process runner's results of a process (pt.digitalis.iss.ProcessResults): the values a
 * process set, by key, in the order set.
 */
package pt.digitalis.iss;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessResults {

	private final Map<String, Object> results = new LinkedHashMap<String, Object>();

	public void setResult(String key, Object value) {
		results.put(key, value);
	}

	public Object getResult(String key) {
		return results.get(key);
	}

	public Map<String, Object> getResults() {
		return results;
	}
}
