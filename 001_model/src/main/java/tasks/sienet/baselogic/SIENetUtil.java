package tasks.sienet.baselogic;

/**
 * Os campos de inscrição em época nas páginas do SIENet identificam a disciplina com a chave
 * "<ano lectivo>_<período>_<disciplina>" (p.e. "201920_S1_1234" no campo "check201920_S1_1234"); estes métodos lêem
 * cada parte da chave.
 */
public class SIENetUtil {

	public static String decodeLectivo(String chave) {
		return parte(chave, 0);
	}

	public static String decodePeriodo(String chave) {
		return parte(chave, 1);
	}

	public static String decodeDiscip(String chave) {
		return parte(chave, 2);
	}

	/**
	 * Splits at most three ways, so a discipline code that contains '_' stays whole; a key with
	 * fewer parts gives null for the missing ones.
	 */
	private static String parte(String chave, int i) {
		String[] partes = chave.split("_", 3);
		return i < partes.length ? partes[i] : null;
	}
}
