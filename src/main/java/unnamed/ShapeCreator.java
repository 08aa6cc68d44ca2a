/*
 * Turns a finished drawing drag into a shape in the owner's overlays. commitNewShape either takes
 * a passed-in freehand path or builds a shape from the tool panel's current drawing type and the
 * tool state's origin and snapped points. It then copies the shape tool's style settings onto it.
 * It adds the shape, records an undo command unless the type is LABEL, clears both points and
 * resets the tool and view. itemAt reuses the mouse handler's hit test, which leaves its result in
 * toolState.secondary, so building a pusher or a mapping overwrites that pick.
 */
package unnamed;

import java.awt.Color;

import javax.vecmath.Point2f;

public final class ShapeCreator {

    private EditorContext owner;

    ShapeCreator(EditorContext owner) {
        this.owner = owner;
    }

    /**
     * Returns false and changes nothing when there is no path and the drag is missing, has zero
     * length, or has unusable endpoints for a pusher or mapping; returns true once a shape is
     * added.
     */
    public final boolean commitNewShape(FreehandPath freehandPath) {
        Item shape = freehandPath;

        // Both drag points are needed only when no path is passed in; a passed path skips these
        // checks.
        if (shape == null) {
            if (owner.toolState.origin == null || owner.toolState.snapped == null) {
                return false;
            }
        }

        // A click without movement makes no shape; for example origin (5,5) and snapped (5,5)
        // return false.
        if (null == shape) if (owner.toolState.snapped.x == owner.toolState.origin.x && owner.toolState.snapped.y == owner.toolState.origin.y) {
            return false;
        }

        if (shape == null) {
            // The orbital panel's type supplies both the factory and the flip; its gradient flag
            // is set here and may also be switched on by the shape tool's gradient setting below.
            if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.ORBITAL) {
                shape = (owner.doc.getToolPanel().getOrbitals().getOrbitalType().getFactory().createOrbital(owner.toolState.origin, owner.toolState.snapped, owner.doc.getToolPanel().getOrbitals().getOrbitalType().getOrbitalFlip()));
                shape.setGradient(owner.doc.getToolPanel().getOrbitals().getOrbitalType().isGradient());
            } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.CLIPART) {
                // Clipart keeps its own drawing size and is centred on the origin, so the snapped
                // point is ignored; holding control at commit time flips it.
                ClipartShape clipartShape = new ClipartShape(new Point2f(), new Point2f(), owner.doc.getToolPanel().getClipartTool().getArtPath());
                clipartShape.setKeepColors(owner.doc.getToolPanel().getClipartTool().isKeepColors());
                clipartShape.setFlip(InputEventHandler.isControlDown());
                {
                    VectorDrawing vectorDrawing = clipartShape.getClipartData();
                    // Half the artwork's size on each side of the origin: a 40 by 20 drawing at
                    // origin (100,100) gets start (80,90) and end (120,110).
                    float dx = (float) vectorDrawing.getBounds().getWidth() / 2.0f;
                    float dy = (float) vectorDrawing.getBounds().getHeight() / 2.0f;
                    clipartShape.getStart().set(owner.toolState.origin.x - dx, owner.toolState.origin.y - dy);
                    clipartShape.getEnd().set(owner.toolState.origin.x + dx, owner.toolState.origin.y + dy);
                }
                shape = clipartShape;
            } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.ELECTRON_PUSHER) {
                // From the atom, bond or electrons at the origin to those at the end.
                DocumentModel source = itemAt(owner.toolState.origin), target = itemAt(owner.toolState.snapped);
                // Both ends must hit something, and the two hits must differ, or no arrow is made.
                if (source == null || target == null || source == target) {
                    return false;
                }
                shape = new ElectronPusherArrow((DrawableObject) source, (DrawableObject) target, owner.doc.getToolPanel().getShapeTool().getPusherMode());
            } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.ATOM_MAPPING) {
                // From the atom at the origin to the atom at the end.
                DocumentModel first = itemAt(owner.toolState.origin), second = itemAt(owner.toolState.snapped);
                // The instanceof checks also reject a null hit, so a miss at either end returns
                // false.
                if (!(first instanceof DrawableAtom) || !(second instanceof DrawableAtom) || first == second) {
                    return false;
                }
                shape = new AtomMapping((DrawableAtom) first, (DrawableAtom) second);
            } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.TABLE) {
                // The table spans origin to snapped and takes its row and column counts from the
                // table tool.
                TableElement tableElement = new TableElement(owner.toolState.origin, owner.toolState.snapped, owner.doc.getToolPanel().getTableTool().getRows(), owner.doc.getToolPanel().getTableTool().getColumns());
                shape = (tableElement);
            } else {
                // Every other type builds its own shape from the two drag points.
                shape = (owner.doc.getToolPanel().getShapeTool().getDrawingType().create(owner.toolState.origin, owner.toolState.snapped));
            }
        }

        // Alignment, stroke width, gradient, dashes and shadow apply to every shape, including a
        // passed-in freehand path.
        shape.setAlignment(owner.doc.getToolPanel().getShapeTool().getAlignment());
        shape.setStrokeWidth(owner.doc.getToolPanel().getShapeTool().getStrokeWidth());

        // Gradient, dashes and shadow are only ever switched on here, never off; switching the
        // gradient on also sets the fill colour to black.
        if (owner.doc.getToolPanel().getShapeTool().isGradient()) {
            shape.setGradient(owner.doc.getToolPanel().getShapeTool().isGradient());
            shape.setFillColor(Color.BLACK);
        }
        if (owner.doc.getToolPanel().getShapeTool().isDashed()) {
            shape.setHashed(true);
        }
        if (owner.doc.getToolPanel().getShapeTool().isShadowed()) {
            shape.setShadow(true);
        }

        // For lines, the tool's start arrow is installed as the shape's end arrow and the tool's
        // end arrow as its start arrow, each as a copy.
        if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.LINE) {
            ReactionArrow arr = (ReactionArrow) shape;

            if (owner.doc.getToolPanel().getShapeTool().getStartArrow() != null) {
                Arrow arrow = (Arrow) owner.doc.getToolPanel().getShapeTool().getStartArrow().copy();
                if (owner.doc.getToolPanel().getShapeTool().isMirrored()) {
                    // When the tool is mirrored, the arrow copy is passed through the default
                    // render options' importMissing before use.
                    DefaultRenderOptions.instance.importMissing(arrow, null);
                }
                arr.setEndArrow(arrow);
                // With flip on, a half-headed end arrow swaps HALF_BOTTOM and HALF_TOP; any other
                // head style is left unchanged.
                if (owner.doc.getToolPanel().getShapeTool().isFlipped()) {
                    if (arr.getEndArrow().getHeadStyle() == HeadStyle.HALF_BOTTOM) {
                        arr.getEndArrow().setHeadStyle(HeadStyle.HALF_TOP);
                    } else if (arr.getEndArrow().getHeadStyle() == HeadStyle.HALF_TOP) {
                        arr.getEndArrow().setHeadStyle(HeadStyle.HALF_BOTTOM);
                    }
                }
            }

            if (owner.doc.getToolPanel().getShapeTool().getEndArrow() != null) {
                Arrow arrow = (Arrow) owner.doc.getToolPanel().getShapeTool().getEndArrow().copy();
                if (owner.doc.getToolPanel().getShapeTool().isMirrored()) {
                    DefaultRenderOptions.instance.importMissing(arrow, null);
                }
                arr.setStartArrow(arrow);

                // The start arrow swaps halves in the opposite case, when flip is off, so exactly
                // one of the two arrows has its half head swapped.
                if (!owner.doc.getToolPanel().getShapeTool().isFlipped()) {
                    if (arr.getStartArrow().getHeadStyle() == HeadStyle.HALF_BOTTOM) {
                        arr.getStartArrow().setHeadStyle(HeadStyle.HALF_TOP);
                    } else if (arr.getStartArrow().getHeadStyle() == HeadStyle.HALF_TOP) {
                        arr.getStartArrow().setHeadStyle(HeadStyle.HALF_BOTTOM);
                    }
                }
            }

            // These line options are only switched on, never off; the flip flag below is copied in
            // both directions.
            if (owner.doc.getToolPanel().getShapeTool().isNoGoCross()) {
                arr.setNoGoCross(true);
            }
            if (owner.doc.getToolPanel().getShapeTool().isNoGoSlash()) {
                arr.setNoGoSlash(true);
            }
            if (owner.doc.getToolPanel().getShapeTool().isRearrangement()) {
                arr.setRearrangement(true);
            }
            if (owner.doc.getToolPanel().getShapeTool().isDoubleLine()) {
                arr.setDoubleLine(true);
            }

            arr.setFlip(owner.doc.getToolPanel().getShapeTool().isFlipped());
        }

        // A second type check adds the settings specific to brackets, rectangles and lines; LINE
        // is matched again here for arc angle, wave and zigzag.
        if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.BRACKET) {
            BracketShape br = (BracketShape) shape;
            br.setStyle(owner.doc.getToolPanel().getShapeTool().getBracketType());
            if (owner.doc.getToolPanel().getShapeTool().isSingle()) {
                br.setSingle(true);
            }

        } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.RECTANGLE) {
            RectangleShape rect = (RectangleShape) shape;
            rect.setRounded(owner.doc.getToolPanel().getShapeTool().isRounded());

        } else if (owner.doc.getToolPanel().getShapeTool().getDrawingType() == GraphicType.LINE) {
            ReactionArrow arr = (ReactionArrow) shape;
            arr.setArcAngle(owner.doc.getToolPanel().getShapeTool().getArcAngle());
            arr.setWavy(owner.doc.getToolPanel().getShapeTool().isWavy());
            arr.setZigzag(owner.doc.getToolPanel().getShapeTool().isZigzag());
        }

        // The shape joins the overlays whatever its type, but only non-LABEL shapes get an
        // AddComponentAction in the history.
        owner.overlays.add(shape);

        if (owner.doc.getToolPanel().getShapeTool().getDrawingType() != GraphicType.LABEL) {
            owner.doc.getHistory().addCommand(new AddComponentAction(owner.doc, shape), true);
        }
        // Clearing both points makes the next drag start fresh and makes a repeated commit without
        // a new drag return false.
        owner.toolState.origin = null;
        owner.toolState.snapped = null;
        owner.doc.resetTool();
        owner.doc.reset();
        return true;
    }

    /** The atom, bond or atom label under the point, or null. */
    private DocumentModel itemAt(Point2f point) {
        // The hit test writes what it finds into toolState.secondary, which is read straight back;
        // the caller's earlier pick is lost.
        owner.doc.getMouseHandler().selectAt(point.x, point.y, true, true, true, false);
        return owner.toolState.secondary;
    }
}
