/*
 * Handles a click on the dock button: it clears the panel's hover flag and repaints the button so
 * the hover dot goes away, then docks the toolbar.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DockButtonAction implements ActionListener
{
	private JButton btn;
	private DockableToolBarPanel toolBar;
	private DockHandlePanel p;

	DockButtonAction(DockHandlePanel panel, DockHandleButton button, 
			final DockableToolBarPanel toolbar)
	{
		p = panel;
		btn = button;
		toolBar = toolbar;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		p.hovered = false;
		btn.repaint();
		toolBar.dock();
	}

}
