/*
 * Paints a JButton for PixelSizePanel as a bracket with an arrow at each end. One arrow sits level
 * with the width field's centre and one with the height field's, drawn in the icon colour for the
 * theme and enabled state.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JButton;
import javax.vecmath.Point2f;

final class PixelSizeExchangeButton extends JButton {
    private PixelSizePanel panel;

    PixelSizeExchangeButton(PixelSizePanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        GraphicsUtils.applyBasicHints(g2d);
        // Dark and light themes each have their own enabled and disabled colours from Preferences.
        if (PlatformFlags.darkTheme)
            g2d.setColor(this.isEnabled() ? Preferences.colorIconsDark.value : Preferences.colorIconsDarkDisabled.value);
        else
            g2d.setColor(this.isEnabled() ? Preferences.colorIconsLight.value : Preferences.colorIconsLightDisabled.value);
        g2d.setStroke(new BasicStroke(1.0f));
        // The lines span the middle half of the button: for a width of 20, x1 = 5 and x2 = 5 + 10
        // = 15.
        int x1 = this.getWidth() / 4;
        int y1 = this.panel.widthField.getHeight() / 2;
        int x2 = this.getWidth() / 4 + this.getWidth() / 2;
        int y2 = y1;
        int x3 = x1;
        // y1 is half the width field's height below the top, and y3 is half the height field's
        // height above the bottom, so the arrows line up with the fields when the button spans
        // both rows.
        int y3 = this.getHeight() - this.panel.heightField.getHeight() / 2;
        int x4 = x2;
        int y4 = y3;
        // The path runs (x2,y1) → (x1,y1) → (x1,y3) → (x2,y3), a bracket that opens to the right.
        int[] xPoints = new int[] { x2, x1, x3, x4 };
        int[] yPoints = new int[] { y2, y1, y3, y4 };
        g2d.drawPolyline(xPoints, yPoints, xPoints.length);
        // The arrow size is a third of half the width, so a 20-pixel button gives 10 / 3 ≈ 3.33.
        float arrowSize = this.getWidth() / 2 / 3.0f;
        GeneralPath arrowA = GraphicsUtils.createArrowPath(new Point2f(x1, y1), new Point2f(x2, y2), 0.0, arrowSize, 0.7853982f, 0, true);
        GeneralPath arrowB = GraphicsUtils.createArrowPath(new Point2f(x3, y3), new Point2f(x4, y4), 0.0, arrowSize, 0.7853982f, 0, true);
        g2d.draw(arrowA);
        g2d.draw(arrowB);
        // Each arrow is stroked, then filled.
        g2d.fill(arrowA);
        g2d.fill(arrowB);
    }
}
