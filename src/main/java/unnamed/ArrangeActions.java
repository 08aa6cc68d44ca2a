package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Moves molecules and drawn objects relative to each other and to the page: align, distribute,
 * grid, stack and centre on the page. Each call takes the molecules (or atoms) and the drawn
 * objects to move; null lists mean everything in the document. With record true the moves are one
 * undoable edit, otherwise (as after loading a file) they are simply made.
 */
public final class ArrangeActions {

	/** The gap, in points, between the items that grid and stack place side by side. */
	private static final float GAP = 20f;

	private final Workspace workspace;

	public ArrangeActions(Workspace workspace) {
		this.workspace = workspace;
	}

	/** One moved unit: the atoms of a molecule, or one drawn object. */
	private static final class Unit {
		final ArrayList atoms = new ArrayList();
		final ArrayList shapes = new ArrayList();
		Rectangle2D bounds;
	}

	// - Aligning items to each other

	/** Aligns the items on their centres along the orientation. */
	public final void align(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation) {
		align(record, molecules, shapes, orientation, AlignType.CENTER);
	}

	/**
	 * Aligns the items: HORIZONTAL lines them up on a horizontal line (their TOP, CENTER or
	 * BOTTOM), VERTICAL on a vertical line (LEFT, CENTER or RIGHT); BOTH centres them on one point.
	 * The line is the first item's.
	 */
	public final void align(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation, int alignType) {
		ArrayList<Unit> units = units(molecules, shapes);
		// With fewer than two units there is nothing to align to.
		if (units.size() < 2) {
			return;
		}
		// The first unit is the reference. It still gets a zero move, which counts in the "Aligned
		// n items" label.
		Rectangle2D first = units.get(0).bounds;
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		for (Unit unit : units) {
			Rectangle2D b = unit.bounds;
			float dx = 0f, dy = 0f;
			// BOTH sets dx and dy together.
			if (orientation != Orientation.VERTICAL) {
				// Any type other than TOP or BOTTOM aligns centres, so BOTH with TOP aligns tops
				// and horizontal centres.
				if (alignType == AlignType.TOP) {
					dy = (float) (first.getMinY() - b.getMinY());
				} else if (alignType == AlignType.BOTTOM) {
					dy = (float) (first.getMaxY() - b.getMaxY());
				} else {
					dy = (float) (first.getCenterY() - b.getCenterY());
				}
			}
			if (orientation != Orientation.HORIZONTAL) {
				if (alignType == AlignType.LEFT) {
					dx = (float) (first.getMinX() - b.getMinX());
				} else if (alignType == AlignType.RIGHT) {
					dx = (float) (first.getMaxX() - b.getMaxX());
				} else {
					dx = (float) (first.getCenterX() - b.getCenterX());
				}
			}
			moves.add(move(unit.atoms, unit.shapes, dx, dy));
		}
		finish(record, moves, "Aligned");
	}

	// - The page

	/** Moves the items together so that their bounds are centred on the page along the orientation. */
	public final void alignOnPage(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation) {
		ArrayList atoms = new ArrayList();
		ArrayList objects = new ArrayList();
		collect(molecules, shapes, atoms, objects);
		// Without bounds there is nothing to move.
		Rectangle2D b = BoundsUtil.collectBounds(atoms, null, objects, false);
		if (b == null) {
			return;
		}
		float dx = 0f, dy = 0f;
		if (orientation != Orientation.VERTICAL) {
			// On a page 600 wide, bounds centred at x = 200 give dx = 100.
			dx = (float) (DefaultRenderOptions.instance.pageWidth.value / 2.0 - b.getCenterX());
		}
		if (orientation != Orientation.HORIZONTAL) {
			dy = (float) (DefaultRenderOptions.instance.pageHeight.value / 2.0 - b.getCenterY());
		}
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		moves.add(move(atoms, objects, dx, dy));
		finish(record, moves, "Centered");
	}

	// The names the actions and the file readers use for centring on the page.

	public final void center(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation) {
		alignOnPage(record, molecules, shapes, orientation);
	}

	public final void update(boolean record, ArrayList molecules, ArrayList shapes) {
		alignOnPage(record, molecules, shapes, Orientation.BOTH);
	}

	// - Spacing

