/*
 * Menu action that opens the abbreviations dialog, bound to A with the platform shortcut mask plus
 * Alt and Shift.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ManageRecognizedAction extends MenuAction
{
   public ManageRecognizedAction(Workspace workspace)
   {
      super(workspace, "Manage Recognized...");
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      // The masks are separate bits, so adding them gives the same value as OR-ing them;
      // shortcutMask comes from MenuAction.
      return KeyStroke.getKeyStroke(KeyEvent.VK_A, shortcutMask + InputEvent.ALT_DOWN_MASK + InputEvent.SHIFT_DOWN_MASK);
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
      (new AbbreviationsDialog(this.workspace)).setVisible(true);
   }
}
