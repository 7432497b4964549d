/*
 * Stand-in for the maker's web framework's error log: each error goes to java.util.logging as a SEVERE record.
 */
package stubs.dif;

import java.util.logging.Logger;

import pt.digitalis.dif.utils.logging.IErrorLogManager;

public class ErrorLogManager implements IErrorLogManager {

	private static final Logger LOG = Logger.getLogger(ErrorLogManager.class.getName());

	public void logError(String application, String place, String message) {
		LOG.severe("[" + application + "] " + place + ": " + message);
	}
}
