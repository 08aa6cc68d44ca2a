/*
 * Walks every atom of the workspace's current document and nudges its pivot down by 1.0 and
 * straight back, so each position ends where it began.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

final class RefreshBondsListener implements ActionListener {
	private Workspace workspace;

	RefreshBondsListener(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// getAtoms() must return an ArrayList, or the cast throws ClassCastException.
		Iterator<DrawableAtom> it = ((ArrayList) this.workspace.getDocument().getAtoms()).iterator();
		while (it.hasNext()) {
			DrawableAtom atom = it.next();
			// Move the pivot away and back so each atom is updated.
			double value = atom.getPivotY();
			atom.setPivot(atom.getPivotX(), value - 1.0D);
			atom.setPivot(atom.getPivotX(), value);
		}
	}
}
