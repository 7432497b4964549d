package tasks;

import java.util.HashMap;
import java.util.Map;

/** Os valores que o portal guarda na sessão de um utilizador entre pedidos. */
public class DIFSession {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}
}
