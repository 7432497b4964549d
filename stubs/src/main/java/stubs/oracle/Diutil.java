package stubs.oracle;

/** Stand-in for Oracle's SYS.DIUTIL package: INT_TO_BOOL, 0 false, other numbers true, null null. */
public class Diutil {

	public static Boolean intToBool(Integer value) {
		return value == null ? null : value != 0;
	}
}
