/*
 * Opens a new print preview dialog for the workspace each time it runs. Its shortcut is P with the
 * shared modifiers plus Alt, distinct from the Print action's plain modifier plus P.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PrintPreviewMenuAction extends MenuAction {

	public PrintPreviewMenuAction(Workspace creator) {
		super(creator, "Print Preview");
	}

	@Override
	public final void execute() {
		new PrintPreviewDialog(creator).setVisible(true);
	}

	@Override
	public final void configure(JMenuItem mi) {
	}

	@Override
	public final void configure(JMenuItem mi, int size) {
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_P, modifiers+KeyEvent.ALT_DOWN_MASK);
	}
	
}
