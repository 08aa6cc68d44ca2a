/*
 * Turns pointer and key events into hover feedback, selection changes and undoable scale, rotate,
 * move, drag and duplicate edits on the drawing. On hover, doMouseDragged sets `state` and the
 * cursor from what lies under the pointer. On press, doMouseMoved records `anchor`, `target`, the
 * press time and the snapshots each transform needs. While the button is held, doMouseReleased
 * previews the change for the current state. On release, doMouseClicked works out the offset from
 * `anchor`, pushes the edit onto the undo stack and then recomputes hover. The key handlers replay
 * the last pointer position through these same handlers, so a modifier change takes effect without
 * the pointer moving.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import gui.twod.DrawingCanvas;
import javax.vecmath.Point2f;

/**
 * Tool for selecting, moving, rotating and scaling drawing objects.
 */
public final class SelectTool extends AbstractEditTool {

    /** Current selection mode. */
    private SelectionMode mode = SelectionMode.LASSO;

    /**
     * One of the SelectToolMode constants. Hover logic sets it, and press, motion and release read
     * it to choose their branch. doRefresh puts it back to SELECT.
     */
    private int state = SelectToolMode.SELECT;

    /** Anchor point for actions. */
    private Point2f anchor;

    /** Attached reactions that move along with a drag. */
    private HashSet selectedItems;

    /**
     * The primary item captured at press in MOVE or DRAG. Release uses its type to choose the
     * edit, then clears its hover and handle state and sets this back to null. The key handlers
     * act on a DRAG only while this is non-null.
     */
    private DocumentModel target;

    /**
     * Built when a transform starts with Cmd (Mac) or Ctrl held, and it first holds the paste of
     * the duplicated selection. The next committed scale, rotate or move is appended, the whole
     * compound goes onto the undo stack as one edit, and the field is cleared. If that transform
     * records no change, the field stays set for the next one.
     */
    private CompoundAction compoundCommand;

    /**
     * Canvas whose origin marker was grabbed in ORIGIN state. Null means the sketch panel's own
     * center was grabbed.
     */
    private DrawingCanvas handle;

    /**
     * Time of the last press in milliseconds. Release compares against it to detect a quick click
     * (750 ms or less without movement).
     */
    private long pressTime = 0L;

    /**
     * While true, the motion preview and the release commit are both skipped. doRefresh and
     * cancelDrag set it to false.
     */
    private boolean dragging;

    /**
     * True from press until release. Motion previews run only while it is set. The key handlers
     * use it to choose between replaying a drag (pressed) and a hover (not pressed).
     */
    private boolean pressed;

    /**
     * Reversed flag of a LabelAttribute, captured at press and handed to AttributeTranslateAction
     * at release.
     */
    private boolean reverse;

    /**
     * One-shot flag set by skipNextRelease and consumed by the next doUpdate.
     */
    private boolean skipNext;

    /**
     * Package-visible flag. It is set just before a quick click starts a DeferredRefreshThread,
     * and cleared by a click that is not on a pivot or origin handle.
     */
    boolean starting;

    /**
     * Creates a new select tool.
     * @param parent Parent workspace.
     */
    public SelectTool(final Workspace parent) {
        super(parent);
    }

    /**
     * Applies the automatic selection, unless skipped once, and refreshes the cursor.
     */
    @Override
    protected final void doUpdate() {
        // The first update after skipNextRelease leaves the selection as it is and only clears the
        // flag.
        if (skipNext) {
            skipNext = false;
        } else if (!context.getRenderer().hasSelection()) {
            if (Preferences.drawingSelectionToolAutoSelectsLastObject.value) {
                // SHAPES mode cycles through drawn objects, and every other mode cycles through
                // molecules. Both calls pass false.
                if (mode == SelectionMode.SHAPES) {
                    context.getRenderer().cycleObject(false);
                } else {
                    context.getRenderer().cycleMolecule(false);
                }
            }
        }
        // The cursor is refreshed on every path, including the skipped one.
        updateCursor();
    }

    private void updateCursor() {
        // Only RECT_MARQUEE shows the crosshair. Every other mode, SHAPES included, shows the
        // lasso cursor.
        context.getCursorManager().setCursor(mode == SelectionMode.RECT_MARQUEE ? CursorManager2.crosshair : CursorManager2.lasso);
    }

    /**
     * Handles pointer movement while the button is held.
     */
    @Override
    protected final void doMouseReleased(final MouseEvent event) {
        // Motion is ignored while the dragging flag is set, or when no press was recorded. This
        // keeps stray motion after a release from changing anything.
        if (dragging || !pressed) {
            // noop
        } else {
            // Screen coordinates are mapped to drawing coordinates, the same space as `anchor` and
            // the renderer's hit tests.
            float x = translateEvent(event.getX());
            float y = translateEvent(event.getY());
            // SCALE, ROTATE, SELECT, HANDLE and ORIGIN each return after their own preview. Only
            // MOVE and DRAG break out to the shared dragSelection call at the end.
            switch (state) {
            case SelectToolMode.SCALE:
                // The shift and alt states are passed through unchanged, and resizeByHandle
                // decides what they mean.
                context.getDialogs().resizeByHandle(x, y, event.isShiftDown(), event.isAltDown());
                return;
            case SelectToolMode.ROTATE:
                context.getDialogs().dragRotationHandle(x, y, event.isShiftDown());
                return;
            case SelectToolMode.MOVE:
                // Every motion clears the highlight and label handle position of all annotations.
                // Only the table found under the pointer below is marked again, so at most one
                // table shows as the drop target.
                for (Item item : context.getDocument().getAnnotations()) {
                    if (item instanceof Label) {
                        ((Label)item).setHandlePosition((HandlePosition)null);
                    }
                    item.setHighlighted(false);
                }

                // Shift locks movement to the dominant axis measured from the anchor. With anchor
                // (10,10) and pointer (25,14), |15| > |4|, so y is pinned to 10 and the motion is
                // horizontal. On a tie the motion is vertical.
                if (event.isShiftDown()) {
                    // do we travel horizontally or vertically?
                    final float rdx = x - anchor.x;
                    final float rdy = y - anchor.y;
                    if (Math.abs(rdx) > Math.abs(rdy)) {
                        // travel horizontally
                        y = anchor.y;
                    } else {
                        // travel vertically
                        x = anchor.x;
                    }
                } else {
                    // Without Shift, the nearest table under the pointer is marked hovered with
                    // the TABLE_CELL handle. Release repeats the same lookup and turns the move
                    // into a paste into that table's selected cell.
                    final Pair hits = context.getMouseHandler().nearestTable(new Point2f(x, y));
                    if (hits != null) {
                        final TableElement tHit = (TableElement)hits.getFirst();
                        tHit.setHovered(true);
                        tHit.setHandlePosition(HandlePosition.TABLE_CELL);
                    }
                }
                break;
            // DRAG has no preview of its own and only reaches the dragSelection call below.
            case SelectToolMode.DRAG:
                break;
            case SelectToolMode.SELECT:
                // In SELECT the pointer, rounded to whole units, is added to the lasso or marquee
                // shape, followed by a repaint.
                context.getRenderer().addSelectionPoint(Math.round(x), Math.round(y));
                context.reset();
                return;
            case SelectToolMode.HANDLE:
                // In HANDLE the renderer's pivot follows the pointer. doMousePressed ends this by
                // clearing resizing and recomputing the bounds.
                context.getRenderer().movePivot(x, y);
                context.reset();
                return;
            case SelectToolMode.ORIGIN:
                // A canvas center is stored relative to the canvas origin, which is the inverse of
                // the hover test that adds the origin back. With origin (100,50) and pointer
                // (130,70), the center becomes (30,20).
                if (handle == null) {
                    context.getViewerContext().getSketchPanel().getCenter().set(x, y);
                } else {
                    final Point snapin = handle.getOrigin();
                    handle.getCenter().set(x - snapin.x, y - snapin.y);
                }
                context.reset();
                return;
            default:
                return;
            }
            // MOVE and DRAG both end here, with the point already axis-locked when Shift is held.
            context.getDialogs().dragSelection(x, y, event.isShiftDown(), event.isAltDown());
        }
    }

