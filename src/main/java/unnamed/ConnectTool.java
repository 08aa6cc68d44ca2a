/*
 * Implements the idle bond-drawing tool, which picks what lies under the pointer and acts on it
 * when the pointer handler in doMouseMoved runs. Hover picking goes through the mouse handler's
 * selectAt, which stores the hit in the document's ToolState as secondary. A hovered bond gets its
 * order raised, replaced or flipped, each step pushed to the undo stack. A hovered atom hands
 * control to the edge tool with that atom as ToolState.primary, and empty space only records an
 * origin. The connectMode field is the bond order the edge tool reads when it creates or changes
 * bonds.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.vecmath.Point2f;

public final class ConnectTool extends AbstractEditTool {
    /**
     * Bond order given to clicked bonds and, through getConnectMode, to bonds the edge tool
     * creates.
     */
    private BondOrder connectMode = BondOrder.SINGLE;
    /**
     * Set by markMoved and cleared on the next doUpdate.
     */
    private boolean moved;

    public ConnectTool(Workspace context) {
        super(context);
    }

    @Override
    protected final void doUpdate() {
        this.context.getCursorControl().applyToolCursor();
        // After a move while the canvas is showing, the zoom combo's action is fired with a null
        // event, and the panel's connect tool drops back to single bonds.
        if (this.moved && this.context.getViewerContext().getCanvas().isVisible()) {
            this.context.getSceneManager().getZoomControls().getZoomCombo().actionPerformed(null);
            ConnectTool connectTool = this.context.getToolPanel().getConnectTool();
            connectTool.connectMode = BondOrder.SINGLE;
        }

        this.moved = false;
        Point pointer;
        if ((pointer = this.getPointerLocation()) != null) {
            // A synthetic MOUSE_MOVED event at the pointer refreshes the hover
            // target without waiting for real mouse input.
            this.doMouseDragged(new MouseEvent(this.context.getViewerContext().getSketchPanel(), MouseEvent.MOUSE_MOVED, -1L, 0, pointer.x, pointer.y, 1, false));
        }
    }

    @Override
    protected final void doRefresh() {
        this.resetSelection();
    }

    @Override
    protected final void doKeyPressed(KeyEvent event) {
    }

    @Override
    public final void finishUpdate() {
    }

    @Override
    protected final void doKeyReleased(KeyEvent event) {
    }

    @Override
    protected final void paintContent(Graphics2D graphics) {
    }

    @Override
    protected final void doMouseReleased(MouseEvent event) {
        this.doMouseDragged(event);
    }

    @Override
    protected final void doMouseDragged(MouseEvent event) {
        // Picks atoms and bonds only, at the grid-snapped pointer; the selectAt call may drop
        // bonds when bond selection is turned off in the preferences.
        this.context.getMouseHandler().selectAt(this.snapToGrid(event.getX()), this.snapToGrid(event.getY()), true, false, true, false);
    }

    @Override
    protected final void doMouseMoved(MouseEvent event) {
        // The action depends on what the last hover pick stored as secondary: a bond, an atom, or
        // nothing.
        if (this.context.getDocument().getToolState().secondary instanceof DrawableBond) {
            if (!(this.context.getDocument().getToolState().secondary instanceof DrawableBond)) {
                return;
            }

            DrawableBond bond;
            // Clicking a bond that already has the current order either flips it or, for plain
            // single mode, falls through so the order is incremented.
            if ((bond = (DrawableBond) this.context.getDocument().getToolState().secondary).getOrder() == this.connectMode) {
                // A bond drawn as something other than a normal line is flipped and its order is
                // kept.
                if (!this.connectMode.isNormalLine()) {
                    FlipBond flip;
                    (flip = new FlipBond(this.context, bond)).apply();
                    this.context.getUndoStackManager().execute(flip, true);
                    this.context.reset();
                    return;
                }

                // Returns with the bond unchanged unless it is in single mode with the override
                // off, which is the incrementing case.
                if (Preferences.drawingSingleBondsOverride.value || this.connectMode != BondOrder.SINGLE) {
                    return;
                }
            }

            BondOrder order = this.connectMode;
            // Plain single mode steps the bond up from its own order instead of setting single.
            // For example, with a single bond under the pointer and the override off, the order
            // becomes BondOrder.getHigherOrder(SINGLE, !incrementPastTriple).
            if (!Preferences.drawingSingleBondsOverride.value && this.connectMode == BondOrder.SINGLE) {
                order = BondOrder.getHigherOrder(bond.getOrder(), !Preferences.drawingIncrementPastTriple.value);
            }

            BondTypeChange change;
            (change = new BondTypeChange(this.context, bond, order)).apply();
            this.context.getUndoStackManager().execute(change, true);
            this.context.resetTool();
            this.context.reset();
        } else if (this.context.getDocument().getToolState().secondary instanceof DrawableAtom) {
            // Pressing on an atom switches to the edge tool, and the first updateDrag runs right
            // away with the current Shift and Alt state.
            this.startBond((DrawableAtom) this.context.getDocument().getToolState().secondary, event);
            this.context.getDocument().getToolState().updateDrag(this.snapToGrid(event.getX()), this.snapToGrid(event.getY()), event.isShiftDown(), event.isAltDown());
            // Focus lets the sketch panel receive key events while the bond is being drawn.
            this.context.getViewerContext().getSketchPanel().requestFocusInWindow();
        } else {
            // Empty space only records the snapped origin and refreshes the hover.
            this.context.getDocument().getToolState().origin = new Point2f(this.snapToGrid(event.getX()), this.snapToGrid(event.getY()));
            this.doMouseDragged(event);
            // When a starting atom is required, nothing is marked pending for the undo stack.
            if (Preferences.drawingRequireStartingAtom.value) {
                return;
            }

            this.context.getUndoStackManager().markPending(true);
        }
    }

    /** The edge tool draws the bond on from the atom pressed: it is made current with the atom as the start. */
    private void startBond(DrawableAtom atom, MouseEvent event) {
        // The tool switch comes before setPrimary and origin, so the edge tool is already active
        // when these are set.
        this.context.getToolPanel().setActiveTool(this.context.getToolPanel().getEdgeTool());
        this.context.getDocument().getToolState().setPrimary(atom);
        this.context.getDocument().getToolState().origin = new Point2f(this.snapToGrid(event.getX()), this.snapToGrid(event.getY()));
    }

    /**
     * Sets the moved flag that the next doUpdate consumes.
     */
    public final void markMoved(boolean flag) {
        this.moved = true;
    }

    public final BondOrder getConnectMode() {
        return this.connectMode;
    }

    public final void setConnectMode(BondOrder connectMode) {
        this.connectMode = connectMode;
    }

    @Override
    protected final void doMouseClicked(MouseEvent event) {
    }

    /** The bond type drawn (the same as get/setConnectMode), under the names the actions use. */
    public final BondOrder getBondType() {
        return this.connectMode;
    }
}
