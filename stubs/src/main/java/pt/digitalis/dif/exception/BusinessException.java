/*
 * Stand-in for the maker's business error (pt.digitalis.dif.exception.BusinessException): a message, a cause and
 * a context of named values, written to java.util.logging by log().
 */
package pt.digitalis.dif.exception;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import pt.digitalis.log.LogLevel;

public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> context = new LinkedHashMap<String, Object>();

	public BusinessException(String message, Exception cause) {
		super(message, cause);
	}

	public void addToExceptionContext(String key, Object value) {
		context.put(key, value);
	}

	public void log(LogLevel level) {
		Logger.getLogger("DIF").log(level == LogLevel.ERROR ? Level.SEVERE : Level.INFO,
				getMessage() + " " + context, getCause());
	}
}
