/*
 * Exit menu item bound to the shared shortcut mask plus Q; it asks the owner to close.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ExitMenuAction extends MenuAction {

	public ExitMenuAction(AppFrame overseer) {
		super( overseer, "Exit" ); //$NON-NLS-1$
	}

	@Override
	public final void execute() {
		// The cast fixes the static type of the null argument as String[].
		this.getMediator().close( (String[]) null );
	}

	@Override
	public final void configure(JMenuItem item) {

	}

	@Override
	public final void configure(JMenuItem item, int index) {

	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke( KeyEvent.VK_Q, MenuAction.shortcutMask );
	}

}
