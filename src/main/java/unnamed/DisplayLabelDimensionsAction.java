/*
 * Menu action that flips the viewAtomDimensions preference and then resets the workspace so the
 * change shows at once; it sets no key stroke, icon or menu item options.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DisplayLabelDimensionsAction extends MenuAction {

	public DisplayLabelDimensionsAction(Workspace workspace) {
		super(workspace, "Display Label Dimensions");
	}

	@Override
	public void execute() {
		Preferences.viewAtomDimensions.toggle();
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
