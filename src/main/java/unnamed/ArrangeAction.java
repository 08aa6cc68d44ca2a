/*
 * Re-lays out every molecule the renderer returns using an ArrangeMode strategy, optionally
 * placing hydrogens first, and records the work as one compound undo step. Each new hydrogen bond
 * goes in as an AddBondCommand. An AtomListEdit then spans the arrangement and rescaling of all
 * the gathered atoms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class ArrangeAction extends MenuAction
{
   private final ArrangeMode strategy;

   public ArrangeAction(Workspace workspace, ArrangeMode strategy)
   {
      super(workspace, strategy.getName());
      this.strategy = strategy;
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
      if (!this.workspace.getRenderer().hasSelection())
      {
         return;
      }

      // All atoms of all molecules are gathered once, and the same list feeds both the hydrogen
      // placer and the AtomListEdit.
      ArrayList atoms = new ArrayList();
      Iterator moleculeIterator = this.workspace.getRenderer().getMolecules().iterator();

      while (moleculeIterator.hasNext())
      {
         DrawableMolecule mol = (DrawableMolecule) moleculeIterator.next();
         atoms.addAll(mol.getAtoms());
      }

      CompoundAction compound = new CompoundAction(this.workspace);

      if (this.strategy.placesHydrogens())
      {
         HydrogenAssigner assigner = new HydrogenAssigner(atoms);
         assigner.setMode(3);
         assigner.placeHydrogens();
         Iterator assignedIterator = assigner.getAddedAtoms().iterator();

         while (assignedIterator.hasNext())
         {
            Atom atom = (Atom) assignedIterator.next();
            DrawableAtom atom3 = (DrawableAtom) atom;
            // Each added hydrogen is taken to carry a bond, and only its first bond is recorded.
            DrawableBond bond = (DrawableBond) atom.getBonds().iterator().next();
            compound.getActions().add(new AddBondCommand(this.workspace, bond));
            // New hydrogens and their bonds are put into the document directly (as Add
            // Hydrogens does); the command is recorded as already done.
            this.workspace.getDocument().getAtoms().add(atom3);
            this.workspace.getDocument().getBonds().add(bond);
         }
      }

      // The edit is built before any atom moves, and finish() is called only after every molecule
      // has been arranged, scaled and re-centered, so it covers all of those moves.
      AtomListEdit edit = new AtomListEdit(this.workspace, atoms);
      compound.getActions().add(edit);
      moleculeIterator = this.workspace.getRenderer().getMolecules().iterator();

      while (moleculeIterator.hasNext())
      {
         DrawableMolecule mol = (DrawableMolecule) moleculeIterator.next();
         DrawableMolecule mTmp = mol;
         // The center is read before arranging and put back at the end, so the molecule keeps its
         // place on the canvas.
         Point2f center = mTmp.getCenter(false);
         // A single atom is not arranged, but it is still scaled and re-centered.
         if (mTmp.getAtoms().size() > 1)
         {
            this.strategy.arrange(mTmp).apply();
         }

         if (this.strategy.scalesToBondLength())
         {
            // Converts coordinates to drawing units: with bondsLength 30 and
            // angstromsPerBondLength 1.5 the scale is 20, so an x of 1.4 becomes 28.
            float scale = DefaultRenderOptions.instance.bondsLength.value / DefaultRenderOptions.instance.angstromsPerBondLength.value;
            Iterator atomIterator = mTmp.getAtoms().iterator();

            while (atomIterator.hasNext())
            {
               Atom atomTmp = (Atom) atomIterator.next();
               atomTmp.getLocation().scale(scale);
            }
         } else
         {
            mTmp.scaleToBondLength(DefaultRenderOptions.instance.bondsLength.value, true);
         }

         mTmp.setCenter(center, false);
      }

      edit.finish();
      this.workspace.getRenderer().setMolecules(this.workspace.getRenderer().getMolecules());
      this.workspace.getUndoStackManager().push(compound, true);
      this.workspace.resetTool();
      this.workspace.reset();
   }
}
