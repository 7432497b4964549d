package tasks;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tasks.taglibs.transferobjects.datatable.Datatable;

/**
 * O contexto de um pedido entregue a uma tarefa: o pedido, a sessão, o trace e a resposta. A resposta é um
 * documento XML (raiz "response") onde cada putResponse(nome, valor) acrescenta um elemento com esse nome, ou um
 * documento (stream) a devolver em vez da página.
 */
public class DIFContext {

	private final DIFRequest request;

	private final DIFSession session;

	private final DIFTrace trace = new DIFTrace();

	private final Document xml;

	private final Map<String, Object> responses = new LinkedHashMap<String, Object>();

	private InputStream documentResponse;

	public DIFContext(DIFRequest request, DIFSession session) {
		this.request = request;
		this.session = session;
		try {
			xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		xml.appendChild(xml.createElement("response"));
	}

	public DIFRequest getDIFRequest() {
		return request;
	}

	public DIFSession getDIFSession() {
		return session;
	}

	public DIFTrace getDIFTrace() {
		return trace;
	}

	public Document getXMLDocument() {
		return xml;
	}

	/** Põe um valor na resposta: um Datatable como a sua tabela, qualquer outro valor como texto. */
	public void putResponse(String name, Object value) {
		responses.put(name, value);
		Element element = xml.createElement(name);
		if (value instanceof Datatable)
			element.appendChild(((Datatable) value).toElement(xml));
		else
			element.setTextContent(String.valueOf(value));
		xml.getDocumentElement().appendChild(element);
	}

	/** Devolve este documento em vez da página. */
	public void putResponse(InputStream document) {
		this.documentResponse = document;
	}

	public Object getResponse(String name) {
		return responses.get(name);
	}

	public InputStream getDocumentResponse() {
		return documentResponse;
	}
}
