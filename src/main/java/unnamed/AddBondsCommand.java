package unnamed;

import java.util.ArrayList;

/**
 * Change action that adds bonds between atoms already in the 3D scene, such as the bonds the
 * covalent bond deducer found: each bond is registered with its two atoms and added to the
 * scene's bond list and to the molecule of its first atom.
 */
public final class AddBondsCommand extends ChangeAction {
    private final ArrayList<BondRenderable> bonds;

    public AddBondsCommand(final AppContext scene, final ArrayList<BondRenderable> bonds) {
        super(scene);
        this.bonds = bonds;
    }

    @Override
    public final void apply() {
        for (BondRenderable bond : bonds) {
            // The deducer's bonds are already linked into their atoms; registering twice is safe.
            bond.registerWithAtoms();
            // The checks let apply run again after a revert without listing a bond twice.
            if (!appContext.getModelState().getBonds().contains(bond))
                appContext.getModelState().getBonds().add(bond);
            // The molecule's bond list must be an ArrayList at run time, or this cast throws.
            if (bond.getAtom1().getMolecule() != null && !bond.getAtom1().getMolecule().getBonds().contains(bond))
                ((ArrayList) bond.getAtom1().getMolecule().getBonds()).add(bond);
        }
        appContext.getViewManager().refresh();
    }

    @Override
    public final void revert() {
        for (BondRenderable bond : bonds) {
            bond.removeFromAtoms();
            appContext.getModelState().getBonds().remove(bond);
            // Only the first atom's molecule is touched, as in apply.
            if (bond.getAtom1().getMolecule() != null)
                bond.getAtom1().getMolecule().getBonds().remove(bond);
        }
        appContext.getViewManager().refresh();
    }

    @Override
    public final String describe() {
        // Example: one bond gives "Added 1 bond", three give "Added 3 bonds".
        return "Added " + bonds.size() + (bonds.size() == 1 ? " bond" : " bonds");
    }
}
