/*
 * Undoable rotation of atoms and Label shapes about a pivot by an angle in radians. apply rotates
 * by the angle and revert by its negative, both through rotateAtoms. rotateAtoms moves each atom
 * and each attribute that is not auto-positioned by adding the angle to its bearing from the pivot
 * while keeping its distance, and can also adjust the atom's text rotation. A null pivot turns
 * both apply and revert into no-ops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class RotateEdit extends ChangeAction {
	private final ArrayList atoms = new ArrayList();
	private final ArrayList shapes = new ArrayList();
	private final Point2f pivot;
	private final float angle;
	private final boolean adjustAngles;

	public RotateEdit(Workspace workspace, Point2f pivot, float angle, boolean adjustAngles, ArrayList atoms, ArrayList shapes) {
		super(workspace);
		this.pivot = pivot;
		this.angle = angle;
		this.adjustAngles = adjustAngles;
		if (atoms != null) {
			this.atoms.addAll(atoms);
		}

		if (shapes != null) {
			this.shapes.addAll(shapes);
		}

	}

	@Override
	public final void apply() {
		if (this.pivot != null) {
			this.rotateAtoms(this.angle);
		}

	}

	@Override
	public final String describe() {
		return "Rotated " + this.summarize(this.atoms, (ArrayList) null, this.shapes, (ArrayList) null, (ArrayList) null) + " " + Helpers.numberFormatter.decimalFormat.format(Math.toDegrees(this.angle)) + UnicodeCharacter.DEGREE_SIGN;
	}

	@Override
	public final void revert() {
		if (this.pivot != null) {
			this.rotateAtoms(-this.angle);
		}

	}

	private void rotateAtoms(float delta) {
		Iterator atomIter = this.atoms.iterator();

		while (atomIter.hasNext()) {
			DrawableAtom atom = (DrawableAtom) atomIter.next();
			Point2f position = atom.getPosition2f();
			// The new point is the pivot plus distance times (cos b, -sin b); with b = pi/2 and a
			// distance of 2, it sits at the pivot shifted by (0,-2).
			double bearing = GeomUtils.bearing(this.pivot, position, 0.0D, false) + (double) delta;
			if (this.adjustAngles) {
				// keep the text rotation within 0..2*pi
				double rotation;
				// Text rotation moves by -delta and is wrapped into 0..2*pi; 0.5 minus 1 gives
				// -0.5, which becomes about 5.78.
				for (rotation = atom.getTextRotation() - (double) delta; rotation < 0.0D; rotation += 6.283185307179586D) {
					;
				}

				while (rotation > 6.283185307179586D) {
					rotation -= 6.283185307179586D;
				}

				atom.setTextRotation(rotation);
			}

			// The distance is measured before the move, so the atom keeps its distance from the
			// pivot.
			float distance = this.pivot.distance(position);
			atom.setPosition(this.pivot.x + (float) Math.cos(bearing) * distance, this.pivot.y - (float) Math.sin(bearing) * distance, false);
			Iterator drawableIter = atom.getDrawables().iterator();

			while (drawableIter.hasNext()) {
				LabelAttribute attribute;
				// Only attributes that are not auto-positioned are moved here.
				if (!(attribute = (LabelAttribute) drawableIter.next()).isAutoPositioned()) {
					Point2f attributePosition = attribute.getPosition2f();
					double attributeBearing = GeomUtils.bearing(this.pivot, attributePosition, 0.0D, false) + (double) delta;
					float attributeDistance = this.pivot.distance(attributePosition);
					attribute.setPosition(this.pivot.x + (float) Math.cos(attributeBearing) * attributeDistance, this.pivot.y - (float) Math.sin(attributeBearing) * attributeDistance);
				}
			}
		}

		Iterator shapeIter = this.shapes.iterator();

		while (shapeIter.hasNext()) {
			Item shape;
			// Only Label shapes are rotated; any other kind of item is left where it is.
			if ((shape = (Item) shapeIter.next()) instanceof Label) {
				((Label) shape).rotate(delta, this.pivot);
			}
		}
	}
}
