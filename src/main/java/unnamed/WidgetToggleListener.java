/*
 * One instance is attached to each toggle a WidgetsPanel creates. The toggles list pairs each
 * toggle with its toolbar, and the rebuild re-adds toolbars in list order, so their relative
 * positions stay fixed whichever toggle changed.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JToggleButton;

final class WidgetToggleListener implements ActionListener
{
	private WidgetsPanel d;

	WidgetToggleListener(WidgetsPanel design)
	{
		d = design;
	}

	// Rebuilds the panel with only the toolbars whose toggles are selected
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		d.widgetsPanel.removeAll();
		for (Pair widget : (ArrayList<Pair>)d.toggles)
		{
			if (((JToggleButton) widget.getFirst()).isSelected())
			{
				d.widgetsPanel.add((Component) widget.getSecond());
			}
		}
		d.updateUI();
	}
}
