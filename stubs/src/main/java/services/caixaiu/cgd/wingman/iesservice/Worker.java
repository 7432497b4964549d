/*
 * Stand-in for the CGD bank web service's client type services.caixaiu.cgd.wingman.iesservice.Worker
 * (the student's work): the fields the back end sets, kept by name (stubs.cgd.Fields).
 */
package services.caixaiu.cgd.wingman.iesservice;

import javax.xml.bind.JAXBElement;

public class Worker extends stubs.cgd.Fields {

	public void setIsWorker(Boolean value) {
		set("IsWorker", value);
	}

	public void setWorkerTypeCode(JAXBElement<String> value) {
		set("WorkerTypeCode", value);
	}

	public void setFiscalCountryCode(JAXBElement<String> value) {
		set("FiscalCountryCode", value);
	}
}
