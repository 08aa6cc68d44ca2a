/*
 * Undoable reflection of atoms and bond electron centres through a plane given by a centre point
 * and a normal. The constructor collects the live point objects into points, apply mirrors each
 * one in place, and revert reuses apply because reflecting twice restores the start. The extras
 * are only used to build the description text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public final class ReflectEdit extends ChangeAction {
	private final Point3f center;
	private final Vector3f normal;
	private final ArrayList atoms = new ArrayList();
	private final ArrayList bonds = new ArrayList();
	private final ArrayList extras = new ArrayList();
	private final ArrayList points = new ArrayList();

	public ReflectEdit(AppContext context, Point3f center, Vector3f normal, ArrayList atoms, ArrayList bonds, ArrayList extras) {
		super(context);
		this.center = center;
		this.normal = normal;
		if (atoms != null) {
			this.atoms.addAll(atoms);
			Iterator atomIter = atoms.iterator();

			while (atomIter.hasNext()) {
				Atom atom = (AtomNode) atomIter.next();
				// The atom's location object itself is stored, so apply moves the atom directly.
				this.points.add(atom.getLocation());
			}
		}

		if (bonds != null) {
			this.bonds.addAll(bonds);
			Iterator bondIter = bonds.iterator();

			while (bondIter.hasNext()) {
				ElectronsRenderable electrons;
				// Only bonds whose electrons do not follow an atom have their centre reflected
				// separately.
				if (!(electrons = (ElectronsRenderable) bondIter.next()).followsAtom()) {
					this.points.add(electrons.getCenter());
				}
			}
		}

		if (extras != null) {
			this.extras.addAll(extras);
		}

	}

	@Override
	public final void apply() {
		Iterator pointIter = this.points.iterator();

		while (pointIter.hasNext()) {
			Point3f pt = (Point3f) pointIter.next();
			// scalar is the dot product of the normal with the offset from the centre; for a unit
			// normal (0,0,1), centre at the origin and point (1,2,3), scalar is 3 and the point
			// becomes (1,2,-3). An exact mirror needs a unit-length normal.
			float scalar = this.normal.x * (pt.x - this.center.x) + this.normal.y * (pt.y - this.center.y) + this.normal.z * (pt.z - this.center.z);
			pt.set(pt.x - 2.0F * this.normal.x * scalar, pt.y - 2.0F * this.normal.y * scalar, pt.z - 2.0F * this.normal.z * scalar);
		}

	}

	@Override
	public final String describe() {
		return "Reflected " + this.summarize(this.atoms, (ArrayList) null, this.extras, (ArrayList) null, this.bonds) + " (" + Helpers.numberFormatter.format(this.normal.x) + "," + Helpers.numberFormatter.format(this.normal.y) + "," + Helpers.numberFormatter.format(this.normal.z) + ")";
	}

	@Override
	public final void revert() {
		// a reflection is its own inverse
		this.apply();
	}
}
