/*
 * When something is selected, kekulizes every molecule the renderer returns. Each molecule's bond
 * changes are collected into one compound action, which is applied and pushed as a single undo
 * step.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class KekulizeAction extends MenuAction
{
   public KekulizeAction(Workspace workspace)
   {
      super(workspace, "Kekulize");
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
      Kekulizer kekulize = null;

      if (this.workspace.getRenderer().hasSelection())
      {
         CompoundAction action = new CompoundAction(this.workspace);

         for (DrawableMolecule molecule : this.workspace.getRenderer().getMolecules())
         {
            // One Kekulizer is created and then reused by switching molecules, so the
            // selected-bond set is captured only once.
            if (kekulize == null)
               kekulize = new Kekulizer(this.workspace, molecule, this.workspace.getRenderer().getSelectedBonds());
            else
               kekulize.setMolecule(molecule);
            kekulize.kekulize();
            // Changes from every molecule accumulate in the same compound action.
            action.getActions().addAll(kekulize.getChanges());
         }

         // When no bond changes, nothing is applied or pushed, so no empty undo entry appears.
         if (!action.getActions().isEmpty())
         {
            // The count is the number of change actions; for example, 6 changes give "Kekulized 6
            // bonds".
            action.setDescription("Kekulized " + action.getActions().size() + " bonds");
            action.apply();
            this.workspace.getUndoStackManager().push(action, true);
            this.workspace.resetTool();
            this.workspace.reset();
         }
      }
   }
}
