/*
 * Swatch icon that draws a horizontal line at row 7 with a fixed Stroke in the icon's color, its
 * length taken from the owning combo's swatchWidth.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

final class StrokeIcon extends AbstractIcon
{
    private Stroke stroke;
    private StrokeComboBox combo;

    StrokeIcon(StrokeComboBox combo, IconButtonBehavior behavior, int w, int h, 
            Stroke stroke)
    {
        super(null, w, 15);
        this.combo = combo;
        
        this.stroke = stroke;
    }

    /**
     * Paints a line with the stroke, with rendering hints.
     */
    @Override
    public final synchronized void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D)g.create(x, y, this.width, this.height);
        GraphicsUtils.applyBasicHints(g2);

        g2.setColor(getColor());
        g2.setStroke(stroke);
        
        // A CustomStroke line is inset, e.g. 5 to 40 for width 50; other strokes run 5 pixels past
        // both clipped edges, so their caps are cut off.
        if (stroke instanceof CustomStroke)
            g2.drawLine(5, 7, combo.swatchWidth - 10, 7);
        else
            g2.drawLine(-5, 7, combo.swatchWidth + 5, 7);
    }
}
