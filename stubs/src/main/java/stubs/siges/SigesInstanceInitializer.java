/*
 * Stand-in for the maker's provider of SIGES model instances: a Hibernate session factory (no mapped classes) over
 * the SIGES database named by the settings siges.url, siges.user, siges.password (a system property, else
 * /database.properties on the class path), and one instance, with its own session, per thread.
 */
package stubs.siges;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.siges.model.ISIGESInstance;

public class SigesInstanceInitializer implements ISIGESInstanceInitializer {

	private static SessionFactory factory;

	private static final ThreadLocal<ISIGESInstance> instances = new ThreadLocal<ISIGESInstance>();

	static synchronized SessionFactory getFactory() {
		if (factory == null) {
			Properties file = new Properties();
			try (InputStream in = SigesInstanceInitializer.class.getResourceAsStream("/database.properties")) {
				if (in != null)
					file.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			Configuration cfg = new Configuration();
			for (String key : new String[] {"url", "user", "password"})
				cfg.setProperty("hibernate.connection." + (key.equals("user") ? "username" : key),
						System.getProperty("siges." + key, file.getProperty("siges." + key, "")));
			cfg.setProperty("hibernate.dialect", "org.hibernate.dialect.Oracle10gDialect");
			factory = cfg.buildSessionFactory();
		}
		return factory;
	}

	public ISIGESInstance getSIGESInstance(String instanceName) {
		ISIGESInstance instance = instances.get();
		if (instance == null) {
			instance = new ISIGESInstance() {
				private Session session;

				public Session getSession() {
					if (session == null || !session.isOpen())
						session = getFactory().openSession();
					return session;
				}
			};
			instances.set(instance);
		}
		return instance;
	}
}
