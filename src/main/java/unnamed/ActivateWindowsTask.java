/*
 * Records whether any app window holds focus; with none focused and nothing hidden yet, hides the
 * app windows and flags them for a later restore.
 */
package unnamed;

final class ActivateWindowsTask implements Runnable {
	@Override
	public final void run() {
		WindowFocusManager.windowFocused = WindowFocusManager.hasFocusedWindow();

		if (WindowFocusManager.hiddenWindows.isEmpty() && !WindowFocusManager.windowFocused) {
			WindowFocusManager.hideAppWindows();
			WindowFocusManager.restorePending = true;
		}
	}
}
