/*
 * Connection-failure dialog whose message and HTML details both depend on an error code. The
 * constructor fills the message from connectionMessage and leaves the details empty; showDetails
 * builds them later, optionally prefixed by the failed action. Code 2 means an update check, and
 * showUpdateFailure switches to it. The long help texts are assembled once in the static block
 * when the class loads, so they exist before any instance calls showDetails.
 */
package unnamed;

/**
 * Error dialog shown when connecting to the vendor's servers fails.
 */
public final class ConnectionFailureDialog extends DialogMessage {
	/**
	 * HTML help for codes 0 and 1, shown after any action prefix.
	 */
	private static final String troubleshootingHtml;
	/**
	 * Used only by code 2, followed by a note on disabling the updater.
	 */
	private static final String inaccessibleMessage;
	/**
	 * Not final because showUpdateFailure replaces it with 2.
	 */
	private int errorType;

	public ConnectionFailureDialog(int errorType) {
		super("Connection Failure", connectionMessage(errorType), "");
		this.errorType = errorType;
	}

	private static String connectionMessage(int errorType) {
		// Code 2 and any unlisted code get an empty message.
		return switch (errorType) {
		case 0 -> AppInfo.instance.getName() + " cannot connect to the internet.";
		case 1 ->
			AppInfo.instance.getName() + " is unable to communicate to the internet. Please contact your administrator for assistance.";
		case 3 ->
			"When attempting to connect to Corvane servers, " + AppInfo.instance.getName() + " was redirected to a different destination.";
		case 4 ->
			"The Corvane servers are inaccessable and the url connection has timed out.";
		default -> "";
		};
	}

	public final void showDetails(String action) {
		// For code 2 the caller's action is replaced, so the Action section is always shown.
		if (errorType == 2) {
			action = "Checking with Corvane for " + AppInfo.instance.getName() + " updates.";
		}

		String updateActionStr = "";
		// A null or empty action gives no Action heading, and the details then start directly with
		// the explanation.
		if (action != null && action.length() > 0) {
			updateActionStr = "<h2>Action</h2>" + action + " Unfortunately this action has failed. Sorry for any inconvenience."
					+ "<br><br><h2>Explanation</h2>";
		}

		// Codes outside 0 to 4 leave the details untouched.
		switch (errorType) {
		case 0, 1:
			setDetails(updateActionStr + troubleshootingHtml);
			break;
		case 2:
			setDetails(updateActionStr + inaccessibleMessage
					+ "<br><br>You may disable the automatic updater and opt to check for updates manually in the Preferences menu.");
			break;
		case 3:
			setDetails(updateActionStr + AppInfo.instance.getName()
					+ " may be trying to connect to the internet through a proxy or internet service that is directing you to an initial login screen."
					+ "<br><br><h2>Solution</h2>Open your internet browser and log into your internet service.");
			break;
		case 4:
			setDetails(updateActionStr
					+ "Most likely, the company that hosts our servers is experiencing technical difficulties. We apologize for any inconveniences. We are doing everything in our power to restore our servers and ensure that this event does not happen again.");
			break;
		}
	}

	/**
	 * Calls showDetails with null, but code 2 supplies its own action text.
	 */
	public final void showUpdateFailure(int error) {
		errorType = 2;
		showDetails(null);
	}

	static {
		StringBuilder troubleshooting = new StringBuilder();
		troubleshooting.append("Could not connect to the Corvane server, please double check your internet connections and try again.");
		troubleshooting.append("<br><br><h2>Toubleshooting</h2><br>");
		troubleshooting.append("<h3>Firewall Issues</h3>");
		troubleshooting.append("<p>If you connect to the internet through any firewall (corporate or personal) that blocks Java applications, "
				+ "you must contact a system administrator to allow " + AppInfo.instance.getName() + " to connect to the internet. "
				+ "There are no exceptions to our activation procedure.</p>");
		// The server origin comes from WebUrls.getBaseUrl at class load time.
		troubleshooting.append("<p>" + AppInfo.instance.getName() + " connects to our activation server via <strong>HTTPS</strong>, "
				+ "port <strong>443</strong>, at the following origin: <strong>" + WebUrls.getBaseUrl() + "</strong></p><br>");
		troubleshooting.append("<h3>Proxy Issues</h3>");
		troubleshooting.append("<p>If you use a proxy to access the internet, " + AppInfo.instance.getName() + " will use the default system "
				+ "proxy information to connect to the internet. If that fails, then you will need to manually define the proxy "
				+ "settings in the 'proxy.config' file that is located in the 'config' folder in the " + AppInfo.instance.getName()
				+ " installation folder.</p>");
		troubleshootingHtml = troubleshooting.toString();
		inaccessibleMessage = "Due to unknown reasons, the Corvane servers are inaccessible. This situation will resolve itself soon. If you continue to see this message, please contact support: "
				+ HtmlUtils.makeSelfLink(WebUrls.getContactUrl());
	}

}
