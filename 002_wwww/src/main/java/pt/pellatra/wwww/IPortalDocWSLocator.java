package pt.pellatra.wwww;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** The iPortalDoc web service (iPortalDocWS): hands out its port, an Axis stub; it names no address of its own. */
public class IPortalDocWSLocator extends org.apache.axis.client.Service {

	/** The port with no endpoint address: the caller sets it on the stub. */
	public IPortalDocWSPortType getiPortalDocWSPort() throws ServiceException {
		return getiPortalDocWSPort(null);
	}

	/** The port sending its operations to portAddress. */
	public IPortalDocWSPortType getiPortalDocWSPort(URL portAddress) throws ServiceException {
		IPortalDocWSBindingStub stub = new IPortalDocWSBindingStub(portAddress, this);
		stub.setPortName("iPortalDocWSPort");
		return stub;
	}
}