    /**
     * Updates the hover state, tool state and cursor for the pointer position.
     */
    @Override
    protected final void doMouseDragged(final MouseEvent event) {
        final float x = translateEvent(event.getX());
        final float y = translateEvent(event.getY());
        // False only in SHAPES mode. The flag is passed into several of selectAt's hit-test
        // switches.
        final boolean checkScaleHandle = mode != SelectionMode.SHAPES;

        // check whether a crosshair origin was grabbed
        boolean checkRotateHandle = true;
        // The crosshair origins are hit-tested only when the crosshairs setting is on. The
        // tolerance is five screen units divided by the render scale, so at scale 2 a point within
        // 2.5 drawing units counts as a grab.
        if (ViewWorkspaceLayout.crosshairs.value) {
            final double tol = 5.0 / Preferences.scaleRender.value;
            // The sketch panel's own center is tested first and takes priority over every canvas
            // origin.
            double dist = GeomUtils.distance2(context.getViewerContext().getSketchPanel().getCenter().x, context.getViewerContext().getSketchPanel().getCenter().y, x, y);
            if (dist < tol) {
                handle = null;
                checkRotateHandle = false;
                state = SelectToolMode.ORIGIN;
                context.getCursorManager().setCursor(CursorManager2.resize);
            } else {
                // Each canvas center is stored relative to its origin, so the origin is added back
                // before comparing. The first canvas within tolerance wins.
                final Iterator iterator = context.getViewerContext().getSketchPanel().getPanels().iterator();
                while (iterator.hasNext()) {
                    final DrawingCanvas d = (DrawingCanvas)iterator.next();
                    Point origin = d.getOrigin();

                    dist = GeomUtils.distance2(d.getCenter().x + origin.x, d.getCenter().y + origin.y, x, y);
                    if (dist < tol) {
                        checkRotateHandle = false;
                        handle = d;
                        state = SelectToolMode.ORIGIN;
                        context.getCursorManager().setCursor(CursorManager2.resize);
                        break;
                    }
                }
            }
        }

        // After an origin grab this is false, so the selection logic below cannot overwrite the
        // ORIGIN state.
        if (checkRotateHandle) {
            // With a selection, the tests run in a fixed order: Alt pick, Shift outside the
            // bounds, pivot, inside the bounds (MOVE), rotate area (ROTATE), then scale handle
            // (SCALE). State is reset to SELECT first, so any branch that sets no state leaves
            // SELECT.
            if (context.getRenderer().hasSelection()) {
                state = SelectToolMode.SELECT;
                context.getDocument().getState().setAnchor(null);
                
                // With Alt, the hit test runs at the pointer and its secondary result is promoted
                // to primary. The cursor then shows whether anything was hit.
                if (event.isAltDown()) {
                    context.getMouseHandler().selectAt(x, y, checkScaleHandle, false, 
                        checkScaleHandle, true);
                    context.getDocument().getState().setPrimary(context.getDocument().getToolState().secondary);

                    final DrawingToolState document = context.getDocument().getState();
                    if (document.primary != null) {
                        context.getCursorManager().setCursor(CursorManager2.pointingHand);
                    } else {
                        updateCursor();
                    }
                } else {
                    // Shift outside the selection bounds keeps SELECT, so a press there starts a
                    // selection shape instead of a transform.
                    if (event.isShiftDown() && !context.getRenderer().boundsContain(x, y)) {
                        updateCursor();
                    } else if (context.getRenderer().isOverPivot(x, y)) {
                        context.getCursorManager().setCursor(CursorManager2.resize);
                        state = SelectToolMode.HANDLE;
                        // The active scale handle is cleared so a pivot drag cannot also resize.
                        context.getRenderer().setActiveHandle(null);
                    } else if (context.getRenderer().boundsContain(x, y)) {
                        context.getCursorManager().setCursor(CursorManager2.resize);
                        state = SelectToolMode.MOVE;
                    } else if (context.getRenderer().isInRotateArea(x, y)) {
                        context.getCursorManager().setCursor(CursorManager2.rotate);
                        state = SelectToolMode.ROTATE;
                    } else if (context.getRenderer().pickHandle(x, y)) {
                        context.getCursorManager().setCursor(CursorManager2.openHand);
                        state = SelectToolMode.SCALE;
                    } else {
                        updateCursor();
                    }
                }
            } else {
                // Without a selection, the hit test decides what a press will do. The secondary
                // result becomes primary, as in the Alt branch.
                context.getMouseHandler().selectAt(x, y, checkScaleHandle, 
                    checkScaleHandle, checkScaleHandle, true);
                context.getDocument().getState().setPrimary(context.getDocument().getToolState().secondary);

                final DrawingToolState document = context.getDocument().getState();
                if (document.primary != null) {
                    if (event.isAltDown()) {
                        context.getCursorManager().setCursor(CursorManager2.pointingHand);
                        state = SelectToolMode.SELECT;
                    } else {
                        HandlePosition handlePosition = null;
                        // Only a Label carries a handle position. Null here means the item is not
                        // a Label, or no handle is under the pointer.
                        if (context.getDocument().getState().primary instanceof Label) {
                            handlePosition = ((Label)context.getDocument().getState().primary).getHandlePosition();
                        }
                        // DRAG is the default for a hit item. The TABLE_CELL case below turns it
                        // back into SELECT, so pressing inside a table cell starts a selection
                        // rather than moving the table.
                        state = SelectToolMode.DRAG;

                        if (handlePosition != null) {
                            switch (handlePosition) {
                            case TABLE_CELL:
                                context.getCursorManager().restoreCursor();
                                state = SelectToolMode.SELECT;
                                break;
                            case TABLE_ROW_ADJUST:
                                context.getCursorManager().setCursor(CursorManager2.tableRowAdjust);
                                break;
                            case TABLE_COLUMN_ADJUST:
                                context.getCursorManager().setCursor(CursorManager2.tableColumnAdjust);
                                break;
                            case TABLE_ROW:
                                context.getCursorManager().setCursor(CursorManager2.tableRowSelect);
                                break;
                            case TABLE_COLUMN:
                                context.getCursorManager().setCursor(CursorManager2.tableColumnSelect);
                                break;
                            case OVER:
                                context.getCursorManager().setCursor(CursorManager2.openHand);
                                break;
                            default:
                                context.getCursorManager().setCursor(CursorManager2.resize);
                            }
                        } else if (context.getDocument().getState().primary instanceof SelectableShape) {
                            context.getCursorManager().setCursor(CursorManager2.pointingHand);
                        } else {
                            context.getCursorManager().setCursor(CursorManager2.openHand);
                        }
                    }
                } else {
                    // Nothing under the pointer, so a press will start a selection shape.
                    updateCursor();
                    state = SelectToolMode.SELECT;
                }
            }
        }

        // One repaint after all hover, state and cursor changes.
        context.reset();
    }

