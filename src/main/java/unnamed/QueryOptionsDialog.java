/*
 * Undecorated dialog that, outside flat style, draws its own one-pixel gray border, with a gap in
 * the bottom edge as wide as the option button.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JDialog;

final class QueryOptionsDialog extends JDialog {
    private QueryOption query;

    QueryOptionsDialog(QueryOption query, ProgramFrame frame, String title) {
        super(frame, title);
        this.query = query;
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        if (!PlatformFlags.flatStyle) {
            Graphics2D g2d = (Graphics2D)g;
            g2d.setColor(Color.GRAY);
            g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

            int x = getWidth() - 1;
            int y = getHeight() - 1;
            g2d.drawLine(0, 0, x, 0);
            g2d.drawLine(0, 0, 0, y);
            g2d.drawLine(x, 0, x, y);
            // The gap uses the width of the option that created the dialog: a 300-wide dialog with
            // a 20-pixel option leaves x 141 to 160 undrawn.
            g2d.drawLine(0, y, getWidth() / 2 - query.self.getWidth() / 2, y);
            g2d.drawLine(getWidth() / 2 + query.self.getWidth() / 2 + 1, y, x, y);
        }
    }
}
