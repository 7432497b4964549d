/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.Person
 * (the person of a form): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

public class Person extends stubs.cgd.Fields {

	public void setName(String value) {
		set("Name", value);
	}

	public void setEmail(JAXBElement<String> value) {
		set("Email", value);
	}

	public void setGenderCode(JAXBElement<String> value) {
		set("GenderCode", value);
	}

	public void setBirthDate(XMLGregorianCalendar value) {
		set("BirthDate", value);
	}

	public void setFiscalNumber(JAXBElement<String> value) {
		set("FiscalNumber", value);
	}

	public void setMaritalStatusCode(JAXBElement<String> value) {
		set("MaritalStatusCode", value);
	}

	public void setMother(JAXBElement<String> value) {
		set("Mother", value);
	}

	public void setFather(JAXBElement<String> value) {
		set("Father", value);
	}

	public void setPlaceOfBirthCountryCode(JAXBElement<String> value) {
		set("PlaceOfBirthCountryCode", value);
	}

	public void setPlaceOfBirthDistrict(JAXBElement<String> value) {
		set("PlaceOfBirthDistrict", value);
	}

	public void setPlaceOfBirthCounty(JAXBElement<String> value) {
		set("PlaceOfBirthCounty", value);
	}

	public void setPlaceOfBirthParish(JAXBElement<String> value) {
		set("PlaceOfBirthParish", value);
	}

	public void setNationalities(ArrayOfstring value) {
		set("Nationalities", value);
	}

	public void setAddress(JAXBElement<String> value) {
		set("Address", value);
	}

	public void setPlace(JAXBElement<String> value) {
		set("Place", value);
	}

	public void setDistrict(JAXBElement<String> value) {
		set("District", value);
	}

	public void setCounty(JAXBElement<String> value) {
		set("County", value);
	}

	public void setParish(JAXBElement<String> value) {
		set("Parish", value);
	}

	public void setPostalCode(JAXBElement<String> value) {
		set("PostalCode", value);
	}

	public void setCountryOfResidenceCode(JAXBElement<String> value) {
		set("CountryOfResidenceCode", value);
	}

	public void setPhone(JAXBElement<String> value) {
		set("Phone", value);
	}

	public void setMobilePhone(JAXBElement<String> value) {
		set("MobilePhone", value);
	}

	private JAXBElement<IdentificationCard> identificationCard;

	/**
	 * Only IdentificationCard keeps a field and getter in this stub; every other setter just hands
	 * its value to Fields.set, which drops the JAXBElement wrapper, whereas a generated JAXB class
	 * has a field and getter for each property.
	 */
	public JAXBElement<IdentificationCard> getIdentificationCard() {
		return identificationCard;
	}

	public void setIdentificationCard(JAXBElement<IdentificationCard> value) {
		identificationCard = value;
		set("IdentificationCard", value);
	}
}
