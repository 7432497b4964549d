package tasks.sianet.requirement.engine;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Configuração do motor de requisitos da matrícula online: as propriedades de /sianet-engine.properties; uma
 * propriedade de sistema "sianet." + chave sobrepõe-se à do ficheiro.
 */
public class EngineSianetConfiguration {

	private static EngineSianetConfiguration instance;

	private final Properties properties = new Properties();

	private EngineSianetConfiguration() {
		try {
			InputStream in = EngineSianetConfiguration.class.getResourceAsStream("/sianet-engine.properties");
			if (in != null) {
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized EngineSianetConfiguration getInstance() {
		if (instance == null)
			instance = new EngineSianetConfiguration();
		return instance;
	}

	/** O valor da chave, ou null. */
	public String getProperty(String key) {
		return System.getProperty("sianet." + key, properties.getProperty(key));
	}
}
