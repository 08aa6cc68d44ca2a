/*
 * Submenu holding the place-formal-charges and place-lone-pairs actions, added in that order. Its
 * own execute is empty, so the work happens only in the two child actions.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AtomPropertiesMenu extends MenuAction
{
   private final PlaceFormalChargesAction formalChargesAction;
   private final PlaceLonePairsAction lonePairsAction;

   public AtomPropertiesMenu(Workspace workspace)
   {
      super(workspace, "Atom Properties");
      // The fields hold the same instances that are added as items.
      this.addItem(this.formalChargesAction = new PlaceFormalChargesAction(workspace));
      this.addItem(this.lonePairsAction = new PlaceLonePairsAction(workspace));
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
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
   }
}
