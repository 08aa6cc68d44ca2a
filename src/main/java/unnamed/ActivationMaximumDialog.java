/*
 * Fixed dialog shown when a license code has reached its activation limit; the message ends with a
 * link to reset the license.
 */
package unnamed;

public final class ActivationMaximumDialog extends DialogMessage {
	public ActivationMaximumDialog() {
		super("Activation Maximum",
				"This code has already been used to activate " + AppInfo.instance.getName()
						+ " the maximum allowed number of times. Deactivate another copy to use this license code again or reset your license here: "
						+ HtmlUtils.makeLink("https://www.corvane.example/support/reset-license", "Reset License"));
	}
}
