/*
 * Paints a small icon showing a reaction arrow drawn with a double line and an indented half-top
 * head, in the icon's own colour.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.vecmath.Point2f;

final class ArrowIcon extends AbstractIcon
{
   ArrowIcon(final IconButtonBehavior behavior, final int width, final int height,
      final int size)
   {
      super(null, 20, 20);
      this.size = size;
   }

   @Override
   public final synchronized void paintIcon(final Component c, final Graphics g, int x,
      int y)
   {
      final Graphics2D g2 = (Graphics2D) g.create(x, y, this.width, this.height);
      GraphicsUtils.applyBasicHints(g2);
      final ReactionArrow arrow =
         new ReactionArrow(new Point2f(-20, 10.0f), new Point2f(16, 10.0f));

      // The constructor's size value becomes the arrow's alignment. The tail starts at x = -20, so
      // the clip from create cuts off the part that lies left of the icon.
      arrow.setAlignment(this.size);
      arrow.setDoubleLine(true);
      arrow.setDoubleLineSpacing(3.0f);

      final Arrow end = new Arrow();
      end.setSize(12.0f);
      end.setIndented(true);
      end.setHeadStyle(HeadStyle.HALF_TOP);
      arrow.setEndArrow(end);

      arrow.setBorderColor(this.getColor());
      arrow.setFillColor(this.getColor());
      arrow.paint(g2);
   }

   private int size;
}
