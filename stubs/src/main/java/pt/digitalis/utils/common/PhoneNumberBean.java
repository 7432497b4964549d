/*
 * Stand-in for the maker's phone number split in country code and number (pt.digitalis.utils.common.PhoneNumberBean).
 */
package pt.digitalis.utils.common;

public class PhoneNumberBean {

	private final String countryCode;

	private final String phoneNumber;

	public PhoneNumberBean(String countryCode, String phoneNumber) {
		this.countryCode = countryCode;
		this.phoneNumber = phoneNumber;
	}

	/** The country code with a leading "+", or null when there is none. */
	public String getCountryCodeWithPlusSign() {
		return countryCode == null ? null : "+" + countryCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
