/*
 * Paints an icon with a red circle (shape 1) or a red square (shape 2), then a square in the
 * icon's own colour. Any other shape value draws only that square.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class ShapeIcon extends AbstractIcon
{
   ShapeIcon(final IconButtonBehavior behavior, final int width, final int height,
      final int shape)
   {
      super(null, 20, 20);
      this.shape = shape;
   }

   @Override
   public final synchronized void paintIcon(final Component c, final Graphics g, int x,
      int y)
   {
      final Graphics2D g2 = (Graphics2D) g.create(x, y, this.width, this.height);
      GraphicsUtils.applyBasicHints(g2);
      g2.setColor(Color.RED);
      switch (this.shape)
      {
         case 1:
            g2.fillOval(5, 5, 10, 10);
            break;
         case 2:
            g2.fillRect(5, 5, 10, 10);
            break;
      }
      // This square is drawn after the red shape, so it covers that shape's right half, from x 10
      // to 15.
      g2.setColor(this.getColor());
      g2.fillRect(10, 5, 10, 10);
   }

   private int  shape;
}
