package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JDialog;

/**
 *
 * The popup dialog of a dropdown button.
 */
final class DropdownDialog extends JDialog {

    private DropdownButton owner;

    /**
     * Creates a new dialog for the specified button.
     *
     * @param owner       The owning dropdown button.
     * @param ignore      The frame owning this dialog.
     * @param buttonTitle The title of this dialog.
     */
    DropdownDialog(DropdownButton owner, ProgramFrame ignore, String buttonTitle) {
        super(ignore, buttonTitle);
        this.owner = owner;
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        if (!PlatformFlags.skipBorders) {
            Graphics2D g2 = (Graphics2D) g;

            g2.setColor(Color.GRAY);
            g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

            // Drawn after the contents; the right and bottom edges fall one pixel outside the
            // window and are clipped.
            g2.drawRect(0, 0, this.getWidth(), this.getHeight());
        }
    }
}
