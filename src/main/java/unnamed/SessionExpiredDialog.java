/*
 * Fixed dialog telling the user to log in again; its details are empty.
 */
package unnamed;

public final class SessionExpiredDialog extends DialogMessage {
	public SessionExpiredDialog() {
			super("Session Expiration", "Your session has expired. Please log in again.",
					"");
	}
}
