/*
 * Stand-in for the maker's phone number utilities (pt.digitalis.utils.common.PhoneUtils).
 */
package pt.digitalis.utils.common;

public class PhoneUtils {

	/**
	 * Splits a phone number as people write it ("912 345 678", "+351 912345678", "00351912345678") in country code and
	 * digits. An international prefix ("+" or "00") is followed by the country code, up to the first blank when there
	 * is one, else the default code when the digits start with it, else three digits; without a prefix the country
	 * code is the default one. An empty number gives the default code and no number.
	 */
	public static PhoneNumberBean processPhoneNumberToBean(String number, String defaultCountryCode) {
		String text = number == null ? "" : number.trim().replaceAll("[-.()]", "");
		if (text.startsWith("00"))
			text = "+" + text.substring(2);
		if (!text.startsWith("+")) {
			String digits = text.replaceAll("\\s", "");
			return new PhoneNumberBean(defaultCountryCode, digits.length() == 0 ? null : digits);
		}
		text = text.substring(1).trim();
		int blank = text.indexOf(' ');
		String digits = text.replaceAll("\\s", "");
		int codeLength = blank > 0 ? blank
				: defaultCountryCode != null && digits.startsWith(defaultCountryCode) ? defaultCountryCode.length()
						: Math.min(3, digits.length());
		return new PhoneNumberBean(digits.substring(0, codeLength), digits.substring(codeLength));
	}
}
