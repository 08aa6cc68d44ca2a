/*
 * Edit action that adds pasted molecules, with their atoms and bonds, plus extra items to the
 * workspace document; revert removes the same objects. Each molecule is remembered through its
 * first atom and looked up with getGroup each time apply or revert runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PasteEdit extends ChangeAction {
   /**
    * One null per pasted molecule, so its size is the molecule count; it fills a slot of
    * summarize.
    */
   private final ArrayList nullSlots = new ArrayList();
   private final ArrayList atoms = new ArrayList();
   private final ArrayList extraItems = new ArrayList();

   public PasteEdit(final Workspace doc, final ArrayList molecules, final ArrayList items) {
      super(doc);
      if (molecules != null) {
         Iterator moleculeIterator = molecules.iterator();

         while (moleculeIterator.hasNext()) {
            Molecule mol = (DrawableMolecule) moleculeIterator.next();
            this.nullSlots.add(null);
            // Each molecule needs at least one atom, since its first atom is read here.
            this.atoms.add((DrawableAtom) mol.getAtoms().get(0));
         }
      }

      if (items != null) {
         this.extraItems.addAll(items);
      }

   }

   @Override
   public final void apply() {
      for (DrawableAtom atom : (ArrayList<DrawableAtom>) this.atoms) {
         // Looked up at each call, so apply acts on whatever molecule the atom belongs to at that
         // moment.
         DrawableMolecule mol = atom.getGroup();
         this.editor.getDocument().getAtoms().addAll(mol.getAtoms());
         this.editor.getDocument().getBonds().addAll(mol.getBonds());
         this.editor.getDocument().getMolecules().add(mol);
      }

      // Extra items are added after all molecules; a null item list at construction leaves this
      // list empty.
      this.editor.getDocument().getItems().addAll(this.extraItems);
   }

   @Override
   public final String describe() {
      String summary = this.summarize(null, null, this.extraItems, this.nullSlots, null);
      return "Pasted " + summary;
   }

   @Override
   public final void revert() {
      for (DrawableAtom atom : (ArrayList<DrawableAtom>) this.atoms) {
         DrawableMolecule mol = atom.getGroup();
         this.editor.getDocument().getAtoms().removeAll(mol.getAtoms());
         this.editor.getDocument().getBonds().removeAll(mol.getBonds());
         this.editor.getDocument().getMolecules().remove(mol);
      }

      this.editor.getDocument().getItems().removeAll(this.extraItems);
   }
}
