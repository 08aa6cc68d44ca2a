/*
 * Re-applies the panel's chosen heads and shaft to the arrow tool whenever the shaft-style combo
 * fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrowsStyleListener implements ActionListener
	{
	private ArrowsPanel panel;

	ArrowsStyleListener(ArrowsPanel panel)
		{
		this.panel = panel;
		}

	@Override
	public final void actionPerformed(ActionEvent event)
		{
		this.panel.applySelection();
		}
	}
