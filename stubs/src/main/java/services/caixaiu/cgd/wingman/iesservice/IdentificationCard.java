/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.IdentificationCard
 * (an identity document): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

public class IdentificationCard extends stubs.cgd.Fields {

	public void setNumber(String value) {
		set("Number", value);
	}

	public void setExpirationDate(JAXBElement<XMLGregorianCalendar> value) {
		set("ExpirationDate", value);
	}

	public void setTypeCode(JAXBElement<String> value) {
		set("TypeCode", value);
	}

	public void setIssuer(JAXBElement<String> value) {
		set("Issuer", value);
	}
}
