package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that renders an HTML summary table. Paints the inner HTML editor pane to
 * the panel's graphics context when Swing requests a repaint.
 *
 * @see JPanel
 * @see PropertiesView
 *
 */
final class HtmlPaintPanel extends JPanel {
    private PropertiesView panel;

    /**
     * Construct a new HTML paint panel that displays the HTML summary.
     *
     * @param panel the properties view providing the editor pane content
     */
    HtmlPaintPanel(final PropertiesView panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final void paintComponent(final Graphics graphics) {
        // The editor pane has no parent container, so it is given this panel's size on every paint
        // before it is painted into this panel's graphics.
        panel.editorPane.setSize(getSize());
        panel.editorPane.paint(graphics);
    }
}
