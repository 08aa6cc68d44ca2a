/*
 * Menu action that closes the current tab of the owner's document set, bound to the shared
 * shortcut mask plus W.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CloseTabAction extends MenuAction {

	public CloseTabAction(AppFrame workspace) {
		super( workspace, "Close" ); //$NON-NLS-1$
	}

	@Override
	public final void execute() {
		this.getMediator().getWindow().getDocumentSet().closeCurrentTab();
	}

	@Override
	public final void configure(JMenuItem item) {
	}

	@Override
	public final void configure(JMenuItem item, int index) {
		switch (index) {
		case 0:
			// Enabled only while more than one tab is open, so the last remaining tab cannot be
			// closed from this item.
			item.setEnabled( this.getMediator().getWindow().getDocumentSet().getTabs().size() > 1 );
			break;
		}
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke( KeyEvent.VK_W, MenuAction.shortcutMask );
	}

}
