/*
 * Stand-in for the maker's string helpers (pt.digitalis.utils.common.StringUtils): the members the back end calls,
 * written from their call sites.
 */
package pt.digitalis.utils.common;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	public static boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static boolean isNotBlank(String value) {
		return !isBlank(value);
	}

	/** value cut to maxLength characters, ending in "..." when cut. */
	public static String abbreviate(String value, int maxLength) {
		if (value == null || value.length() <= maxLength)
			return value;
		return value.substring(0, Math.max(0, maxLength - 3)) + "...";
	}

	/** value cut to length characters by putting middle in place of its centre. */
	public static String abbreviateMiddle(String value, String middle, int length) {
		if (value == null || value.length() <= length || length <= middle.length())
			return value;
		int kept = length - middle.length();
		int start = (kept + 1) / 2;
		return value.substring(0, start) + middle + value.substring(value.length() - (kept - start));
	}

	/** value filled on the left with fill up to length characters. */
	public static String fillStringLeft(String value, int length, String fill) {
		StringBuilder res = new StringBuilder(value == null ? "" : value);
		while (res.length() < length)
			res.insert(0, fill);
		return res.toString();
	}
}
