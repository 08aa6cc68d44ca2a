package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * "Join": makes the selected molecules one molecule (for example the ions of a salt), keeping
 * every atom and bond where it is. The molecules are replaced by one molecule built from copies of
 * their atoms and bonds, so undoing brings the separate molecules back.
 */
public final class JoinAction extends MenuAction {

    public JoinAction(Workspace workspace) {
        super(workspace, "Join");
    }

    @Override
    public final void execute() {
        // The selection is copied so this list stays fixed while the renderer's molecules are
        // replaced below.
        final ArrayList<DrawableMolecule> selected = new ArrayList<DrawableMolecule>(workspace.getRenderer().getSelectedMolecules());
        // Joining needs at least two molecules.
        if (selected.size() < 2) {
            return;
        }
        final ArrayList atoms = new ArrayList();
        final ArrayList bonds = new ArrayList();
        for (final DrawableMolecule molecule : selected) {
            // The copies are joined, not the originals, so the removed molecules stay intact for
            // undo to restore.
            final DrawableMolecule copy = molecule.copy();
            atoms.addAll(copy.getAtoms());
            bonds.addAll(copy.getBonds());
        }
        final DrawableMolecule joined = new DrawableMolecule(atoms, bonds);
        // Each copied atom must point to the joined molecule rather than to the copy it came from.
        for (final Object atom : atoms) {
            ((Atom) atom).setMolecule(joined);
        }
        final ArrayList<DrawableMolecule> added = new ArrayList<DrawableMolecule>(1);
        added.add(joined);

        // The removal and the addition go in one compound, so a single undo brings back the
        // separate molecules.
        final CompoundAction compound = new CompoundAction(workspace, "Joined " + selected.size() + " molecules");
        compound.getActions().add(new RemoveMoleculesEdit(workspace, selected));
        compound.getActions().add(new AddMoleculesEdit(workspace, added));
        compound.apply();
        workspace.getUndoStackManager().push(compound, true);
        workspace.getRenderer().setMolecules(added);
        workspace.resetTool();
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int scale) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
