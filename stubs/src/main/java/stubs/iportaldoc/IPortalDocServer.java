// Stands in for the iPortalDoc document server, which can't be had here: Axis's SimpleAxisServer on a free
// loopback port, hosting IPortalDocService as the SOAP service iPortalDocWS (see iportaldoc/server-config.wsdd).
package stubs.iportaldoc;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class IPortalDocServer {
	private final SimpleAxisServer server = new SimpleAxisServer();
	private final String endpoint;

	/** Starts the server on a free port of the loopback address. */
	public IPortalDocServer() throws Exception {
		server.setMyConfig(new FileProvider(IPortalDocServer.class.getResourceAsStream("/iportaldoc/server-config.wsdd")));
		ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		server.setServerSocket(socket);
		endpoint = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort()
				+ "/axis/services/iPortalDocWS";
		server.start(true);
	}

	/** The address of the iPortalDocWS service. */
	public String getEndpoint() {
		return endpoint;
	}

	public void stop() {
		server.stop();
	}
}
