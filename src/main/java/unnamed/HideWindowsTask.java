/*
 * Hides the app windows only when the hide-on-deactivate preference is set.
 */
package unnamed;

final class HideWindowsTask implements Runnable {
	@Override
	public final void run() {
		if (Preferences.hideDialogsOnDeactivate.value)
			WindowFocusManager.hideAppWindows();
	}
}
