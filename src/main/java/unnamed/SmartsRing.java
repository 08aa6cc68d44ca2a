/*
 * Marks a ring found in a query structure; it has no geometry, so each position call returns a
 * fresh origin point.
 */
package unnamed;

import javax.vecmath.Point3f;

/**
 * A ring node in a matching structure.
 * 
 *
 */
public final class SmartsRing extends Ring {

	@Override
	public final Point3f getPosition() {
		return new Point3f();
	}

	@Override
	public final String getTypeName() { return "SMARTS query Ring"; }

	@Override
	public final DrawableObject copy() {
		DrawableObject newObj = new SmartsRing();
		newObj.setIndex(this.index);
		newObj.getProperties().putAll(this.properties);
		return newObj;
	}

}
