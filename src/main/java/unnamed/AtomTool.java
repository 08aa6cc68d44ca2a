package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * The atom tool, used to create atoms.
 */
public final class AtomTool extends AbstractEditTool {

	// - Fields

	/**
	 * The symbol of the current element.
	 */
	private String element = Element2.CARBON.getSymbol();

	/**
	 * Whether a bond is being dragged out of the hovered atom.
	 */
	private boolean dragging = false;

	// - Constructor

	/**
	 * Instantiates a new AtomTool.
	 * 
	 * @param context
	 *            the drawing workspace
	 */
	public AtomTool(final Workspace context) {
		super(context);
	}

	// - Presentation

	// Lifecycle
	@Override
	protected final void doUpdate() {

		// Set the cursor's element
		context.getCursorManager().setLabelCursor(element);
	}

	@Override
	protected final void doRefresh() {
	}

	// - MOUSE EVENTS

	@Override
	protected final void doMouseDragged(final MouseEvent e) {

		// Handle hover selection
		final boolean dragEdit = true;
		context.getMouseHandler().selectAt(snapToGrid(e.getX()),
				snapToGrid(e.getY()), dragEdit, false, false, false);
	}

	@Override
	protected final void doMouseMoved(final MouseEvent e) {

		// Add an atom at the mouse's position
		if (context.getDocument().getToolState().secondary == null) {
			final AddAtomEdit a = new AddAtomEdit(context, new DrawableAtom(
					element, snapToGrid(e.getX()), snapToGrid(e.getY())));
			a.apply();
			context.getUndoStackManager().push(a, true);
			context.resetTool();
			// Re-picks right after adding so the new atom becomes the hovered secondary.
			doMouseDragged(e);
			context.reset();
		}
	}

	@Override
	protected final void doMouseClicked(final MouseEvent e) {

		// Create a bond
		if (context.getDocument().getToolState().secondary != null) {

			// Bond a new atom to an old one
			if (dragging) {

				// Find the atom to connect to, taking structure restraints into
				// account
				DrawableAtom a = AddBondCommand.computeBondPosition(context,
						(DrawableAtom) context.getDocument().getToolState().secondary,
						new DrawableAtom(snapToGrid(e.getX()), snapToGrid(e.getY())),
						false, e.isShiftDown(), e.isAltDown());
				final DrawableAtom anchor = (DrawableAtom) context.getDocument().getToolState().secondary;

				// Create atom or change atom
				ChangeAction bondAction = null;
				if (context.getDocument().getAtoms().contains(a)) {

					// Only add a bond if it doesn't exist
					DrawableBond preexistingBond = null;
					// Scans every bond in the document, so the cost grows with the number of
					// bonds.
					for (final DrawableBond b : context.getDocument().getBonds()) {
						if (b.isConnectedTo(anchor) && b.isConnectedTo(a)) {
							preexistingBond = b;
							break;
						}
					}

					// Create bond if it doesn't exist
					if (preexistingBond == null) {
						bondAction = new AddBondEdit(context, new DrawableBond(
								anchor, a));
					}
				} else {

					// Give the new atom the current element
					a.applySymbol(element, null, false);
					a.setSymbol(element);
					bondAction = new AddBondCommand(context, new DrawableBond(
							anchor, a));
				}

				// Apply the action
				if (bondAction != null) {
					bondAction.apply();
					context.getUndoStackManager().push(bondAction, true);
				}

				// Set next state
				resetEditState();
				dragging = false;
				doMouseDragged(e);
			}

			// Just change the label
			else if (!((DrawableAtom) context.getDocument().getToolState().secondary).getSymbol()
					.equals(element)) {

				// Create a label edit ChangeAction
				final DrawableAtom c = (DrawableAtom) context.getDocument().getToolState().secondary;
				// The edit is built before applySymbol so that it records the old label, and
				// updateNew then records the new one.
				final AtomLabelEdit a = new AtomLabelEdit(context, c);
				c.applySymbol(element, null, true);

				// Push it
				a.updateNew();
				context.getUndoStackManager().push(a, true);
			}

			// Finish the edit
			context.resetTool();
			context.reset();
		}
	}

	@Override
	protected final void doMousePressed(final MouseEvent e) {
	}

	@Override
	protected final void doMouseReleased(final MouseEvent e) {

		// Only drag if the mouse has moved a certain distance
		Point2f mouse = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		if (context.getDocument().getToolState().secondary != null) {
			final DrawableAtom a = (DrawableAtom) context.getDocument().getToolState().secondary;
			// The drag threshold is a quarter of the optimize zone size divided by the render
			// scale, so it stays fixed on screen at any zoom.
			if (mouse.distance(a.getPosition2f()) > (float) (Preferences.optimizeZoneSize.value
					/ 4) / (float) Preferences.scaleRender.value) {

				// Update the position being dragged
				if (dragging) {
					context.getDocument().getToolState().updateDrag(mouse.x,
							mouse.y, e.isShiftDown(),
							e.isAltDown());
				}

				else {

					// Start dragging
					dragging = true;

					// Highlight the anchor
					if (context.getDocument().getToolState().primary != null) {
						context.getDocument().getToolState().primary
								.setHighlighted(false);
					}
					a.setHighlighted(true);
					// The anchor is unlocked while dragging, and locked again when the pointer
					// comes back within the threshold.
					a.setLocked(false);
					context.getDocument().getToolState().setPrimary(a);

					// Set the current drag point
					context.getDocument().getToolState().updateDrag(mouse.x,
							mouse.y, e.isShiftDown(),
							e.isAltDown());
				}
			} else if (dragging) {

				// Stop dragging
				resetEditState();

				// Select the atom again
				a.setLocked(true);
				context.getDocument().getToolState().setSecondary(a);
				dragging = false;
			}

			// Finish the edit
			context.reset();
		}
	}

	// - KEYS

	@Override
	protected final void doKeyPressed(final KeyEvent e) {
	}

	@Override
	protected final void doKeyReleased(final KeyEvent e) {
	}

	// - Editing

	@Override
	public final void finishUpdate() {

		// Reset state
		resetEditState();
		context.getDocument().getToolState().setSecondary(null);
		dragging = false;
	}

	// - Rendering and creation

	// Graphics
	@Override
	protected final void paintContent(final Graphics2D g) {
	}

	// - Properties

	/**
	 * Returns the current element drawn with this tool.
	 * 
	 * @return the element drawn with this tool
	 */
	public final String getElement() {
		return element;
	}

	/**
	 * Changes the element drawn by this tool.
	 * 
	 * @param element
	 *            the new element drawn by this tool
	 */
	public final void setElement(final String element) {
		this.element = element;
	}
}
