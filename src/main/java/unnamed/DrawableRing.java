package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.Collection;

/**
 * A ring of a drawn molecule.
 */
public class DrawableRing extends Ring
{
	public DrawableRing()
	{
		super();
	}

	public DrawableRing(Collection atoms, Collection bonds)
	{
		super(atoms, bonds);
	}

	/**
	 * Whether the bond is one of this ring's bonds, so that its inner line is drawn inside the ring.
	 */
	public final boolean isBondInside(Bond bond)
	{
		return bonds.contains(bond);
	}

	/**
	 * Draws the aromatic circle as the Rings settings page describes it: for a ring of resonance
	 * bonds, or for any aromatic ring when circles are always used, at a share of the smallest
	 * distance from the ring's center to its bonds.
	 */
	public final void paint(Graphics2D g)
	{
		int circles = DefaultRenderOptions.instance.useCirclesForAromatics2.value;
		// A value of 0 never draws a circle and 2 also draws one for aromatic rings. Any other
		// value draws only for rings whose bonds are all resonance bonds.
		if (circles == 0 || !(isAllResonance() || circles == 2 && getAromaticity() == AromaticityType.AROMATIC))
			return;
		// updateGeometry runs on every paint, before radius and center are read below.
		updateGeometry();
		// The percentage is used as a factor: a radius of 10 and a value of 0.6 give a circle of
		// radius 6.
		float r = radius * DefaultRenderOptions.instance.aromaticCirclePercentage.value;
		g.setColor(DefaultRenderOptions.instance.colorBond.value);
		g.setStroke(new BasicStroke(DefaultRenderOptions.instance.bondsLineThickness.value));
		g.draw(new Ellipse2D.Float(center.x - r, center.y - r, 2 * r, 2 * r));
	}

	@Override
	public DrawableObject copy()
	{
		// Only index and properties are copied, as for the other rings.
		final DrawableRing result = new DrawableRing();
		result.setIndex(index);
		result.getProperties().putAll(properties);
		return result;
	}
}
