/*
 * Runs one round trip against a local iPortalDoc server through the proxy: it checks a licence,
 * signs in, stores two entities, lists all entities and adds user 7 to groups 3 and 5, printing
 * each reply. The finally block stops the server even when a call throws.
 */
package examples;

import pt.pellatra.wwww.Entity;
import pt.pellatra.wwww.IPortalDocWSPortTypeProxy;
import pt.pellatra.wwww.Key;
import stubs.iportaldoc.IPortalDocServer;

/** Starts the iPortalDoc stand-in on loopback and calls it through the proxy, as the portal would. */
public class IPortalDocExample {
	public static void main(String[] args) throws Exception {
		IPortalDocServer server = new IPortalDocServer();
		try {
			IPortalDocWSPortTypeProxy proxy = new IPortalDocWSPortTypeProxy(server.getEndpoint());
			System.out.println("endpoint: " + proxy.getEndpoint());
			System.out.println("licence ok: " + proxy.checkLicenseIpdoc("KEY-1"));
			Key key = proxy.userAuthentication("secretaria", "segredo");
			System.out.println("session of " + key.getUsername() + ": " + key.getSession_id());
			for (String name : new String[] { "Escola Superior de Tecnologia", "Servicos Academicos" }) {
				Entity entity = new Entity();
				entity.setName(name);
				System.out.println("stored entity " + proxy.setEntity(entity).getId() + ": " + name);
			}
			for (Entity entity : proxy.getAllEntities())
				System.out.println("entity " + entity.getId() + ": " + entity.getName());
			// The name is fully qualified because the bare name Error would mean java.lang.Error,
			// which is imported implicitly.
			pt.pellatra.wwww.Error error = proxy.associateUserToGroups(key.getSession_id(), 7, new int[] { 3, 5 }, "add");
			System.out.println("groups: " + error.getCode() + " " + error.getDescription());
		} finally {
			server.stop();
		}
	}
}
