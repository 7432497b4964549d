package stubs.oracle;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Stand-in for the SIGES.P_MANU_SIGES package: maintenance helpers of the SIGES database.
 */
public class PManuSiges {

	/** Working days (Monday to Friday) after inicio up to fim; negative when fim comes first. */
	public static Integer diasUteis(Timestamp inicio, Timestamp fim) {
		if (inicio == null || fim == null)
			return null;
		int sign = fim.before(inicio) ? -1 : 1;
		Calendar day = Calendar.getInstance(), end = Calendar.getInstance();
		day.setTime(sign > 0 ? inicio : fim);
		end.setTime(sign > 0 ? fim : inicio);
		int res = 0;
		for (day.add(Calendar.DATE, 1); !day.after(end); day.add(Calendar.DATE, 1))
			if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
				res++;
		return sign * res;
	}
}
