/*
 * Finds the document element nearest a point and makes it the document's ToolState.secondary,
 * first clearing the hover and highlight flags of the previous one. Each enabled category (atoms,
 * labels, bonds, shapes) gives at most one nearest candidate as a Pair of element and distance.
 * The closest candidate within the hover tolerance wins; otherwise a fallback applies, which is
 * the smallest shape containing the point or, under the element tool, a table whose cell is hit.
 * It also moves the tool state's scratch element to the point, or to (-100, -100). Callers can
 * limit which shape classes may be picked by filling the list returned from getAllowedTypes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class HoverHitTester {
    private final Workspace editor;
    // when not empty, only shapes of these classes can be picked
    private final ArrayList allowedTypes = new ArrayList<>();

    public HoverHitTester(Workspace editor) {
        this.editor = editor;
    }

    public final void selectAt(float x, float y, boolean includeAtoms, boolean includeLabels, boolean includeBonds, boolean includeShapes) {
        // Bonds are dropped whenever another category is also asked for and bond selection is off
        // in the preferences. A call with bonds alone still picks bonds.
        if (includeBonds && !Preferences.drawingSelectableBonds.value && (includeAtoms || includeLabels || includeShapes)) {
            includeBonds = false;
        }

        if (this.editor.getDocument().getToolState().secondary != null) {
            this.editor.getDocument().getToolState().secondary.setHovered(false);
            this.editor.getDocument().getToolState().secondary.setHighlighted(false);
            this.editor.getDocument().getToolState().setSecondary(null);
        }

        Point2f point = new Point2f(x, y);
        Pair fallback = null;
        ArrayList candidates = new ArrayList<>(4);
        Pair nearestAtom;
        if (includeAtoms && !this.editor.getDocument().getAtoms().isEmpty() && (nearestAtom = this.nearestNode(point)) != null) {
            candidates.add(nearestAtom);
        }

        // Labels are searched across both atom drawables and bond attributes, and the closest one
        // by distance2 is kept.
        if (includeLabels) {
            Pair nearestLabel;
            if (this.editor.getDocument().getAtoms().isEmpty()) {
                nearestLabel = null;
            } else {
                LabelAttribute closest = null;
                double best = Double.POSITIVE_INFINITY;
                Iterator atoms = this.editor.getDocument().getAtoms().iterator();
                while (atoms.hasNext()) {
                    DrawableAtom atom = (DrawableAtom) atoms.next();
                    for (LabelAttribute label : (ArrayList<LabelAttribute>) atom.getDrawables()) {
                        double distance;
                        if ((distance = GeomUtils.distance2(point.x, point.y, label.getPos().x, label.getPos().y)) < best) {
                            best = distance;
                            closest = label;
                        }
                    }
                }

                Iterator bonds = this.editor.getDocument().getBonds().iterator();
                while (bonds.hasNext()) {
                    DrawableBond bond = (DrawableBond) bonds.next();
                    for (LabelAttribute label : bond.getAttributes()) {
                        double distance;
                        if ((distance = GeomUtils.distance2(point.x, point.y, label.getPos().x, label.getPos().y)) < best) {
                            best = distance;
                            closest = label;
                        }
                    }
                }

                nearestLabel = closest == null ? null : new Pair(closest, Double.valueOf(best));
            }

            if (nearestLabel != null) {
                candidates.add(nearestLabel);
            }
        }

        if (includeBonds && !this.editor.getDocument().getBonds().isEmpty()) {
            Pair nearestBond;
            if (this.editor.getDocument().getBonds().isEmpty()) {
                nearestBond = null;
            } else {
                DrawableBond closest = null;
                double best = Double.POSITIVE_INFINITY;
                for (DrawableBond bond : this.editor.getDocument().getBonds()) {
                    double distance;
                    // Bonds are measured with a tolerance of half the hover distance divided by
                    // render scale. The arcIntersectionDistance call returns -1 for a miss, and
                    // hidden bonds are skipped.
                    if (!bond.isHidden() && (distance = GeomUtils.arcIntersectionDistance(point.x, point.y, bond.getStart().getLocation().x, bond.getStart().getLocation().y, bond.getEnd().getLocation().x, bond.getEnd().getLocation().y, (float) (Preferences.drawingHoverDistance.value / 2) / (float) Preferences.scaleRender.value)) != -1.0 && distance < best) {
                        best = distance;
                        closest = bond;
                    }
                }

                nearestBond = closest == null ? null : new Pair(closest, Double.valueOf(best));
            }

            if (nearestBond != null) {
                candidates.add(nearestBond);
            }
        }

        if (includeShapes && !this.editor.getDocument().getShapes().isEmpty()) {
            Pair nearestShape;
            if (this.editor.getDocument().getShapes().isEmpty()) {
                nearestShape = null;
            } else {
                Item closest = null;
                double best = Double.POSITIVE_INFINITY;
                for (Item shape : this.editor.getDocument().getShapes()) {
                    double distance;
                    // Only shapes strictly outside the point, with distance greater than 0, count
                    // here. Shapes that contain the point are handled by the containment search
                    // below.
                    if (!this.allowedTypes.isEmpty() && !this.allowedTypes.contains(shape.getClass()) || !((distance = shape.distanceTo(point)) > 0.0)
                            || !(distance < best)) {
                        continue;
                    }
                    best = distance;
                    closest = shape;
                }

                nearestShape = closest == null ? null : new Pair(closest, Double.valueOf(best));
            }

            if (nearestShape != null) {
                candidates.add(nearestShape);
            }

            // a shape containing the point; the smallest one wins
            Pair containingShape;
            if (this.editor.getDocument().getShapes().isEmpty()) {
                containingShape = null;
            } else {
                Item smallest = null;
                double smallestArea = Double.POSITIVE_INFINITY;
                for (Item shape : this.editor.getDocument().getShapes()) {
                    // A distance of exactly 0 means the shape contains the point; the bounding-box
                    // area decides among containing shapes.
                    if (!this.allowedTypes.isEmpty() && !this.allowedTypes.contains(shape.getClass()) || shape.distanceTo(point) != 0.0) {
                        continue;
                    }

                    Point2f min = shape.getMinCorner();
                    Point2f max = shape.getMaxCorner();
                    double area;
                    if ((area = (max.x - min.x) * (max.y - min.y)) < smallestArea) {
                        smallestArea = area;
                        smallest = shape;
                    }
                }

                containingShape = smallest == null ? null : new Pair(smallest, Double.valueOf(0.0));
            }

            // The fallback is the containing shape. Only when none exists and the element tool is
            // active does it become a table whose cell is under the point.
            fallback = containingShape;
            if (containingShape == null && this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getElementTool()) {
                Pair tableCell;
                if (!this.editor.getDocument().getShapes().isEmpty()) {
                    TableElement table = null;
                    for (Item shape : this.editor.getDocument().getShapes()) {
                        if (shape instanceof TableElement && ((TableElement) shape).pickCell(point)) {
                            table = (TableElement) shape;
                            break;
                        }
                    }

                    tableCell = table == null ? null : new Pair(table, Double.valueOf(0.0));
                } else {
                    tableCell = null;
                }

                fallback = tableCell;
            }
        }

        Pair picked;
        if (candidates.isEmpty()) {
            picked = fallback;
        } else {
            Pair closest = null;
            // Only a strictly smaller distance replaces the current choice, so ties go to the
            // earlier category: atoms, then labels, bonds, shapes. For example, an atom and a bond
            // both at 3 leave the atom picked.
            for (Pair candidate : (ArrayList<Pair>) candidates) {
                if (closest != null && !((Double) candidate.getSecond() < (Double) closest.getSecond())) {
                    continue;
                }
                closest = candidate;
            }

            // The tolerance is hover distance divided by render scale. For example, 10 and 2 give
            // 5 units, so a closest candidate at 6 yields to the fallback.
            picked = ((Double) closest.getSecond()).doubleValue() > Preferences.drawingHoverDistance.value / Preferences.scaleRender.value ? fallback : closest;
        }

        // The fallback is checked against the same tolerance, though its containment distance of 0
        // always passes.
        if (picked != null && (Double) picked.getSecond() <= Preferences.drawingHoverDistance.value / Preferences.scaleRender.value) {
            if (picked.getFirst() instanceof Label) {
                Label label = (Label) picked.getFirst();
                // With the selection tool, a table is anchored to its picked cell instead of being
                // marked as hovered.
                if (this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getElementTool() && label instanceof TableElement) {
                    label.setHandlePosition(HandlePosition.TABLE_CELL);
                    ((TableElement) label).setSuppressed(true);
                } else {
                    // A picked label is moved to the point instead of being flagged as hovered.
                    label.setPosition(point);
                }
            } else {
                ((DocumentModel) picked.getFirst()).setHovered(true);
            }

            this.editor.getDocument().getToolState().setSecondary((DocumentModel) picked.getFirst());
        }

        // The scratch element follows the pointer only when nothing was picked and the connect,
        // edge, numbering or shape tool is active. The null check on the tool panel comes first so
        // the comparisons after it can run.
        if (this.editor.getToolPanel() != null && this.editor.getDocument().getToolState().secondary == null && (this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getConnectTool()
                || this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getEdgeTool() || this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getNumberingTool()
                || this.editor.getToolPanel().getActiveTool() == this.editor.getToolPanel().getShapeTool())) {
            this.editor.getDocument().getToolState().getScratch().setPosition(x, y);
        } else {
            this.editor.getDocument().getToolState().getScratch().setPosition(-100.0F, -100.0F);
        }

        this.editor.reset();
    }

    /**
     * Returns the atom with the smallest distance2 to the point, with that value, or null when
     * there are no atoms.
     */
    public final Pair nearestNode(Point2f point) {
        if (this.editor.getDocument().getAtoms().isEmpty()) {
            return null;
        }

        DrawableAtom closest = null;
        double best = Double.POSITIVE_INFINITY;
        Iterator atoms = this.editor.getDocument().getAtoms().iterator();
        while (atoms.hasNext()) {
            Atom atom = (DrawableAtom) atoms.next();
            double distance;
            if ((distance = GeomUtils.distance2(point.x, point.y, atom.getLocation().x, atom.getLocation().y)) < best) {
                best = distance;
                closest = (DrawableAtom) atom;
            }
        }

        if (closest == null) {
            return null;
        }
        return new Pair(closest, best);
    }

    /**
     * Returns the first table in shape order whose cell is hit at the point, with distance 0.
     * Shapes the renderer lists as hidden are skipped.
     */
    public final Pair nearestTable(Point2f point) {
        if (this.editor.getDocument().getShapes().isEmpty()) {
            return null;
        }

        TableElement table = null;
        for (Item shape : this.editor.getDocument().getShapes()) {
            TableElement candidate;
            if (shape instanceof TableElement && !this.editor.getRenderer().getHiddenShapes().contains(shape) && (candidate = (TableElement) shape).pickCell(point)) {
                table = candidate;
                break;
            }
        }

        if (table == null) {
            return null;
        }
        return new Pair(table, 0.0);
    }

    /**
     * Returns the live list, so callers change the shape filter by editing it in place.
     */
    public final ArrayList getAllowedTypes() {
        return this.allowedTypes;
    }

    /**
     * Both this method and updateDrag run the same selectAt call.
     */
    public final void updateSelection(float x, float y, boolean includeAtoms, boolean includeLabels, boolean includeBonds, boolean includeShapes) {
        selectAt(x, y, includeAtoms, includeLabels, includeBonds, includeShapes);
    }

    public final void updateDrag(float x, float y, boolean includeAtoms, boolean includeLabels, boolean includeBonds, boolean includeShapes) {
        selectAt(x, y, includeAtoms, includeLabels, includeBonds, includeShapes);
    }
}
