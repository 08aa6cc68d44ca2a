/*
 * Queued by show; when it runs and the main frame is not active, it hides the program's windows
 * through WindowFocusManager.
 */
package unnamed;

final class WindowReadyTask implements Runnable {
    private AppFrame window;

    WindowReadyTask(final AppFrame window) {
        this.window = window;
    }

    @Override
    public final void run() {
        if (!this.window.getWindow().getFrame().isActive()) {
            WindowFocusManager.hideAppWindows();
        }
    }
}
