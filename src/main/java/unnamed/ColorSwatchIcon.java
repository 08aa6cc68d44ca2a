/*
 * Paints a color swatch as an icon: a 16-pixel square filled with the ColorProperty's value,
 * framed in the icon's color, with a backing pattern when the color is translucent.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * This is a pseudo icon for the ColorOption swatch in a ColorButton.
 * 
 * @see ColorButton
 */
final class ColorSwatchIcon extends AbstractIcon
{
    private ColorProperty swatch;
    private ColorButton owner;
    
    ColorSwatchIcon(final ColorButton owner, final IconButtonBehavior parentButton, final int width, final int height, final ColorProperty swatch)
    {
        super(null, 20, 20);
        this.owner = owner;
        this.swatch = swatch;
    }
    
    /*
     * (non-Javadoc)
     * @see unnamed.AbstractIcon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    @Override
    public final synchronized void paintIcon(final Component comp, final Graphics g, final int x, final int y)
    {
        // Drawing goes to a copy translated to (x, y) and clipped to the icon size, so the 2-pixel
        // inset is measured from the icon's corner.
        final Graphics2D g2d = (Graphics2D)(g.create(x, y, this.width, this.height));
        GraphicsUtils.applyBasicHints(g2d);
        if(this.swatch.value != null)
        {
            // An alpha below 255 lets the swatchPaint pattern show through the color, and a null
            // value paints nothing at all.
            if(this.swatch.value.getAlpha() < 255)
            {
                g2d.setPaint(ColorButton.swatchPaint);
                g2d.fillRect(2, 2, 16, 16);
            }
            g2d.setColor(this.swatch.value);
            g2d.fillRect(2, 2, 16, 16);
            g2d.setColor(this.getColor());
            g2d.drawRect(2, 2, 16, 16);
        }
    }
}
