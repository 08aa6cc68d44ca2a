/*
 * Repaints only the workspace's viewer canvas when fired. Unlike the reset listeners, it does not
 * reset the workspace.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintAction implements ActionListener{
	
	private AppearancePage owner;
	
	RepaintAction(final AppearancePage owner){
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		this.owner.workspace.getViewerContext().getCanvas().repaint();
	}
	
}