    /**
     * Starts a selection, duplication or drag when the button goes down.
     */
    @Override
    protected final void doMouseMoved(final MouseEvent event) {
        // The pressed flag and the press time are recorded before any branch, so release can
        // always measure the click duration.
        pressed = true;
        
        pressTime = System.currentTimeMillis();
        // In SELECT without Alt, the press point is fed to the motion handler and becomes the
        // first point of the selection shape.
        if (state == SelectToolMode.SELECT) {
            if (!event.isAltDown()) {
                doMouseReleased(event);
                return;
            }
            final DrawingToolState document = context.getDocument().getState();
            // An Alt press with nothing hovered clears the whole selection. Any other Alt press in
            // SELECT does nothing more here, except Alt+Shift on an atom.
            if (document.primary == null) {
                // deselect all shapes
                context.getRenderer().deselectAll(true);
                return;
            } else if (event.isAltDown() && event.isShiftDown() && context.getDocument().getState().primary instanceof DrawableAtom) {
                pressed = false;
                
                context.getRenderer().selectWithModifiers(event.isShiftDown(), event.isAltDown());
                context.getRenderer().clearDragShape();

                context.reset();
                return;
            }
        } else {
            if (context.getRenderer().hasSelection()) {
                // Holding Cmd (Mac) or Ctrl (elsewhere) at the start of a scale, rotate or move
                // duplicates the selection first. The transform then acts on the copies, and the
                // paste and the transform undo together through compoundCommand.
                if (PlatformFlags.isMac && event.isMetaDown() || !PlatformFlags.isMac && event.isControlDown()) {
                    switch (state) {
                    case SelectToolMode.SCALE:
                    case SelectToolMode.ROTATE:
                    case SelectToolMode.MOVE:
                        // duplicate the selection before transforming it
                        try {
                            // The same format object writes the selected atoms, bonds and shapes
                            // to an XML string and then reads it back. Its getters then return
                            // freshly parsed copies.
                            final XmlDocumentFormat settings = new ImageEmbedOptions();
                            final StringWriter raw = new StringWriter();
                            // Closing the BufferedWriter flushes it, so `raw` holds the whole
                            // document before it is read.
                            try (BufferedWriter writer = new BufferedWriter(raw);) {
                                settings.write(writer, "", context.getRenderer().getSelectedAtoms(), context.getRenderer().getSelectedBonds(), 
                                    context.getRenderer().getSelectedShapes(), new ExportOptions(), null);
                            }

                            final String xml = raw.toString();
                            try (final InputSource source = new InputSource(xml)) {
                                settings.read(source);
                            }

                            // The paste is applied right away and kept as the first action of the
                            // compound. The transform edit recorded at release is appended after
                            // it.
                            final PasteEdit paste = new PasteEdit(context, settings.getPages(), settings.getArrows());
                            paste.apply();
                            
                            compoundCommand = new CompoundAction(context, "Duplicated " + ChangeAction.summarize(settings.getMolecules(), settings.getBonds(), 
                                settings.getArrows(), null, null));
                            compoundCommand.getActions().add(paste);

                            // The anchor point is read before the selection is replaced, then
                            // applied to the copies through movePivot. This keeps the transform
                            // pivoting about the same point.
                            final Point2f o = context.getRenderer().getAnchorPoint();
                            context.getRenderer().setSelection(settings.getMolecules(), settings.getArrows());
                            context.getRenderer().movePivot(o.x, o.y);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                    }
                }
            }

            // set up dragging
            float x = translateEvent(event.getX());
            float y = translateEvent(event.getY());
            // An atom pressed with Shift, or an atom with exactly one bond, is anchored at its own
            // point rather than the click. Offsets are then measured from the atom, and the point
            // is copied so it keeps its press-time value.
            if (context.getDocument().getState().primary instanceof DrawableAtom && (event.isShiftDown() 
                || ((DrawableAtom)context.getDocument().getState().primary).getBonds().size() == 1)) {
                anchor = new Point2f(((DrawableAtom)context.getDocument().getState().primary).getPoint());
                doMouseReleased(event);
            } else if (context.getDocument().getState().primary instanceof LabelAttribute) {
                reverse = ((LabelAttribute)context.getDocument().getState().primary).isReversed();
                anchor = new Point2f(((LabelAttribute)context.getDocument().getState().primary).getPosition2f());
                doMouseReleased(event);
            } else {
                anchor = new Point2f(x, y);
            }
            // The snapped point starts at the anchor, so the first preview measures from the same
            // place as the release.
            context.getDocument().getState().setSnapped(anchor.x, anchor.y);
            switch (state) {
            // SCALE stores the selection bounds, each selected atom's position and each selected
            // label's bounds. Release compares the renderer's current bounds with the stored ones.
            case SelectToolMode.SCALE:
                context.getRenderer().storeBounds();
                for (DrawableAtom atom : context.getRenderer().getSelectedAtoms()) {
                    atom.savePosition();
                }
                for (Item item : context.getRenderer().getSelectedShapes()) {
                    if (item instanceof Label) {
                        ((Label)item).storeBounds();
                    }
                }
                return;
            // ROTATE records the pointer's bearing about the anchor point as the initial angle. It
            // also records each selected atom's start bearing and each attached label's bearing.
            // Release subtracts the initial angle from the final bearing.
            case SelectToolMode.ROTATE: {
                context.getRenderer().updateBounds();
                final Point2f o = context.getRenderer().getAnchorPoint();
                context.getDocument().getState().initialAngle = GeomUtils.bearing(o, new Point2f(x, y), 0.0, false);
                for (DrawableAtom atom : context.getRenderer().getSelectedAtoms()) {
                    atom.setStartAngle(GeomUtils.bearing(o, atom.getPoint(), 0.0, false));
                    for (LabelAttribute label : atom.getLabels()) {
                        label.setAngle(GeomUtils.bearing(o, label.getPosition2f(), 0.0, false));
                    }
                }
                return;
            }
            case SelectToolMode.MOVE:
            case SelectToolMode.DRAG: {
                // reset selectedItems
                selectedItems = null;
                final DrawingToolState toolState = context.getDocument().getState();
                if (toolState.primary != null) {
                    // The pressed item is shown as hovered rather than highlighted, and is kept as
                    // `target` for the release.
                    context.getDocument().getState().primary.setHovered(true);
                    context.getDocument().getState().primary.setHighlighted(false);

                    target = context.getDocument().getState().primary;
                    // Label bounds and the table adjust start are saved, so the release edits have
                    // a before state to compare against.
                    if (target instanceof Label) {
                        ((Label)target).storeBounds();
                    }
                    if (target instanceof TableElement) {
                        ((TableElement)target).storeAdjustStart();
                    }
                    context.reset();
                    final DrawingToolState innerState = context.getDocument().getState();
                    // A stacked DrawableLabel under the pointer starts the set. Stacked labels in
                    // the selection are added next, and the set deduplicates a label that is both
                    // primary and selected. Release passes the set to TranslateAction as locked
                    // shapes.
                    if ((innerState.primary instanceof DrawableLabel) && ((DrawableLabel)context.getDocument().getState().primary).isStacked()) {
                        selectedItems = new HashSet(1);
                        selectedItems.add((DrawableLabel)context.getDocument().getState().primary);
                    }
                }

                // check if any of the other selected items are reactions
                if (context.getRenderer().hasSelection()) {
                    for (Item d : context.getRenderer().getSelectedShapes()) {
                        if (d instanceof DrawableLabel && ((DrawableLabel)d).isStacked()) {
                            if (selectedItems == null) {
                                selectedItems = new HashSet(context.getRenderer().getSelectedShapes().size());
                            }
                            selectedItems.add((DrawableLabel)d);
                        }
                    }
                }

                // OVER is the default, so targets that are not labels always get the closed hand.
                HandlePosition position = HandlePosition.OVER;
                if (target instanceof Label) {
                    position = ((Label)target).getHandlePosition();
                }

                // closed hand while dragging, except when adjusting table rows or columns
                if (position != HandlePosition.TABLE_ROW_ADJUST && position != HandlePosition.TABLE_COLUMN_ADJUST) {
                    context.getCursorManager().setCursor(CursorManager2.closedHand);
                }
                break;
            }
            default:
                break;
            }
        }
    }

    /**
     * Finishes the current selection or records the edit of a drag.
     */
    @Override
    protected final void doMouseClicked(final MouseEvent event) {
        // Cleared first, so the hover pass at the end sees the button as up.
        pressed = false;

        // SELECT commits the lasso or marquee with the current modifiers and discards the drawn
        // shape.
        if (state == SelectToolMode.SELECT) {
            context.getRenderer().selectWithModifiers(event.isShiftDown(), event.isAltDown());
            context.getRenderer().clearDragShape();
        } else if (!dragging && anchor != null) {
            // set cursor
            if (context.getViewerContext().getCanvas().getCursor().equals(CursorManager2.closedHand)) {
                context.getCursorManager().setCursor(CursorManager2.openHand);
            }

            final float x = translateEvent(event.getX());
            final float y = translateEvent(event.getY());
            // Offset in drawing units from the press anchor to the release point. MOVE uses it as
            // is, and DRAG may replace it.
            float dx = x - anchor.x;
            float dy = y - anchor.y;

            switch (state) {
            case SelectToolMode.SCALE: {
                // grab the selection area info from the renderer
                final Point2f mp = context.getRenderer().getBoundsMinCorner();
                final Point2f cp = context.getRenderer().getBoundsMaxCorner();
                final Point2f op = context.getRenderer().getBoundsMin();
                final Point2f ap = context.getRenderer().getBoundsMax();

                // figure out the area's initial dimensions
                final float initialWidth = ap.x - op.x;
                final float initialHeight = ap.y - op.y;

                // figure out scale factors
                final float factorX = initialWidth == 0 ? 1f : (cp.x - mp.x) / initialWidth;
                final float factorY = initialHeight == 0 ? 1f : (cp.y - mp.y) / initialHeight;
                float factorXY = (factorX + factorY) / 2f;
                if (initialWidth == 0) {
                    factorXY = factorY;
                } else if (initialHeight == 0) {
                    factorXY = factorX;
                }

                // A click on a handle that changes nothing records no edit. compoundCommand then
                // stays pending.
                if (factorX != 1f || factorY != 1f) {
                    final ScaleEdit s = new ScaleEdit(context, factorX, factorY, factorXY, context.getRenderer().getScaleAnchor(),
                        context.getRenderer().getSelectedAtoms(), context.getRenderer().getSelectedShapes());

                    // A pending duplicate absorbs this edit and is pushed as a single undo step,
                    // then cleared.
                    if (compoundCommand == null) {
                        context.getUndoStackManager().addEdit(s, true);
                    } else {
                        compoundCommand.getActions().add(s);
                        context.getUndoStackManager().addEdit(compoundCommand, true);
                        compoundCommand = null;
                    }
                }
                break;
            }
            case SelectToolMode.ROTATE: {
                // run a rotate
                final Point2f o = context.getRenderer().getAnchorPoint();
                // The final bearing about the anchor point. With Shift, the turn from the initial
                // angle is rounded to whole snap steps. For example, a turn of 0.6 rad is about
                // 1.15 steps, so it rounds to one step of about 0.524 rad.
                double rotation = (float)GeomUtils.bearing(o, new Point2f(x, y), 0.0, false);
                if (event.isShiftDown()) {
                    // snap to steps of 30 degrees
                    final double delta = rotation - context.getDocument().getState().initialAngle;
                    rotation = context.getDocument().getState().initialAngle + Math.round(delta / 0.5235987755982988) * 0.5235987755982988;
                }
                final float angle = (float)(rotation - context.getDocument().getState().initialAngle);

                // a single atom without shapes is handled differently
                if (context.getRenderer().getSelectedAtoms().size() == 1 && context.getRenderer().getSelectedShapes().isEmpty()) {
                    final DrawableAtom a = context.getRenderer().getSelectedAtoms().get(0);
                    final RotateTextAction r;
                    r = new RotateTextAction(context, a, a.getTextRotation());
                    r.setAngle(a.getTextRotation() + angle);
                    context.getUndoStackManager().addEdit(r, true);
                } else {
                    // Copies of the selection lists are handed to the edit. Angles within 0.001
                    // rad of zero are not recorded, and the edit is undone instead.
                    final ChangeAction s = new RotateEdit(context, o, angle, Preferences.drawingRotateAtoms.value, new ArrayList(context.getRenderer().getSelectedAtoms()),
                        new ArrayList(context.getRenderer().getSelectedShapes()));
                    if (Math.abs(angle) > 0.001) {
                        if (compoundCommand == null) {
                            context.getUndoStackManager().addEdit(s, true);
                        } else {
                            compoundCommand.getActions().add(s);
                            context.getUndoStackManager().addEdit(compoundCommand, true);
                            compoundCommand = null;
                        }
                    } else {
                        s.undo();
                    }
                }
                break;
            }
            case SelectToolMode.MOVE:
                // A MOVE with no offset records nothing and leaves compoundCommand pending.
                if (dx == 0 && dy == 0) {
                    // noop
                } else {
                    // The same dominant-axis lock as the preview, applied to the final offset.
                    if (event.isShiftDown()) {
                        // do we travel horizontally or vertically?
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // travel horizontally
                            dy = 0.0f;
                        } else {
                            // travel vertically
                            dx = 0.0f;
                        }
                    }

                    final TranslateAction translate = new TranslateAction(context, new ArrayList(context.getRenderer().getSelectedAtoms()),
                        new ArrayList(context.getRenderer().getSelectedShapes()));
                    // Stacked labels collected at press are passed on as locked shapes.
                    translate.setOffset(dx, dy);
                    if (selectedItems != null) {
                        translate.setLockedShapes(selectedItems);
                    }

                    ChangeAction e = translate;

                    // check to see if there's a table cell under the cursor
                    if (!event.isShiftDown()) {
                        final Pair hits = context.getMouseHandler().nearestTable(new Point2f(x, y));
                        if (hits != null) {
                            translate.undo();

                            final TableElement tHit = (TableElement)hits.getFirst();
                            final TableCell cell = tHit.selectedCell();

                            // create push resolver
                            final FragmentCopier solver = new PushResolverImpl();
                            solver.collect(context.getRenderer().getSelectedAtoms(), context.getRenderer().getSelectedBonds(), 
                                context.getRenderer().getSelectedShapes());
                            new StructureSet(solver.getFragments()).getNormalizer().normalize();

                            final PasteCellsEdit paste = new PasteCellsEdit(context, cell, solver.getFragments(), solver.getResults());
                            final DeleteBonds delete = new DeleteBonds(context, context.getRenderer().getSelectedAtoms(), context.getRenderer().getSelectedBonds(), 
                                context.getRenderer().getSelectedShapes());

                            final CompoundAction c = new CompoundAction(context, "Moved " + ChangeAction.summarize(solver.getAtoms(),
                                solver.getBonds(), solver.getResults(), null, null) + " into table cell");
                            c.getActions().add(paste);
                            c.getActions().add(delete);
                            c.execute();

                            // The table compound replaces the plain translation as the edit to
                            // record, and the selection is cleared.
                            e = c;

                            context.getRenderer().deselectAll(true);
                            // A pending duplicate's description gains the same suffix, since the
                            // table compound is appended to it below.
                            if (compoundCommand != null) {
                                compoundCommand.setDescription(compoundCommand.toString() + " into table cell");
                            }
                        }
                    }

                    // Records the move alone, or closes a pending duplicate with it as one undo
                    // step.
                    if (compoundCommand == null) {
                        context.getUndoStackManager().addEdit(e, true);
                    } else {
                        compoundCommand.getActions().add(e);
                        context.getUndoStackManager().addEdit(compoundCommand, true);
                        compoundCommand = null;
                    }
                }
                break;
            case SelectToolMode.DRAG:
                // A dragged atom label's offset is measured from its current position, not from
                // the pointer, so whatever position the drag left it at is what gets recorded.
                if (target instanceof LabelAttribute) {
                    // move atom label
                    dx = ((LabelAttribute)target).getPosition2f().x - anchor.x;
                    dy = ((LabelAttribute)target).getPosition2f().y - anchor.y;

                    if (dx != 0 || dy != 0) {
                        final AttributeTranslateAction s = new AttributeTranslateAction(context, (LabelAttribute)target, dx, dy, reverse);
                        context.getUndoStackManager().addEdit(s, true);
                    }
                } else if (target instanceof DrawableAtom) {
                    // move just this atom
                    if (target instanceof DrawableAtom && ((DrawableAtom)target).getBonds().size() == 1) {
                        dx = ((DrawableAtom)target).getPoint().x - anchor.x;
                        dy = ((DrawableAtom)target).getPoint().y - anchor.y;

                        if (dx != 0 || dy != 0) {
                            final ArrayList atoms = new ArrayList(1);
                            atoms.add((DrawableAtom)context.getDocument().getState().primary);

                            final TranslateAction translate = new TranslateAction(context, atoms, NullLists.EMPTY_SHAPES);
                            translate.setOffset(dx, dy);
                            context.getUndoStackManager().addEdit(translate, true);
                        }
                    } else if (event.isShiftDown()) {
                        if (dx != 0 || dy != 0) {
                            final ArrayList atoms = new ArrayList(1);
                            atoms.add((DrawableAtom)context.getDocument().getState().primary);

                            final TranslateAction translate = new TranslateAction(context, atoms, NullLists.EMPTY_SHAPES);
                            translate.setOffset(dx, dy);
                            context.getUndoStackManager().addEdit(translate, true);
                        }
                    } else if (dx != 0 || dy != 0) {
                        final TranslateAction translate = new TranslateAction(context, ((DrawableAtom)context.getDocument().getState().primary).getFragment().getAtoms(), NullLists.EMPTY_SHAPES);
                        translate.setOffset(dx, dy);
                        context.getUndoStackManager().addEdit(translate, true);
                    }
                } else if (target instanceof DrawableBond) {
                    // move both atoms in a bond
                    if (dx != 0 || dy != 0) {
                        // A bond moves both of its end atoms by the pointer offset.
                        final ArrayList atoms = new ArrayList(1);

                        final DrawableBond bond = (DrawableBond)context.getDocument().getState().primary;
                        atoms.add(bond.getStart());
                        atoms.add(bond.getEnd());

                        final TranslateAction translate = new TranslateAction(context, atoms, NullLists.EMPTY_SHAPES);
                        translate.setOffset(dx, dy);
                        context.getUndoStackManager().addEdit(translate, true);
                    }
                } else if (target instanceof Label) {
                    // move objects
                    final Label label = (Label)context.getDocument().getState().primary;
                    // A label with no movement, or dragged by a handle other than OVER, is handled
                    // by the handle edits below. An OVER drag that moved becomes a bounding-box
                    // translate. No movement on OVER records nothing.
                    if (dx == 0 && dy == 0 || label.getHandlePosition() != HandlePosition.OVER) {
                        // On a reaction arrow, MIDPOINT records an arc angle change, and LEFT or
                        // RIGHT records an arc length change from that end point's saved position.
                        if (label instanceof ReactionArrow && (label.getHandlePosition() == HandlePosition.MIDPOINT 
                            || label.getHandlePosition() == HandlePosition.LEFT || label.getHandlePosition() == HandlePosition.RIGHT)) {

                            // change curve of reaction arrow
                            final ReactionArrow rrow = (ReactionArrow)label;
                            ChangeAction ce = null;
                            
                            switch (rrow.getHandlePosition()) {
                            case MIDPOINT:
                                ce = new ArcAngleEdit(context, rrow.getSavedAngle(), rrow.getArcAngle(), rrow.isSavedFlip(), rrow.isFlip(), rrow);
                                break;
                            case LEFT:
                                // fall through
                            case RIGHT: {
                                final MarkedPoint2f rp = rrow.getHandlePosition() == HandlePosition.LEFT ? rrow.getStartPoint() : rrow.getEndPoint();
                                ce = new ArcLengthEdit(context, rp, rp.getSavedPoint(), rp, rrow.getSavedAngle(), rrow.getArcAngle(), rrow);
                                break;
                            }
                            default:
                                break;
                            }

                            if (ce != null) {
                                context.getUndoStackManager().addEdit(ce, true);
                            }
                        } else if (label.getHandlePosition() == HandlePosition.TABLE_ROW_ADJUST || label.getHandlePosition() == HandlePosition.TABLE_COLUMN_ADJUST) {

                            // table cell spacing edit
                            final TableElement table = (TableElement)label;
                            // Row and column adjust handles record the table's spacing change.
                            context.getUndoStackManager().addEdit(new SpacingEdit(context, table), true);
                        } else if (label.getHandlePosition() != null && label.getHandlePosition() != HandlePosition.OVER) {
                            // For OTHER, the handle list is searched for the point that is the
                            // active Bézier control point or freehand path point. Only the first
                            // match is recorded, as a move from its saved position.
                            if (label.getHandlePosition() == HandlePosition.OTHER) {
                                final ArrayList<Pair> point = label.getHandles();
                                for (Pair p : point) {
                                    if (label.getGraphicType() == GraphicType.BEZIER && ((BezierCurve)label).getControlPoints().indexOf(p.getFirst()) == label.getActiveIndex()) {
                                        context.getUndoStackManager().addEdit(new MoveControlPointEdit(context, (Point2f)p.getFirst(), ((MarkedPoint2f)p.getFirst()).getSavedPoint(),
                                            (Point2f)p.getFirst()), true);
                                        break;
                                    } else if (label.getGraphicType() == GraphicType.PATH && ((FreehandPath)label).getPoints().indexOf(p.getFirst()) == label.getActiveIndex()) {
                                        context.getUndoStackManager().addEdit(new MoveControlPointEdit(context, (Point2f)p.getFirst(), ((MarkedPoint2f)p.getFirst()).getSavedPoint(),
                                            (Point2f)p.getFirst()), true);
                                        break;
                                    }
                                }
                            } else {
                                // handle resize
                                context.getUndoStackManager().addEdit(new ResizeEdit(context, label.getStartPoint().getSavedPoint(), new Point2f(label.getStartPoint()), label.getEndPoint().getSavedPoint(),
                                    new Point2f(label.getEndPoint()), label), true);
                            }
                        }
                    } else {
                        // bounding box drag
                        final ArrayList dragger = new ArrayList(1);
                        dragger.add(label);

                        final TranslateAction translate = new TranslateAction(context, NullLists.EMPTY_ATOMS, dragger);
                        translate.setOffset(dx, dy);
                        if (selectedItems != null) {
                            translate.setLockedShapes(selectedItems);
                        }
                        context.getUndoStackManager().addEdit(translate, true);
                    }
                }

                // A DRAG release with no net offset counts as a quick click when it comes within
                // 750 ms of the press. For example, release after 400 ms qualifies and after 900
                // ms does not. Note that dx and dy here may have been recomputed from the target
                // above.
                if (dx == 0 && dy == 0) {
                    // a quick click without movement
                    if (System.currentTimeMillis() - pressTime <= 750) {
                        starting = true;

                        // this is a non-drag select + press on an atom, bond, or shape
                        final ArrayList atoms = new ArrayList(2);
                        final ArrayList shapes = new ArrayList(1);
                        if (target instanceof DrawableAtom) {
                            atoms.add((DrawableAtom)target);
                        } else if (target instanceof DrawableBond) {
                            final DrawableBond b = (DrawableBond)target;
                            atoms.add(b.getStart());
                            atoms.add(b.getEnd());
                        } else if (target instanceof Item) {
                            shapes.add((Item)target);
                        }

                        // start a new deferred refresh
                        new DeferredRefreshThread(this, atoms, shapes).start();
                    }
                }

                // After every DRAG release the primary is cleared, and the target is unhovered and
                // highlighted only when nothing is selected. Its handle position is cleared and
                // `target` is dropped.
                if (target != null) {
                    context.getDocument().getState().setPrimary(null);
                    target.setHovered(false);
                    target.setHighlighted(!context.getRenderer().hasSelection());
                    if (target instanceof Label) {
                        ((Label)target).setHandlePosition((HandlePosition)null);
                    }
                    target = null;
                    context.reset();
                }
                break;
            default:
                break;
            }
            // Cleared so a second release without a press commits nothing.
            anchor = null;
        }

        // Hover is recomputed at the release point, so state and cursor match what now lies under
        // the pointer.
        doMouseDragged(event);
    }

