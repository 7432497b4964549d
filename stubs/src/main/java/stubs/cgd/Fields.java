package stubs.cgd;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * The fields set on one of the CGD bank web service's client types (the stand-ins in
 * services.caixaiu.cgd.wingman.iesservice), by name, in the order set, so the stand-in service can read what a form
 * holds; a JAXBElement's value is kept.
 */
public abstract class Fields {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	protected void set(String name, Object value) {
		values.put(name, value instanceof JAXBElement ? ((JAXBElement<?>) value).getValue() : value);
	}

	/** The field's value, or null when not set. */
	public Object get(String name) {
		return values.get(name);
	}

	public String toString() {
		return values.toString();
	}
}
