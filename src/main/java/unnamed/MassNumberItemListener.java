/*
 * Sets one atom's mass number to a fixed value chosen from the isotope submenu, as an undoable
 * MassNumberChange followed by a tool and workspace reset.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MassNumberItemListener implements ActionListener
{
   private MassNumberMenu owner;
   private DrawableAtom atom;
   private int massNumber;

   MassNumberItemListener(MassNumberMenu owner, DrawableAtom atom, int massNumber)
   {
      this.owner = owner;
      this.atom = atom;
      this.massNumber = massNumber;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // Picking the atom's current value adds no undo entry, even if the atom changed after the
      // menu was built.
      if (this.atom.getMassNumber() != this.massNumber)
      {
         ChangeAction action = new MassNumberChange(this.owner.workspace, this.atom, this.massNumber);
         action.apply();
         this.owner.workspace.getUndoStackManager().push(action, true);
         this.owner.workspace.resetTool();
         this.owner.workspace.reset();
      }

   }
}