	/**
	 * Spaces the items along the orientation (BOTH counts as horizontal), in their order along
	 * it. With a gap, each item starts that far after the one before; without one the items are
	 * spread so that the page's width (or height) is divided evenly between them.
	 */
	public final void distribute(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation, Double gap) {
		final boolean vertical = orientation == Orientation.VERTICAL;
		ArrayList<Unit> units = units(molecules, shapes);
		if (units.isEmpty()) {
			return;
		}
		Collections.sort(units, new Comparator<Unit>() {
			@Override
			public int compare(Unit a, Unit b) {
				// The units are sorted by leading edge, so the order along the axis is kept.
				return Double.compare(vertical ? a.bounds.getMinY() : a.bounds.getMinX(), vertical ? b.bounds.getMinY() : b.bounds.getMinX());
			}
		});
		double space;
		double at;
		if (gap != null) {
			space = gap.doubleValue();
			// With a gap, the first item stays put: one at x = 100 that is 50 wide, with a gap of
			// 20, puts the next at 170.
			at = vertical ? units.get(0).bounds.getMinY() : units.get(0).bounds.getMinX();
		} else {
			double total = 0;
			for (Unit unit : units) {
				total += vertical ? unit.bounds.getHeight() : unit.bounds.getWidth();
			}
			double page = vertical ? DefaultRenderOptions.instance.pageHeight.value : DefaultRenderOptions.instance.pageWidth.value;
			// On a page 600 wide, three items 300 wide in total give a space of 75 before, between
			// and after them. Items wider than the page give a negative space and overlap.
			space = (page - total) / (units.size() + 1);
			at = space;
		}
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		for (Unit unit : units) {
			float d = (float) (at - (vertical ? unit.bounds.getMinY() : unit.bounds.getMinX()));
			moves.add(vertical ? move(unit.atoms, unit.shapes, 0f, d) : move(unit.atoms, unit.shapes, d, 0f));
			// The next item starts after this one's own size plus the space.
			at += (vertical ? unit.bounds.getHeight() : unit.bounds.getWidth()) + space;
		}
		finish(record, moves, "Distributed");
	}

	/**
	 * Lays the items out in a grid, in their document order: HORIZONTAL fills rows of the given
	 * number of columns, VERTICAL columns of the given number of rows. Cells are as large as the
	 * largest item and the grid starts at the top left of the items' bounds.
	 */
	public final void grid(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation, int amount) {
		ArrayList<Unit> units = units(molecules, shapes);
		// An amount of zero or less would divide by zero in the row and column arithmetic.
		if (units.isEmpty() || amount <= 0) {
			return;
		}
		double cellW = 0, cellH = 0, left = Double.MAX_VALUE, top = Double.MAX_VALUE;
		for (Unit unit : units) {
			cellW = Math.max(cellW, unit.bounds.getWidth());
			cellH = Math.max(cellH, unit.bounds.getHeight());
			left = Math.min(left, unit.bounds.getMinX());
			top = Math.min(top, unit.bounds.getMinY());
		}
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		for (int i = 0; i < units.size(); i++) {
			// HORIZONTAL with 3 columns puts item 4 in row 1, column 1.
			int row = orientation == Orientation.VERTICAL ? i % amount : i / amount;
			int column = orientation == Orientation.VERTICAL ? i / amount : i % amount;
			Rectangle2D b = units.get(i).bounds;
			// Each item is centred in its cell, and the cells are GAP apart.
			double cx = left + column * (cellW + GAP) + cellW / 2;
			double cy = top + row * (cellH + GAP) + cellH / 2;
			moves.add(move(units.get(i).atoms, units.get(i).shapes, (float) (cx - b.getCenterX()), (float) (cy - b.getCenterY())));
		}
		finish(record, moves, "Arranged");
	}

	/** Stacks the items in one column, centred on the page, in their document order. */
	public final void stackOnPage(boolean record, ArrayList molecules, ArrayList shapes) {
		ArrayList<Unit> units = units(molecules, shapes);
		if (units.isEmpty()) {
			return;
		}
		// n items leave n - 1 gaps.
		double height = GAP * (units.size() - 1);
		for (Unit unit : units) {
			height += unit.bounds.getHeight();
		}
		// A stack taller than the page starts above it, at a negative y.
		double y = (DefaultRenderOptions.instance.pageHeight.value - height) / 2;
		double cx = DefaultRenderOptions.instance.pageWidth.value / 2.0;
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		for (Unit unit : units) {
			Rectangle2D b = unit.bounds;
			moves.add(move(unit.atoms, unit.shapes, (float) (cx - b.getCenterX()), (float) (y - b.getMinY())));
			y += b.getHeight() + GAP;
		}
		finish(record, moves, "Stacked");
	}