    /**
     * Handles a click: finishes handle and origin drags, or selects what was hit.
     */
    @Override
    protected final void doMousePressed(final MouseEvent event) {
        // Ends a pivot drag by clearing resizing and refreshing the selection bounds.
        if (state == SelectToolMode.HANDLE) {
            context.getRenderer().setResizing(false);
            context.getRenderer().updateBounds();
        } else if (state == SelectToolMode.ORIGIN) {
            // Clicking a grabbed origin moves it to the middle of the page. For example, a 600×800
            // page gives (300,400).
            final float centerX = DefaultRenderOptions.instance.pageWidth.value / 2f;
            final float centerY = DefaultRenderOptions.instance.pageHeight.value / 2f;
            
            if (handle == null) {
                context.getViewerContext().getSketchPanel().getCenter().set(centerX, centerY);
            } else {
                handle.getCenter().set(centerX, centerY);
            }
        } else {
            // Every click that is not on a pivot or origin clears the quick-click flag.
            starting = false;

            final DrawingToolState document = context.getDocument().getState();
            // A click on nothing clears the selection and then re-runs hover, so state and cursor
            // fit the empty drawing.
            if (document.primary == null) {
                // nothing hit: clear the selection and start over
                context.getRenderer().deselectAll(true);

                // The click comes after its release, so no new press is started here: the hover
                // state is taken again at the point, as after a release.
                doMouseDragged(event);
            } else if (Preferences.selectionToolDoubleClickSelectsMolecule.value) {
                // With the preference on, a click on an atom or bond selects with both modifiers
                // set. Any other hit falls back to a single select.
                if (document.primary instanceof DrawableAtom) {
                    context.getRenderer().selectWithModifiers(true, true);
                } else if (document.primary instanceof DrawableBond) {
                    context.getRenderer().selectWithModifiers(true, true);
                } else {
                    startRectSelect();
                }
            } else {
                startRectSelect();
            }
        }
        
        // Repaint after any of the click outcomes.
        context.reset();
    }

