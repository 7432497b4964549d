package model;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import model.dao.DataUtil;

/**
 * Ligações às bases de dados do SIGES.net. Os dados de cada ligação vêm de database.properties; uma propriedade
 * de sistema com a mesma chave sobrepõe-se a cada entrada.
 */
public class SigesNetDataUtil {

	private static final String SETTINGS_FILE = "/database.properties";

	private static Properties settings = null;

	public static synchronized String getSetting(String key) {
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = SigesNetDataUtil.class.getResourceAsStream(SETTINGS_FILE)) {
				if (in != null)
					settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Unable to read " + SETTINGS_FILE, e);
			}
		}
		return System.getProperty(key, settings.getProperty(key));
	}

	/** Liga à base de dados cujas entradas começam por prefix (url, user, password). */
	public static Connection getConnection(String prefix) throws SQLException {
		return DriverManager.getConnection(getSetting(prefix + ".url"), getSetting(prefix + ".user"),
				getSetting(prefix + ".password"));
	}

	/** Estabelece uma ligação à base de dados do SIGES. */
	public static Connection getSigesConnection() throws SQLException {
		return getConnection("siges");
	}

	/** Estabelece uma ligação ao repositório do portal. */
	public static Connection getRepositoryConnection() throws SQLException {
		return DataUtil.getRepositoryConnection();
	}
}
