/*
 * Multi-line text area that wraps long lines at word boundaries and offers a right-click text
 * menu. Every constructor calls configure, so each instance gets both.
 */
package unnamed;

import javax.swing.JTextArea;

public final class WrappingTextArea extends JTextArea {

    public WrappingTextArea() {
        this.configure();
    }

    public WrappingTextArea(final String s) {
        super(s);
        this.configure();
    }

    public WrappingTextArea(final int rows, final int columns) {
        super(rows, columns);
        this.configure();
    }

    public WrappingTextArea(final String s, final int rows, final int columns) {
        super(s, rows, 25);
        this.configure();
    }

    private void configure() {
        this.setLineWrap(true);
        // Wrapping at word boundaries only applies because line wrapping is switched on just
        // above.
        this.setWrapStyleWord(true);
        this.addMouseListener(new TextPopupMenu(this));
    }

}
