package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 *
 * The contents panel of a dropdown button.
 */
final class DropdownPanel extends FixedToolBar {

    private DropdownButton owner;

    /**
     * Creates a new panel for the specified button.
     *
     * @param owner       The owning dropdown button.
     * @param orientation Not used; the panel is always created with orientation 0.
     */
    DropdownPanel(DropdownButton owner, int orientation) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        if (!PlatformFlags.skipBorders) {
            Graphics2D g2 = (Graphics2D) g;

            g2.setColor(Color.GRAY);
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

            // The width and height are not reduced by one, so the right and bottom edges fall
            // outside the panel and are clipped.
            g2.drawRect(0, 0, this.getWidth(), this.getHeight());
        }
    }
}
