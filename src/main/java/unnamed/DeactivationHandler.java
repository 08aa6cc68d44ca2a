/*
 * Deactivates this copy's license and, on success, removes the local signature file and license
 * directory and then exits the application. The server reply goes to handleResponse, where an
 * error child selects by code between doing nothing, deleting the signature file and exiting, or
 * showing a warning. A connection failure goes to handleError.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;

import org.jdom2.Element;

/**
 * This is the implementation of {@link LicenseRequest} for deactivating a license.
 *
 */

public final class DeactivationHandler extends LicenseRequest {

	/**
	 * Request number 301, with the user.home system property as the key parameter, which is the
	 * same key the activation request sends.
	 */
	public DeactivationHandler(AppFrame app) {
		super(app, 301);
		parameters.put("key", System.getProperty("user.home"));
	}

	@Override
	protected final void handleResponse(Element element) {
		if (element.getChild("error") != null) {
			switch (Integer.parseInt(element.getChild("error").getAttributeValue("value"))) {
				// These three codes are ignored: the method returns with no dialog and the
				// application keeps running.
				case 30101:
				case 30103:
				case 30104:
					break;
				case 30102:
				case 30106:
					// Codes 30102 and 30106 remove the signature file even though the request
					// failed, then show the dialog and exit; a failed delete is only printed.
					try {
						Files.delete(AppPaths.signatureFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					new MessageDialog(MessageType.WARNING, new ActivationDialog(2, element.getChild("error").getAttributeValue("value")), app.getWindow().getFrame(), null).configure();
					app.exit();
					break;
				case 30110:
					// maximum deactivations reached
					new MessageDialog(MessageType.WARNING, new InvalidInputDialog("This code has already been deactivated the maximum allowed number of times."), app.getWindow().getFrame(), null).configure();
					break;
				case 30111:
				case 30112:
				case 30113:
					new MessageDialog(MessageType.WARNING, new DialogMessage("Deactivation Error",
							"An error occured (" + element.getChild("error").getAttributeValue("value")
									+ "). Please contact support: "
									+ HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl())), app.getWindow().getFrame(), null).configure();
					break;
				default: // unknown error
					new MessageDialog(MessageType.ERROR, new DialogMessage("Deactivation Error",
							"An unknown deactivation error occured. Please contact support: "
									+ HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl())), app.getWindow().getFrame(), null).configure();
					break;
			}
			return;
		}
		// Parsed before anything is deleted, so a missing or non-numeric value attribute throws
		// before the signature file is touched.
		int remainingTokens = Integer.parseInt(element.getChild("response").getAttributeValue("value"));
		try {
			// If deleting the signature file fails, the success dialog and the directory removal
			// are skipped, but app.exit below still runs.
			Files.delete(AppPaths.signatureFile);
			new MessageDialog(MessageType.CONFIRM, new DialogMessage("Deactivation Success",
					"This copy of " + AppInfo.current.getName() + " was successfully deactivated. Please view the detailed information before closing this message.",
					"There are now " + remainingTokens + " tokens remaining on your license code. "
							+ AppInfo.current.getName() + " will shut down after you close this message." + "<br><br>"
							+ "Your license code is:<br><br><small><b><center>"
							+ TextFormatter.formatUuid(LicenseVerifier.hash) + "</center></b></small>"), app.getWindow().getFrame(), null).configure();
			FileUtils.deleteRecursively(AppPaths.licenseDirectory);
		} catch (IOException e) {
			e.printStackTrace();
		}
		app.exit();
	}
	
	@Override
	protected final void handleError(ConnectionFailureDialog failure) {
		failure.showDetails("Attempting to deactivate this copy of " + AppInfo.current.getName() + ".");
		new MessageDialog(MessageType.ERROR, failure, app.getWindow().getFrame(), null).configure();
	}
	
}
