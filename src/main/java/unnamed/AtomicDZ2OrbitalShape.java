/*
 * Describes a dz² orbital as two opposite lobes with a flat ellipse, the donut, between them.
 * ShapeBase paints the three shapes in the order added, matching states entries 0, 1 and 2.
 */
package unnamed;

import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class AtomicDZ2OrbitalShape extends ShapeBase
{
	public AtomicDZ2OrbitalShape(Point2f p1, Point2f p2, boolean[] states)
	{
		super(p1, p2, OrbitalShapeType.ATOMIC_D_Z2, states);
	}

	@Override
	public final void addShapes(final ArrayList shpx)
	{
		// These lobes use centerHeight .2 for a wider neck than the d lobes. The ellipse added
		// next is centred on start, one size wide and 0.3 size tall, and rotateShape turns it
		// about its own centre.
		shpx.add(buildLobe(1, .55f, 1, .2f, Math.PI));

		//add donut here
		shpx.add(super.rotateShape(new Ellipse2D.Float(this.start.x - super.scaleByUnit(.5f),
				this.start.y - super.scaleByUnit(.15f), super.scaleByUnit(1), super.scaleByUnit(.3f))));
		shpx.add(buildLobe(1, .55f, 1, .2f, 0));
	}

	@Override
	public final Item copyItem()
	{
		AtomicDZ2OrbitalShape tmp = new AtomicDZ2OrbitalShape(new Point2f(start), new Point2f(end), states);
		super.copyStateTo(tmp);
		return tmp;
	}

	@Override
	public final DrawableObject copy()
	{
		return copyItem();
	}
}
