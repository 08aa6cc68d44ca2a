package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Undoable deletion of atoms, bonds and drawn items from the document. The bonds are taken out of
 * their atoms and molecules, the atoms out of their molecules, and a molecule left without atoms
 * out of the document; revert puts everything back.
 */
public final class DeleteBonds extends ChangeAction {
    private final ArrayList atoms = new ArrayList();
    private final ArrayList bonds = new ArrayList();
    private final ArrayList shapes = new ArrayList();
    /** The molecule of each atom, as it was before apply. */
    private final HashMap groups = new HashMap();
    /** The molecules apply took out of the document because they were left empty. */
    private final ArrayList emptied = new ArrayList();

    /** The lists are copied; null lists stand for none. */
    public DeleteBonds(final AppFrame program, final ArrayList atoms, final ArrayList bonds, final ArrayList shapes) {
        super(program);
        // Copied, so later changes to the caller's lists do not change what apply and revert
        // handle.
        if (atoms != null) this.atoms.addAll(atoms);
        if (bonds != null) this.bonds.addAll(bonds);
        if (shapes != null) this.shapes.addAll(shapes);
    }

    @Override
    public final void apply() {
        // Cleared so that an apply following a revert records only the molecules it touches
        // itself.
        groups.clear();
        emptied.clear();
        // the bonds go as Remove Selected Bonds takes them out: a molecule split apart becomes its pieces
        new AddItemsAction(workspace, bonds).revert();
        for (Object o : atoms) {
            DrawableAtom atom = (DrawableAtom) o;
            workspace.getDocument().getAtoms().remove(atom);
            // Read after the bonds are gone, so this is the piece the atom belongs to after any
            // split.
            DrawableMolecule group = atom.getGroup();
            if (group != null) {
                groups.put(atom, group);
                group.getAtoms().remove(atom);
                // Recorded as emptied only if the document actually held the molecule, so revert
                // never adds one that was not there.
                if (group.getAtoms().isEmpty() && workspace.getDocument().getMolecules().remove(group)) {
                    emptied.add(group);
                }
            }
        }
        workspace.getDocument().getAnnotations().removeAll(shapes);
    }

    @Override
    public final void revert() {
        // Reverse order of apply: shapes, then emptied molecules, then atoms. Bonds come last,
        // once their atoms are back.
        workspace.getDocument().getAnnotations().addAll(shapes);
        // Restored before the atoms, so the contains check below finds these molecules.
        workspace.getDocument().getMolecules().addAll(emptied);
        for (Object o : atoms) {
            workspace.getDocument().getAtoms().add((DrawableAtom) o);
            DrawableMolecule group = (DrawableMolecule) groups.get(o);
            // a molecule split apart since (a bond added later taken out again) is gone: the atom
            // starts one of its own, which its bonds join below
            if (group != null && !workspace.getDocument().getMolecules().contains(group)) {
                ((DrawableAtom) o).setMolecule(null);
                workspace.getDocument().getMolecules().add(group = new DrawableMolecule());
            }
            // Keeps an atom from being listed twice in a molecule that still holds it.
            if (group != null && !group.getAtoms().contains(o)) {
                group.getAtoms().add((DrawableAtom) o);
            }
        }
        // the bonds go back as Remove Selected Bonds puts them back, joining the molecules they link
        new AddItemsAction(workspace, bonds).apply();
    }

    @Override
    public final String describe() {
        // The two nulls stand for the item kinds this action does not handle.
        return "Deleted " + summarize(atoms, bonds, shapes, null, null);
    }
}
