/*
 * Resets the workspace whenever the bound control fires, for example when warning descriptions are
 * turned on or off.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RedrawListener implements ActionListener{
	
	private Workspace editor;
	
	RedrawListener(final Workspace editor){
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		this.editor.reset();
	}
	
}
