package tasks;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Um pedido ao portal: os atributos (parâmetros do formulário) e o redireccionamento que a tarefa pedir. */
public class DIFRequest {

	private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

	private DIFRedirection redirection;

	public void addAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public Iterator<String> getAttributeNames() {
		return attributes.keySet().iterator();
	}

	public String getStringAttribute(String name) {
		return getStringAttribute(name, null);
	}

	public String getStringAttribute(String name, String defaultValue) {
		Object value = attributes.get(name);
		return value == null ? defaultValue : value.toString();
	}

	/** O atributo como número; null se não vier ou vier vazio. */
	public Long getLongAttribute(String name) {
		String value = getStringAttribute(name, "").trim();
		return value.length() == 0 ? null : Long.valueOf(value);
	}

	public Integer getIntegerAttribute(String name) {
		String value = getStringAttribute(name, "").trim();
		return value.length() == 0 ? null : Integer.valueOf(value);
	}

	/** true só se o atributo vier com "true". */
	public boolean getBooleanAttribute(String name) {
		return Boolean.parseBoolean(getStringAttribute(name, "").trim());
	}

	/** Um redireccionamento novo, a preencher com o serviço de destino. */
	public DIFRedirection getDefaultRedirector() {
		return new DIFRedirection();
	}

	public void setRedirection(DIFRedirection redirection) {
		this.redirection = redirection;
	}

	public DIFRedirection getRedirection() {
		return redirection;
	}
}
