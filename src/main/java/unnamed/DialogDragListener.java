/*
 * Drags a dialog with the mouse: each drag event moves the dialog by the pointer's offset from the
 * point where the DockHandlePanel was pressed.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JDialog;

final class DialogDragListener extends MouseMotionAdapter
{
	private JDialog dlg;
	private DockHandlePanel p;

	DialogDragListener(DockHandlePanel panel, JDialog parent)
	{
		p = panel;
		dlg = parent;
	}

	@Override
	public final void mouseDragged(MouseEvent e)
	{
		int x = dlg.getLocation().x;
		int y = dlg.getLocation().y;
		// The x terms cancel, so w is e.getX() - pressPoint.x; for example, pressed at 5 and
		// dragged to 12 moves the dialog 7 pixels right.
		int w = x + e.getX() - (x + p.pressPoint.x);
		int h = y + e.getY() - (y + p.pressPoint.y);
		dlg.setLocation(x + w, y + h);
	}

}
