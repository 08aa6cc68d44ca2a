package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Parses the label of every atom in the current document again when the bound control fires,
 * so a changed token stacking shows.
 */
final class ResetAtomStyleListener implements ActionListener {
	private Workspace workspace;

	ResetAtomStyleListener(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The cast requires getAtoms() to return an ArrayList at runtime.
		Iterator<DrawableAtom> it = ((ArrayList) this.workspace.getDocument().getAtoms()).iterator();
		while (it.hasNext()) {
			DrawableAtom atom = it.next();
			atom.getHighlight().rebuild();
		}
	}
}
