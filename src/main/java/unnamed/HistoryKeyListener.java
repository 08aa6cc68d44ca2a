/*
 * Keeps the undo state in step with keyboard navigation of the history list: on release of Up or
 * Down it asks the panel to undo or redo to the row now selected.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class HistoryKeyListener implements KeyListener
{
   private HistoryPanel historyPanel;

   HistoryKeyListener(final HistoryPanel hp)
   {
      historyPanel = hp;
   }

   @Override
   public final void keyPressed(final KeyEvent e)
   {
   }

   @Override
   public final void keyReleased(final KeyEvent e)
   {
      if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
      {
         historyPanel.moveToSelected();
      }
   }

   @Override
   public final void keyTyped(final KeyEvent e)
   {
   }
}
