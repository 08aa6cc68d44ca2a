/*
 * Turns pointer drags, arrow-key nudges and handle drags in a Workspace into moves, rotations,
 * scalings and resizes of the selection or of a single picked item. The document's tool state is
 * shared by all of these: its secondary field holds the single item under the pointer, and its
 * anchor holds the previous pointer position. dragSelection and dragRotationHandle write the
 * cursor back into the anchor after each step, so every call applies only the change since the
 * previous call. resizeByHandle instead works from saved positions, so each call rescales the
 * layout from its saved state without compounding. rotateSelection, handleClick and scaleSelection
 * record their work in the history, and every method that changes something ends with resetTool
 * and reset.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class ShapeDragHandler {

    private final Workspace editor;

    public ShapeDragHandler(Workspace editor) {
        this.editor = editor;
    }

    /**
     * Does nothing unless an anchor exists and there is either a picked item or an active
     * selection; otherwise moves what the branches below choose.
     */
    public final void dragSelection(float x, float y, boolean ctrl, boolean shift) {
        if ((editor.getDocument().getToolState().secondary == null && !editor.getRenderer().isSelecting()) || editor.getDocument().getToolState().anchor == null) {
            return;
        }

        // Movement since the previous call: anchor (10,10) and pointer (13,8) give dx 3 and dy -2.
        float dx = x - editor.getDocument().getToolState().anchor.x;
        float dy = y - editor.getDocument().getToolState().anchor.y;

        // With the select tool, every selected atom moves by the delta and every selected Label
        // shape moves too; other shape kinds stay put. Atoms are given their target position
        // (current plus delta), labels the delta itself.
        if (editor.getRenderer().isSelecting() && editor.getToolPanel().getCurrentTool() instanceof SelectTool) {
            for (DrawableAtom atom : editor.getRenderer().getSelectedAtoms()) {
                atom.moveBy(dx + atom.getPosition().x, dy + atom.getPosition().y);
            }
            for (Item shape : editor.getRenderer().getSelectedShapes()) {
                if (shape instanceof Label) {
                    ((Label) shape).moveBy(dx, dy, false);
                }
            }
        } else if (editor.getDocument().getToolState().secondary != null && editor.getDocument().getToolState().secondary instanceof DrawableAtom) {
            DrawableAtom sel = (DrawableAtom) editor.getDocument().getToolState().secondary;
            // A terminal atom with exactly one bond is placed by the bond-placement rule, measured
            // from its bonded neighbour toward the cursor with control and shift passed on; the
            // document's structure set is applied before the atom moves.
            if (sel.getBonds().size() == 1) {
                DrawableAtom end = (DrawableAtom) sel.getBonds().iterator().next().getOtherAtom(sel);
                Atom newPos = AddBondCommand.computeBondPosition(editor, end, new DrawableAtom(x, y), true, ctrl, shift);
                editor.getDocument().applyChanges().applyChanges();
                sel.moveBy(newPos.getPosition().x, newPos.getPosition().y);
            } else if (ctrl) {
                dx = x - ((DrawableAtom) editor.getDocument().getToolState().secondary).getPosition().x;
                dy = y - ((DrawableAtom) editor.getDocument().getToolState().secondary).getPosition().y;
                sel.moveBy(dx + sel.getPosition().x, dy + sel.getPosition().y);
            } else {
                // Without control, a non-terminal atom drags its whole molecule by the delta.
                sel.getMolecule().moveBy(dx, dy);
            }
        } else if (editor.getDocument().getToolState().secondary != null && editor.getDocument().getToolState().secondary instanceof LabelAttribute) {
            LabelAttribute attr = (LabelAttribute) editor.getDocument().getToolState().secondary;
            float targetX = x;
            float targetY = y;
            // Control with shift places the attribute freely at the cursor. Otherwise it sits on a
            // circle around its parent's anchor: the radius is the cursor's distance with control,
            // or the default attributes distance without it. The angle snaps to 30-degree steps
            // unless shift is held.
            if (!(ctrl && shift)) {
                Point2f anchor = GeomUtils.projectToPoint2f((attr.getParent()).getAnchor());
                Point2f cursor = new Point2f(x, y);
                float r = (ctrl ? cursor.distance(anchor) : DefaultRenderOptions.instance.attributesDistance.value);
                double ang = GeomUtils.bearing(anchor, cursor, 0, false);
                if (!shift) {
                    // snap to 30-degree steps
                    ang = ((int) Math.round(ang / (Math.PI / 6)) * Math.PI / 6);
                }
                // The sine term is subtracted, as in the rotation code below: an anchor at (0,0),
                // a radius of 10 and an angle of pi/2 give (0,-10).
                targetX = anchor.x + r * (float) Math.cos(ang);
                targetY = anchor.y - r * (float) Math.sin(ang);
            }
            attr.setPosition(targetX, targetY);
            // Once dragged, the attribute is flagged as not auto-positioned.
            attr.setAutoPositioned(false);
        } else if (editor.getDocument().getToolState().secondary != null && editor.getDocument().getToolState().secondary instanceof Label) {
            Label l = (Label) editor.getDocument().getToolState().secondary;
            // On a reaction arrow, the midpoint handle bends the arc toward the cursor and the
            // left and right handles are moved by the arrow itself.
            if (l instanceof ReactionArrow && (l.getHandle() == HandlePosition.MIDPOINT || l.getHandle() == HandlePosition.LEFT || l.getHandle() == HandlePosition.RIGHT)) {
                ReactionArrow rl = (ReactionArrow) l;
                switch (l.getHandle()) {
                    case MIDPOINT:
                        rl.adjustArcAngle(new Point2f(x, y));
                        break;
                    case LEFT:
                    case RIGHT:
                        rl.moveHandle(new Point2f(x, y));
                        break;
                }
            } else if (l.getHandle() == HandlePosition.TABLE_ROW_ADJUST || l.getHandle() == HandlePosition.TABLE_COLUMN_ADJUST) {
                // Row dividers are stored as fractions of the table height, and selection.x
                // indexes the dragged divider. The divider before it is read at selection.x - 1,
                // so selection.x must be at least 1; past the last divider, 1.0 stands in as the
                // far edge.
                TableElement tbl = (TableElement) l;
                if (l.getHandle() == HandlePosition.TABLE_ROW_ADJUST) {
                    float yRatio = (y - tbl.getGeometry().minY) / tbl.getGeometry().height;
                    float thisRow = tbl.getRowPositions()[tbl.getSelection().x - 1];
                    float nextRow = (tbl.getSelection().x + 1 == tbl.getRowPositions().length ? 1.0f : tbl.getRowPositions()[tbl.getSelection().x + 1]);
                    float taken = (nextRow - thisRow);
                    // A gap under 0.05 pins the divider to the middle of the gap. Otherwise it is
                    // clamped 0.02 inside its neighbours, so neighbours at 0.2 and 0.5 with the
                    // cursor at 0.6 give 0.48.
                    if (taken < 0.05) {
                        yRatio = (thisRow + nextRow) / 2.0f;
                    } else {
                        yRatio = Math.min(nextRow - 0.02f, Math.max(thisRow + 0.02f, yRatio));
                    }
                    tbl.getRowPositions()[tbl.getSelection().x] = yRatio;
                } else {
                    // Columns work like rows, with fractions of the table width and selection.y as
                    // the divider index.
                    float xRatio = (x - tbl.getGeometry().minX) / tbl.getGeometry().width;
                    float thisCol = tbl.getColumnPositions()[tbl.getSelection().y - 1];
                    float nextCol = (tbl.getSelection().y + 1 == tbl.getColumnPositions().length ? 1.0f : tbl.getColumnPositions()[tbl.getSelection().y + 1]);
                    float taken = (nextCol - thisCol);
                    if (taken < 0.05) {
                        xRatio = (thisCol + nextCol) / 2.0f;
                    } else {
                        xRatio = Math.min(nextCol - 0.02f, Math.max(thisCol + 0.02f, xRatio));
                    }
                    tbl.getColumnPositions()[tbl.getSelection().y] = xRatio;
                }
            } else {
                // Control on any handle but the midpoint resizes under constraints, measured from
                // the saved start and end points of the drag; without control the label simply
                // moves by the delta.
                if (ctrl && (l.getHandle() != HandlePosition.MIDPOINT)) {
                    Point2f pt1 = (l.getStart()).getSavedPoint();
                    Point2f pt2 = (l.getEnd()).getSavedPoint();
                    float maxX = Math.max(pt2.x, pt1.x);
                    float minX = Math.min(pt2.x, pt1.x);
                    float maxY = Math.max(pt2.y, pt1.y);
                    float minY = Math.min(pt2.y, pt1.y);
                    float w = (maxX - minX);
                    float h = (maxY - minY);
                    float dw = 0;
                    float dh = 0;
                    // dw and dh are the new extent measured from the fixed opposite edge to the
                    // cursor; for START and END they are the cursor's distance from the other
                    // endpoint on each axis.
                    switch (l.getHandle()) {
                        case LEFT:
                        case BOTTOM_LEFT:
                        case TOP_LEFT:
                            dw = maxX - x;
                            break;
                        case RIGHT:
                        case BOTTOM_RIGHT:
                        case TOP_RIGHT:
                            dw = x - minX;
                            break;
                        case START:
                            dw = Math.abs(pt2.x - x);
                            break;
                        case END:
                            dw = Math.abs(x - pt1.x);
                            break;
                    }
                    switch (l.getHandle()) {
                        case START:
                            dh = Math.abs(pt2.y - y);
                            break;
                        case END:
                            dh = Math.abs(y - pt1.y);
                            break;
                        case BOTTOM_LEFT:
                        case BOTTOM_RIGHT:
                        case BOTTOM:
                            dh = y - minY;
                            break;
                        case TOP_LEFT:
                        case TOP_RIGHT:
                        case TOP:
                            dh = maxY - y;
                            break;
                    }
                    // Dragging an endpoint with control makes the line horizontal or vertical,
                    // whichever axis spans more: with the other end at (0,0) and the cursor at
                    // (10,3), dw 10 beats dh 3, so the start goes to (10,0).
                    if (l.getHandle() == HandlePosition.START) {
                        if (dw > dh) {
                            (l.getStart()).set(x, pt2.y);
                        } else {
                            (l.getStart()).set(pt2.x, y);
                        }
                    } else if (l.getHandle() == HandlePosition.END) {
                        if (dw > dh) {
                            (l.getEnd()).set(x, pt1.y);
                        } else {
                            (l.getEnd()).set(pt1.x, y);
                        }
                    } else {
                        // w and h become the shrink, original minus new. For example, a box 0..100
                        // by 0..50 dragged by the RIGHT handle to x 80 has dw 80, so w becomes 20.
                        // Then h is 20 times 50 over 100, which is 10, and the box ends with start
                        // (0,5) and end (80,45).
                        w -= dw;
                        h -= dh;
                        // wr and hr are new-to-old size ratios on each axis; corner handles let
                        // the axis with the smaller ratio set the shrink and scale the other axis
                        // to match, keeping the aspect ratio.
                        float wr = Math.abs(dw / (maxX - minX));
                        float hr = Math.abs(dh / (maxY - minY));
                        if (l.getHandle() == HandlePosition.LEFT || l.getHandle() == HandlePosition.RIGHT) {
                            h = w * (maxY - minY) / (maxX - minX);
                        } else if (l.getHandle() == HandlePosition.BOTTOM || l.getHandle() == HandlePosition.TOP) {
                            w = h * (maxX - minX) / (maxY - minY);
                        } else {
                            // corner handles keep the aspect ratio
                            if (wr < hr) {
                                h = w * (maxY - minY) / (maxX - minX);
                            } else {
                                w = h * (maxX - minX) / (maxY - minY);
                            }
                            // The sign change lets the cases below use one form of expression
                            // while still moving these two corners inward.
                            if (l.getHandle() == HandlePosition.BOTTOM_LEFT) {
                                h = -h;
                            } else if (l.getHandle() == HandlePosition.TOP_RIGHT) {
                                w = -w;
                            }
                        }
                        // Each case keeps the edge or corner opposite the handle fixed; side
                        // handles split the matching shrink on the other axis in half, one half to
                        // each side, so the box stays centred on that axis.
                        switch (l.getHandle()) {
                            case TOP_RIGHT:
                                (l.getStart()).set(minX, (minY + h));
                                (l.getEnd()).set((maxX + w), maxY);
                                break;
                            case BOTTOM_RIGHT:
                                (l.getEnd()).set((maxX - w), (maxY - h));
                                (l.getStart()).set(minX, minY);
                                break;
                            case BOTTOM_LEFT:
                                (l.getStart()).set((minX + w), minY);
                                (l.getEnd()).set(maxX, maxY + h);
                                break;
                            case TOP_LEFT:
                                (l.getStart()).set((minX + w), minY + h);
                                (l.getEnd()).set(maxX, maxY);
                                break;
                            case RIGHT:
                                (l.getStart()).set(minX, minY + h / 2.0f);
                                (l.getEnd()).set((maxX - w), (maxY - h / 2.0f));
                                break;
                            case LEFT:
                                (l.getStart()).set(minX + w, minY + h / 2.0f);
                                (l.getEnd()).set(maxX, maxY - h / 2.0f);
                                break;
                            case TOP:
                                (l.getStart()).set((minX + w / 2), (minY + h));
                                (l.getEnd()).set((maxX - w / 2), maxY);
                                break;
                            case BOTTOM:
                                (l.getStart()).set((minX + w / 2), minY);
                                (l.getEnd()).set((maxX - w / 2), (maxY - h));
                                break;
                        }
                    }
                } else {
                    l.moveBy(dx, dy, true);
                }
            }
        } else if (editor.getDocument().getToolState().secondary != null && editor.getDocument().getToolState().secondary instanceof DrawableBond) {
            // Dragging a bond moves both of its atoms by the delta, each given its target
            // position.
            DrawableBond dbond = (DrawableBond) editor.getDocument().getToolState().secondary;
            DrawableAtom beg = dbond.getStart();
            DrawableAtom fin = dbond.getEnd();
            beg.moveBy(dx + beg.getPosition().x, dy + beg.getPosition().y);
            fin.moveBy(dx + fin.getPosition().x, dy + fin.getPosition().y);
        }
        // The anchor takes the cursor after every branch, including the ones that place items
        // absolutely, so the next call's delta starts from here.
        editor.resetTool();
        editor.reset();
        (editor.getDocument().getToolState().anchor).x = x;
        (editor.getDocument().getToolState().anchor).y = y;
    }

    /**
     * Nudges the selection from the keyboard: the key and modifiers go to a new TranslateAction,
     * which is applied at once.
     */
    public final void handleClick(int keyCode, int modifiers) {
        if (!editor.getRenderer().isSelecting()) {
            return;
        }
        boolean merged = false;
        TranslateAction self = new TranslateAction(editor, editor.getRenderer().getSelectedAtoms(), editor.getRenderer().getSelectedShapes());
        self.nudge(keyCode, modifiers);
        self.apply();
        // Reads the latest history entry without removing it, to see whether this nudge can be
        // folded into it.
        ChangeAction action = (ChangeAction) editor.getHistory().getStack().peek();
        TranslateAction trans;

        // merge consecutive nudges of the same selection into one undo step
        if ((action instanceof TranslateAction) && (trans = (TranslateAction) action).isNudged() && trans.matchesSelection(editor.getRenderer().getSelectedAtoms(), editor.getRenderer().getSelectedShapes())) {
            // Folds this nudge into the earlier step; the earlier step is not applied again, since
            // the move has already been made. If the combined offset comes back to zero, that step
            // is dropped, so nudging there and back leaves no undo entry.
            trans.nudge(keyCode, modifiers);
            merged = true;
            if (trans.isZeroOffset()) {
                editor.getHistory().getStack().pop();
            }
        }
        if (!merged) {
            editor.getHistory().addCommand(self, true);
        }
        editor.resetTool();
        editor.reset();
    }

    /**
     * Rotates the given atoms and shapes by theta radians about the centre of their combined
     * bounds, as an applied and recorded RotateEdit. Null lists make it a no-op. The
     * drawingRotateAtoms preference is passed on to the edit. The anchor is cleared afterwards.
     */
    public final void rotateSelection(float theta, ArrayList atoms, ArrayList shapes) {
        if (null == atoms || null == shapes) {
            return;
        }
        // Whole turns change nothing: theta 0 or 2*pi leaves a zero remainder and returns early.
        if ((theta % (Math.PI * 2)) == 0) {
            return;
        }

        Rectangle2D bds = BoundsUtil.collectBounds(atoms, null, shapes, false);
        Point2f pivot = new Point2f((float) bds.getCenterX(), (float) bds.getCenterY());

        RotateEdit rot = new RotateEdit(editor, pivot, theta, Preferences.drawingRotateAtoms.value, atoms, shapes);
        rot.apply();
        editor.getHistory().addCommand(rot, true);
        editor.resetTool();
        (editor.getDocument().getToolState()).anchor = null;
        editor.reset();
    }

    /**
     * Rotates the selection live by the change in angle, seen from the pivot, between the anchor
     * and the cursor. Without control an unmoved pointer returns early; with control the call goes
     * on, because the snapped angle is recomputed.
     */
    public final void dragRotationHandle(float x, float y, boolean ctrl) {
        if (!editor.getRenderer().isSelecting()) {
            return;
        }
        if (editor.getDocument().getToolState().anchor == null) {
            return;
        }
        if (!ctrl) if (editor.getDocument().getToolState().anchor.x == x && editor.getDocument().getToolState().anchor.y == y) {
            return;
        }

        Point2f pivot = editor.getRenderer().getPivot2D();
        double ang = GeomUtils.bearing(pivot, editor.getDocument().getToolState().anchor, 0, false);
        double ang2 = GeomUtils.bearing(pivot, new Point2f(x, y), 0, false);
        double delta = ang2 - ang;
        // For example, an initial angle of 0 and a cursor angle of 0.6 give 0.6 / 0.5236, about
        // 1.15, which rounds to 1, so the snapped angle is pi/6 and delta is pi/6 minus the
        // anchor's angle.
        if (ctrl) {
            // snap the rotation to 30-degree steps
            double offset = (ang2 - (editor.getDocument().getToolState()).initialAngle);
            // Snaps the angle to 30-degree steps measured from the stored initial angle; x and y
            // become a unit-distance point on that angle.
            double nd = ((editor.getDocument().getToolState()).initialAngle + (Math.round(offset / (Math.PI / 6)) * (Math.PI / 6)));
            // The anchor is stored at unit distance on the snapped angle, so the next step
            // measures from the snapped direction.
            x = pivot.x + (float) Math.cos(nd);
            y = pivot.y - (float) Math.sin(nd);
            delta = nd - ang;
        }

        // A lone selected atom only turns its text, by minus delta, normalised; its position does
        // not change.
        if (editor.getRenderer().getSelectedAtoms().size() == 1 && editor.getRenderer().getSelectedShapes().isEmpty()) {
            DrawableAtom atom = (editor.getRenderer().getSelectedAtoms()).get(0);
            atom.setTextRotation(GeomUtils.normalizeAngle(atom.getTextRotation() - delta, false, false));
        } else {
            // Each atom keeps a running polar angle about the pivot in its start angle, which must
            // already hold that angle when the drag begins; the atom is then placed on that angle
            // at its current distance from the pivot.
            for (DrawableAtom atom : editor.getRenderer().getSelectedAtoms()) {
                // Each atom's new polar angle about the pivot is its start angle plus delta.
                double alpha = atom.getStartAngle() + delta;
                // Text turns with the atoms only when the drawingRotateAtoms preference is on.
                atom.setStartAngle(alpha);

                if (Preferences.drawingRotateAtoms.value) {
                    atom.setTextRotation(GeomUtils.normalizeAngle(atom.getTextRotation() - delta, false, false));
                }

                float dist = pivot.distance(atom.getPosition2f());
                atom.setPosition((pivot.x + (float) Math.cos(alpha) * dist), pivot.y - (float) Math.sin(alpha) * dist, false);

                // Each label attribute of the atom is turned the same way: its stored angle grows
                // by delta, and it is placed on that angle at its own distance from the pivot.
                for (LabelAttribute attr : atom.getLabels()) {
                    double oldRot = attr.getAngle();
                    oldRot += delta;
                    attr.setAngle(oldRot);
                    float oldLen = pivot.distance(attr.getPosition2f());
                    attr.setPosition((pivot.x + (float) Math.cos(oldRot) * oldLen), pivot.y - (float) Math.sin(oldRot) * oldLen);
                }
            }

            // Only Label shapes rotate; other selected shapes keep their place.
            for (Item shape : editor.getRenderer().getSelectedShapes()) {
                if (shape instanceof Label) {
                    Label label = (Label) shape;
                    label.rotate(delta, pivot);
                }
            }
        }

        (editor.getDocument()).getToolState().anchor.x = x;
        (editor.getDocument()).getToolState().anchor.y = y;
        // The anchor was moved to the cursor just above, so the next drag step measures from here.
        editor.resetTool();
        editor.reset();
    }

    /**
     * Scales the lists by sx and sy from the minimum corner of their bounds, with z scaled by the
     * mean, so sx 2 and sy 1 give 1.5. Both lists null: copies of every document atom and shape
     * are scaled from their bounds. Only atoms null: all document atoms, scaled from (0,0). Only
     * shapes null: all document shapes, but the reference comes from the atoms' bounds. sx and sy
     * both 1 return null with nothing done. With b the edit is recorded and null returned; without
     * it the applied edit is returned for the caller to record.
     */
    public final ScaleEdit scaleSelection(float sx, float sy, ArrayList atoms, ArrayList shapes, boolean b) {
        float sc = (sx + sy) / 2.0f;

        Point2f ref;
        if (null == atoms && null == shapes) {
            atoms = new ArrayList<>(editor.getDocument().getAtoms());
            shapes = new ArrayList<>(editor.getDocument().getShapes());
        }

        Rectangle2D bds = BoundsUtil.collectBounds(atoms, null, shapes, false);
        ref = new Point2f((float) bds.getMinX(), (float) bds.getMinY());
        if (null == atoms) {
            atoms = editor.getDocument().getAtoms();
            ref = new Point2f();
        }
        if (null == shapes) {
            shapes = editor.getDocument().getShapes();
        }

        if (sx == 1 && sy == 1) {
            return null;
        }

        ScaleEdit scale = new ScaleEdit(editor, sx, sy, sc, ref, atoms, shapes);
        scale.apply();
        if (b) {
            editor.getHistory().addCommand(scale, true);
        }
        editor.resetTool();
        editor.reset();
        if (b) {
            return null;
        } else {
            return scale;
        }
    }

    /**
     * Moves the group's atoms at once about the group's centre and returns a ScaleEdit that has
     * not been recorded, with no shapes, for the caller to keep. A centre of (10,10), an atom at
     * (14,12), sx 2 and sy 0.5 give (18,11), with z multiplied by 1.25.
     */
    public final ScaleEdit scaleGroup(float sx, float sy, DrawableMolecule group) {
        float sc = (sx + sy) / 2.0f;
        if (group == null) {
            return null;
        }
        if (sx == 1 && sy == 1) {
            return null;
        }
        Point2f pivot = group.getCenterPoint(false);

        for (DrawableAtom atom : group.getAtoms()) {
            float x = atom.getPosition().x - pivot.x;
            float y = atom.getPosition().y - pivot.y;
            float z = atom.getPosition().z;
            atom.setPositionZ((pivot.x + x * sx), (pivot.y + y * sy), (z * sc));
        }
        return new ScaleEdit(editor, sx, sy, sc, pivot, group.getAtoms(), NullLists.NONE);
    }

    /**
     * Resizes the selection while a handle is dragged, scaling around the renderer's pivot.
     * Positions come from each atom's and point's saved position, so repeated calls during one
     * drag rescale the saved layout and never compound.
     */
    public final void resizeByHandle(float x, float y, boolean userResize, boolean aspectResize) {
        if (!editor.getRenderer().isSelecting() || editor.getRenderer().getBoundsMax() == null) {
            return;
        }
        Point2f start = editor.getRenderer().getAnchorPoint();
        Point2f end = editor.getRenderer().getBoundsMax();
        HandlePosition handle = editor.getRenderer().getActiveHandle();

        Point2f mid = editor.getRenderer().getPivot2D();
        float width = x - mid.x;
        float height = y - mid.y;
        // Left and top handles flip the offset's sign, so dragging away from the pivot on any side
        // gives a positive size.
        if (handle == HandlePosition.TOP_LEFT || handle == HandlePosition.LEFT || handle == HandlePosition.BOTTOM_LEFT) {
            width = -width;
        }
        if (handle == HandlePosition.TOP_LEFT || handle == HandlePosition.TOP || handle == HandlePosition.TOP_RIGHT) {
            height = -height;
        }

        float deltaX = (end.x - start.x);
        float deltaY = (end.y - start.y);

        float scaleX;
        float scaleY;
        // Scale is the cursor's offset from the pivot, at least 2, over the saved extent; a zero
        // extent leaves that axis at 1, and the floor of 2 keeps the scale positive when the
        // cursor crosses the pivot.
        scaleX = (deltaX == 0 ? 1 : Math.max(width, 2.0f) / deltaX);
        scaleY = (deltaY == 0 ? 1 : Math.max(height, 2.0f) / deltaY);

        // Side handles scale a single axis only.
        if (handle == HandlePosition.TOP || handle == HandlePosition.BOTTOM) {
            scaleX = 1;
        } else if (handle == HandlePosition.LEFT || handle == HandlePosition.RIGHT) {
            scaleY = 1;
        }

        // With no change on either axis nothing is moved or redrawn.
        if (scaleX == 1 && scaleY == 1) {
            return;
        }

        float sc = (scaleX + scaleY) / 2.0f;

        // For corner handles, either flag locks the aspect ratio: both axes take the smaller
        // factor, so 1.5 and 1.2 become 1.2.
        if ((aspectResize || userResize) && (handle != HandlePosition.TOP && handle != HandlePosition.BOTTOM && handle != HandlePosition.LEFT && handle != HandlePosition.RIGHT)) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
            sc = scaleX;
        }

        // Each atom is placed from its saved offset to the pivot, scaled on each axis, with depth
        // scaled by the mean factor.
        for (DrawableAtom atom : editor.getRenderer().getSelectedAtoms()) {
            float ox = (atom.getSavedPosition().x - mid.x);
            float oy = (atom.getSavedPosition().y - mid.y);
            float oz = (atom.getSavedPosition().z);
            atom.setPositionZ((mid.x + ox * (scaleX)), (mid.y + oy * (scaleY)), (oz * sc));
        }
        for (Item shape : editor.getRenderer().getSelectedShapes()) {
            if (shape instanceof Label) {
                Label label = (Label) shape;
                // A label without its own points falls back to getPointList; each point is set
                // from its saved coordinates scaled about the pivot.
                ArrayList<? extends MarkedPoint2f> pts = label.getPoints();
                if (pts == null) {
                    pts = label.getPointList();
                }
                for (MarkedPoint2f pt : pts) {
                    float ox = (pt.getSavedX() - mid.x);
                    float oy = (pt.getSavedY() - mid.y);

                    pt.set((mid.x + ox * scaleX), (mid.y + oy * scaleY));
                }
            }
        }
        editor.resetTool();
        editor.reset();
    }
}
