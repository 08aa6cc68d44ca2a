/*
 * The popup's placement flags, alignedRight and shiftedDown, are set by the button's
 * positionPopup; paint reads them to leave an opening in the outline where the popup meets the
 * button.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JDialog;

/**
 * Borderless popup window for ToolDropdownButton that draws its own gray outline in the non-flat
 * style.
 */
final class DropdownPopup extends JDialog {
   private ToolDropdownButton anchor;
   private ToolDropdownButton owner;

   DropdownPopup(ToolDropdownButton dropdown, ProgramFrame frame, String title, ToolDropdownButton anchor) {
      super(frame, title);
      this.owner = dropdown;
      this.anchor = anchor;
   }

   public final void paint(Graphics g) {
      super.paint(g);
      if (!PlatformFlags.flatStyle) {
         Graphics2D g2;
         (g2 = (Graphics2D)g).setColor(Color.GRAY);
         // y is the top of the opening, centred on the popup's height: a 100-pixel popup with a
         // 28-pixel button gives an opening from 36 to 64.
         int y = this.getHeight() / 2 - this.anchor.getHeight() / 2;
         // positionPopup moved the popup 30 pixels down, so the button sits 30 pixels above the
         // popup's centre.
         if (this.owner.shiftedDown) {
            y -= 30;
         }

         g2.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
         int width = this.getWidth();
         int height = this.getHeight();
         g2.drawLine(0, 0, width, 0);
         g2.drawLine(0, height, width, height);
         // leave a gap in the border on the side facing the button
         if (this.owner.alignedRight) {
            // Right-aligned means the popup opened to the right of the button, so the opening is
            // on the left edge.
            g2.drawLine(width, 0, width, this.getHeight());
            g2.drawLine(0, y, 0, 0);
            g2.drawLine(0, height, 0, y + this.anchor.getHeight());
         } else {
            g2.drawLine(0, 0, 0, this.getHeight());
            g2.drawLine(width, y, width, 0);
            g2.drawLine(width, height, width, y + this.anchor.getHeight());
         }
      }

   }
}
