/*
 * Mouse handling for the line notation canvas. Leaving the canvas clears every node's hover flag.
 * A release while the start point toggle is on picks the atom nearest the pointer and makes it the
 * pad's selected node and first list entry. It then rewrites the notation text and turns the
 * toggle off.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

final class CanvasMouseListener implements MouseListener
{
   private LineNotationPanel pad;

   CanvasMouseListener(final LineNotationPanel p)
   {
      pad = p;
   }

   @Override
   public final void mouseClicked(final MouseEvent e)
   {
   }

   @Override
   public final void mouseEntered(final MouseEvent e)
   {
   }

   @Override
   public final void mouseExited(final MouseEvent e)
   {
      // Reset hovering state
      for (final DrawableAtom _node : (ArrayList<DrawableAtom>)pad.nodes)
      {
         _node.setHovered(false);
      }
   }

   @Override
   public final void mousePressed(final MouseEvent e)
   {
   }

   @Override
   public final void mouseReleased(final MouseEvent e)
   {
      if (pad.startPointToggle.isSelected())
      {
         if (pad.nodes != null && !pad.nodes.isEmpty())
         {
            double minDist = Double.POSITIVE_INFINITY, tmp;
            DrawableAtom startAtom = null;
            Point point;

            // Event coordinates are screen pixels while atom positions are unscaled drawing units,
            // so they are divided by the canvas scale and truncated into the int fields, e.g. x
            // 100 at scale 0.69 gives 144.9 and then 144.
            point = e.getPoint();
            point.x /= pad.scale;
            point.y /= pad.scale;

            // Search for better node, falling back to the first selected one
            for (final DrawableAtom atom3 : (ArrayList<DrawableAtom>)pad.nodes)
            {
               // The first selected atom is only a fallback taken while nothing is chosen yet;
               // minDist stays infinite until a distance match, so any atom within the hover
               // distance and closer than the best so far replaces it.
               if (startAtom == null && atom3.isSelected())
               {
                  startAtom = atom3;
               }
               atom3.setHovered(false);
               if ((tmp = atom3.getPosition2f().distance(GeomUtils.toPoint2f(point))) < minDist && tmp < Preferences
                  .drawingHoverDistance.value)
               {
                  startAtom = atom3;
                  minDist = tmp;
               }
            }

            // Execute click only if atom found
            if (startAtom != null)
            {
               pad.selectedNode = startAtom;
               pad.repaint();

               // Move selected atom to top of list
               pad.nodes.remove(startAtom);
               pad.nodes.add(0, startAtom);
               pad.writeContent();
            }
         }
         // Reset
         pad.startPointToggle.setSelected(false);
      }
   }
}
