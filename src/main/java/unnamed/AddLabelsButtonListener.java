/*
 * Builds one stacked label per selected label type for every molecule the renderer returns,
 * anchors each label to that molecule's first atom, and adds them all in a single undoable paste.
 * The types come from the owner's selectedLabels list, and its order is the order in which the
 * labels are added. The dialog is closed only after the change has been pushed onto the undo
 * stack.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

final class AddLabelsButtonListener implements ActionListener
{
   private AttachUpdatingLabelAction owner;
   private ModalDialog dialog;

   AddLabelsButtonListener(AttachUpdatingLabelAction owner, ModalDialog dialog)
   {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      // With no types selected the click does nothing and the dialog stays open.
      if (!this.owner.selectedLabels.isEmpty())
      {
         ArrayList molecules = this.owner.workspace.getRenderer().getMolecules();
         ArrayList labels = new ArrayList(molecules.size());
         Iterator moleculeIterator = molecules.iterator();

         while (moleculeIterator.hasNext())
         {
            Molecule molecule = (Molecule) moleculeIterator.next();
            Iterator labelIterator = this.owner.selectedLabels.iterator();

            while (labelIterator.hasNext())
            {
               int label = ((Integer) labelIterator.next()).intValue();
               DrawableLabel updating = new DrawableLabel(new Point2f());
               // Each molecule needs at least one atom here, because every label hangs off atom 0.
               DrawableAtom anchorAtom = (DrawableAtom) molecule.getAtoms().get(0);
               updating.setAnchor(anchorAtom);
               updating.setMode(label);
               updating.setStacked(true);
               labels.add(updating);
            }
         }

         ChangeAction addAction = new PasteEdit(this.owner.workspace, NullLists.nullListC, labels);
         addAction.apply();
         addAction.setDescription("Labelled " + molecules.size() + " molecules");
         this.owner.workspace.getUndoStackManager().push(addAction, true);
         this.dialog.dispose();
         this.owner.workspace.resetTool();
         this.owner.workspace.reset();
      }
   }
}
