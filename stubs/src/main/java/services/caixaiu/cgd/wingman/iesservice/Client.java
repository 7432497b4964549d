/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.Client
 * (the bank client of a form): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;

public class Client extends stubs.cgd.Fields {

	public void setIES(String value) {
		set("IES", value);
	}

	public void setMemberCategoryCode(String value) {
		set("MemberCategoryCode", value);
	}

	public void setGroup(JAXBElement<String> value) {
		set("Group", value);
	}

	public void setMemberNumber(String value) {
		set("MemberNumber", value);
	}
}
