package util.sql;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

/** Funções de SQL que dependem do motor de base de dados. */
public abstract class UtilDBFunctions {

	/** Condição que compara a coluna com o parâmetro seguinte (contido nela), sem acentos nem maiúsculas. */
	public abstract String ignoreAcentsQuery(String column);

	/** Condição em que a coluna começa pelo parâmetro seguinte, sem acentos nem maiúsculas. */
	public abstract String startsWithIgnoreAcentsQuery(String column);

	/** O conteúdo do campo blobField da linha de table cujo idField vale id; null quando não existe. */
	public byte[] getBlobByID(Connection conn, String table, String idField, Object id, String blobField)
			throws SQLException {
		PreparedStatement prepStat = conn
				.prepareStatement("select " + blobField + " from " + table + " where " + idField + " = ?");
		try {
			prepStat.setObject(1, id);
			ResultSet resSet = prepStat.executeQuery();
			return resSet.next() ? resSet.getBytes(1) : null;
		} finally {
			prepStat.close();
		}
	}

	/** Grava bytes no campo blobField das linhas de table cujos campos têm os valores de fieldNameMap. */
	public void putBlobByID(Connection conn, String table, Map<String, String> fieldNameMap, String blobField,
			byte[] bytes) throws SQLException {
		StringBuilder query = new StringBuilder("update " + table + " set " + blobField + " = ? where 1 = 1");
		ArrayList<String> values = new ArrayList<String>();
		for (Map.Entry<String, String> field : fieldNameMap.entrySet()) {
			query.append(" and ").append(field.getKey()).append(" = ?");
			values.add(field.getValue());
		}
		PreparedStatement prepStat = conn.prepareStatement(query.toString());
		try {
			prepStat.setBytes(1, bytes);
			for (int i = 0; i < values.size(); i++)
				prepStat.setString(i + 2, values.get(i));
			prepStat.executeUpdate();
		} finally {
			prepStat.close();
		}
	}

	/** Os bytes de stream até ao fim, para gravar num blob: available() pode dar menos do que o stream tem. */
	public byte[] readAllBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = stream.read(buffer); n != -1; n = stream.read(buffer))
			bytes.write(buffer, 0, n);
		return bytes.toByteArray();
	}
}
