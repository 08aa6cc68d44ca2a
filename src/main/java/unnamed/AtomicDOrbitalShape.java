/*
 * Describes a d orbital as four identical lobes a quarter turn apart, all painted by ShapeBase.
 * The order in which addShapes adds them (90°, 270°, 0°, 180°) fixes which states entry shades
 * each lobe.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class AtomicDOrbitalShape extends ShapeBase
{
	public AtomicDOrbitalShape(Point2f p1, Point2f p2, boolean[] states)
	{
		super(p1, p2, OrbitalShapeType.ATOMIC_D, states);
	}

	@Override
	public final void addShapes(final ArrayList shpx)
	{
		shpx.add(buildLobe(1, .8f, .95f, .01f, Math.PI/2));
		shpx.add(buildLobe(1, .8f, .95f, .01f, Math.PI*3/2));
		shpx.add(buildLobe(1, .8f, .95f, .01f, 0));
		shpx.add(buildLobe(1, .8f, .95f, .01f, Math.PI));
	}

	@Override
	public final Item copyItem()
	{
		AtomicDOrbitalShape tmp = new AtomicDOrbitalShape(new Point2f(start), new Point2f(end), states);
		super.copyStateTo(tmp);
		return tmp;
	}

	@Override
	public final DrawableObject copy()
	{
		return copyItem();
	}
}
