/*
 * Stand-in for the maker's web framework's logger (pt.digitalis.dif.utils.logging.DIFLogger), writing through
 * java.util.logging.
 */
package pt.digitalis.dif.utils.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DIFLogger {

	private static final DIFLogger logger = new DIFLogger();

	private final Logger log = Logger.getLogger("DIF");

	public static DIFLogger getLogger() {
		return logger;
	}

	public void info(Object message) {
		if (message instanceof Throwable)
			log.log(Level.INFO, ((Throwable) message).toString(), (Throwable) message);
		else
			log.info(String.valueOf(message));
	}
}
