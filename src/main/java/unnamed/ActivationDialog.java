/*
 * Builds the license activation dialog. An integer reason code selects the message, and getReason
 * hands the stored code back to callers. The expiry and trial cases read the current license state
 * (LicenseVerifier.expiry, LicenseType.current()) at construction time, so the text reflects that
 * state when the dialog is created. The second constructor covers codes 0, 1, 2, 4, 5, 6 and 7;
 * any other code sets no message in this constructor.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActivationDialog extends DialogMessage {
	private final int reason;

	public ActivationDialog(final int reason, final String shutdownMessage) {
		super("Activate " + AppInfo.instance.getName());
		this.reason = 2;
		this.setMessage(AppInfo.instance.getName() + " is shutting down: " + shutdownMessage);
	}

	public ActivationDialog(final int reason) {
		super("Activate " + AppInfo.instance.getName());
		this.reason = reason;
		switch (reason) {
		case 0:
			this.setMessage(
					"No valid license for " + AppInfo.instance.getName() + " was found. Please enter your license code.");
			break;
		case 1:
			// expiry holds epoch milliseconds as decimal text. Non-numeric text makes
			// Long.parseLong throw NumberFormatException. The date is shown as a two-digit month,
			// day and year.
			final Date date = new Date(Long.parseLong(LicenseVerifier.expiry));
			final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
			this.setMessage("Your " + AppInfo.instance.getName() + " "
					+ (LicenseType.current() == LicenseType.TRIAL ? "trial" : "subscription") + " expired on "
					+ sdf.format(date) + ". We hope you decide to purchase a license code at "
					+ HtmlUtils.makeSelfLink(WebUrls.getStoreUrl()) + ".");
			break;
		case 2:
		case 5:
			this.setMessage(AppInfo.instance.getName() + " is shutting down: " + reason);
			break;
		case 4:
			this.setMessage("A "
					+ (LicenseType.current() == LicenseType.TRIAL ? "trial" : "subscription")
					+ " was already activated on this computer. We hope you decide to purchase a license code at "
					+ HtmlUtils.makeSelfLink(WebUrls.getStoreUrl()) + ".");
			break;
		case 6:
			this.setMessage(AppInfo.instance.getName()
					+ " was unable to verify the site license configuration. Please contact your site administrator or instructor.");
			// Only this case also fills the details pane, with HTML sections for users and for
			// site administrators.
			this.setDetails("<h2>Error</h2>" + AppInfo.instance.getName()
					+ " is unable to validate the site license configuration. Please contact your site administrator or your instructor to investigate the problem."
					+ "<br><br><h2>For Site Administrators</h2> Double check that the site license configuration is setup correctly. If this error persists, contact Corvane at "
					+ HtmlUtils.makeSelfLink(WebUrls.getContactUrl()) + ".");
			break;
		case 7:
			this.setMessage("Your license has been reset, and this activation is no longer valid. "
					+ AppInfo.instance.getName() + " is shutting down.");
		}
	}

	public final int getReason() {
		return this.reason;
	}
}
