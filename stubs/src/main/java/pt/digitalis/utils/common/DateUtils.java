/*
 * Stand-in for the maker's date helpers (pt.digitalis.utils.common.DateUtils): the members the back end calls.
 */
package pt.digitalis.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/** The date as dd-MM-yyyy. */
	public static String simpleDateToString(Date date) {
		return new SimpleDateFormat("dd-MM-yyyy").format(date);
	}
}
