/*
 * Layout contract: matches tests a molecule, then layout rewrites its coordinates.
 */
package unnamed;

import javax.vecmath.Point2f;

public abstract class LayoutTemplate {

	public abstract boolean matches(Molecule mol);

	public abstract void layout(Molecule mol, Point2f[] locs);
}
