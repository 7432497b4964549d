package stubs.oracle;

/**
 * Stand-in for the SIGES package SIGES.P_STRINGS: name handling, as H2 aliases.
 */
public class PStrings {

	private static String[] words(String name) {
		return name == null || name.trim().length() == 0 ? null : name.trim().split("\\s+");
	}

	/** The first word of a full name. */
	public static String firstName(String name) {
		String[] words = words(name);
		return words == null ? null : words[0];
	}

	/** The last word of a full name. */
	public static String lastName(String name) {
		String[] words = words(name);
		return words == null ? null : words[words.length - 1];
	}
}
