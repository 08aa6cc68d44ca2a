/*
 * Paints a filled circle as a swatch for a StrokeComboBox entry, centred horizontally on the
 * combo's swatchWidth and vertically on row 7, in the icon's color.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class DotIcon extends AbstractIcon
{
    private int size;
    private StrokeComboBox combo;

    DotIcon(StrokeComboBox combo, IconButtonBehavior behavior, int w, int h, int size)
    {
        super(null, w, 15);
        this.combo = combo;
    
        this.size = size;
    }

    /**
     * Paints a dot of the given size, with rendering hints.
     */
    @Override
    public final synchronized void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D)g.create(x, y, this.width, this.height);
        GraphicsUtils.applyBasicHints(g2);

        g2.setColor(getColor());
        
        // Integer halves: swatchWidth 15 and size 4 put the circle's corner at (5, 5).
        g2.fillOval(combo.swatchWidth / 2 - size / 2, 7 - size / 2, size, size);
    }
}
