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

	/**
	 * A person's name, shortened to its first and last words when resumir is S; whole otherwise. The third argument
	 * (the callers pass N) is not used.
	 */
	public static String resumirNome(String nome, String resumir, String outro) {
		String[] words = words(nome);
		if (words == null || !"S".equals(resumir) || words.length < 3)
			return nome == null ? null : nome.trim();
		return words[0] + " " + words[words.length - 1];
	}
}
