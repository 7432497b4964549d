package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIGES package MANU_SIGES (translations): DEVOLVE_TRADUCAO(owner, table, column, language, key1..key5,
 * flag) gives the column of the table's row whose leading columns equal the keys given (nulls end the key; a null
 * first key gives null); the stand-in keeps no translations, so every language gets the stored text.
 */
public class ManuSiges {

	public static String devolveTraducao(Connection conn, String owner, String tabela, String coluna, String lingua, String k1,
			String k2, String k3, String k4, String k5, String flag) throws SQLException {
		List<String> keys = new ArrayList<String>();
		for (String k : new String[] {k1, k2, k3, k4, k5}) {
			if (k == null)
				break;
			keys.add(k);
		}
		if (keys.isEmpty())
			return null;
		PreparedStatement cols = conn.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS"
				+ " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION");
		StringBuilder sql = new StringBuilder("SELECT \"" + coluna.toUpperCase() + "\" FROM \"" + owner.toUpperCase() + "\".\""
				+ tabela.toUpperCase() + "\" WHERE 1 = 1");
		try {
			cols.setString(1, owner.toUpperCase());
			cols.setString(2, tabela.toUpperCase());
			ResultSet res = cols.executeQuery();
			for (int i = 0; i < keys.size() && res.next(); i++)
				sql.append(" AND \"").append(res.getString(1)).append("\" = ?");
		} finally {
			cols.close();
		}
		PreparedStatement stat = conn.prepareStatement(sql.toString());
		try {
			for (int i = 0; i < keys.size(); i++)
				stat.setString(i + 1, keys.get(i));
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getString(1) : null;
		} finally {
			stat.close();
		}
	}
}
