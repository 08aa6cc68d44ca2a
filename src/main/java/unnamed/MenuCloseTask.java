/*
 * Queued after the context menu closes; it switches off the frame's tool handler and restores its
 * cursor.
 */
package unnamed;

final class MenuCloseTask implements Runnable {
    private ContextMenuListener listener;

    MenuCloseTask(final ContextMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.frame.getToolHandler().setEnabled(false);
        this.listener.frame.getCursorManager().restoreCursor();
    }
}
