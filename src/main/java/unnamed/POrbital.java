/*
 * A p-orbital shape made of two lobes with identical parameters, the second turned by pi so that
 * the pair points in opposite directions. Copies get fresh start and end points, receive the same
 * states array, and take this shape's index and properties.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class POrbital extends ShapeBase {
	public POrbital(Point2f start, Point2f end, boolean[] properties) {
		super(start, end, OrbitalShapeType.ATOMIC_P, properties);
	}
	
	@Override
	public final void addShapes(ArrayList paths) {
		paths.add(buildLobe(1, 0.55f, 1, 0.2f, 0));
		paths.add(buildLobe(1, 0.55f, 1, 0.2f, Math.PI));
	}
	
	@Override
	public final Item copyItem() {
		POrbital element;
		super.copyStateTo(element = new POrbital(new Point2f(start), new Point2f(end), states));
		return element;
	}
	
	@Override
	public final DrawableObject copy() {
		return copyItem();
	}
}
