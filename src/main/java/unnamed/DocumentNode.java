/*
 * A drawable object that stands for the whole document. It names itself "Document", returns a
 * fresh origin point on each call, and copies its index and every property entry into a new node.
 */
package unnamed;

import java.util.Map;

import javax.vecmath.Point3f;

public final class DocumentNode extends DrawableObject {
	@Override
	public final String toString() {
		return "Document";
	}

	@Override
	public final String getName2() {
		return "Document";
	}

	@Override
	public final Point3f getPosition() {
		return new Point3f();
	}

	@Override
	public final DrawableObject copy() {
		DocumentNode copy = new DocumentNode();
		copy.setIndex(index);
		Map p = copy.getProperties();
		Map b = properties;
		p.putAll(b);
		return copy;
	}
}
