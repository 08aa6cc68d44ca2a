/*
 * Draws one color swatch in the color styles panel and keeps a pending color for one
 * ColorProperty. The paired radio button, built here but placed in the grid by the panel, marks
 * which swatch the color chooser edits; RowSelectListener copies the panel's current color in when
 * it is clicked. The pending color only reaches the property when applyColor runs, and
 * restoreDefault resets the property and reloads it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.TexturePaint;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class ColorRowPanel extends JPanel {
    /**
     * Preferred, minimum and maximum are all set to this size, so layouts keep the swatch at
     * exactly 20 by 20.
     */
    private static final Dimension SWATCH_SIZE = new Dimension(20, 20);
    /**
     * Checker pattern painted under translucent colors so their transparency shows.
     */
    private static final TexturePaint checkerPaint = GraphicsUtils.createCheckerPaint(5);
    private final String label;
    final ColorStylesPanel panel;
    private final JRadioButton radio;
    private final ColorProperty style;
    /**
     * Pending color; null means the row is set to no color and is drawn as a cross.
     */
    private Color color;

    public ColorRowPanel(ColorStylesPanel panel, ColorProperty style, String label) {
        this.panel = panel;
        this.style = style;
        this.label = label;
        this.radio = new JRadioButton(this.label);
        this.radio.addActionListener(new RowSelectListener(this));
        // Starts from the property's current value, so an unchanged row writes the same value back
        // on applyColor.
        this.color = style.value;
        this.setPreferredSize(SWATCH_SIZE);
        this.setMinimumSize(SWATCH_SIZE);
        this.setMaximumSize(SWATCH_SIZE);
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        if (this.color == null) {
            // no color: draw a cross in the error color
            g2.setColor(Preferences.colorError.value);
            GraphicsUtils.applyBasicHints(g2);
            g2.drawLine(0, 0, this.getWidth(), this.getHeight());
            g2.drawLine(0, this.getHeight(), this.getWidth(), 0);
        } else {
            // Any alpha below 255 gets the checker first, so the translucent fill blends over it
            // instead of over the plain background.
            if (this.color.getAlpha() < 255) {
                g2.setPaint(checkerPaint);
                g2.fillRect(0, 0, this.getWidth(), this.getHeight());
            }

            g2.setColor(this.color);
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());
        }

        // The border uses the dark or light icon color according to the current theme, drawn with
        // a 2-pixel stroke.
        g2.setColor(PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);
        g2.setStroke(new BasicStroke(2.0F));
        g2.drawRect(0, 0, this.getWidth(), this.getHeight());
    }

    /**
     * Copies the pending color into the property, including null when the row was emptied.
     */
    protected final void applyColor() {
        this.style.value = this.color;
    }

    /**
     * Resets the property, then reloads the pending color from it; no repaint happens here, so the
     * caller repaints.
     */
    protected final void restoreDefault() {
        this.style.reset();
        this.color = this.style.value;
    }

    protected final void setColor(Color color) {
        this.color = color;
        this.repaint();
    }

    protected final JRadioButton getRadioButton() {
        return this.radio;
    }
}
