package unnamed;

import java.awt.Rectangle;

import javax.swing.JTextArea;

/**
 * A Runnable used by the ScrollNudgeThread to scroll a JTextArea
 */
final class TextAreaScroller implements Runnable {

    /** The JTextArea to scroll */
    private JTextArea area;

    /**
     * Constructs a new TextAreaScroller
     */
    TextAreaScroller(final JTextArea a) {
        area = a;
    }

    @Override
    public final void run() {

        // A 1x1 rectangle at the origin scrolls the view to the top left corner.
        area.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
    }
}
