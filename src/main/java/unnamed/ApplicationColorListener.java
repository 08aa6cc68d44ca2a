/*
 * Rebuilds the FlatLaf look whenever the bound control fires, unless the shared BasePanel.updating
 * flag is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplicationColorListener implements ActionListener{
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		if(BasePanel.updating){
			return;
	    }
		LookAndFeelManager.setupFlatLaf(true);
	}
	
}
