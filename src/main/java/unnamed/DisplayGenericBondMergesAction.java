/*
 * Menu action that flips the viewGenericBondMerges preference and then resets the workspace so the
 * change shows at once; it sets no key stroke, icon or menu item options.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DisplayGenericBondMergesAction extends MenuAction {

	public DisplayGenericBondMergesAction(Workspace workspace) {
		super(workspace, "Display Generic Bond Merges");
	}

	@Override
	public void execute() {
		Preferences.viewGenericBondMerges.toggle();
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
