package unnamed;

import gui.twod.SketchPanel;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Puts content from the clipboard, files, dialogs and widgets into the document: the given
 * molecules and drawn items are added as one undoable paste and become the selection. It also
 * keeps the paste menu items in step with the clipboard.
 */
public final class PasteHandler extends ToggleTool {

	private final Workspace workspace;

	public PasteHandler(Workspace workspace) {
		super(workspace);
		this.workspace = workspace;
	}

	/**
	 * The paste and paste-special menu items and the zoom button are set by updateState itself;
	 * Paste and Match Style follows the clipboard with them.
	 */
	@Override
	protected final void applyState(PasteOptions items, boolean paste) {
		if (workspace.getWindow().getStatusBar().getEditMenu() instanceof EditMenu) {
			((EditMenu) workspace.getWindow().getStatusBar().getEditMenu()).getPasteAndMatchStyleAction().setItemEnabled(paste);
		}
	}

	/**
	 * Adds the molecules (DrawableMolecule) and the drawn items as one undoable paste, centred on the
	 * drop position when one is set (else on the middle of the visible page), selects them and
	 * repaints. Either list may be empty.
	 */
	public final void load(ArrayList molecules, ArrayList items) {
		// With nothing to paste, no edit is pushed and the selection stays as it is.
		if ((molecules == null || molecules.isEmpty()) && (items == null || items.isEmpty())) {
			return;
		}
		PasteEdit paste = new PasteEdit(workspace, molecules, items);
		// The paste is applied before it is pushed, and the model is refreshed before the bounds
		// are taken.
		paste.apply();
		workspace.getHistory().push(paste, true);
		workspace.refreshModel();

		// The atoms of all pasted molecules, used for the bounds, the move and the selection.
		ArrayList atoms = new ArrayList();
		if (molecules != null) {
			for (Object molecule : molecules) {
				atoms.addAll(((DrawableMolecule) molecule).getAtoms());
			}
		}
		Rectangle2D bounds = BoundsUtil.collectBounds(atoms, null, items, false);
		// Without bounds, the content stays where it was added.
		if (bounds != null) {
			SketchPanel view = workspace.getViewerContext().getSketchPanel();
			// The drop position is in frame coordinates and is converted to the view. Without a
			// drop position, the centre of the visible rectangle is used.
			Point at = position != null ? SwingUtilities.convertPoint(workspace.getWindow().getFrame(), position, view) : new Point((int) view.getVisibleRect().getCenterX(), (int) view.getVisibleRect().getCenterY());
			TranslateAction move = new TranslateAction(workspace, atoms, items);
			// View pixels are divided by the render scale to get document units. With scale 2, a
			// target at x 400 and bounds centred at 150, the offset is 200 - 150 = 50.
			move.setOffset((float) (at.x / Preferences.scaleRender.value - bounds.getCenterX()), (float) (at.y / Preferences.scaleRender.value - bounds.getCenterY()));
			// Only the paste is on the history; this move is applied directly.
			move.apply();
		}
		workspace.getRenderer().setSelection(atoms, items);
		workspace.reset();
	}

	// The names the callers use for load.

	public final void insert(ArrayList molecules, ArrayList items) {
		load(molecules, items);
	}

	public final void addItems(ArrayList molecules, ArrayList items) {
		load(molecules, items);
	}
}
