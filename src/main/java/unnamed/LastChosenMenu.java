/*
 * Menu entry that repeats the most recently chosen MenuAction. setLastChosen records the action
 * and relabels existing items, configure disables the entry until one is set, and execute forwards
 * to the action's perform().
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LastChosenMenu extends MenuAction
{
   private MenuAction lastChosen;

   public LastChosenMenu(Workspace workspace)
   {
      super(workspace, "Last Chosen");
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
      if (this.lastChosen == null)
      {
         menuItem.setEnabled(false);
      } else
      {
         menuItem.setText(this.lastChosen.getLabel());
         menuItem.setEnabled(true);
      }
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
      if (this.lastChosen != null)
         this.lastChosen.perform();
   }

   public final void setLastChosen(MenuAction lastChosen)
   {
      this.lastChosen = lastChosen;
      JMenuItem[] items;
      // Updates every item already built in the inherited items array and skips null slots.
      // lastChosen must not be null while any such item exists, because its label is read.
      int length = (items = this.items).length;

      for (int i = 0; i < length; ++i)
      {
         JMenuItem item = items[i];

         if (item != null)
         {
            item.setText(lastChosen.getLabel());
            item.setEnabled(true);
         }
      }
   }
}
