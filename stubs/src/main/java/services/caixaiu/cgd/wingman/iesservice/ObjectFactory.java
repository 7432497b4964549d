/*
 * Stand-in for the CGD bank web service's client factory services.caixaiu.cgd.wingman.iesservice.ObjectFactory: the
 * XML elements of the form's optional fields, each named after its type and field.
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

public class ObjectFactory {

	private static final String NS = "http://cgd.caixaiu.services/wingman/IESService";

	/**
	 * Each element here is built with JAXB's three-argument constructor, so its scope is
	 * JAXBElement.GlobalScope, whereas factories generated by xjc give a local element the class
	 * declaring it as scope, such as Person.class for Person's Email.
	 */
	private static <T> JAXBElement<T> element(String name, Class<T> type, T value) {
		return new JAXBElement<T>(new QName(NS, name), type, value);
	}

	public JAXBElement<IdentificationCard> createPersonIdentificationCard(IdentificationCard value) {
		return element("IdentificationCard", IdentificationCard.class, value);
	}

	public JAXBElement<XMLGregorianCalendar> createIdentificationCardExpirationDate(XMLGregorianCalendar value) {
		return element("ExpirationDate", XMLGregorianCalendar.class, value);
	}

	public JAXBElement<String> createFindFormRequestMemberCategoryCode(String value) {
		return element("MemberCategoryCode", String.class, value);
	}

	public JAXBElement<String> createClientGroup(String value) {
		return element("Group", String.class, value);
	}

	public JAXBElement<String> createFindFormRequestMemberNumber(String value) {
		return element("MemberNumber", String.class, value);
	}

	public JAXBElement<String> createPersonEmail(String value) {
		return element("Email", String.class, value);
	}

	public JAXBElement<String> createPersonGenderCode(String value) {
		return element("GenderCode", String.class, value);
	}

	public JAXBElement<String> createPersonFiscalNumber(String value) {
		return element("FiscalNumber", String.class, value);
	}

	/**
	 * Since scope is global here, this element has the same name, type and scope as the one
	 * createPersonFiscalNumber makes, and only the setter it is passed to tells the two apart.
	 */
	public JAXBElement<String> createFindFormRequestFiscalNumber(String value) {
		return element("FiscalNumber", String.class, value);
	}

	public JAXBElement<String> createPersonMaritalStatusCode(String value) {
		return element("MaritalStatusCode", String.class, value);
	}

	public JAXBElement<String> createPersonMother(String value) {
		return element("Mother", String.class, value);
	}

	public JAXBElement<String> createPersonFather(String value) {
		return element("Father", String.class, value);
	}

	public JAXBElement<String> createPersonPlaceOfBirthCountryCode(String value) {
		return element("PlaceOfBirthCountryCode", String.class, value);
	}

	public JAXBElement<String> createPersonPlaceOfBirthDistrict(String value) {
		return element("PlaceOfBirthDistrict", String.class, value);
	}

	public JAXBElement<String> createPersonPlaceOfBirthCounty(String value) {
		return element("PlaceOfBirthCounty", String.class, value);
	}

	public JAXBElement<String> createPersonPlaceOfBirthParish(String value) {
		return element("PlaceOfBirthParish", String.class, value);
	}

	public JAXBElement<String> createPersonAddress(String value) {
		return element("Address", String.class, value);
	}

	public JAXBElement<String> createPersonPlace(String value) {
		return element("Place", String.class, value);
	}

	public JAXBElement<String> createPersonDistrict(String value) {
		return element("District", String.class, value);
	}

	public JAXBElement<String> createPersonCounty(String value) {
		return element("County", String.class, value);
	}

	public JAXBElement<String> createPersonParish(String value) {
		return element("Parish", String.class, value);
	}

	public JAXBElement<String> createPersonPostalCode(String value) {
		return element("PostalCode", String.class, value);
	}

	public JAXBElement<String> createPersonCountryOfResidenceCode(String value) {
		return element("CountryOfResidenceCode", String.class, value);
	}

	public JAXBElement<String> createPersonPhone(String value) {
		return element("Phone", String.class, value);
	}

	public JAXBElement<String> createPersonMobilePhone(String value) {
		return element("MobilePhone", String.class, value);
	}

	public JAXBElement<String> createFindFormRequestIdCardNumber(String value) {
		return element("IdCardNumber", String.class, value);
	}

	public JAXBElement<String> createIdentificationCardTypeCode(String value) {
		return element("TypeCode", String.class, value);
	}

	public JAXBElement<String> createIdentificationCardIssuer(String value) {
		return element("Issuer", String.class, value);
	}

	public JAXBElement<String> createWorkerWorkerTypeCode(String value) {
		return element("WorkerTypeCode", String.class, value);
	}

	public JAXBElement<String> createWorkerFiscalCountryCode(String value) {
		return element("FiscalCountryCode", String.class, value);
	}

	public JAXBElement<String> createStudentAcademicDegreeCode(String value) {
		return element("AcademicDegreeCode", String.class, value);
	}
}
