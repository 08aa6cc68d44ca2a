/*
 * Refreshes the workspace's second viewer canvas and then revalidates it, so size-affecting
 * settings can lay it out again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RevalidateListener implements ActionListener{
	
	private Workspace editor;
	
	RevalidateListener(final Workspace editor){
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		// refresh runs before revalidate, so the layout pass sees the refreshed state.
		this.editor.getViewerContext().getCanvas2().refresh();
		this.editor.getViewerContext().getCanvas2().revalidate();
	}
	
}
