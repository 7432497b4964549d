/*
 * Stand-in for the maker's report engine's document (pt.digitalis.dif.presentation.documents.DocumentResponseReportImpl):
 * the report's template is a text file on the class path in which each $P{name} is a parameter; compiling reads it,
 * filling puts the parameters' values in (missing ones empty), and the document is that text as a one-page PDF.
 */
package pt.digitalis.dif.presentation.documents;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.digitalis.utils.reporting.ReportExportFormat;

public class DocumentResponseReportImpl implements IDocumentResponse {

	/** The report: its template, its parameters and, once filled, its text. */
	public static class Report {

		private String templatePath;

		private Map<String, Object> parameters = new HashMap<String, Object>();

		private String template;

		private String text;

		public void setTemplatePath(String templatePath) {
			this.templatePath = templatePath;
		}

		public void setParameters(Map<String, Object> parameters) {
			this.parameters = parameters;
		}

		public void compileReport() throws IOException {
			InputStream in = templatePath == null ? null
					: Thread.currentThread().getContextClassLoader().getResourceAsStream(templatePath);
			if (in == null)
				throw new IOException("report template not found: " + templatePath);
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;)
					bytes.write(buf, 0, n);
				template = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
		}

		/** Fills the compiled template with the parameters (the template reads nothing from the connection). */
		public void fillReportFromConnection(Connection connection) {
			if (template == null)
				throw new IllegalStateException("report not compiled");
			Matcher m = Pattern.compile("\\$P\\{(\\w+)\\}").matcher(template);
			StringBuffer res = new StringBuffer();
			while (m.find()) {
				Object value = parameters.get(m.group(1));
				m.appendReplacement(res, Matcher.quoteReplacement(value == null ? "" : value.toString()));
			}
			m.appendTail(res);
			text = res.toString();
		}

		/** Fills the report when not yet filled, and writes it as a one-page PDF. */
		public void generateReport(Connection connection, OutputStream out) throws IOException {
			if (text == null)
				fillReportFromConnection(connection);
			writePdf("report", text, out);
		}
	}

	private final String name;

	private final Report report = new Report();

	public DocumentResponseReportImpl(String name, ReportExportFormat format) {
		this.name = name;
	}

	public Report getReport() {
		return report;
	}

	/** The filled report as a one-page PDF, a line of text per line of the report. */
	public void writeData(OutputStream out) throws IOException {
		writePdf(name, report.text, out);
	}

	static void writePdf(String name, String text, OutputStream out) throws IOException {
		if (text == null)
			throw new IOException("report " + name + " not filled");
		StringBuilder content = new StringBuilder("BT /F1 10 Tf 50 800 Td 14 TL\n");
		for (String line : text.split("\r?\n"))
			content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
					.append(") Tj T*\n");
		content.append("ET");
		byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
		List<String> objects = new ArrayList<String>();
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
		objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> "
				+ "/Contents 5 0 R >>");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
		List<Integer> offsets = new ArrayList<Integer>();
		for (int i = 0; i < objects.size(); i++) {
			offsets.add(pdf.size());
			pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
		}
		offsets.add(pdf.size());
		pdf.write(("5 0 obj\n<< /Length " + stream.length + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
		pdf.write(stream);
		pdf.write("\nendstream\nendobj\n".getBytes(StandardCharsets.ISO_8859_1));
		int xref = pdf.size();
		StringBuilder tail = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int offset : offsets)
			tail.append(String.format("%010d 00000 n \n", offset));
		tail.append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
		pdf.writeTo(out);
	}
}
