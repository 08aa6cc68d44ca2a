/*
 * Lets the user edit the perspective of one spectrum through a parameter dialog, as one undoable
 * step. The spectrum is the document state's secondary item if that is a spectrum. Otherwise it is
 * the first selected spectrum graphic that is not modified. The dialog works on a copy, and only
 * on confirm are the copied perspective values written back to the spectrum. The edit then
 * captures the new perspective and is pushed for undo.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class EditPerspectiveAction extends MenuAction {

	public EditPerspectiveAction(Workspace workspace) {
		super(workspace, "Edit Perspective...");
	}

	@Override
	public void execute() {
		Spectrum spectrum = null;
		if (workspace.getDocument().getState().secondary instanceof Spectrum) {
			spectrum = (Spectrum) workspace.getDocument().getState().secondary;
		} else {
			for (Item o : workspace.getRenderer().getSelectedGraphics()) {
				if (o.getKind() == GraphicType.SPECTRUM
						&& !o.isModified()) {
					spectrum = (Spectrum) o;
					break;
				}
			}
		}
		if (spectrum != null) {
			final SpectrumPerspectiveAction edit = new SpectrumPerspectiveAction(
					workspace, spectrum);
			// the dialog edits a copy of the spectrum
			final Spectrum copy = spectrum.copy();
			final ParameterDialog dialog = new ParameterDialog(
					workspace, copy);
			final boolean cancel = !dialog.configure();
			if (!cancel) {
				copy.copyPerspectiveTo(spectrum);
				edit.capturePerspective();
				workspace.getUndoStackManager().push(edit, true);
				workspace.reset();
			}
		}
	}

	@Override
	public void configure(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void configure(JMenuItem mi, int mask) {

	}

	@Override
	public String getIconName() {
		return null;
	}
}
