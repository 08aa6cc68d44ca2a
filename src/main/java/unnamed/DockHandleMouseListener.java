/*
 * Tracks the mouse on a DockHandlePanel. A press records pressPoint for dragging and painting, and
 * a release clears it. Entering and leaving toggle the hover flag and repaint the button, and a
 * click over the button area fires it.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

final class DockHandleMouseListener implements MouseListener
{
	private JButton btn;
	private DockHandlePanel p;

	DockHandleMouseListener(DockHandlePanel panel, DockHandleButton button)
	{
		p = panel;
		btn = button;
	}

	@Override
	public final void mousePressed(MouseEvent e)
	{
		// Stores the press point that DialogDragListener uses as its drag anchor; the result of
		// getComponentAt is discarded.
		p.getComponentAt(p.pressPoint = e.getPoint());
	}

	@Override
	public final void mouseClicked(MouseEvent e)
	{
		// A click between 5 and 15 on both axes, in panel coordinates, falls on the button placed
		// at (2, 0, 16, 16) and triggers the dock action.
		if (GeomUtils.isBetween(e.getX(), 5, 15) && GeomUtils.isBetween(e.getY(), 5, 15))
		{
			btn.doClick();
		}
	}

	@Override
	public final void mouseReleased(MouseEvent e)
	{
		p.pressPoint = null;
	}

	@Override
	public final void mouseEntered(MouseEvent e)
	{
		p.hovered = true;
		btn.repaint();
	}

	@Override
	public final void mouseExited(MouseEvent e)
	{
		p.hovered = false;
		btn.repaint();
	}

}
