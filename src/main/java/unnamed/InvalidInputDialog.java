/*
 * Dialog titled Invalid Input that shows the caller's text as its message.
 */
package unnamed;

public final class InvalidInputDialog extends DialogMessage {
	public InvalidInputDialog(final String action) {
		super("Invalid Input", action);
	}
}
