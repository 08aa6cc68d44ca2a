/*
 * Clears the captured atom's mass number by applying a MassNumberChange to -1 and pushing it for
 * undo. The menu offers this only when the atom has a mass number, so no equality check is done
 * here.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveMassNumberListener implements ActionListener
{
   private MassNumberMenu owner;
   private DrawableAtom atom;

   RemoveMassNumberListener(MassNumberMenu owner, DrawableAtom atom)
   {
      this.owner = owner;
      this.atom = atom;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      ChangeAction action = new MassNumberChange(this.owner.workspace, this.atom, -1);
      action.apply();
      this.owner.workspace.getUndoStackManager().push(action, true);
      this.owner.workspace.resetTool();
      this.owner.workspace.reset();
   }
}
