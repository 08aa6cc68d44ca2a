package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 *
 * The contents panel of a dropdown toggle button.
 */
final class PopupPanel extends FixedToolBar {

    /**
     * The set of options available to the owner.
     */
    private AbstractToggleIconButton[] options;

    private DropdownToggleButton owner;

    /**
     * Creates a new panel for the specified button.
     *
     * @param owner       The owning dropdown button.
     * @param orientation Not used; the panel is always created with orientation 0.
     * @param options     The set of options available to the owner.
     */
    PopupPanel(DropdownToggleButton owner, int orientation, AbstractToggleIconButton[] options) {
        // The orientation argument is ignored; zero is always passed to the superclass.
        super(0);
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;

        // Borders are drawn on top of the children unless the platform flag turns them off.
        if (!PlatformFlags.skipBorders) {
            g2.setColor(Color.GRAY);
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

            g2.drawLine(0, 0, 0, this.getHeight() - 1);
            g2.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1);
            g2.drawLine(this.getWidth() - 1, this.getHeight() - 1, this.getWidth() - 1, 0);

            // Top edge, leaving out the part above the first option.
            g2.drawLine(this.options[0].getWidth(), 0, this.getWidth() - 1, 0);
        }
    }
}
