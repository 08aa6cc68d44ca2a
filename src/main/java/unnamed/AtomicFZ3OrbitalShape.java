package unnamed;

import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Fz3 orbital: two long lobes along the axis with two ring ellipses between them, one on each
 * side of the centre.
 */
public final class AtomicFZ3OrbitalShape extends ShapeBase
{
	public AtomicFZ3OrbitalShape(Point2f p1, Point2f p2, boolean[] states)
	{
		super(p1, p2, OrbitalShapeType.ATOMIC_F_Z3, states);
	}

	@Override
	public final void addShapes(final ArrayList shpx)
	{
		// The lobe turned by PI and the one at 0 point opposite ways along the axis; the two rings
		// are added between them in the list.
		shpx.add(buildLobe(1, .55f, 1, .2f, Math.PI));
		// the two rings, at a quarter of the unit on each side of the centre
		shpx.add(super.rotateShape(new Ellipse2D.Float(this.start.x - super.scaleByUnit(.5f),
				this.start.y - super.scaleByUnit(.4f), super.scaleByUnit(1), super.scaleByUnit(.3f))));
		// This ring spans +0.1 to +0.4 units in y, mirroring the first one at -0.4 to -0.1.
		shpx.add(super.rotateShape(new Ellipse2D.Float(this.start.x - super.scaleByUnit(.5f),
				this.start.y + super.scaleByUnit(.1f), super.scaleByUnit(1), super.scaleByUnit(.3f))));
		shpx.add(buildLobe(1, .55f, 1, .2f, 0));
	}

	@Override
	public final Item copyItem()
	{
		// start and end are copied, while states is passed on as the same array.
		AtomicFZ3OrbitalShape tmp = new AtomicFZ3OrbitalShape(new Point2f(start), new Point2f(end), states);
		super.copyStateTo(tmp);
		return tmp;
	}

	@Override
	public final DrawableObject copy()
	{
		return copyItem();
	}
}
