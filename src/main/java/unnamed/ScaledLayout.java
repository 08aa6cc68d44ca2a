/*
 * Places each atom at the x and y of its stored 3D position divided by scale, and sets no angle
 * options, so every chosen option is null.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public final class ScaledLayout extends AbstractLayout {

	private final float scale;

	public ScaledLayout(final ArrayList atoms, final float scale) {
		super(atoms);
		this.scale = scale;
	}

	@Override
	public final void assignAngles() {
	}

	@Override
	protected final void initCoordinates() {
		for (int i = 0; i < this.atoms.size(); i++) {
			final Point3f pos = ((DrawableAtom) this.atoms.get(i)).getPosition();
			this.coords[i].set(pos.x / scale, pos.y / scale);
		}
	}

}
