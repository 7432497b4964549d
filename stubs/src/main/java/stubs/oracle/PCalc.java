package stubs.oracle;

/**
 * Stand-in for the SIGES.P_CALC package: general calculations of the SIGES database.
 */
public class PCalc {

	/** A school year code such as 201920 written as 2019/2020. */
	public static String lectFormatado(String lectivo) {
		if (lectivo == null || lectivo.length() != 6)
			return lectivo;
		return lectivo.substring(0, 4) + "/" + lectivo.substring(0, 2) + lectivo.substring(4);
	}
}
