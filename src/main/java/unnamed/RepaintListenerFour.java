/*
 * Repaints ChemPainter's static tablePanel whenever its attached action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintListenerFour implements ActionListener
{
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		ChemPainter.tablePanel.repaint();
	}
}