    /**
     * Resets component state.
     */
    @Override
    protected final void doRefresh() {
        // The next hover starts from SELECT with the dragging flag cleared.
        state = SelectToolMode.SELECT;
        dragging = false;
        resetSelection();
    }
    
    /**
     * Replays the current pointer position as mouse events when a key goes down.
     */
    @Override
    protected final void doKeyPressed(final KeyEvent event) {
        // Keys are ignored unless this tool is the active one in the tool panel.
        if (context.getToolPanel().getActiveTool() != this) {
            return;
        }

        // Every synthetic event below carries this pointer position.
        final Point cursor = getPointerLocation();
        switch (state) {
        case SelectToolMode.SCALE:
        case SelectToolMode.ROTATE:
        case SelectToolMode.MOVE:
            if (pressed) {
                // Pressing Cmd (Mac) or Ctrl (elsewhere) mid-transform commits the current step
                // through the release handler. It then restores the state and active handle, and
                // presses again so the press handler duplicates the selection. The button stays
                // held throughout.
                if (context.getRenderer().hasSelection() && (PlatformFlags.isMac && event.getKeyCode() == KeyEvent.VK_META
                    || !PlatformFlags.isMac && event.getKeyCode() == KeyEvent.VK_CONTROL)) {
                    // release and press again to duplicate the selection
                    int oldState = state;
                    HandlePosition h = context.getRenderer().getActiveHandle();
                    doMouseClicked(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_RELEASED, event.getWhen(), 
                        event.getModifiersEx(), cursor.x, cursor.y, 1, false));
                    state = oldState;
                    context.getRenderer().setActiveHandle(h);
                    doMouseMoved(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_PRESSED, event.getWhen(), 
                        event.getModifiersEx(), cursor.x, cursor.y, 1, false));
                    // The release handler's hover pass may have changed the cursor, so it is set
                    // again from the restored state.
                    context.getCursorManager().setCursor(state == SelectToolMode.MOVE ? CursorManager2.resize 
                        : state == SelectToolMode.ROTATE ? CursorManager2.rotate : CursorManager2.closedHand);
                }
                // Every held transform replays a motion at the same point, so a modifier such as
                // Shift's axis lock applies without moving the pointer.
                doMouseReleased(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), 
                    event.getModifiersEx(), cursor.x,  cursor.y, 1, false));
                return;
            }
            // Not held, so hover is recomputed to show the cursor for the new modifiers.
            doMouseDragged(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_MOVED, event.getWhen(), 
                event.getModifiersEx(), cursor.x,  cursor.y, 1, false));
            return;
        case SelectToolMode.DRAG:
            // During a DRAG with a target, only Shift or Alt does anything, and each ends with a
            // motion replay and a repaint.
            if (target != null) {
                if (cursor != null && (event.getKeyCode() == KeyEvent.VK_SHIFT || event.getKeyCode() ==
                        KeyEvent.VK_ALT)) {
                    if (event.getKeyCode() == KeyEvent.VK_SHIFT) {
                        // For a dragged Item, the snapped point is set one screen unit below the
                        // pointer, so the replayed motion differs from the last one and the
                        // preview updates.
                        if (target instanceof Item) {
                            context.getDocument().getState().setSnapped(translateEvent(cursor.x),
                                translateEvent(cursor.y + 1));
                            doMouseReleased(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(),
                                event.getModifiersEx(), cursor.x, cursor.y, 1, false));
                        } else if (target instanceof DrawableAtom && !(((DrawableAtom)target).getBonds().size() == 1) &&
                                !context.getRenderer().hasSelection()) {
                            // For an atom with other than one bond and no selection, the move so
                            // far is committed. It moves the whole fragment if Shift is held and
                            // the atom alone otherwise. The drag then re-anchors at the atom's
                            // current point and continues with the new mode.
                            final DrawableAtom atom = (DrawableAtom)target;
                            final float dx = translateEvent(cursor.x) - anchor.x;
                            final float dy = translateEvent(cursor.y) - anchor.y;
                            if (dx != 0 || dy != 0) {
                                if (event.isShiftDown()) {
                                    final TranslateAction translate = new TranslateAction(context, ((DrawableAtom)context.getDocument().getState().primary).getFragment().getAtoms(), NullLists.EMPTY_SHAPES);
                                    translate.setOffset(dx, dy);
                                    context.getUndoStackManager().addEdit(translate, true);
                                } else {
                                    final ArrayList atoms = new ArrayList(1);
                                    atoms.add((DrawableAtom)context.getDocument().getState().primary);
                                    final TranslateAction translate = new TranslateAction(context, atoms, NullLists.EMPTY_SHAPES);
                                    translate.setOffset(dx, dy);
                                    context.getUndoStackManager().addEdit(translate, true);
                                }
                            }
                            if (target != null) {
                                target.setHovered(false);
                                target.setHighlighted(true);
                            }
                            anchor = new Point2f(atom.getPoint().x, atom.getPoint().y);
                            context.getDocument().getState().setSnapped(anchor.x, anchor.y);
                            // The primary atom is shown as focused again, and it becomes the new
                            // target for the rest of the drag.
                            if (context.getDocument().getState().primary != null && context.getDocument().getState().primary instanceof DrawableAtom) { // set atom "focused" if single atom
                                context.getDocument().getState().primary.setHovered(true);
                                context.getDocument().getState().primary.setHighlighted(false);
                            }
                            target = context.getDocument().getState().primary;
                        }
                    }
                    doMouseReleased(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), event.getModifiersEx(), cursor.x,  cursor.y,
                        1, false));
                    context.reset();
                }
                return;
            }
            // Without a target, Alt+Shift held in DRAG state recomputes hover.
            if (event.isAltDown() && event.isShiftDown()) {
                doMouseDragged(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_MOVED, event.getWhen(), event.getModifiersEx(), cursor.x,
                    cursor.y, 1, false));
            }
            break;
        case SelectToolMode.SELECT:
            // While not pressed in SELECT, hover is refreshed so modifier-dependent cursors update
            // at once.
            if (!pressed && cursor != null) {
                doMouseDragged(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_MOVED, event.getWhen(), event.getModifiersEx(), cursor.x, cursor.y, 1, false));
            }
            break;
        default:
            break;
        }
    }

    /**
     * Clears the whole selection when the tool finishes an update.
     */
    @Override
    public final void finishUpdate() {
        context.getRenderer().deselectAll(true);
    }

    /**
     * Replays the current pointer position as mouse events when a key goes up.
     */
    @Override
    protected final void doKeyReleased(final KeyEvent event) {
        // Keys are ignored unless this tool is the active one in the tool panel.
        if (context.getToolPanel().getActiveTool() != this) {
            return;
        }

        final Point cursor = getPointerLocation();
        switch (state) {
        case SelectToolMode.SCALE:
        case SelectToolMode.ROTATE:
        case SelectToolMode.MOVE:
            // As on key press: a held transform replays motion, and otherwise hover is recomputed,
            // so releasing a modifier undoes its effect at once.
            if (pressed) {
                doMouseReleased(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), event.getModifiersEx(), cursor.x, cursor.y, 1, false));
            } else {
                doMouseDragged(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_MOVED, event.getWhen(), event.getModifiersEx(), cursor.x, cursor.y, 1, false));
            }
            break;
        case SelectToolMode.SELECT:
            if (cursor != null && event.getComponent() != null) {
                doMouseDragged(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_MOVED, event.getWhen(), event.getModifiersEx(), cursor.x, cursor.y, 1, false));
            }
            break;
        default:
            // DRAG and the remaining states act only with a target, and only on Shift or Alt going
            // up.
            if (target == null) {
                // noop
            } else if (cursor != null && (event.getKeyCode() == KeyEvent.VK_SHIFT || event.getKeyCode() == 
                    KeyEvent.VK_ALT)) {
                if (event.getKeyCode() == KeyEvent.VK_SHIFT) {
                    // A label's snapped point is moved one unit off the pointer, so the replayed
                    // motion below differs from the last one.
                    if (target instanceof Label) {
                        paintPreview((Label)target, cursor);
                    }
                    // For an atom that is not a label, has other than one bond and has no
                    // selection, the move so far is committed. Here the offset is measured from
                    // the atom's current point, not from the pointer. The drag then re-anchors and
                    // re-targets as on key press.
                    if (target instanceof DrawableAtom && !(target instanceof LabelAttribute) && !(((DrawableAtom)target).getBonds().size() == 1) &&
                            !context.getRenderer().hasSelection()) {
                        final DrawableAtom atom = (DrawableAtom)target;
                        final float dx = atom.getPoint().x - anchor.x;
                        final float dy = atom.getPoint().y - anchor.y;
                        if (dx != 0 || dy != 0) {
                            if (event.isShiftDown()) {
                                final TranslateAction translate = new TranslateAction(context, ((DrawableAtom)context.getDocument().getState().primary).getFragment().getAtoms(), NullLists.EMPTY_SHAPES);
                                translate.setOffset(dx, dy);
                                context.getUndoStackManager().addEdit(translate, true);
                            } else {
                                final ArrayList atoms = new ArrayList(1);
                                atoms.add((DrawableAtom)context.getDocument().getState().primary);
                                final TranslateAction translate = new TranslateAction(context, atoms, NullLists.EMPTY_SHAPES);
                                translate.setOffset(dx, dy);
                                context.getUndoStackManager().addEdit(translate, true);
                            }
                        }
                        target.setHovered(false);
                        target.setHighlighted(true);
                        anchor = new Point2f(atom.getPoint().x, atom.getPoint().y);
                        context.getDocument().getState().setSnapped(anchor.x, anchor.y);
                        if (context.getDocument().getState().primary != null && context.getDocument().getState().primary instanceof DrawableAtom) { // set atom "focused" if single atom
                            context.getDocument().getState().primary.setHovered(true);
                            context.getDocument().getState().primary.setHighlighted(false);
                        }
                        target = context.getDocument().getState().primary;
                    }
                }
                // Motion is replayed at the pointer, then repainted.
                doMouseReleased(new MouseEvent(event.getComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), event.getModifiersEx(), cursor.x, cursor.y, 1, false));
                context.reset();
            }
            break;
        }
    }

    /**
     * Draws no overlay of its own.
     */
    @Override
    protected final void paintContent(final Graphics2D g) {
        // does nothing
    }

    /**
     * Returns selection mode.
     * @return Selection mode.
     */
    public final SelectionMode getMode() {
        return mode;
    }

    /**
     * Sets selection mode.
     * @param m The mode.
     */
    public final void setMode(final SelectionMode m) {
        // Only the field changes. The cursor follows at the next doUpdate or hover pass.
        this.mode = m;
    }

    /**
     * Returns the anchor point.
     * @return Anchor point, or null.
     */
    public final Point2f getAnchor() {
        return anchor;
    }

    /**
     * Returns whether or not we are currently dragging.
     * @return Dragging flag.
     */
    public final boolean isDragging() {
        return dragging;
    }

    /**
     * Clears the dragging flag; the argument is ignored.
     * @param d Ignored.
     */
    public final void cancelDrag(final boolean d) {
        dragging = false;
    }

    /**
     * Returns the current tool state.
     * @return Tool state.
     */
    public final int getState() {
        return state;
    }

    /**
     * Returns whether the mouse button is held.
     * @return Pressed flag.
     */
    public final boolean isPressed() {
        return pressed;
    }

    /**
     * Makes the next update skip the automatic selection; the argument is ignored.
     * @param s Ignored.
     */
    public final void skipNextRelease(final boolean s) {
        // Consumed by the next doUpdate, which then skips the automatic selection once.
        skipNext = true;
    }

    /** Selects what the click hit, alone (a click without a drag rectangle), and goes back to selecting. */
    private void startRectSelect() {
        // Returns to SELECT, so the next hover or press starts a fresh selection.
        state = SelectToolMode.SELECT;
        context.getRenderer().select(false, false);
    }

    /**
     * Moves the snapped point of a dragged label one unit off the pointer, so the drag update
     * replayed when Shift goes up differs from the last one (as on Shift down).
     */
    private void paintPreview(final Label label, final Point cursor) {
        // The one-unit offset is added in screen coordinates, before translateEvent maps the point
        // to drawing coordinates.
        context.getDocument().getState().setSnapped(translateEvent(cursor.x), translateEvent(cursor.y + 1));
    }
}
