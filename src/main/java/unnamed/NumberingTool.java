/*
 * Provides an annotation tool whose behaviour depends on an integer mode: mode 0 changes atom
 * charge, mode 2 adds side chains to atoms and mode 3 attaches numbering labels. Hover picking
 * runs through the mouse handler's selectAt on drag and click, and bonds can be picked only in
 * mode 3. The handler in doMouseMoved acts on ToolState.secondary for the current mode and records
 * undo edits. doMouseReleased moves a label of the target relative to its anchor. The numbering
 * counter persists between clicks and can be read or set from outside.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class NumberingTool extends AbstractEditTool {
    private char numberStyle = '1';
    private int mode = 0;
    private int increment = 1;
    /**
     * Holds the last number handed out; mode 3 adds one to it before formatting.
     */
    private int counter = 0;
    private int segment = 0;

    public NumberingTool(Workspace context) {
        super(context);
    }

    @Override
    protected final void doUpdate() {
        this.context.getCursorControl().applyToolCursor();
    }

    @Override
    protected final void doRefresh() {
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
        if (this.context.getDocument().getToolState().secondary != null) {
            DocumentModel target = this.context.getDocument().getToolState().secondary;
            LabelAttribute label;
            if (target instanceof DrawableAtom) {
                DrawableAtom atom = (DrawableAtom) target;
                // Mode 0 moves the atom's ring label. Other modes move the last attribute, which
                // is also what mode 3 adds.
                if (this.mode == 0) {
                    label = atom.getRing();
                } else {
                    label = atom.getAttributes().get(atom.getAttributes().size() - 1);
                }
            } else {
                label = (LabelAttribute) target.getAttributes().get(target.getAttributes().size() - 1);
            }

            if (label != null) {
                float x = this.snapToGrid((float) event.getX());
                float y = this.snapToGrid((float) event.getY());
                boolean move = true;
                // Holding both Shift and Alt places the label at the raw snapped pointer.
                if (!event.isShiftDown() || !event.isAltDown()) {
                    Point2f anchor = GeomUtils.projectToPoint2f(target.getAnchor());
                    Point2f cursor = new Point2f(x, y);
                    // With neither key held and the pointer within half the optimize-zone size of
                    // the anchor, an atom label returns to automatic placement. A bond label is
                    // put at the standard distance along the bond's angle.
                    if (!event.isShiftDown() && !event.isAltDown()
                            && anchor.distance(cursor) <= (float) (Preferences.optimizeZoneSize.value / 2) / (float) Preferences.scaleRender.value) {
                        if (target instanceof DrawableAtom) {
                            label.setAutoPositioned(true);
                            move = false;
                        } else if (target instanceof DrawableBond) {
                            double angle = ((DrawableBond) target).getGeometry().angle;
                            x = anchor.x + DefaultRenderOptions.instance.attributesDistance.value * (float) Math.cos(angle);
                            y = anchor.y - DefaultRenderOptions.instance.attributesDistance.value * (float) Math.sin(angle);
                        }
                    } else {
                        // Shift keeps the pointer's own distance, and without Shift the standard
                        // attribute distance is used.
                        float distance = event.isShiftDown() ? cursor.distance(anchor) : DefaultRenderOptions.instance.attributesDistance.value;
                        double angle = GeomUtils.bearing(anchor, cursor, 0.0, false);
                        if (!event.isAltDown()) {
                            // snap to steps of 30 degrees
                            angle = (int) Math.round(angle / 0.5235987755982988) * Math.PI / 6.0;
                        }

                        x = anchor.x + distance * (float) Math.cos(angle);
                        // The sine term is subtracted because screen y grows downward.
                        y = anchor.y - distance * (float) Math.sin(angle);
                    }
                }

                if (move) {
                    label.setPosition(x, y);
                    label.setAutoPositioned(false);
                }

                ArrayList atoms = new ArrayList<>(1);
                ArrayList bonds = new ArrayList<>(1);
                if (target instanceof DrawableAtom) {
                    atoms.add((DrawableAtom) target);
                } else if (target instanceof DrawableBond) {
                    bonds.add((DrawableBond) target);
                }

                // Normalizes a one-element structure holding just the target atom or bond.
                new StructureSet(atoms, bonds).getNormalizer().normalize();
            }
        }

        this.context.reset();
    }

    @Override
    protected final void doMouseClicked(MouseEvent event) {
        this.doMouseDragged(event);
    }

    @Override
    protected final void doMouseDragged(MouseEvent event) {
        // Bonds become pickable only in mode 3, where they can take numbering labels.
        this.context.getMouseHandler().selectAt(this.snapToGrid((float) event.getX()), this.snapToGrid((float) event.getY()), true, false, this.mode == 3, false);
    }

    @Override
    protected final void doMouseMoved(MouseEvent event) {
        if (this.context.getDocument().getToolState().secondary != null) {
            this.context.getDocument().getToolState().secondary.setHighlighted(true);
            // Modes 0 and 2 cast secondary to an atom. Mode 1 has no case, so it only highlights
            // and resets.
            switch (this.mode) {
                case 0: {
                    Atom atom = (DrawableAtom) this.context.getDocument().getToolState().secondary;
                    ChangeAction last;
                    // consecutive clicks on the same atom merge into one charge edit
                    if ((last = (ChangeAction) this.context.getUndoStackManager().getStack().peek()) instanceof ChargeEdit && ((ChargeEdit) last).getAtom() == atom) {
                        ChargeEdit chargeEdit;
                        (chargeEdit = (ChargeEdit) last).adjust(this.increment);
                        // When the merged edit nets to zero, for example +1 and then -1 after
                        // setIncrement(-1), it is popped so no empty undo step is left. The charge
                        // is still set on the line after.
                        if (chargeEdit.getDelta() == 0.0F) {
                            this.context.getUndoStackManager().getStack().pop();
                        }
                    } else {
                        this.context.getUndoStackManager().execute(new ChargeEdit(this.context, atom, this.increment), true);
                    }

                    // The charge changes directly after the undo bookkeeping, in both the merged
                    // and the new-edit paths.
                    atom.setCharge(atom.getCharge() + this.increment);
                    break;
                }
                case 2: {
                    DrawableAtom atom = (DrawableAtom) this.context.getDocument().getToolState().secondary;
                    SymbolShape sideChain = atom.addSideChain(this.segment);
                    AddSymbolAction action = new AddSymbolAction(this.context, sideChain);
                    this.context.getUndoStackManager().execute(action, true);
                    break;
                }
                case 3: {
                    DocumentModel holder = this.context.getDocument().getToolState().secondary;
                    String text = "";
                    // The counter is incremented before formatting, so a counter of 0 gives "1",
                    // 'I' or the first letter.
                    ++this.counter;
                    switch (this.numberStyle) {
                        case '1':
                            text = Integer.toString(this.counter);
                            break;
                        case 'I':
                            text = Helpers.numberFormatter.toRoman(this.counter);
                            break;
                        case 'a':
                        case '\u03b1':
                            // The letter is the style character plus counter minus one, so 'a'
                            // with counter 3 gives 'c'.
                            text = Character.toString((char) (this.numberStyle + this.counter - 1));
                            // the Greek alphabet has no letter at the final sigma's place
                            if (this.numberStyle == '\u03b1' && this.counter == 17) {
                                ++this.counter;
                            }

                            // The counter resets after the 26th Latin or 25th Greek letter, so the
                            // next click starts again at the first letter.
                            if (this.counter == 25 + (this.numberStyle == 'a' ? 1 : 0)) {
                                this.counter = 0;
                            }
                            break;
                        default:
                            break;
                    }

                    holder.setAttribute("*ICL_NUMBERING", text);
                    // Wraps the holder's last attribute, the one the setAttribute call above
                    // affects, in an undoable edit.
                    AddAttributeEdit edit = new AddAttributeEdit(this.context, (LabelAttribute) holder.getAttributes().get(holder.getAttributes().size() - 1), true);
                    this.context.getUndoStackManager().execute(edit, true);
                    break;
                }
                default:
                    break;
            }

            this.context.resetTool();
            this.context.reset();
        }
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setIncrement(int increment) {
        this.increment = increment;
    }

    public final void setSegment(int segment) {
        this.segment = segment;
    }

    public final void setNumberStyle(char numberStyle) {
        this.numberStyle = numberStyle;
    }

    public final void setCounter(int counter) {
        this.counter = counter;
    }

    public final int getCounter() {
        return this.counter;
    }
}
