/*
 * Plain Swing panel with no behaviour beyond JPanel's own.
 */
package unnamed;

import javax.swing.JPanel;

public final class CanvasPanel extends JPanel {
}
