/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.FindFormRequest
 * (the keys a form is looked up by): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;

public class FindFormRequest extends stubs.cgd.Fields {

	public void setIES(String value) {
		set("IES", value);
	}

	public void setMemberCategoryCode(JAXBElement<String> value) {
		set("MemberCategoryCode", value);
	}

	public void setMemberNumber(JAXBElement<String> value) {
		set("MemberNumber", value);
	}

	public void setFiscalNumber(JAXBElement<String> value) {
		set("FiscalNumber", value);
	}

	public void setIdCardNumber(JAXBElement<String> value) {
		set("IdCardNumber", value);
	}
}
