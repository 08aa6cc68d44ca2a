/*
 * Event-queue task that restores the hidden windows, passing its flag on as whether to refocus the
 * program.
 */
package unnamed;

final class RestoreWindowsTask implements Runnable {
	private boolean showWindows;
	private AppFrame project;

	RestoreWindowsTask(boolean show, AppFrame program) {
		this.showWindows = show;
		this.project = program;
	}

	@Override
	public final void run() {
		WindowFocusManager.restoreWindows(showWindows, project);
	}
}
