/*
 * Asks for a mass number in an integer-input dialog and applies it to the captured atom as an
 * undoable change.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OtherMassNumberListener implements ActionListener
{
   private MassNumberMenu owner;
   private DrawableAtom atom;

   OtherMassNumberListener(MassNumberMenu owner, DrawableAtom atom)
   {
      this.owner = owner;
      this.atom = atom;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      MessageDialog dialog = new MessageDialog(MessageType.QUESTION_INTEGER_INPUT, new DialogMessage("Mass Number", "Input the mass number:"), this.owner.workspace.getViewerContext().getFrame(), null);
      dialog.configure();
      // A null or empty answer is treated as cancelled and changes nothing.
      if (dialog.getAnswer() != null && dialog.getAnswer().length() > 0)
      {
         int massNumber = Integer.parseInt(dialog.getAnswer());
         // An entry equal to the current mass number adds no undo entry; any other integer,
         // including -1, is applied as typed.
         if (massNumber != this.atom.getMassNumber())
         {
            ChangeAction action = new MassNumberChange(this.owner.workspace, this.atom, massNumber);
            action.apply();
            this.owner.workspace.getUndoStackManager().push(action, true);
            this.owner.workspace.resetTool();
            this.owner.workspace.reset();
         }
      }

   }
}
