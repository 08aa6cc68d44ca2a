package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel behind the search warnings: a faint rounded error box while warnings exist.
 */
@SuppressWarnings("serial")
final class RoundedPanel extends JPanel {
    private SearchDialog dialog;

    RoundedPanel(SearchDialog searchDialog) {
        super();
        dialog = searchDialog;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        // Only the error box depends on warnings; super.paintComponent runs on every paint.
        if (!dialog.warnings.isEmpty()) {
            Graphics2D g2d = (Graphics2D) graphics;
            // The hints go on the shared Graphics, so they also apply to super.paintComponent.
            GraphicsUtils.applyBasicHints(g2d);
            // The error colour at alpha 20 of 255 gives a faint tint. The rim below uses the full
            // colour.
            g2d.setColor(new Color(Preferences.colorError.value.getRed(), Preferences.colorError.value.getGreen(), Preferences.colorError.value.getBlue(), 20));
            // Inset by 1 and 2 pixels smaller so the outline stays inside the panel; the corner
            // arcs are 10 pixels.
            g2d.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
            g2d.setColor(Preferences.colorError.value);
            g2d.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);
        }
        super.paintComponent(graphics);
    }
}
