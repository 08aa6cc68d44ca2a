/*
 * Paints an arrow head like the end-head icon but flipped left to right, for the start-head combo,
 * so a start head points the other way; a null head paints nothing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.vecmath.Point2f;

final class MirroredArrowHeadIcon extends AbstractIcon
	{
	private Arrow head;
	private ArrowsPanel owner;
	
	MirroredArrowHeadIcon(ArrowsPanel owner, IconButtonBehavior buttonBehavior, int minWidth, int minHeight, Arrow head)
		{
		super(null, 32, 32);
		this.owner = owner;
		this.head = head;
		}

	@Override
	public final synchronized void paintIcon(Component component, Graphics g, int x, int y)
		{
		if (this.head != null)
			{
			var g2d = (Graphics2D) g.create(x, y, this.width, this.height);
			GraphicsUtils.applyBasicHints(g2d);
			g2d.setColor(this.getColor());
			g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2f));
			var path = this.head.buildPath(new Point2f(0f + 16f, 0f + 16f), new Point2f(0f + 16f + this.head.getSize() / 2, 0f + 16f), 0, null);
			// The flip maps x to width - x, so on a 32-wide icon the path's far point at 26.5
			// lands at 5.5 while the centre 16 stays put. Fill and draw apply the current
			// transform, so setting it after building the path still flips both.
			g2d.transform(new AffineTransform(-1, 0, 0, 1, this.width, 0));
			if (this.head.isFilled() && !this.head.isChevroned())
				g2d.fill(path);
			g2d.draw(path);
			}
		}
	}
