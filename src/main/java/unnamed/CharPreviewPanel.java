/*
 * Paints the hovered character large inside a framed white box, with its code point in hexadecimal
 * beneath it. It reads the text from the shared display and the four nibbles from the dialog. It
 * draws nothing while the display holds no text.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.JPanel;

final class CharPreviewPanel extends JPanel {
    private CharacterDisplay display;
    private UnicodeSelectionDialog dialog;

    CharPreviewPanel(UnicodeSelectionDialog dialog, LayoutManager manager, CharacterDisplay display) {
        super(manager);
        this.dialog = dialog;
        this.display = display;
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        if (display.getText() != null) {
            Font font;
            Font displayFont;
            // Only the first char is tested; if the preferred 40-point font cannot show it, the
            // configured unicode font at 40 points is used instead.
            if ((font = Preferences.createFont(40.0F)).canDisplay(display.getText().charAt(0))) {
                displayFont = font;
            } else {
                displayFont = new Font(Preferences.unicodeFont.value, Font.PLAIN, 40);
            }
            graphics.setFont(displayFont);
            Dimension dimension = Helpers.dimensionHelper.measure((Graphics2D) graphics, display.getText(), displayFont);
            Graphics2D g2;
            (g2 = (Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            Stroke stroke = g2.getStroke();
            g2.setStroke(new BasicStroke(2.0F));
            g2.setColor(Color.BLACK);
            // A black rectangle with a white one drawn inside it leaves a frame: with the white at
            // 5 to width plus 15 and the black at 4 to width plus 17, the frame is 1 pixel on the
            // left and top and 2 on the right and bottom.
            g2.fillRect(4, 4, dimension.width + 13, dimension.height + 15);
            g2.setColor(Color.WHITE);
            g2.fillRect(5, 5, dimension.width + 10, dimension.height + 12);
            g2.setColor(Color.BLACK);
            // The baseline is set at 10 plus the measured height so the glyph sits inside the
            // white box.
            g2.drawString(display.getText(), 10, 10 + dimension.height);
            g2.setFont(Preferences.createFont(12.0F));
            // The four nibbles are shifted into one value, high row first: high row 0, high column
            // 3, low row 11 and low column 1 give 0x03b1, printed as "3b1".
            String hex = Integer.toString((dialog.highRow << 12) + (dialog.highColumn << 8) + (dialog.lowRow << 4) + dialog.lowColumn, 16);
            StringBuilder builder = new StringBuilder();
            // Left-pads with zeros to four digits, so "3b1" becomes "03b1" and the label reads
            // "U-03b1".
            for (int i = 0; i < 4 - hex.length(); i++) {
                builder.append('0');
            }
            builder.append(hex);
            g2.drawString("U-" + builder.toString(), 6, 30 + dimension.height);
            g2.setStroke(stroke);
        }
    }
}
