package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Change action that removes atoms from the 3D scene together with the bonds that reach them:
 * the bonds are taken out of their atoms, the scene's bond list and their molecule, the atoms out
 * of the scene's atom list and their molecule, and a molecule left without atoms out of the
 * scene. Revert puts everything back.
 */
public final class RemoveAtomsAction extends ChangeAction {
	/**
	 * Each removed atom is listed once per appearance in the given list; no duplicate check is
	 * made here.
	 */
	private final ArrayList atoms = new ArrayList();
	private final ArrayList bonds = new ArrayList();
	/** The molecule of each removed atom and bond, as it was before apply. */
	private final HashMap molecules = new HashMap();
	/** The molecules apply took out of the scene because they were left empty. */
	private final ArrayList emptied = new ArrayList();

	public RemoveAtomsAction(final AppContext scene, final ArrayList atoms) {
		super(scene);
		if (atoms != null) {
			this.atoms.addAll(atoms);
			// A bond shared by two removed atoms is listed once, so apply and revert detach and
			// restore it a single time.
			for (Object o : atoms) {
				for (Bond bond : ((Atom) o).getBonds()) {
					if (!bonds.contains(bond))
						bonds.add(bond);
				}
			}
		}
	}

	@Override
	public final void apply() {
		// The records are cleared so a repeated apply stores the state as it is at that moment.
		molecules.clear();
		emptied.clear();
		// Bonds are detached before the atoms leave the scene; each bond's molecule is taken from
		// its first atom.
		for (Object o : bonds) {
			Bond bond = (Bond) o;
			Molecule molecule = bond.getAtom1().getMolecule();
			if (molecule != null) {
				molecules.put(bond, molecule);
				molecule.getBonds().remove(bond);
			}
			bond.removeFromAtoms();
			appContext.getModelState().getBonds().remove(bond);
		}
		for (Object o : atoms) {
			Atom atom = (Atom) o;
			Molecule molecule = atom.getMolecule();
			if (molecule != null) {
				molecules.put(atom, molecule);
				molecule.getAtoms().remove(atom);
				// A molecule counts as emptied only if the scene really held it, so revert re-adds
				// only what apply took out.
				if (molecule.getAtoms().isEmpty() && appContext.getModelState().getMolecules().remove(molecule))
					emptied.add(molecule);
			}
			appContext.getModelState().getAtoms().remove(atom);
		}
		appContext.getViewManager().refresh();
	}

	@Override
	public final void revert() {
		// Revert runs in reverse: molecules, then atoms, then bonds, so bonds rejoin atoms that
		// are already back.
		appContext.getModelState().getMolecules().addAll(emptied);
		for (Object o : atoms) {
			Molecule molecule = (Molecule) molecules.get(o);
			if (molecule != null)
				((ArrayList) molecule.getAtoms()).add(o);
			appContext.getModelState().getAtoms().add(o);
		}
		for (Object o : bonds) {
			Bond bond = (Bond) o;
			bond.registerWithAtoms();
			Molecule molecule = (Molecule) molecules.get(bond);
			if (molecule != null)
				((ArrayList) molecule.getBonds()).add(bond);
			appContext.getModelState().getBonds().add(bond);
		}
		appContext.getViewManager().refresh();
	}

	@Override
	public final String describe() {
		return "Removed " + ChangeAction.summarize(atoms, bonds, null, null, null);
	}
}
