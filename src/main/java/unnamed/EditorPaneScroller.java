package unnamed;

import java.awt.Rectangle;

import javax.swing.JEditorPane;

/**
 * A Runnable used by the ScrollNudgeThread to scroll a JEditorPane
 */
final class EditorPaneScroller implements Runnable {

    /** The JEditorPane to scroll */
    private JEditorPane pane;

    /**
     * Constructs a new EditorPaneScroller
     */
    EditorPaneScroller(final JEditorPane pane) {
        super();

        this.pane = pane;
    }

    @Override
    public final void run() {
        // A 1x1 rectangle at the origin scrolls the view to the top left corner.
        pane.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
    }
}
