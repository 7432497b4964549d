/*
 * Stand-in for the maker's configuration error (pt.digitalis.utils.config.ConfigurationException).
 */
package pt.digitalis.utils.config;

public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}
}