	/**
	 * Lays the items of a read reaction file out in a row, in their order, and centres the row on
	 * the page along the orientation.
	 */
	public final void arrange(boolean record, ArrayList molecules, ArrayList shapes, Orientation orientation) {
		ArrayList<Unit> units = units(molecules, shapes);
		if (units.isEmpty()) {
			return;
		}
		// The row is centred on the page by the same moves, so that they are recorded with it.
		double width = GAP * (units.size() - 1);
		for (Unit unit : units) {
			width += unit.bounds.getWidth();
		}
		// On a page 600 wide, items 100 and 140 wide have a row width of 260, so the row starts at
		// x = 170.
		double x = orientation != Orientation.VERTICAL ? (DefaultRenderOptions.instance.pageWidth.value - width) / 2 : 0;
		double y = orientation != Orientation.HORIZONTAL ? DefaultRenderOptions.instance.pageHeight.value / 2.0 : 0;
		ArrayList<TranslateAction> moves = new ArrayList<TranslateAction>();
		for (Unit unit : units) {
			Rectangle2D b = unit.bounds;
			moves.add(move(unit.atoms, unit.shapes, (float) (x - b.getMinX()), (float) (y - b.getCenterY())));
			x += b.getWidth() + GAP;
		}
		finish(record, moves, "Arranged");
	}

	public final void arrange(boolean record, ArrayList molecules, ArrayList shapes) {
		arrange(record, molecules, shapes, Orientation.BOTH);
	}

	// - Helpers

	/** Everything to move: the atoms (of the molecules, or the atoms given) and the drawn objects. */
	private void collect(ArrayList molecules, ArrayList shapes, ArrayList atoms, ArrayList objects) {
		// Molecules and loose atoms are taken; anything else in the list is ignored.
		for (Object item : molecules != null ? molecules : workspace.getDocument().getMolecules()) {
			if (item instanceof Molecule) {
				atoms.addAll(((Molecule) item).getAtoms());
			} else if (item instanceof DrawableAtom) {
				atoms.add(item);
			}
		}
		objects.addAll(shapes != null ? shapes : workspace.getDocument().getShapes());
	}

	/** The units to place one by one: each molecule and each drawn object, with its bounds. */
	private ArrayList<Unit> units(ArrayList molecules, ArrayList shapes) {
		ArrayList<Unit> units = new ArrayList<Unit>();
		Unit loose = null;
		for (Object item : molecules != null ? molecules : workspace.getDocument().getMolecules()) {
			if (item instanceof Molecule) {
				Unit unit = new Unit();
				unit.atoms.addAll(((Molecule) item).getAtoms());
				units.add(unit);
			} else if (item instanceof DrawableAtom) {
				// Loose atoms move together, as one unit.
				if (loose == null) {
					// The loose unit takes its place in the order where the first loose atom is
					// found.
					loose = new Unit();
					units.add(loose);
				}
				loose.atoms.add(item);
			}
		}
		for (Object shape : shapes != null ? shapes : workspace.getDocument().getShapes()) {
			Unit unit = new Unit();
			unit.shapes.add(shape);
			units.add(unit);
		}
		ArrayList<Unit> placed = new ArrayList<Unit>();
		for (Unit unit : units) {
			unit.bounds = BoundsUtil.collectBounds(unit.atoms, null, unit.shapes, false);
			// A unit with no bounds is dropped, so it is neither moved nor counted.
			if (unit.bounds != null) {
				placed.add(unit);
			}
		}
		return placed;
	}

	private TranslateAction move(ArrayList atoms, ArrayList shapes, float dx, float dy) {
		TranslateAction move = new TranslateAction(workspace, atoms, shapes);
		move.setOffset(dx, dy);
		// Each move takes effect as soon as it is made, so finish only records moves already done.
		move.apply();
		return move;
	}

	/** Records the moves as one undoable edit when asked, then refreshes the document. */
	private void finish(boolean record, ArrayList<TranslateAction> moves, String verb) {
		// Without record, or with no moves, nothing goes on the history, but the moves stay
		// applied.
		if (record && !moves.isEmpty()) {
			// Three moves give the label "Aligned 3 items".
			CompoundAction edit = new CompoundAction(workspace, verb + " " + moves.size() + " items");
			edit.getActions().addAll(moves);
			workspace.getHistory().push(edit, true);
		}
		// The status bar that refreshModel updates exists once the window is built.
		if (workspace.getStatusBar() != null) {
			workspace.refreshModel();
		} else if (workspace.getRenderer().hasSelection()) {
			// Before the window exists, only the selection bounds are updated.
			workspace.getRenderer().updateBounds();
		}
	}
}
