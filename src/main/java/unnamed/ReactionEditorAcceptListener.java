/*
 * Handles Accept by collecting the first atom of each tile's molecule from the reactants and
 * products strips, in display order, as the new link lists. It then builds a ReactionEdit from the
 * reaction's current and new lists, applies it and pushes it for undo. Afterwards it disposes the
 * dialog and repeats the cleanup that ReactionEditor.windowClosing does, since dispose() does not
 * fire that event.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ReactionEditorAcceptListener implements ActionListener {

	private Workspace app;
	private ReactionArrow reaction;
	private ReactionEditor dialog;

	ReactionEditorAcceptListener(ReactionEditor re, Workspace app, ReactionArrow reaction) {
		this.dialog = re;
		this.app = app;
		this.reaction = reaction;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		ArrayList<DrawableAtom> rLinks = new ArrayList<>(dialog.reactantsView.getComponentCount());
		for (Component c : dialog.reactantsView.getComponents()) {
			if (c instanceof ItemPanel) {
				DrawableMolecule co = ((ItemPanel) c).getCompound();
				// The molecule's first atom serves as its link, so every listed molecule must have
				// at least one atom or get(0) throws.
				rLinks.add(co.getAtoms().get(0));
			}
		}
		ArrayList<DrawableAtom> pLinks = new ArrayList<>(dialog.productsView.getComponentCount());
		for (Component c : dialog.productsView.getComponents()) {
			if (c instanceof ItemPanel) {
				DrawableMolecule co = ((ItemPanel) c).getCompound();
				pLinks.add(co.getAtoms().get(0));
			}
		}

		// Apply the edit and record it for undo
		ReactionEdit edit = new ReactionEdit(app, reaction, reaction.getReactants(), reaction.getProducts(), rLinks, pLinks, false);
		edit.apply();
		app.getUndoStackManager().push(edit, true);

		dialog.dispose();

		reaction.endEdit();

		app.getScrollHandler().setCurrent(null);
		app.getRenderer().clear();
		app.reset();
	}

}
