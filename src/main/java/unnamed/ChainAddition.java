package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Change action that adds a chain of carbon atoms to the document, drawn from a starting atom to
 * the point the chain tool was released at, in the chain tool's mode: a zig-zag carbon chain, a
 * Fischer projection (a straight backbone with two side bonds on every inner carbon) or the
 * random chain the pointer traced.
 */
public final class ChainAddition extends ChangeAction {

	/** One bond addition for every new atom, in the order the chain is built. */
	private final ArrayList<AddBondCommand> steps = new ArrayList<AddBondCommand>();

	/** The number of carbons in the chain. */
	private int count;

	/**
	 * Builds the chain from start to the end point; the atoms and bonds are added to the document
	 * by apply.
	 *
	 * @param workspace the workspace the chain is drawn in
	 * @param start the atom the chain starts from
	 * @param end where the chain ends
	 * @param points the traced points of a random chain, the first being the start
	 * @param shift whether the zig-zag starts to the other side
	 */
	public ChainAddition(final Workspace workspace, final DrawableAtom start, final Point2f end, final ArrayList points, final boolean shift) {
		super(workspace);
		// The layout is computed the same way as the preview in ChainDrawingHelper.track, so for
		// the same end point, traced points and shift the built chain matches what was shown.
		final ArrayList layout = layout(workspace, start, end, points, shift);
		final ArrayList<DrawableAtom> atoms = new ArrayList<DrawableAtom>(layout.size());
		// Element 0 of the layout is the start atom itself, not a Point2f, so it is reused and
		// only later entries become new atoms.
		atoms.add(start);
		for (int i = 1; i < layout.size(); i++) {
			final Point2f p = (Point2f) layout.get(i);
			atoms.add(new DrawableAtom(p.x, p.y));
		}
		if (workspace.getToolPanel().getChainTool().getMode() == ChainMode.FISCHER) {
			// start, then per inner carbon: the carbon, its two side atoms; the last carbon ends
			// the list
			count = layout.size() > 1 ? layout.size() / 3 + 1 : 0;
			// A Fischer chain of c carbons has 3c - 1 layout entries (start, c carbons, two side
			// atoms on each of c - 1 inner carbons), so 3 carbons give 8 entries and 8 / 3 + 1 =
			// 3.
			DrawableAtom previous = start;
			// The index visits only backbone carbons, stepping over the two side atoms that follow
			// each inner carbon.
			for (int i = 1; i < atoms.size(); i += 3) {
				final DrawableAtom carbon = atoms.get(i);
				steps.add(new AddBondCommand(workspace, new DrawableBond(previous, carbon)));
				// The last carbon has no side atoms after it, and this bound is what detects it.
				if (i + 2 < atoms.size()) {
					steps.add(new AddBondCommand(workspace, new DrawableBond(carbon, atoms.get(i + 1))));
					steps.add(new AddBondCommand(workspace, new DrawableBond(carbon, atoms.get(i + 2))));
				}
				previous = carbon;
			}
		} else {
			// Here every layout entry after the start is one carbon, bonded to the one before it.
			count = atoms.size() - 1;
			for (int i = 1; i < atoms.size(); i++) {
				steps.add(new AddBondCommand(workspace, new DrawableBond(atoms.get(i - 1), atoms.get(i))));
			}
		}
	}

	/** Whether the chain adds no atom, as when the pointer did not leave the starting atom. */
	public final boolean isEmpty() {
		return steps.isEmpty();
	}

	@Override
	public final void apply() {
		for (final AddBondCommand step : steps) {
			step.apply();
		}
	}

	@Override
	public final void revert() {
		// Undone in reverse, so each bond is removed from the same state it was added to.
		for (int i = steps.size() - 1; i >= 0; i--) {
			steps.get(i).revert();
		}
	}

	@Override
	public final String describe() {
		return "Added a chain of " + count + (count == 1 ? " carbon" : " carbons");
	}

	/**
	 * The chain from start to end as the chain tool shows and builds it: the start atom followed
	 * by the positions of the new atoms. A Fischer chain lists each inner carbon followed by its
	 * two side atoms and ends with the last carbon; the other modes list the atoms along the chain.
	 * A chain too short for one bond is the start atom alone.
	 */
	public static ArrayList layout(final Workspace workspace, final DrawableAtom start, final Point2f end, final ArrayList points, final boolean shift) {
		final ArrayList list = new ArrayList();
		list.add(start);
		final ChainMode mode = workspace.getToolPanel().getChainTool().getMode();
		final float length = DefaultRenderOptions.instance.bondsLength.value;
		final Point2f origin = start.getPosition2f();
		if (mode == ChainMode.RANDOM) {
			// The traced points, after the start.
			if (points != null) {
				// A null trace leaves the start alone, so the action is empty; index 1 skips the
				// start point.
				for (int i = 1; i < points.size(); i++) {
					// Each point is copied, so later changes to the traced list do not move the
					// laid-out atoms.
					list.add(new Point2f((Point2f) points.get(i)));
				}
			}
			return list;
		}
		final float distance = origin.distance(end);
		// An end point within half a bond length of the start gives no chain.
		if (distance < 0.5f * length) {
			return list;
		}
		// Direction of the chain; y grows downwards on the canvas.
		final double angle = GeomUtils.bearing(origin, end, 0, false);
		if (mode == ChainMode.FISCHER) {
			// The carbon count is the distance in bond lengths, rounded, and at least one; 2.6
			// bond lengths give 3 carbons.
			final int carbons = Math.max(1, Math.round(distance / length));
			final float dx = (float) Math.cos(angle) * length, dy = -(float) Math.sin(angle) * length;
			for (int k = 1; k <= carbons; k++) {
				final Point2f carbon = new Point2f(origin.x + k * dx, origin.y + k * dy);
				list.add(carbon);
				// Only inner carbons get side atoms; (dy, -dx) and (-dy, dx) are the step turned a
				// quarter turn each way, one bond length from the carbon.
				if (k < carbons) {
					// the side bonds stand at right angles to the backbone
					list.add(new Point2f(carbon.x + dy, carbon.y - dx));
					list.add(new Point2f(carbon.x - dy, carbon.y + dx));
				}
			}
			return list;
		}
		// Zig-zag: the bonds turn 30 degrees to either side of the chain direction in turn, so
		// each bond advances the chain by cos(30 degrees) of a bond length.
		final int bonds = Math.max(1, Math.round(distance / (length * (float) Math.cos(Math.PI / 6))));
		// side is +1 or -1 and flips after every bond; shift makes the first bond turn the other
		// way.
		double side = shift ? -1 : 1;
		Point2f last = origin;
		for (int k = 0; k < bonds; k++) {
			final double a = angle + side * Math.PI / 6;
			final Point2f next = new Point2f(last.x + (float) Math.cos(a) * length, last.y - (float) Math.sin(a) * length);
			list.add(next);
			last = next;
			side = -side;
		}
		return list;
	}
}
