/*
 * Dialog for an unsupported platform: code 0 reports the OS name, and code 1 also reports the OS
 * version, both read from Java system properties.
 */
package unnamed;

public final class UnsupportedOsDialog extends DialogMessage {

	public UnsupportedOsDialog(final int error) {
		super(title(error), message(error));
	}

	/**
	 * Codes other than 0 and 1 yield a null title here and a null message below.
	 */
	private static String title(final int error) {
		return switch (error) {
		case 0 -> "Unsupported Operating System";
		case 1 -> "Unsupported Operating System Version";
		default -> null;
		};
	}

	private static String message(final int error) {
		return switch (error) {
		case 0 ->
			AppInfo.instance.getName() + " is not supported on " + System.getProperty("os.name") + ".";
		case 1 ->
			AppInfo.instance.getName() + " is supported on " + System.getProperty("os.name") + ", but we do not support version "
					+ System.getProperty("os.version") + ".";
		default -> null;
		};
	}
}
