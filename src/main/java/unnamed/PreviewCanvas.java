package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The drawing of PreviewPanel: the image as a box in proportion to its width and height (the
 * typed size, or the content bounds when sized automatically), the content area inside the border
 * buffer drawn dashed, and the size formulas below and beside the box.
 */
final class PreviewCanvas extends JPanel
{
    private final PreviewPanel panel;

    PreviewCanvas(PreviewPanel panel)
    {
        this.panel = panel;
    }

    @Override
    protected final void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        GraphicsUtils.applyQualityHints(g2);
        double width = panel.sizeFromBounds ? panel.bounds.getWidth() : panel.widthPx;
        double height = panel.sizeFromBounds ? panel.bounds.getHeight() : panel.heightPx;
        double outerWidth = width + 2 * panel.borderBuffer;
        double outerHeight = height + 2 * panel.borderBuffer;
        // A size of zero or less draws nothing and avoids dividing by zero below.
        if (outerWidth <= 0 || outerHeight <= 0)
        {
            return;
        }
        FontMetrics metrics = g2.getFontMetrics();
        // room for the width formula below and the height formula on the right
        int margin = 10;
        // Room is kept for the height formula plus a 5 pixel gap. Max(1, …) keeps the scale
        // positive when the panel is very small.
        int available = Math.max(1, getWidth() - 2 * margin - metrics.stringWidth(panel.buildSizeLabel(true)) - 5);
        int availableHeight = Math.max(1, getHeight() - 2 * margin - metrics.getHeight() - 5);
        // The smaller scale keeps proportions. Example: outer 200 by 100 with 100 by 100 available
        // gives 0.5, a 100 by 50 box.
        double fit = Math.min(available / outerWidth, availableHeight / outerHeight);
        int boxWidth = (int) Math.round(outerWidth * fit);
        int boxHeight = (int) Math.round(outerHeight * fit);
        // The border buffer is scaled by the same factor as the box.
        int buffer = (int) Math.round(panel.borderBuffer * fit);
        g2.setColor(Color.WHITE);
        g2.fillRect(margin, margin, boxWidth, boxHeight);
        g2.setColor(Color.GRAY);
        g2.drawRect(margin, margin, boxWidth, boxHeight);
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 3, 3 }, 0));
        g2.drawRect(margin + buffer, margin + buffer, boxWidth - 2 * buffer, boxHeight - 2 * buffer);
        g2.setColor(getForeground());
        g2.drawString(panel.buildSizeLabel(false), margin, margin + boxHeight + metrics.getAscent() + 3);
        // The height formula is roughly centred against the box's middle.
        g2.drawString(panel.buildSizeLabel(true), margin + boxWidth + 5, margin + boxHeight / 2 + metrics.getAscent() / 2);
    }
}
