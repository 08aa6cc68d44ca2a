/*
 * Undoable change that adds bonds to the workspace document. apply registers each bond, adds it to
 * the document, to the start atom's ring and to its molecule, merges the end atom's molecule into
 * the start atom's and drops emptied molecules. revert removes the bonds and replaces molecules
 * that became empty or split. The items are copied at construction, so later edits to the caller's
 * list do not reach this action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class AddItemsAction extends ChangeAction {
    private final ArrayList items = new ArrayList();

    /**
     * A null list gives an action with no items; every item must be a DrawableBond, since apply
     * casts to it.
     */
    public AddItemsAction(final Workspace workspace, final ArrayList added) {
        super(workspace);
        if (added != null) {
            this.items.addAll(added);
        }
    }

    @Override
    public final void apply() {
        final Iterator it = this.items.iterator();
        while (it.hasNext()) {
            final DrawableBond d = (DrawableBond) it.next();
            d.registerWithAtoms();
            this.workspace.getDocument().getBonds().add(d);
            if (!d.getStart().selectRing().getBonds().contains(d)) {
                d.getStart().selectRing().getBonds().add(d);
            }
            // The end atom's molecule joins the start atom's; left empty, it is dropped below.
            final DrawableMolecule joined = d.getEnd().getGroup();
            if (joined != d.getStart().getGroup()) {
                // what the start atom's molecule holds already is not added twice (a split since the
                // bond was made, whose constructor registers it with its atoms, reached through it,
                // the bond itself too)
                for (final DrawableBond bond : joined.getBonds()) {
                    if (!d.getStart().getGroup().getBonds().contains(bond)) {
                        d.getStart().getGroup().getBonds().add(bond);
                    }
                }
                for (final DrawableAtom atom : joined.getAtoms()) {
                    d.getStart().getGroup().getAtoms().remove(atom);
                    atom.setMolecule(null);
                    // Removing before adding keeps an atom that is already present from being
                    // listed twice.
                    d.getStart().getGroup().getAtoms().add(atom);
                }
                joined.getAtoms().clear();
            }
        }
        // Walking backwards lets remove(i) run without skipping the element that shifts into index
        // i.
        for (int i = this.workspace.getDocument().getMolecules().size() - 1; i >= 0; --i) {
            if (this.workspace.getDocument().getMolecules().get(i).isEmpty()) {
                this.workspace.getDocument().getMolecules().remove(i);
            }
        }
    }

    @Override
    public final String describe() {
        return new StringBuilder("Added ").append(this.summarize(null, this.items, null, null, null)).toString();
    }

    @Override
    public final void revert() {
        final Iterator it = this.items.iterator();
        while (it.hasNext()) {
            final Bond b = (Bond) it.next();
            this.workspace.getDocument().getBonds().remove(b);
            // The bond leaves its first atom's molecule before removeFromAtoms detaches it from
            // its atoms.
            b.getAtom1().getMolecule().getBonds().remove(b);
            b.removeFromAtoms();
        }
        // Molecules to drop and their replacements are gathered first and applied after the loop,
        // so the molecule list is not changed while it is being iterated.
        final ArrayList replacements = new ArrayList();
        final ArrayList sink = new ArrayList();
        final Iterator iterator = this.workspace.getDocument().getMolecules().iterator();
        while (iterator.hasNext()) {
            final Molecule molecule = (DrawableMolecule) iterator.next();
            if (molecule.isEmpty()) {
                sink.add(molecule);
            } else if (molecule.hasUnreachableAtom()) {
                // a molecule split apart by the removal is replaced by its pieces
                sink.add(molecule);
                replacements.addAll(molecule.getAtomOrder());
            }
        }
        if (!sink.isEmpty()) {
            this.workspace.getDocument().getMolecules().removeAll(sink);
        }
        if (!replacements.isEmpty()) {
            this.workspace.getDocument().getMolecules().addAll(replacements);
        }
    }
}
