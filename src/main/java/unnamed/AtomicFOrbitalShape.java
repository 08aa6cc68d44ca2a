/*
 * Describes an f orbital as six identical lobes spaced a sixth of a turn apart, painted by
 * ShapeBase.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class AtomicFOrbitalShape extends ShapeBase
{
	public AtomicFOrbitalShape(Point2f p1, Point2f p2, boolean[] states)
	{
		super(p1, p2, OrbitalShapeType.ATOMIC_F, states);
	}

	@Override
	public final void addShapes(final ArrayList shpx)
	{
		// Lobes are added out of angle order (60°, 180°, 300°, 0°, 120°, 240°), and states[i]
		// shades the i-th one added, so the first three and the last three are alternate lobes.
		shpx.add(buildLobe(1, .6f, .95f, .01f, Math.PI/3));
		shpx.add(buildLobe(1, .6f, .95f, .01f, Math.PI));
		shpx.add(buildLobe(1, .6f, .95f, .01f, Math.PI * 5/3));
		shpx.add(buildLobe(1, .6f, .95f, .01f, 0));
		shpx.add(buildLobe(1, .6f, .95f, .01f, Math.PI * 2/3));
		shpx.add(buildLobe(1, .6f, .95f, .01f, Math.PI * 4/3));
	}

	@Override
	public final Item copyItem()
	{
		AtomicFOrbitalShape tmp = new AtomicFOrbitalShape(new Point2f(start), new Point2f(end), states);
		super.copyStateTo(tmp);
		return tmp;
	}

	@Override
	public final DrawableObject copy()
	{
		return copyItem();
	}
}
