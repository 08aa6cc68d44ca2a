package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reapplies the look and feel, passing true.
 */
final class ApplyAction2 implements ActionListener{
	
	@Override
	public final void actionPerformed(final ActionEvent e){
		LookAndFeelManager.applyLookAndFeel(true);
	}
	
}
