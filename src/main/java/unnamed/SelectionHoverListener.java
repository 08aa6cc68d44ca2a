/*
 * While the start-point toggle is selected, mouse motion highlights the node of a
 * LineNotationPanel nearest the pointer, provided it lies within the hover distance preference,
 * clears the highlight on all other nodes and repaints.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

final class SelectionHoverListener implements MouseMotionListener
{
	private LineNotationPanel jc;

	SelectionHoverListener(LineNotationPanel canvas)
	{
		jc = canvas;
	}

	@Override
	public final void mouseDragged(MouseEvent event)
	{
	}

	@Override
	public final void mouseMoved(MouseEvent event)
	{
		if (jc.startPointToggle.isSelected())
		{
			DrawableAtom where = null;
			double best = Double.POSITIVE_INFINITY;

			Point p = event.getPoint();
			// Maps the pointer from pixels to drawing coordinates, truncating to int; for example,
			// x 25 at scale 2 gives 12.
			p.x /= jc.scale;
			p.y /= jc.scale;

			// Highlight only the node closest to the pointer within the hover distance
			for (final DrawableAtom n : (ArrayList<DrawableAtom>) jc.nodes)
			{
				n.setHighlighted(false);

				double d = n.getPosition2f().distance(GeomUtils.toPoint2f(p));
				// A strict comparison, so a node exactly at the hover distance is not highlighted.
				if (d < best && d < Preferences.drawingHoverDistance.value)
				{
					best = d;
					where = n;
				}
			}

			if (where != null)
			{
				where.setHighlighted(true);
			}

			jc.repaint();
		}
	}

}
