/*
 * Swing panel that applies quality rendering hints when painting and listens for its own component
 * events; moves, shows and hides are ignored.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

public final class GraphicsPanel extends JPanel implements ComponentListener {

    @Override
    public final void paintComponent(final Graphics g) {
        super.paintComponent(g);

        // Swing passes paintComponent a Graphics2D, so the cast holds for normal painting.
        final Graphics2D g2 = (Graphics2D) g;

        GraphicsUtils.applyQualityHints(g2);
        throw null;
    }

    @Override
    public final void componentResized(final ComponentEvent e) {
        throw null;
    }

    @Override
    public final void componentMoved(final ComponentEvent e) {
    }

    @Override
    public final void componentShown(final ComponentEvent e) {
    }

    @Override
    public final void componentHidden(final ComponentEvent e) {
    }
}
