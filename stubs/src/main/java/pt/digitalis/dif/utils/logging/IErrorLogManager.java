/*
 * Stand-in for the maker's web framework's error log (pt.digitalis.dif.utils.logging.IErrorLogManager): where a task
 * records an error it caught. Implemented by stubs.dif.ErrorLogManager (java.util.logging).
 */
package pt.digitalis.dif.utils.logging;

public interface IErrorLogManager {

	/** Records an error of the given application, raised at the given place. */
	void logError(String application, String place, String message);
}
