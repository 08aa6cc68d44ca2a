/*
 * Paints a sample arrow shaft as a 32 by 32 icon by recolouring the given ReactionArrow to the
 * icon colour and letting it draw itself, clipped to the icon bounds.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class ArrowShaftIcon extends AbstractIcon
	{
	private ReactionArrow shaft;
	private ArrowsPanel owner;
	
	ArrowShaftIcon(ArrowsPanel owner, IconButtonBehavior buttonBehavior, int minWidth, int minHeight, ReactionArrow shaft)
		{
		super(null, 32, 32);
		this.owner = owner;
		this.shaft = shaft;
		}

	@Override
	public final synchronized void paintIcon(Component component, Graphics g, int x, int y)
		{
		var g2d = (Graphics2D) g.create(x, y, this.width, this.height);
		GraphicsUtils.applyBasicHints(g2d);
		// This changes the colours of the panel's shared shaft object; ArrowsPanel reads only its
		// line flags from it.
		this.shaft.setBorderColor(this.getColor());
		this.shaft.setFillColor(this.getColor());
		this.shaft.paint(g2d);
		}
	}
