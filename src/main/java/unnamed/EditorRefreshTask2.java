/*
 * Runnable that repositions the given editor overlay, so that work can be queued on the event
 * thread.
 */
package unnamed;

final class EditorRefreshTask2 implements Runnable {
    private EditorOverlay editor;

    EditorRefreshTask2(EditorOverlay editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        editor.reposition();
    }
}
