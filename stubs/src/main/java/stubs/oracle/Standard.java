package stubs.oracle;

/** Stand-in for Oracle built-ins (package STANDARD) that H2 lacks. */
public class Standard {

	/** EMPTY_BLOB(): an empty, not null, BLOB value. */
	public static byte[] emptyBlob() {
		return new byte[0];
	}

	/** INSTR(s, t, start, occurrence): where the occurrence-th t begins, searched forwards from start, or backwards
	 * from the end when start is negative; 0 when there is none. */
	public static Integer instr(String s, String t, Integer start, Integer occurrence) {
		if (s == null || t == null || start == null || occurrence == null)
			return null;
		int found = 0;
		if (start > 0)
			for (int i = s.indexOf(t, start - 1); i >= 0; i = s.indexOf(t, i + 1))
				if (++found == occurrence)
					return i + 1;
		if (start < 0)
			for (int i = s.lastIndexOf(t, s.length() + start); i >= 0; i = s.lastIndexOf(t, i - 1))
				if (++found == occurrence)
					return i + 1;
		return 0;
	}
}
