package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The glass pane of the search dialog: while a search runs it dims the dialog and says so.
 */
@SuppressWarnings("serial")
final class SearchGlassPane extends JPanel {
    private SearchDialog dialog;

    SearchGlassPane(SearchDialog searchDialog) {
        super();
        dialog = searchDialog;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        Graphics2D g2d = (Graphics2D) graphics;
        GraphicsUtils.applyBasicHints(g2d);
        // White at alpha 180 of 255 dims the dialog without hiding it.
        g2d.setColor(new Color(255, 255, 255, 180));
        g2d.fillRect(0, 0, getWidth(), getHeight());
        g2d.setColor(Color.DARK_GRAY);
        g2d.setFont(getFont().deriveFont(Font.BOLD));
        String text = "Searching...";
        FontMetrics metrics = g2d.getFontMetrics();
        // Centres the text. Example: height 100 and ascent 12 put the baseline at (100 + 12) / 2 =
        // 56.
        g2d.drawString(text, (getWidth() - metrics.stringWidth(text)) / 2, (getHeight() + metrics.getAscent()) / 2);
    }
}
