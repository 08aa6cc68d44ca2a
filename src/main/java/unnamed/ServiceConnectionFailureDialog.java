/*
 * Dialog for an unreachable online service. The message names the service, and the details show
 * the attempted query as both the link target and the link text, then explain that an internet
 * connection is required.
 */
package unnamed;

public final class ServiceConnectionFailureDialog extends DialogMessage {
	public ServiceConnectionFailureDialog(final String serviceName, final String query) {
		super("Connection Failure", AppInfo.instance.getName() + " can not access " + serviceName + "'s online services.",
				"Attempted to query " + serviceName + "'s online system with the following query:<br><br><a href=\"" + query
						+ "\">" + query + "</a><br><br>" + AppInfo.instance.getName()
						+ " requires an active internet connection to access " + serviceName
						+ "'s online services. Please check to make sure your internet connection is functioning properly. Otherwise, "
						+ serviceName + " is having technical difficulties and should be back in service within a few hours.");
	}
}
