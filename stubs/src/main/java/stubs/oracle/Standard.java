package stubs.oracle;

/** Stand-in for Oracle built-ins (package STANDARD) that H2 lacks. */
public class Standard {

	/** EMPTY_BLOB(): an empty, not null, BLOB value. */
	public static byte[] emptyBlob() {
		return new byte[0];
	}
}
