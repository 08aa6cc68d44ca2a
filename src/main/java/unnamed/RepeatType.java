package unnamed;

/**
 * The kinds of shape the fragment tool makes by joining two chosen objects. A repeat unit is made
 * from the two bonds it brackets; hovering an existing repeat unit turns it to the other side.
 */
public enum RepeatType {
	REPEAT_UNIT;

	/** Whether the first pick is limited to shapes of the unit class. */
	public final boolean usesTypeFilter() {
		return true;
	}

	/** The class of the shapes this type makes. */
	public final Class getUnitClass() {
		return RepeatUnit.class;
	}

	/** Whether atoms can be picked. */
	public final boolean selectsAtoms() {
		return false;
	}

	/** Whether bonds can be picked (the objects a repeat unit is made from). */
	public final boolean selectsShapes() {
		return true;
	}

	/** Handles a picked shape of the unit class: the repeat unit is turned to the other side. */
	public final void applyTo(Workspace context, DrawableObject shape) {
		RepeatUnit unit = (RepeatUnit) shape;
		// Flipping reversed changes which side of a ring updateCommonRings picks, so the rings are
		// recomputed before the reset.
		unit.setReversed(!unit.isReversed());
		unit.updateCommonRings();
		context.reset();
	}

	/** Makes the new shape from the two picked objects. */
	public final SelectableShape combine(Object first, Object second) {
		// Both picks are cast to DrawableBond, so any other object fails here.
		return new RepeatUnit((DrawableBond) first, (DrawableBond) second);
	}

	/** Completes the new shape once it is in the document. */
	public final void finish(Workspace context, SelectableShape shape) {
		((RepeatUnit) shape).updateCommonRings();
		context.reset();
	}

	/** Whether the gesture ends once the shape is made. */
	public final boolean endsAfterCombine() {
		return true;
	}
}
