package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Toggles the preference for showing atom label dimensions and redraws.
 */
public final class DisplayLabelDimensionsAction extends MenuAction {

	public DisplayLabelDimensionsAction(Workspace workspace) {
		super(workspace, "Display Label Dimensions");
	}

	@Override
	public void perform() {
		Preferences.viewAtomDimensions.toggle();
		workspace.reset();
	}

	@Override
	public void decorate(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void decorate(JMenuItem mi, int mask) {

	}

	@Override
	public String getDescription() {
		return null;
	}

}
