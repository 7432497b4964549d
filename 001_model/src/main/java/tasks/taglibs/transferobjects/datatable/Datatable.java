package tasks.taglibs.transferobjects.datatable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Uma tabela para a página: cabeçalhos (id, título), linhas com atributos e colunas (valor, se é link, nota de
 * rodapé), separadores entre linhas, notas de rodapé e o número de páginas. Uma coluna posta de novo na mesma linha
 * substitui a anterior. Vai para a resposta como XML (toElement), as colunas pela ordem dos cabeçalhos.
 */
public class Datatable {

	private final Map<String, String[]> headers = new LinkedHashMap<String, String[]>();

	private final List<Object[]> lines = new ArrayList<Object[]>();

	private final Map<String, String> notes = new LinkedHashMap<String, String>();

	private Map<String, String[]> row;

	private int totalPages;

	/** Um cabeçalho com título; sortable: se a tabela pode ser ordenada por esta coluna. */
	public void addHeader(String id, String label, boolean sortable) {
		headers.put(id, new String[] {label, String.valueOf(sortable)});
	}

	/** Um cabeçalho sem título. */
	public void addHeader(String id, boolean sortable) {
		addHeader(id, null, sortable);
	}

	/** Uma linha de separação (de segundo nível) com este texto, antes da linha rowId. */
	public void addSeparator2(String rowId, String text) {
		lines.add(new Object[] {"separator", rowId, text});
	}

	/** Começa uma linha; os atributos e colunas seguintes são dela. */
	public void startRow(String rowId) {
		row = new LinkedHashMap<String, String[]>();
		lines.add(new Object[] {"row", rowId, row});
	}

	public void addAttributeToRow(String name, String value) {
		addAttributeToRow(name, value, false);
	}

	/** Um atributo da linha; asText: vai como texto (valores longos) e não como atributo XML. */
	public void addAttributeToRow(String name, String value, boolean asText) {
		row.put("@" + name, new String[] {value, String.valueOf(asText)});
	}

	/** A coluna headerId da linha: o valor, se é link e o índice da nota de rodapé (ou null). */
	public void addColumn(String headerId, boolean link, String value, String noteIndex) {
		row.put(headerId, new String[] {value, String.valueOf(link), noteIndex});
	}

	public void addNote(String index, String text) {
		notes.put(index, text);
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	@SuppressWarnings("unchecked")
	public Element toElement(Document dom) {
		Element table = dom.createElement("datatable");
		table.setAttribute("totalPages", String.valueOf(totalPages));
		for (Map.Entry<String, String[]> h : headers.entrySet()) {
			Element header = child(dom, table, "header", h.getValue()[0]);
			header.setAttribute("id", h.getKey());
			header.setAttribute("sortable", h.getValue()[1]);
		}
		for (Object[] line : lines) {
			if ("separator".equals(line[0])) {
				child(dom, table, "separator", (String) line[2]).setAttribute("row", (String) line[1]);
				continue;
			}
			Element r = child(dom, table, "row", null);
			r.setAttribute("id", (String) line[1]);
			Map<String, String[]> cells = (Map<String, String[]>) line[2];
			for (Map.Entry<String, String[]> cell : cells.entrySet())
				if (cell.getValue()[0] == null)
					continue;
				else if (cell.getKey().startsWith("@") && "false".equals(cell.getValue()[1]))
					r.setAttribute(cell.getKey().substring(1), cell.getValue()[0]);
				else if (cell.getKey().startsWith("@"))
					child(dom, r, "attribute", cell.getValue()[0]).setAttribute("name", cell.getKey().substring(1));
			for (String id : headers.keySet()) {
				String[] cell = cells.get(id);
				if (cell == null)
					continue;
				Element column = child(dom, r, "column", cell[0]);
				column.setAttribute("id", id);
				column.setAttribute("link", cell[1]);
				if (cell[2] != null)
					column.setAttribute("note", cell[2]);
			}
		}
		for (Map.Entry<String, String> n : notes.entrySet())
			child(dom, table, "note", n.getValue()).setAttribute("index", n.getKey());
		return table;
	}

	private static Element child(Document dom, Element parent, String name, String text) {
		Element element = dom.createElement(name);
		if (text != null)
			element.setTextContent(text);
		parent.appendChild(element);
		return element;
	}
}
