/*
 * Action for the graph popup's Reset item: refits the spectrum's bounds to its data when one is
 * set, and repaints the panel either way.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GraphResetListener implements ActionListener
{
   private GraphPanel panel;

   GraphResetListener(final GraphPanel p)
   {
      panel = p;
   }

   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      if (panel.document != null)
      {
         panel.document.updateBounds();
      }
      panel.repaint();
   }
}
