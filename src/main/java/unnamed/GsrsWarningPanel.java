/*
 * Holds the GSRS dialog's warning label. While the dialog's warnings list has entries, the panel
 * paints a rounded box behind the label: a fill in the error color at alpha 20 of 255, outlined in
 * the full error color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class GsrsWarningPanel extends JPanel {
    private GsrsSearchDialog dialog;

    GsrsWarningPanel(GsrsSearchDialog gsrsSearchDialog) {
        super();
        dialog = gsrsSearchDialog;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        // The background is filled first, so it does not cover the box; children follow the box.
        super.paintComponent(graphics);
        if (!dialog.warnings.isEmpty()) {
            Graphics2D g2d = (Graphics2D) graphics;
            GraphicsUtils.applyBasicHints(g2d);
            g2d.setColor(new Color(Preferences.colorError.value.getRed(), Preferences.colorError.value.getGreen(), Preferences.colorError.value.getBlue(), 20));
            // Inset by 1 and shrunk by 2, so the one-pixel outline stays inside the panel's
            // bounds.
            g2d.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
            g2d.setColor(Preferences.colorError.value);
            g2d.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
        }
    }
}
