/*
 * Option grid placed in a dropdown's popup. In the flat style it paints a 4-pixel accent bar on
 * the edge facing the button, using the same alignedRight and shiftedDown flags DropdownPopup uses
 * for its outline; with a SelectionGroupBar anchor it also paints a light gray separator across
 * the panel.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class ToolDropdownPanel extends FixedToolBar {
   private ToolDropdownButton anchor;
   private ToolDropdownButton owner;

   ToolDropdownPanel(ToolDropdownButton dropdown, int rows, ToolDropdownButton anchor) {
      super(0);
      this.owner = dropdown;
      this.anchor = anchor;
   }

   public final void paintComponent(Graphics g) {
      super.paintComponent(g);
      if (PlatformFlags.flatStyle) {
         Graphics2D g2;
         (g2 = (Graphics2D)g).setColor(Preferences.colorMain.value);
         // An ArrowsPanel anchor puts the bar at the top; otherwise it is centred like the
         // outline's opening, then raised 30 pixels when shiftedDown.
         int y = this.anchor instanceof ArrowsPanel ? 0 : this.getHeight() / 2 - this.anchor.getHeight() / 2;
         if (this.owner.shiftedDown) {
            y -= 30;
         }

         // x 0 is the left edge, which faces the button when the popup opened to its right.
         int x = this.owner.alignedRight ? 0 : this.getWidth();
         g2.setStroke(new BasicStroke(4.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
         g2.drawLine(x, y, x, y + this.anchor.getHeight());
      }

      if (this.anchor instanceof SelectionGroupBar) {
         Graphics2D g2;
         (g2 = (Graphics2D)g).setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
         g2.setColor(Color.LIGHT_GRAY);
         g2.drawLine(5, 114, this.getWidth() - 6, 114);
      }

   }
}
