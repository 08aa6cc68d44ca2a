/*
 * Implements the drag phase of drawing a bond, from the atom stored in ToolState.primary to a
 * point under the pointer. Drags and Shift or Alt key changes re-run updateDrag with the snapped
 * pointer and modifiers, and a drag also stores the projected end atom in ToolState.hovered. The
 * completion handler in doMouseMoved, also reached from clicks and releases in single-click mode,
 * computes the end point and reuses an atom within 4 units of it. It then creates or updates the
 * bond through undoable actions and returns to the connect tool through finishUpdate.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

public final class EdgeTool extends AbstractEditTool {
    public EdgeTool(Workspace context) {
        super(context);
    }

    @Override
    protected final void doUpdate() {
        this.context.getCursorControl().applyToolCursor();
    }

    @Override
    protected final void doRefresh() {
        this.resetEditState();
    }

    @Override
    protected final void doKeyPressed(KeyEvent event) {
        Point pointer = this.getPointerLocation();
        // Re-runs the drag at the current pointer, so pressing Shift or Alt changes the preview
        // without a mouse move.
        this.context.getDocument().getToolState().updateDrag(this.snapToGrid(pointer.x), this.snapToGrid(pointer.y), event.isShiftDown(), event.isAltDown());
    }

    @Override
    public final void finishUpdate() {
        // Gives control back to the connect tool once a bond has been finished.
        this.context.getToolPanel().setActiveTool(this.context.getToolPanel().getConnectTool());
    }

    @Override
    protected final void doKeyReleased(KeyEvent event) {
        Point pointer = this.getPointerLocation();
        // Releasing Shift or Alt re-runs the drag at the current pointer, the same as a key press.
        this.context.getDocument().getToolState().updateDrag(this.snapToGrid(pointer.x), this.snapToGrid(pointer.y), event.isShiftDown(), event.isAltDown());
    }

    @Override
    protected final void paintContent(Graphics2D graphics) {
    }

    @Override
    protected final void doMouseReleased(MouseEvent event) {
        // In single-click mode, release also updates the drag.
        if (Preferences.drawingSingleClickMode.value) {
            this.doMouseDragged(event);
        }
    }

    @Override
    protected final void doMouseDragged(MouseEvent event) {
        this.context.getDocument().getToolState().updateDrag(this.snapToGrid(event.getX()), this.snapToGrid(event.getY()), event.isShiftDown(), event.isAltDown());
        // where the bond would end, which the drawing measurements read
        if (this.context.getDocument().getToolState().primary instanceof DrawableAtom) {
            // The end is computed from a throwaway atom at the snapped pointer, with the same
            // Shift and Alt flags that finishing the bond uses.
            this.context.getDocument().getToolState().hovered = AddBondCommand.computeBondPosition(this.context, (DrawableAtom) this.context.getDocument().getToolState().primary,
                    new DrawableAtom(this.snapToGrid(event.getX()), this.snapToGrid(event.getY())), false, event.isShiftDown(), event.isAltDown());
        }
    }

    @Override
    protected final void doMouseMoved(MouseEvent event) {
        // With no start atom there is no bond to finish.
        if (this.context.getDocument().getToolState().primary == null) {
            return;
        }

        DrawableAtom end = AddBondCommand.computeBondPosition(this.context, (DrawableAtom) this.context.getDocument().getToolState().primary, new DrawableAtom(this.snapToGrid(event.getX()), this.snapToGrid(event.getY())), false, event.isShiftDown(),
                event.isAltDown());
        // reuse an existing atom lying right at the new end point
        DrawableAtom existing = null;
        // Holding Space skips the search for a nearby atom to reuse. The first atom in document
        // order that lies within 4 units of the computed end is used.
        if (!InputEventHandler.isKeyDown(KeyEvent.VK_SPACE)) {
            Iterator atoms = this.context.getDocument().getAtoms().iterator();
            while (atoms.hasNext()) {
                DrawableAtom atom = (DrawableAtom) atoms.next();
                if (end.getPosition2f().distance(atom.getPosition2f()) < 4.0F) {
                    existing = atom;
                    break;
                }
            }
        }

        DrawableAtom start = (DrawableAtom) this.context.getDocument().getToolState().primary;
        if (existing != null) {
            this.connect(start, existing, false);
        } else {
            int index;
            // An atom equal to the computed end, by indexOf, is replaced by the stored instance,
            // so connect's contains check and its bond search see the document's atom.
            if ((index = this.context.getDocument().getAtoms().indexOf(end)) >= 0) {
                end = this.context.getDocument().getAtoms().get(index);
            }

            this.connect(start, end, false);
        }

        // The order of steps is: reset the tool state, switch back to the connect tool, then reset
        // the workspace.
        this.context.resetTool();
        this.finishUpdate();
        this.context.reset();
    }

    @Override
    protected final void doMouseClicked(MouseEvent event) {
        // In single-click mode a click finishes the bond right away.
        if (Preferences.drawingSingleClickMode.value) {
            this.doMouseMoved(event);
        }
    }

    /**
     * Returns the new or existing bond between the two atoms, or null when both are the same atom,
     * in which case nothing is changed.
     */
    private DrawableBond connect(DrawableAtom start, DrawableAtom end, boolean flag) {
        if (start == end) {
            return null;
        }

        DrawableBond existing = null;
        // The first bond touching both atoms counts as the existing bond, whichever end is its
        // start.
        for (DrawableBond bond : this.context.getDocument().getBonds()) {
            if (bond.isConnectedTo(start) && bond.isConnectedTo(end)) {
                existing = bond;
                break;
            }
        }

        if (existing == null) {
            DrawableBond bond = new DrawableBond(start, end);
            bond.setOrder(this.context.getToolPanel().getConnectTool().getConnectMode());
            ChangeAction action;
            // An end atom already in the document takes AddBondEdit, and any other end takes
            // AddBondCommand.
            if (this.context.getDocument().getAtoms().contains(end)) {
                action = new AddBondEdit(this.context, bond);
            } else {
                action = new AddBondCommand(this.context, bond);
            }

            action.apply();
            this.context.getUndoStackManager().execute(action, true);
            return bond;
        }

        // An existing bond is changed when the connect mode differs from its order, or when single
        // mode with the override off asks for an increment. For example, connect mode DOUBLE on an
        // existing SINGLE bond sets DOUBLE, while DOUBLE on DOUBLE changes nothing here.
        if (!Preferences.drawingSingleBondsOverride.value && this.context.getToolPanel().getConnectTool().getConnectMode() == BondOrder.SINGLE || existing.getOrder() != this.context.getToolPanel().getConnectTool().getConnectMode()) {
            BondOrder order = this.context.getToolPanel().getConnectTool().getConnectMode();
            if (!Preferences.drawingSingleBondsOverride.value && this.context.getToolPanel().getConnectTool().getConnectMode() == BondOrder.SINGLE) {
                order = BondOrder.getHigherOrder(existing.getOrder(), !Preferences.drawingIncrementPastTriple.value);
            }

            BondTypeChange change;
            (change = new BondTypeChange(this.context, existing, order)).apply();
            this.context.getUndoStackManager().execute(change, true);
        }

        // Drawing a non-plain bond from its end back to its start flips it, so its direction
        // follows the drag.
        if (existing.getStart() == end && !existing.getOrder().isNormalLine()) {
            FlipBond flip;
            (flip = new FlipBond(this.context, existing)).apply();
            this.context.getUndoStackManager().execute(flip, true);
        }

        this.context.reset();
        return existing;
    }
}
