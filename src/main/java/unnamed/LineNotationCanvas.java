/*
 * Canvas of the line notation pad. When the pad has items it paints the fragment labels and
 * annotations at the pad's scale, and rings the selected node unless a drag is underway. Otherwise
 * it shows a centred red No Input or Invalid Input message, depending on whether the text field is
 * empty.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

final class LineNotationCanvas extends DraggablePanel
{
   private LineNotationPanel owner;

   LineNotationCanvas(final LineNotationPanel parent, final LineNotationPanel owner, final
   boolean includeEndArrow, final boolean allowsRightAngles)
   {
      super(owner, true, true);
      this.owner = parent;
   }

   @Override
   public final void paintComponent(final Graphics g)
   {
      super.paintComponent(g);

      final Graphics2D g2;

      GraphicsUtils.applyQualityHints((g2 = (Graphics2D) g));
      if (owner.hasItems())
      {
         g2.scale(owner.scale, owner.scale);

         for (final DrawableMolecule f : (ArrayList<DrawableMolecule>) owner.labels)
         {
            f.paint(g2);
         }

         for (final Item a : (ArrayList<Item>) owner.annotations)
         {
            a.paint(g2);
         }

         // Show selection mark
         if (!dragging)
         {
            g2.setStroke(new BasicStroke(3));
            g2.setColor(Preferences.colorSelected.value);
            // The 20 unit ring is centred on the node's location in drawing units, and the scale
            // set above maps it to pixels.
            g2.draw(new Ellipse2D.Float(owner.selectedNode.getLocation().x - 10, owner.selectedNode.getLocation().y -
               10, 20, 20));
         }
         // Undoing the scale leaves the graphics back in pixel units.
         g2.scale(1 / owner.scale, 1 / owner.scale);
      }

      else
      {
         // Help message
         final String message;
         final Dimension dim;

         g2.setColor(new Color(193, 0, 0));
         g2.setFont(Preferences.createFont(13));
         message = owner.textArea.getText() == null || owner.textArea.getText().length() == 0 ? "No Input" :
            "Invalid Input";
         dim = Helpers.dimensionHelper.measureText(g2, message, g2.getFont());
         // The text box is centred: half its width left of centre, with the baseline half its
         // height below centre.
         g2.drawString(message, getWidth() / 2 - (dim.width / 2), getHeight() / 2 + (dim.height / 2));
      }
   }
}
