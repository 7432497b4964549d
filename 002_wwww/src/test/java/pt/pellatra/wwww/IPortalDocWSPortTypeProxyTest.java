/*
 * Checks the iPortalDoc port proxy against a local IPortalDocServer started once for the class and
 * stopped after all tests: calls through the proxy return the server's answers, a nulled port is
 * rebuilt for the proxy's endpoint, and setEndpoint puts the address on the stub.
 */
package pt.pellatra.wwww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.xml.rpc.Stub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.iportaldoc.IPortalDocServer;

public class IPortalDocWSPortTypeProxyTest {
	private static IPortalDocServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new IPortalDocServer();
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Test
	public void callsGoToTheStandInAsSoapOperations() throws Exception {
		IPortalDocWSPortTypeProxy proxy = new IPortalDocWSPortTypeProxy(server.getEndpoint());
		assertFalse(proxy.checkLicenseIpdoc("KEY-1"));
		Key key = proxy.userAuthentication("ana", "pw");
		Entity entity = new Entity();
		entity.setName("Reitoria");
		// The entity is read back by the id that setEntity returned.
		int id = proxy.setEntity(entity).getId();
		assertEquals("Reitoria", proxy.getEntity(id).getName());
		Entity[] all = proxy.getAllEntities();
		// The entity just set is expected as the last one listed.
		assertEquals(id, all[all.length - 1].getId());
		// Groups are sent as {5, 3}, but the expected description lists them sorted.
		Error error = proxy.associateUserToGroups(key.getSession_id(), 7, new int[] { 5, 3 }, "add");
		assertEquals("user 7 in groups [3, 5]", error.getDescription());
	}

	@Test
	public void portRecreatedForTheEndpointWhenNull() throws Exception {
		IPortalDocWSPortTypeProxy proxy = new IPortalDocWSPortTypeProxy(server.getEndpoint());
		Field port = IPortalDocWSPortTypeProxy.class.getDeclaredField("iPortalDocWSPortType");
		port.setAccessible(true);
		// Nulling the private port by reflection makes the next call rebuild it.
		port.set(proxy, null);
		assertFalse(proxy.checkLicenseIpdoc("KEY-1"));
		assertEquals(server.getEndpoint(), ((Stub) port.get(proxy))._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
	}

	@Test
	public void endpointIsSetOnTheStub() {
		IPortalDocWSPortTypeProxy proxy = new IPortalDocWSPortTypeProxy();
		assertNull(proxy.getEndpoint());
		// No call is made, so nothing needs to listen at port 1.
		proxy.setEndpoint("http://127.0.0.1:1/axis/services/iPortalDocWS");
		assertEquals("http://127.0.0.1:1/axis/services/iPortalDocWS",
				((Stub) proxy.getIPortalDocWSPortType())._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
	}
}
