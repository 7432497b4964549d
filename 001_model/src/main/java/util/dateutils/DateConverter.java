/*
 * Converts between Date or Timestamp and text through a strict SimpleDateFormat built for the
 * given pattern on each call.
 */
package util.dateutils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Conversões entre datas e texto num formato de SimpleDateFormat. */
public class DateConverter {

	/**
	 * A fresh instance per call avoids sharing a SimpleDateFormat across threads; non-lenient
	 * parsing throws ParseException for day 31 of a 30-day month instead of rolling over.
	 */
	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		return format;
	}

	public static Date stringToDate(String date, String pattern) throws ParseException {
		return format(pattern).parse(date);
	}

	public static String dateToString(Date date, String pattern) {
		return format(pattern).format(date);
	}

	public static Timestamp stringToTimestamp(String date, String pattern) throws ParseException {
		return new Timestamp(stringToDate(date, pattern).getTime());
	}

	public static String timestampToString(Timestamp date, String pattern) {
		return dateToString(date, pattern);
	}

	/** A data escrita em fromPattern reescrita em toPattern. */
	public static String changesStringFormat(String date, String fromPattern, String toPattern)
			throws ParseException {
		// Parses first, so bad input throws before any formatting.
		return dateToString(stringToDate(date, fromPattern), toPattern);
	}
}
