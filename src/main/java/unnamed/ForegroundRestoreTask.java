/*
 * Event-queue task that shows the hidden windows again, refocusing the handler's program if any
 * were shown.
 */
package unnamed;

final class ForegroundRestoreTask implements Runnable {
	private AppForegroundHandler handler;
	
	ForegroundRestoreTask(AppForegroundHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		WindowFocusManager.restoreWindows(true, handler.project);
	}
}
