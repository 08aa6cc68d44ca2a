/*
 * Draws one number as a small rounded label next to each of two paired atoms, marking that the two
 * atoms correspond. draw, paintHighlight and getShape each measure the number's text with an
 * off-screen BoundsGraphics and pass the result to labelBox. labelBox places the box at a fixed
 * distance from its atom, so the painted labels, the highlight and the hit shape all use the same
 * boxes. canJoin rebinds a mapping to atoms in a pasted atom list by matching their COPY_ID_COPIER
 * property.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

public class AtomMapping extends SelectableShape {

    private DrawableAtom firstAtom;
    private DrawableAtom secondAtom;
    /**
     * The integer drawn in both labels; it defaults to 0 until setNumber is called.
     */
    private int number;

    public AtomMapping(DrawableAtom firstAtom, DrawableAtom secondAtom) {
        super(GraphicType.ATOM_MAPPING);

        this.firstAtom = firstAtom;
        this.secondAtom = secondAtom;
    }

    @Override
    public final void draw(Graphics2D g) {
        if (this.firstAtom == null || this.secondAtom == null || this.firstAtom == this.secondAtom) {
            //Don't draw anything if the atom mapping is broken.
            return;
        }

        String labelText = Integer.toString(number);

        // The text is measured with its origin at (0,0), so textBounds holds offsets from the
        // drawing point rather than a screen position.
        BoundsGraphics gg = new BoundsGraphics();
        gg.setFont(this.displayFont.value);
        gg.drawString(labelText, 0, 0);
        Rectangle2D textBounds = gg.getDrawnBounds();

        this.drawAtomLabel(g, this.firstAtom, labelText, textBounds);
        this.drawAtomLabel(g, this.secondAtom, labelText, textBounds);
    }//draw

    @Override
    public final void paintHighlight(Graphics2D g) {
        super.paintHighlight(g);

        // Nothing is overlaid when options.value is set or tags is empty. This check also returns
        // before labelBox could be reached with a null atom.
        if (this.options.value || this.tags.isEmpty() || this.firstAtom == null || this.secondAtom == null) {
            return;
        }

        String labelText = Integer.toString(number);

        BoundsGraphics gg = new BoundsGraphics();
        gg.setFont(this.displayFont.value);
        gg.drawString(labelText, 0, 0);
        Rectangle2D textBounds = gg.getDrawnBounds();

        // This reuses the same label boxes as draw, so the highlight lines up with the painted
        // labels. As in draw, null atoms are skipped before building the boxes.
        this.drawOverlay(g, ((RoundRectangle2D.Float) labelBox(firstAtom, textBounds).getThird()).getBounds2D());
        this.drawOverlay(g, ((RoundRectangle2D.Float) labelBox(secondAtom, textBounds).getThird()).getBounds2D());
    }//paintHighlight

    private void drawAtomLabel(Graphics2D g, DrawableAtom aa, String labelText, Rectangle2D textBounds) {
        // The Triple holds the label centre x, the centre y, and the rounded box Shape, in that
        // order.
        Triple labelBox = labelBox(aa, textBounds);
        if (this.paintFill.value && this.fillColor != null) {
            g.setColor(this.fillColor.value);
            g.fill((Shape) labelBox.getThird());
        }

        if (this.drawBorder.value && this.borderColor != null) {
            g.setColor(this.borderColor.value);
            g.setStroke(this.createDefaultStroke());
            g.draw((Shape) labelBox.getThird());
        }

        g.setFont(this.displayFont.value);
        g.setColor(this.textColor.value);
        // Subtracting the measured min corner and half the size puts the centre of the text bounds
        // on the label centre. For example, width 10, minX 0 and centre x 50 give a drawing x of
        // 45.
        g.drawString(
                labelText,
                (float) labelBox.getFirst() - (float) textBounds.getMinX() - ((float) textBounds.getWidth() / 2),
                (float) labelBox.getSecond() - (float) textBounds.getMinY() - ((float) textBounds.getHeight() / 2));
    }//drawAtomLabel

    /**
     * The label centre lies d units from the atom in the direction of getPivotX, read as radians.
     * It is 15 units away when the atom shows a label and 10 when it does not. For example, with
     * angle 0 and a visible label, the centre is at (x + 15, y). The box pads the text by 2 on
     * each side, so it is 4 wider and 4 taller than the text, with corner arcs of 3.
     */
    private static Triple labelBox(DrawableAtom aa, Rectangle2D textBounds) {
        float d = (aa.isLabelVisible()) ? 15 : 10;

        float labelX = aa.getLocation().x + (d * (float) Math.cos(aa.getPivotX()));
        // The sine term is subtracted, so a positive angle moves the label toward smaller y.
        float labelY = aa.getLocation().y - (d * (float) Math.sin(aa.getPivotX()));

        return new Triple(
                labelX,
                labelY,
                new RoundRectangle2D.Float(labelX - (float) textBounds.getWidth() / 2 - 2, labelY - (float) textBounds.getHeight() / 2 - 2, (float) textBounds.getWidth() + 4, (float) textBounds.getHeight() + 4, 3, 3));
    }//labelBox

    @Override
    public final Shape getShape() {
        String labelText = Integer.toString(number);

        BoundsGraphics gg = new BoundsGraphics();
        gg.setFont(this.displayFont.value);
        gg.drawString(labelText, 0, 0);
        Rectangle2D textBounds = gg.getDrawnBounds();

        // An unset atom gives an empty Area, so intersects finds no hit.
        if (firstAtom == null || secondAtom == null) {
            return new Area();
        }
        Area finalShape = new Area((Shape) labelBox(firstAtom, textBounds).getThird());
        finalShape.add(new Area((Shape) labelBox(secondAtom, textBounds).getThird()));
        return finalShape;
    }//getShape

    private AtomMapping copy14() {
        // The copy refers to the same two atom objects, not copies of them. The base-class state
        // is copied after number.
        AtomMapping ll = new AtomMapping(this.firstAtom, secondAtom);
        ll.number = this.number;
        super.copyStateTo(ll);
        return ll;
    }//copy14

    @Override
    public final boolean canJoin(Item that, ArrayList a, ArrayList b, ArrayList c, ArrayList d) {
        if (!(that instanceof AtomMapping)) {
            return false;
        }//if
        AtomMapping mapping = (AtomMapping) that;

        String copyIDOfFirstAtom = (String) ((mapping.firstAtom != null && mapping.firstAtom.getProperties().containsKey("COPY_ID_COPIER")) ? mapping.firstAtom.getProperties().get("COPY_ID_COPIER") : null);
        String copyIDOfSecondAtom = (String) ((mapping.secondAtom != null && mapping.secondAtom.getProperties().containsKey("COPY_ID_COPIER")) ? mapping.secondAtom.getProperties().get("COPY_ID_COPIER") : null);
        this.firstAtom = null;
        this.secondAtom = null;

        for (DrawableAtom ll : (ArrayList<DrawableAtom>) a) {
            if (copyIDOfFirstAtom != null && mapping.firstAtom instanceof DrawableAtom && ((String) ll.getProperties().get("COPY_ID_COPIER")).equals(copyIDOfFirstAtom)) {
                this.firstAtom = ll;
            }

            if (copyIDOfSecondAtom != null && mapping.secondAtom instanceof DrawableAtom && ((String) ll.getProperties().get("COPY_ID_COPIER")).equals(copyIDOfSecondAtom)) {
                this.secondAtom = ll;
            }
        }//for

        if (this.firstAtom == null || this.secondAtom == null) {
            return false;
        }
        return true;
    }//canJoin

    @Override
    protected final boolean intersects(Point2D.Float A, BasicStroke b) {
        // Only the union of the two label boxes counts, and the stroke argument is not used.
        return this.getShape().contains(A);
    }//intersects

    @Override
    public final void addProperties(PropertySheet a, Workspace b, UnitComboBox c) {
    }//addProperties

    @Override
    public final String getName2() {
        return "Atom Mapping";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.ATOM_MAPPING;
    }

    @Override
    public final boolean isHitBy(Workspace workspace) {
        // Returns true when either atom is missing from the document's atom set, and false only
        // when both are present.
        return (workspace.getDocument().getAtomSet().contains(this.firstAtom) == true
                && workspace.getDocument().getAtomSet().contains(this.secondAtom) == true) ? false : true;
    }//isHitBy

    /**
     * @return the firstAtom
     */
    public final DrawableAtom getFirstAtom() {
        return firstAtom;
    }

    /**
     * @param firstAtom the firstAtom to set
     */
    public final void setFirstAtom(DrawableAtom firstAtom) {
        this.firstAtom = firstAtom;
    }

    /**
     * @return the secondAtom
     */
    public final DrawableAtom getSecondAtom() {
        return secondAtom;
    }

    /**
     * @param secondAtom the secondAtom to set
     */
    public final void setSecondAtom(DrawableAtom secondAtom) {
        this.secondAtom = secondAtom;
    }

    /**
     * @return the number
     */
    public final int getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public final void setNumber(int number) {
        this.number = number;
    }

    @Override
    public final Item copyItem() {
        return this.copy14();
    }

    @Override
    public final DrawableObject copy() {
        return this.copy14();
    }
}
