/*
 * Builds one outline around a set of atoms and bonds and paints it as a highlight. getShape joins
 * a rounded rectangle around each atom's label, or a circle for an atom without a label, with a
 * band of bondWidth along each bond. draw then paints that shape with an optional shadow, ring
 * fills, border and fill, in that order. The four size and ring settings are copies of
 * DefaultRenderOptions values added to items. canJoin rebuilds the atom and bond lists from pasted
 * objects by matching COPY_ID_COPIER.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class HighlightOverlay extends SelectableShape {

    private BooleanSetting fillRings;
    private FloatProperty labelBuffer;
    private FloatProperty atomDiameter;
    private FloatProperty bondWidth;
    /**
     * The lists hold references to the highlighted atoms and bonds. getAtoms and getBonds return
     * them directly, so callers can change what is highlighted.
     */
    private final ArrayList atoms;
    private final ArrayList bonds;

    public HighlightOverlay() {
        super(GraphicType.HIGHLIGHT);
        this.atoms = new ArrayList();
        this.bonds = new ArrayList();

        // Each setting is a copy of the default, so editing one overlay does not change the
        // defaults or other overlays.
        items.add(labelBuffer = DefaultRenderOptions.instance.renderHighlightAtomLabelBuffer.copy());
        items.add(atomDiameter = DefaultRenderOptions.instance.renderHighlightAtomDiameter.copy());
        items.add(bondWidth = DefaultRenderOptions.instance.renderHighlightBondWidth.copy());
        items.add(fillRings = DefaultRenderOptions.instance.renderShapesHighlightFillInRings.copy());
    }

    public HighlightOverlay(ArrayList atoms, ArrayList bonds) {
        this();

        if (atoms != null) {
            // addAll copies the elements into this overlay's own lists, and a null list is treated
            // as empty.
            this.atoms.addAll(atoms);
        }

        if (bonds != null) {
            this.bonds.addAll(bonds);
        }
    }

    @Override
    public void draw(Graphics2D g) {
        Shape shape = this.getShape();

        // getShape returns null when there are no atoms and no bonds, so an empty overlay draws
        // nothing.
        if (shape == null) {
            return;
        }

        if (this.shadow.value) {
            GraphicsUtils.drawOffsetShadow(g, shape, this.shadowTranslation.value, this.shadowAngle.value, this.shadowOpacity.value, this.shadowColor.value);
        }

        // Ring filling changes atom state as it runs. Every atom in each affected molecule is
        // first set unselected, and then only the highlighted atoms are set selected again. This
        // runs on every draw.
        if (this.fillRings.value && this.fillColor.value != null) {
            ArrayList sets = ChemUtils.uniqueMolecules(this.atoms);

            //Unselect all the atoms first.
            for (Object set : sets) {
                for (DrawableAtom aa : ((DrawableMolecule) set).getAtoms()) {
                    aa.setSelected(false);
                }
            }//for

            for (DrawableAtom aa : (ArrayList<DrawableAtom>) this.atoms) {
                aa.setSelected(true);
            }//for

            ArrayList rings = new ArrayList();
            //assume they're selected
            for (Object set : sets) {
                for (Object ringItem : ((DrawableMolecule) set).getRings()) {
                    DrawableRing r = (DrawableRing) ringItem;
                    boolean add = true;
                    // A ring is filled only if every one of its atoms reports isHighlighted. One
                    // atom that does not stops the check.
                    for (Atom rr : (ArrayList<Atom>) r.getRingAtoms()) {
                        if (rr.isHighlighted() == false) {
                            add = false;
                            break;
                        }//if
                    }//for

                    if (add == true) {
                        rings.add(r);
                    }//if
                }
            }//for

            // Ring fills are painted before the border and the main fill, so those two are drawn
            // on top of them.
            for (DrawableRing ring : (ArrayList<DrawableRing>) rings) {
                GeneralPath ff = ring.toPath();
                g.setColor(this.fillColor.value);
                g.fill(ff);
            }//for
        }//if

        if (this.borderColor.value != null && this.drawBorder.value) {
            g.setStroke(this.createDefaultStroke());
            g.setColor(this.borderColor.value);
            g.draw(shape);
        }//if

        if (this.fillColor.value != null && this.paintFill.value) {
            g.setColor(this.fillColor.value);
            // With gradient on, the fill is drawn as a soft shadow in the fill color instead of a
            // solid fill.
            if (this.gradient.value) {
                GraphicsUtils.drawSoftShadow(g, shape, this.fillColor.value);
            } else {
                g.fill(shape);
            }//if
        }//if
    }//draw

    @Override
    public Shape getShape() {
        // finalShape stays null until the first atom or bond gives a piece, and each later piece
        // is added to it.
        Area finalShape = null;

        for (DrawableAtom aa : (ArrayList<DrawableAtom>) this.atoms) {
            Area ret = null;
            if (aa.isLabelVisible()) {
                ArrayList rects = aa.getHighlight().getBounds();
                // getBounds rounds the first rectangle outward to whole numbers before the others
                // are added. The code assumes the atom has at least one highlight rectangle.
                Rectangle2D bounds = ((Rectangle2D) rects.get(0)).getBounds();

                for (int i = 1; i < rects.size(); i++) {
                    bounds.add((Rectangle2D) rects.get(i));
                }//for

                for (Shape s : (ArrayList<Shape>) aa.getExtraBounds()) {
                    bounds.add(s.getBounds2D());
                }

                // The merged label bounds grow by labelBuffer on each side, with corner arcs of 5.
                // For example, bounds at (0,0) of size 10 by 8 with a buffer of 3 give (-3,-3) of
                // size 16 by 14.
                ret = new Area(
                        new RoundRectangle2D.Float(
                        (float) bounds.getMinX() - this.labelBuffer.value,
                        (float) bounds.getMinY() - this.labelBuffer.value,
                        (float) (bounds.getMaxX() - bounds.getMinX()) + this.labelBuffer.value * 2,
                        (float) (bounds.getMaxY() - bounds.getMinY()) + this.labelBuffer.value * 2,
                        5, 5));
            } else {
                // Without a visible label, the atom becomes a circle of diameter atomDiameter
                // centred on its location.
                ret = new Area(new Ellipse2D.Float(
                        aa.getLocation().x - this.atomDiameter.value / 2,
                        aa.getLocation().y - this.atomDiameter.value / 2,
                        this.atomDiameter.value,
                        this.atomDiameter.value));
            }//if

            if (finalShape == null) {
                finalShape = ret;
            } else {
                finalShape.add(ret);
            }//if
        }//for

        for (DrawableBond bond : (ArrayList<DrawableBond>) this.bonds) {
            GeneralPath path = new GeneralPath();

            Point2f start = bond.getStart().getPosition2f();
            Point2f end = bond.getEnd().getPosition2f();

            float halfWidth = this.bondWidth.value / 2;

            // The band's four corners lie halfWidth from each end point, one pair on each side, in
            // the direction given by angle, with y using the opposite sign. For example, bondWidth
            // 4 and an angle of 0 put the corners 2 units either side of each end in x.
            double angle = GeomUtils.bearing(start, end, Math.PI / 2, false);
            path.moveTo(
                    start.x + (halfWidth * Math.cos(angle)),
                    start.y - (halfWidth * Math.sin(angle)));

            path.lineTo(
                    end.x + (halfWidth * Math.cos(angle)),
                    end.y - (halfWidth * Math.sin(angle)));

            path.lineTo(
                    end.x - (halfWidth * Math.cos(angle)),
                    end.y + (halfWidth * Math.sin(angle)));

            path.lineTo(
                    start.x - (halfWidth * Math.cos(angle)),
                    start.y + (halfWidth * Math.sin(angle)));

            path.closePath();

            Area ret = new Area(path);

            if (finalShape == null) {
                finalShape = ret;
            } else {
                finalShape.add(ret);
            }//if
        }//for

        return finalShape;
    }//getShape

    private HighlightOverlay copy15() {
        // The copy gets new lists holding the same atom and bond objects. copyStateTo then copies
        // the base state over the default settings set up by the constructor.
        HighlightOverlay at = new HighlightOverlay(this.atoms, this.bonds);
        super.copyStateTo(at);

        return at;
    }//copy15

    @Override
    public boolean canJoin(Item that, ArrayList atoms, ArrayList bonds, ArrayList c, ArrayList d) {
        if (!(that instanceof HighlightOverlay)) {
            return false;
        }//if

        HighlightOverlay highlight = (HighlightOverlay) that;

        this.atoms.clear();
        this.bonds.clear();

        for (DrawableAtom aa : (ArrayList<DrawableAtom>) highlight.atoms) {
            String id = (String) aa.getProperties().get("COPY_ID_COPIER");

            if (id == null) {
                continue;
            }

            for (Object pp : atoms) {
                DrawableAtom b = (DrawableAtom) pp;
                if (id.equals(b.getProperties().get("COPY_ID_COPIER"))) {
                    this.atoms.add(b);
                }//if
            }//for
        }//for

        for (DrawableBond bond : (ArrayList<DrawableBond>) highlight.bonds) {
            String id = (String) bond.getProperties().get("COPY_ID_COPIER");

            if (id == null) {
                continue;
            }

            for (Object pp : bonds) {
                DrawableBond b = (DrawableBond) pp;
                if (id.equals(b.getProperties().get("COPY_ID_COPIER"))) {
                    this.bonds.add(b);
                }//if
            }//for
        }//for

        if (this.atoms.isEmpty() && this.bonds.isEmpty()) {
            return false;
        }//if

        return true;
    }//canJoin

    /**
     * @return the atoms
     */
    public ArrayList getAtoms() {
        return this.atoms;
    }

    /**
     * @return the bonds
     */
    public ArrayList getBonds() {
        return this.bonds;
    }

    @Override
    protected boolean intersects(Point2D.Float A, BasicStroke b) {
        // getShape is null for an empty highlight, and then nothing is hit.
        Shape shape = this.getShape();
        return shape != null && shape.contains(A);
    }//intersects

    @Override
    public void addProperties(PropertySheet a, Workspace b, UnitComboBox c) {
        // Slider ranges are 0 to 100 for the label buffer and 0 to 300 for the atom diameter and
        // bond width.
        a.addLabeledRow("Atom Label Buffer", new SliderField(b, labelBuffer, 0, 100, "Small", "Large", 10, c, false, false));
        a.addLabeledRow("Atom Diameter", new SliderField(b, atomDiameter, 0, 300, "Thin", "Thick", 10, c, false, false));
        a.addLabeledRow("Bond Width", new SliderField(b, bondWidth, 0, 300, "Thin", "Thick", 10, c, false, false));
        a.addLabeledRow("Fill in Rings", new BooleanOption(b, fillRings, ""));
    }//addProperties

    @Override
    public String getName2() {
        return "Highlight";
    }

    @Override
    public ItemKind getShapeModel() {
        return ItemKind.HIGHLIGHT;
    }

    @Override
    public boolean isHitBy(Workspace workspace) {
        // Returns true as soon as any atom is missing from the document's atom set or any bond is
        // missing from its bonds. An empty overlay returns false.
        for (DrawableAtom aa : (ArrayList<DrawableAtom>) this.atoms) {
            if (workspace.getDocument().getAtomSet().contains(aa) == false) {
                return true;
            }
        }

        for (DrawableBond bond : (ArrayList<DrawableBond>) this.bonds) {
            if (workspace.getDocument().getBonds().contains(bond) == false) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Item copyItem() {
        return this.copy15();
    }

    @Override
    public DrawableObject copy() {
        return this.copy15();
    }

    /** Whether the fill is drawn as the soft glowing gradient rather than plainly. */
    public void setAnimated(boolean animated) {
        // Writes the base-class gradient flag, which draw reads to choose between the soft shadow
        // and a plain fill.
        this.gradient.value = animated;
    }

    /** Whether the user may select the overlay; a demonstration overlay is shown only. */
    private boolean selectable = true;

    /**
     * The flag starts as true. Within this class it is only stored and returned.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return this.selectable;
    }
}
