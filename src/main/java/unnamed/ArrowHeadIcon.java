/*
 * Paints one arrow head as a 32 by 32 icon for the end-head combo of ArrowsPanel, drawing the
 * head's own path in the icon colour and leaving the icon blank when the head is null.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.vecmath.Point2f;

final class ArrowHeadIcon extends AbstractIcon
	{
	private Arrow head;
	private ArrowsPanel owner;
	
	ArrowHeadIcon(ArrowsPanel owner, IconButtonBehavior buttonBehavior, int minWidth, int minHeight, Arrow head)
		{
		super(null, 32, 32);
		this.owner = owner;
		this.head = head;
		}

	@Override
	public final synchronized void paintIcon(Component component, Graphics g, int x, int y)
		{
		// A null head is the panel's no-head entry at index 0, so nothing is painted.
		if (this.head != null)
			{
			var g2d = (Graphics2D) g.create(x, y, this.width, this.height);
			GraphicsUtils.applyBasicHints(g2d);
			g2d.setColor(this.getColor());
			g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2f));
			// The path runs from the icon centre to a point half the head's size to the right,
			// e.g. with the panel's size of 21 from (16, 16) to (26.5, 16).
			var path = this.head.buildPath(new Point2f(0f + 16f, 0f + 16f), new Point2f(0f + 16f + this.head.getSize() / 2, 0f + 16f), 0, null);
			// Unfilled and chevroned heads are only outlined; filled ones are filled and then
			// outlined.
			if (this.head.isFilled() && !this.head.isChevroned())
				g2d.fill(path);
			g2d.draw(path);
			}
		}
	}
