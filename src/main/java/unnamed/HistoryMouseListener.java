package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Applies the undo or redo for a row chosen with the mouse.
 */
final class HistoryMouseListener extends MouseAdapter
{
   private HistoryPanel historyPanel;

   HistoryMouseListener(final HistoryPanel hp)
   {
      historyPanel = hp;
   }

   /**
    * Only releases are handled; other mouse events fall through to MouseAdapter's empty methods.
    */
   @Override
   public final void mouseReleased(final MouseEvent e)
   {
      // Acts on release, so the list has already selected the row under the pointer.
      historyPanel.moveToSelected();
   }
}
