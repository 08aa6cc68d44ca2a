/*
 * Expands the perspective of one or more spectra as a single undoable change. The document state's
 * secondary spectrum is used if there is one; only when there is none does each selected,
 * unmodified spectrum graphic get its own expand action. A single action is used as it is. Several
 * are wrapped in a compound action whose label counts them; three spectra give "Expanded 3
 * spectra".
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ExpandPerspectiveAction extends MenuAction {

	public ExpandPerspectiveAction(Workspace workspace) {
		super(workspace, "Expand Perspective");
	}

	@Override
	public void execute() {
		final ArrayList<ChangeAction> actions = new ArrayList<ChangeAction>();
		if (workspace.getDocument().getState().secondary instanceof Spectrum) {
			actions.add(new SpectrumExpandPerspectiveAction(workspace, (Spectrum) workspace
					.getDocument().getState().secondary));
		}
		if (actions.isEmpty()) {
			for (Item o : workspace.getRenderer().getSelectedGraphics()) {
				if (o.getKind() == GraphicType.SPECTRUM
						&& !o.isModified())
					actions.add(new SpectrumExpandPerspectiveAction(workspace, (Spectrum) o));
			}
		}
		final ChangeAction finalAction = actions.size() == 1 ? actions.get(0)
				: new CompoundAction(workspace,
						"Expanded " + actions.size() + " spectra", actions);
		finalAction.apply();
		workspace.getUndoStackManager().push(finalAction, true);
		workspace.reset();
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
