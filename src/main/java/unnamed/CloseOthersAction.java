/*
 * Menu action that asks the current window's document set to close the other tabs, bound to Shift
 * plus the shared shortcut mask plus W.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CloseOthersAction extends MenuAction {

	public CloseOthersAction(AppFrame workspace) {
		super( workspace, "Close Others" ); //$NON-NLS-1$
	}

	@Override
	public final void execute() {
		this.getMediator().getWindow().getDocumentSet().closeOtherTabs( 0 );
	}

	@Override
	public final void configure(JMenuItem item) {

	}

	@Override
	public final void configure(JMenuItem item, int index) {
		switch (index) {
		case 0:
			// Enabled only when more than one tab is open, since a single tab leaves nothing else
			// to close.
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
		return KeyStroke.getKeyStroke( KeyEvent.VK_W, MenuAction.shortcutMask + InputEvent.SHIFT_DOWN_MASK );
	}

}
