/*
 * Re-applies the configured look and feel, passing true, each time the bound control fires its
 * action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyLookAndFeelAction implements ActionListener{
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		LookAndFeelManager.applyLookAndFeel(true);
	}
	
}
