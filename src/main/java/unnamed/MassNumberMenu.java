/*
 * Each time it is configured, builds the Mass Number submenu for the atom held as the tool state's
 * secondary object: isotope entries, then Other..., then Remove Mass Number when a mass number is
 * set. Each entry's listener captures the atom. MassNumberItemListener, OtherMassNumberListener
 * and RemoveMassNumberListener turn the choice into an undoable MassNumberChange.
 */
package unnamed;

import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class MassNumberMenu extends MenuAction
{
   public MassNumberMenu(Workspace workspace)
   {
      super(workspace, "Mass Number");
      this.addItem((MenuAction) null);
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
      DrawingToolState state = this.workspace.getDocument().getToolState();

      if (state.secondary == null)
      {
         return;
      }

      // Old entries are removed first, so opening the menu again does not duplicate them.
      menuItem.removeAll();
      state = this.workspace.getDocument().getToolState();
      DrawableAtom atom = (DrawableAtom) state.secondary;
      Iterator isotopeIterator = ElementRegistry.bySymbol.get(atom.getSymbol()).getIsotopes().iterator();

      // offer every naturally occurring isotope other than the current one
      while (isotopeIterator.hasNext())
      {
         WeightedRange item = (WeightedRange) isotopeIterator.next();

         // Only isotopes with a positive abundance are listed.
         if (item.getUpper().getMeasure() != null && (Double) item.getUpper().getMeasure().getValue() > 0.0D)
         {
            // getIndex() is used as the isotope's mass number.
            int number = item.getIndex();

            if (number != atom.getMassNumber())
            {
               // The label is the mass number followed by its abundance; for example, 13 with
               // value 1.1 gives "13 (1.1)".
               JMenuItem count = new JMenuItem(Integer.toString(number) + (item.getUpper().getMeasure() != null ? " (" + item.getUpper().getMeasure().getValue() + ")" : ""));
               count.addActionListener(new MassNumberItemListener(this, atom, number));
               menuItem.add(count);
            }
         }
      }

      JMenuItem otherItem = new JMenuItem("Other...");
      otherItem.addActionListener(new OtherMassNumberListener(this, atom));
      menuItem.add(otherItem);
      // -1 stands for no mass number; it is the value RemoveMassNumberListener writes.
      if (atom.getMassNumber() != -1)
      {
         JMenuItem removeItem = new JMenuItem("Remove Mass Number");
         removeItem.addActionListener(new RemoveMassNumberListener(this, atom));
         menuItem.add(removeItem);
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
   }
}
