/*
 * Holds content for the patents dialog. While that dialog's messages list has entries, the panel
 * paints a rounded highlight behind its children: an error-colored fill at alpha 20 of 255 with a
 * full-color outline.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class RoundedHighlightPanel extends JPanel {
    private GooglePatentsDialog dialog;

    RoundedHighlightPanel(GooglePatentsDialog googlePatentsDialog) {
        super();
        dialog = googlePatentsDialog;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        // The background is filled first, so it does not cover the box; children paint on top of it.
        super.paintComponent(graphics);
        if (!dialog.messages.isEmpty()) {
            Graphics2D g = (Graphics2D) graphics;
            GraphicsUtils.applyBasicHints(g);
            g.setColor(new Color(Preferences.colorError.value.getRed(), Preferences.colorError.value.getGreen(), Preferences.colorError.value.getBlue(), 20));
            // Drawn one pixel in from each edge, two pixels smaller, so the outline is not clipped
            // at the panel border.
            g.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
            g.setColor(Preferences.colorError.value);
            g.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
        }
    }
}
