/*
 * Resets the active tool and then the workspace when a warning checker is switched on or off.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SyncListener implements ActionListener{
	
	private Workspace editor;
	
	SyncListener(final Workspace editor){
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		// The tool is reset before the workspace, so the reset happens with a fresh tool state.
		this.editor.resetTool();
		this.editor.reset();
	}
	
}
