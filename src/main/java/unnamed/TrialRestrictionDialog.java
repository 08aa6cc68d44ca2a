/*
 * Dialog shown when a feature needs activation; its message links to the website URL supplied by
 * AppInfo.instance.
 */
package unnamed;

public final class TrialRestrictionDialog extends DialogMessage {
	public TrialRestrictionDialog() {
		super(
				"Trial Restriction", "This feature will be enabled when " + AppInfo.instance.getName()
						+ " is activated. You may purchase a license code for " + AppInfo.instance.getName() + " at <a href=\""
						+ AppInfo.instance.getWebsiteUrl() + "\">www." + AppInfo.instance.reset() + "</a>!");
	}
}
