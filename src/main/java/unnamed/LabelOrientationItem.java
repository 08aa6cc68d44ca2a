/*
 * One menu entry that sets, as an undoable change, the label orientation of the atom held as the
 * tool state's secondary object. The orientation codes 1 to 4 show as Top, Right, Bottom and Left;
 * 0 and any other value show as Auto.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LabelOrientationItem extends MenuAction
{
   private final int orientation;

   public LabelOrientationItem(Workspace workspace, int orientation)
   {
      super(workspace, "", true);
      this.orientation = orientation;
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
      String text = "Auto";

      switch (this.orientation)
      {
         case 1:
            text = "Top";

            break;
         case 2:
            text = "Right";

            break;
         case 3:
            text = "Bottom";

            break;
         case 4:
            text = "Left";

            break;
      }

      menuItem.setText(text);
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
      // With no secondary object there is no target atom, so the action does nothing.
      DrawingToolState state = this.workspace.getDocument().getToolState();

      if (state.secondary == null)
      {
         return;
      }

      state = this.workspace.getDocument().getToolState();
      // The secondary object must be a DrawableAtom for this cast.
      DrawableAtom atom = (DrawableAtom) state.secondary;

      // Choosing the orientation the atom already has creates no undo entry.
      if (atom.getFlush() != this.orientation)
      {
         AtomLabelOrientationAction orientation = new AtomLabelOrientationAction(this.workspace, atom, this.orientation);
         orientation.apply();
         this.workspace.getUndoStackManager().push(orientation, true);
         this.workspace.resetTool();
         this.workspace.reset();
      }
   }
}
