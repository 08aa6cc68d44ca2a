/*
 * Rebuilds the workspace's cursors when the bound control fires, which lets cursor settings take
 * effect at once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

final class CursorRebuildListener implements ActionListener{
	
	/**
	 * The listener reaches the workspace through this page each time it fires.
	 */
	private AppearancePage owner;
	
	CursorRebuildListener(final AppearancePage owner){
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		// Any exception other than IOException is rethrown to the event dispatcher.
		try {
			this.owner.workspace.getCursorManager().buildCursors();
		} catch (Exception e2) {
			// buildCursors passes a cursor image's IOException through undeclared
			if (!(e2 instanceof IOException)) throw e2;
			// An IOException is only printed, and the cursors are left in whatever state
			// buildCursors reached.
			e2.printStackTrace();
		}
	}
	
}
