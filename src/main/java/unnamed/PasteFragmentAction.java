/*
 * Undoable paste step that puts whole molecules and loose items into the document and takes them
 * out again. The constructor records each molecule together with its first atom. apply and revert
 * reach each molecule again through that atom's boundary, then add or remove its atoms, its bonds
 * and the molecule itself. The extra items are handled after the molecules. revert undoes only
 * what a prior apply added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PasteFragmentAction extends ChangeAction {
	/**
	 * Holds the molecules as passed in; they are used only when describing the action.
	 */
	private final ArrayList pastedItems = new ArrayList();
	/**
	 * First atom of each molecule, the handle through which apply and revert find that molecule
	 * again.
	 */
	private final ArrayList pastedAtoms = new ArrayList();
	/**
	 * Copies the caller's items, so later changes to the caller's list do not alter this action.
	 */
	private final ArrayList extraItems = new ArrayList();
	private final AppContext context;

	/**
	 * Records pasted molecules, through their first atoms, and other pasted items.
	 * 
	 * @param context
	 * @param molecules
	 *            The pasted molecules, may be null.
	 * @param items
	 *            Other pasted items, may be null.
	 */
	public PasteFragmentAction(AppContext context, final ArrayList molecules, final ArrayList items) {
		super(context);
		this.context = context;
		if (molecules != null) {
			for (Iterator iter = molecules.iterator(); iter.hasNext();) {
				// Each element must be a MoleculeRenderable, or the cast throws. Each molecule
				// also needs at least one atom for get(0).
				final Molecule mol = (MoleculeRenderable) iter.next();
				pastedItems.add(mol);
				AtomNode atom = (AtomNode) mol.getAtoms().get(0);
				pastedAtoms.add(atom);
			}
		}
		if (items != null) {
			extraItems.addAll(items);
		}
	}
	
	@Override
	public final void apply() {
		for (Iterator iterator = pastedAtoms.iterator(); iterator.hasNext();) {
			final AtomNode atom = (AtomNode) iterator.next();
			// Finds the molecule through getBoundary rather than pastedItems, so it acts on
			// whichever molecule holds that atom when apply runs.
			final Molecule mol = atom.getBoundary();
			context.getDocument().getAtoms().addAll(mol.getAtoms());
			context.getDocument().getBonds().addAll(mol.getBonds());
			context.getDocument().getMolecules().add(mol);
		}
		// Extra items are added only after every molecule and its atoms and bonds are in place.
		context.getDocument().getItems().addAll(extraItems);
	}

	@Override
	public final String describe() {
		// Passes only the extra items and the molecules; every other category is null.
		return "Pasted " + summarize(null, null, extraItems, pastedItems, null);
	}
	
	@Override
	public final void revert() {
		// Undoes apply molecule by molecule through the same first-atom handles, and then removes
		// the extra items.
		for (Iterator iterator = pastedAtoms.iterator(); iterator.hasNext();) {
			final AtomNode atom = (AtomNode) iterator.next();
			final Molecule mol = atom.getBoundary();
			context.getDocument().getAtoms().removeAll(mol.getAtoms());
			context.getDocument().getBonds().removeAll(mol.getBonds());
			context.getDocument().getMolecules().remove(mol);
		}
		context.getDocument().getItems().removeAll(extraItems);
	}
}
