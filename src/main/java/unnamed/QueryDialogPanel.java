/*
 * Content pane of the query dialog; in flat style it draws a thick main-color line along its
 * bottom edge under the option button.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class QueryDialogPanel extends JPanel {
    private QueryOption query;

    QueryDialogPanel(QueryOption query) {
        super();
        this.query = query;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (PlatformFlags.flatStyle) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setStroke(new BasicStroke(4, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
            g2d.setColor(Preferences.colorMain.value);
            // The line is centered on the option's width: a width of 20 in a 300-wide panel spans
            // x 140 to 161. The 4-pixel stroke is centered on y = height, so only its upper 2
            // pixels fall inside the panel.
            g2d.drawLine(getWidth() / 2 - query.self.getWidth() / 2, getHeight(), getWidth() / 2 + query.self.getWidth() / 2 + 1, getHeight());
        }
    }
}
