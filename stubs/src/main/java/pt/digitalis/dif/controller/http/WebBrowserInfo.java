/*
 * Stand-in for the maker's web framework's record of the browser of a request
 * (pt.digitalis.dif.controller.http.WebBrowserInfo): the address the request came from.
 */
package pt.digitalis.dif.controller.http;

public class WebBrowserInfo {

	private final String remoteAddress;

	public WebBrowserInfo(String remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}
}
