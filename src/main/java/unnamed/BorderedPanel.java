/*
 * Toolbar panel used as the content pane of the quick-colour popup; unless the flat style is on,
 * it draws a grey one-pixel frame.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class BorderedPanel extends FixedToolBar {

    private QuickColorPanel owner;

    BorderedPanel(QuickColorPanel owner, int align) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void paint(Graphics g) {
        // The frame is painted after super.paint, so it lies on top of the child components.
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;

        if (!PlatformFlags.flatStyle) {
            g2.setColor(Color.GRAY);
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
            g2.drawLine(0, 0, 0, getHeight() - 1);
            g2.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
            g2.drawLine(getWidth() - 1, getHeight() - 1, getWidth() - 1, 0);
            // The top edge starts at x = 30, so the first 30 pixels of the top stay open.
            g2.drawLine(30, 0, getWidth() - 1, 0);
        }
    }
}
