/*
 * Shows a computed property of the molecule that holds the label's anchor atom. updateLayout picks
 * the text by mode (IUPAC name, formula, masses, counts or descriptor values) and, when stacked,
 * places the label under the group's bounds below the earlier stacked labels of that group.
 * setTextAndStyle turns text and a RichText style into the AtomLabel layout that drawing, hit
 * testing, outlines and copies all read; without a layout, those paint nothing and report no hit.
 * renderLabel draws the layout, taking a text route for EPS output, and drawOverlay adds hover and
 * dimension guides. canJoin points a pasted label at the atom carrying the same copy id.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public class DrawableLabel extends Label {
    /**
     * Selects what updateLayout computes, 0 to 12; any other value leaves an expandable group's
     * text as "unknown".
     */
    private int            mode    = 0;
    private boolean        stacked;
    private FontChoice     fontHolder;
    /**
     * Null until setTextAndStyle runs; every reader checks for null first.
     */
    private AtomLabel      textLayout;

    private DrawableAtom anchor;

    /**
     * items is the ordered item list; a label's place in it decides its stacking order. Without an
     * anchor atom in a group, nothing changes.
     */
    public final void updateLayout(ArrayList items) {
        if (this.anchor != null && this.anchor.getGroup() != null) {
            DrawableMolecule group = this.anchor.getGroup();
            String text;
            if (this.stacked) {
                // stack below the labels of the same group that come earlier in the list
                float offset = 0.0F;
                if (items != null) {
                    // A label missing from the list gets index -1, so the loop is skipped and the
                    // offset stays 0.
                    int index = items.indexOf(this);

                    for (int i = 0; i < index; ++i) {
                        Item item;
                        if ((item = (Item) items.get(i)) instanceof DrawableLabel) {
                            DrawableLabel other;
                            if ((other = (DrawableLabel) item).anchor != null
                                && other.anchor.getGroup() == this.anchor.getGroup() && other.stacked) {
                                // Each earlier stacked label of the same group adds the height of
                                // its first part plus 5, e.g. two labels of height 12 give an
                                // offset of 34.
                                offset += ((TextLabel) other.textLayout.getParts().get(0)).getHeight() + 5.0F;
                            }
                        }
                    }
                }

                Rectangle2D bounds = group.getBounds4();
                // Centred under the group, 15 units below its bottom edge plus the stacking
                // offset.
                this.position.set((float) bounds.getCenterX(), (float) bounds.getMaxY() + 15.0F + offset);
                this.end.set(this.position);
            }

            // Text is recomputed only when the group changed since it was last prepared, for mode 0 when its atoms moved,
            // there is no layout yet, or the last text was a placeholder containing "please wait".
            // Otherwise the existing text is kept.
            if (!this.anchor.getGroup().isPrepared()
                || this.mode == 0 && this.anchor.getGroup().hasChanged("DrawableLabel.update")
                || this.textLayout == null
                || this.textLayout.getText().contains("please wait")) {
                text = "unknown";
                if (group.isExpandable()) {
                    if (!group.isSimplified()) {
                        // Calculations run on the simplified group that simplify returns; the
                        // anchor still refers to the original group.
                        group = (new SmilesParser()).simplify(group, false);
                    }

                    // Shared by the numeric modes; the digit count comes from the preference.
                    DecimalFormat format = Helpers.numberFormatter
                        .forDigits(Preferences.calculationMfResolution.value);
                    switch (this.mode) {
                        case 0:
                            Workspace workspace;
                            // In mode 0, with a toggle tool present, a restricted license and 10
                            // or more atoms, the label shows a purchase message instead of a name.
                            if (((workspace = Workspace.getInstance5()).getToggleTool() != null) && !LicenseType.current().isUnrestricted() && group.getAtoms().size() >= 10) {
                                text = "For customers only (10+ atoms), please purchase a license.";
                                break;
                            }

                            if (IupacNameGenerator.initialized) {
                                try {
                                    IupacNameGenerator generator = new IupacNameGenerator();
                                    if (Preferences.autoUpdatingIupacPin.value) {
                                        // Applies all generator options only when the auto-update
                                        // preference is on.
                                        generator.getOptions().applyAll();
                                    }

                                    text = IupacNames.toHtml(generator.nameMolecule(group), false);
                                    break;
                                } catch (NomenclatureException e) {
                                    // A naming failure shows its message as the label text.
                                    text = e.getMessage();
                                    break;
                                }
                            }
                            // This placeholder contains "please wait", so the condition above
                            // recomputes on the next update until the name can be built.
                            text = "Building IUPAC libraries, please wait.";
                            break;
                        case 1:
                            text = MolecularFormula.toHtml((String) (new MolecularFormula()).evaluate(group));
                            break;
                        case 2:
                            text = format.format((new MolecularMass()).evaluate(group))
                                   + (Preferences.calculationIncludeUnit.value ? " amu" : "");
                            break;
                        case 3:
                            text = format.format((new MonoisotopicMass()).evaluate(group))
                                   + (Preferences.calculationIncludeUnit.value ? " amu" : "");
                            break;
                        case 4:
                            text = "HBA = " + (new HydrogenBondAcceptorCount()).evaluate(group);
                            break;
                        case 5:
                            text = "HBD = " + (new HydrogenBondDonorCount()).evaluate(group);
                            break;
                        case 6:
                            text = "#UNSAT = " + (new UnsaturationDegree()).evaluate(group);
                            break;
                        case 7:
                            text = "#ROT = " + (new RotatableBondCount()).evaluate(group);
                            break;
                        case 8:
                            MolarRefractivityCmr refractivity;
                            text = "MR = " + format.format((refractivity = new MolarRefractivityCmr()).evaluate(group))
                                   + (Preferences.calculationIncludeUnit.value ? refractivity.getUnitLabel() : "");
                            break;
                        case 9:
                            TopologicalPolarSurfaceArea surfaceArea;
                            text = "TPSA = " + format.format(((surfaceArea = new TopologicalPolarSurfaceArea())).evaluate(group))
                                   + (Preferences.calculationIncludeUnit.value ? surfaceArea.getUnitLabel() : "");
                            break;
                        case 10:
                            text = "XlogP v2.0 = " + format.format((new XlogP2()).evaluate(group));
                            break;
                        case 11:
                            text = "logS = " + format.format((new SolubilityDescriptor()).evaluate(group));
                            break;
                        case 12:
                            text = "pKa = " + format.format((new PkaDescriptor()).evaluate(group));
                    }
                } else {
                    text = "Unable to expand.";
                }

                // Text with any '<' is parsed as markup in the label's font and colour; e.g. the
                // formula HTML goes this way.
                if (!text.contains("<")) {
                    this.setTextAndStyle(text, null, false);
                } else {
                    RichText richText;
                    (richText = new RichText()).setIndex(1);
                    this.setTextAndStyle(richText.parseMarkup(text, this.fontHolder.value.getFamily(), this.fontHolder.value.getSize(), this.textColor.value), richText, false);
                }

            } else if (this.stacked) {
                // When the text is kept but the label is stacked, it is laid out again, since
                // stacking may have moved the position.
                this.textLayout.layout();
            }
        }
    }


    public DrawableLabel(Point2f point) {
        super(point, point, GraphicType.LABEL);
        // The caption font becomes one of the label's settings, and setTextAndStyle reads it for
        // default runs.
        this.settings.add(this.fontHolder = DefaultRenderOptions.instance.captionFont.copy());
    }

    @Override
    public final void renderLabel(Graphics2D g) {
        if (this.textLayout != null && !this.hidden) {
            // EPS output, whether direct or wrapped in GraphicsWrapper, takes the text
            // path. All other graphics draw the layout itself.
            if (!(g instanceof EpsGraphics2D) && (!(g instanceof GraphicsWrapper) || !(((GraphicsWrapper) g).getDelegate() instanceof EpsGraphics2D))) {
                this.textLayout.draw(g);
            } else {
                EpsGraphics2D eps;
                if (g instanceof GraphicsWrapper) {
                    eps = (EpsGraphics2D) ((GraphicsWrapper) g).getDelegate();
                } else {
                    eps = (EpsGraphics2D) g;
                }

                // Falls back to the ordinary draw when the EPS output cannot render this text.
                if (!eps.canDrawText(this.textLayout.getText())) {
                    this.textLayout.draw(g);
                    return;
                }

                this.textLayout.drawWithText(g, this.textLayout.getText());
            }

        }
    }

    @Override
    public final void drawOverlay(Graphics2D g) {
        super.drawOverlay(g);
        // Hovering outlines the label, and also the group's bounds while that group is among the
        // current document's items.
        if (this.textLayout != null && this.handle == HandlePosition.OVER) {
            Area outline = this.buildOutline();
            // Stroke width is divided by the render scale so the line keeps the same width on
            // screen, e.g. 0.5 at scale 2.
            g.setStroke(new BasicStroke(1.0F / (float) Preferences.scaleRender.value));
            g.setColor(Preferences.colorHover.value);
            g.draw(outline);
            if (this.anchor != null && this.anchor.getGroup() != null && Workspace.getInstance5().getDocument() != null
                    && Workspace.getInstance5().getDocument().getItems().contains(this.anchor.getGroup())) {
                g.draw(this.anchor.getGroup().getBounds4());
            }
        }

        // Debug guides: red text bounds, a 20-unit cross at the position, and two short ticks
        // showing the first part's x offset and ascent.
        if (Preferences.viewAtomDimensions.value && this.textLayout != null) {
            g.setStroke(new BasicStroke(0.5F / (float) Preferences.scaleRender.value));
            g.setColor(Color.RED);
            this.textLayout.drawBounds(g);
            g.draw(new Line2D.Float(this.position.x, this.position.y - 10.0F, this.position.x,
                                        this.position.y + 10.0F));
            g.draw(new Line2D.Float(this.position.x - 10.0F, this.position.y, this.position.x + 10.0F,
                                        this.position.y));
            g.draw(new Line2D.Float(this.position.x - this.textLayout.getWidth() / 2.0F
                                       + ((TextLabel) this.textLayout.getParts().get(0)).getXOffset(),
                                        this.position.y + 2.0F, this.position.x
                                        - this.textLayout.getWidth() / 2.0F, this.position.y + 2.0F));
            g.draw(new Line2D.Float(this.position.x + 2.0F,
                                        this.position.y + this.textLayout.getHeight() / 2.0F
                                        + ((TextLabel) this.textLayout.getParts().get(0)).getAscent(),
                                        this.position.x + 2.0F,
                                        this.position.y + this.textLayout.getHeight() / 2.0F));
        }

    }

    /**
     * The copy gets the text again with a copy of the layout's alignment, plus mode and stacking.
     */
    private DrawableLabel copyLabel() {
        DrawableLabel copy = new DrawableLabel(new Point2f(this.position));
        this.copyStateTo(copy);
        if (this.textLayout != null) {
            copy.setTextAndStyle(this.textLayout.getText(), this.textLayout.getAlignment().copy(), false);
        }
        copy.mode = this.mode;
        copy.stacked = this.stacked;

        return copy;
    }

    @Override
    public final boolean canJoin(Item source, ArrayList atoms, ArrayList list2, ArrayList list3,
                                  ArrayList list4) {
        // Only another DrawableLabel can join; the result is true for any such source.
        if (!(source instanceof DrawableLabel)) {
            return false;
        } else {
            DrawableLabel original = (DrawableLabel) source;
            // When the source's anchor carries COPY_ID_COPIER, the new anchor is the first atom in
            // atoms with the same id; every atom searched must carry that property. If none
            // matches, the anchor stays as it was.
            if (original.anchor != null && original.anchor.getProperties().containsKey("COPY_ID_COPIER")) {
                String copyId = (String) original.anchor.getProperties().get("COPY_ID_COPIER");
                Iterator iterator = atoms.iterator();

                DrawableAtom atom;
                do {
                    if (!iterator.hasNext()) {
                        this.stacked = original.stacked;
                        return true;
                    }

                    atom = (DrawableAtom) iterator.next();
                }
                while (!((String) atom.getProperties().get("COPY_ID_COPIER")).equals(copyId));

                this.anchor = atom;
            }

            this.stacked = original.stacked;
            return true;
        }
    }

    public final AtomLabel getTextLayout() {
        return this.textLayout;
    }

    public final void setTextLayout(AtomLabel layout) {
        this.textLayout = layout;
    }

    @Override
    public final String getText() {
        return this.textLayout != null ? this.textLayout.getText() : null;
    }

    @Override
    public final double distanceTo(Point2f point) {
         // Returns a hit flag rather than a distance: 0 inside the padded outline, -1 otherwise.
         // The empty-bounds check keeps buildOutline from reading a missing first rectangle.
         if (this.textLayout != null && !this.textLayout.getBounds().isEmpty() && this.buildOutline().contains(new
                Point2D.Float(point.x, point.y))) {
            return 0.0D;
        } else {
            return -1.0D;
        }
    }

    public final void setFont(Font font) {
        // Updates both the setting and any existing layout, so the next default run and the
        // current text both use the new font.
        this.fontHolder.value = font;
        if (this.textLayout != null) {
            this.textLayout.setFont(font);
        }

    }

    @Override
    public final void setTextColor(Color color) {
        super.setTextColor(color);
        if (this.textLayout != null) {
            this.textLayout.setColor(color);
        }

    }

    @Override
    public final void setText(String text, boolean useDefaults) {
        this.setTextAndStyle(text, null, false);
    }

    public final void setTextAndStyle(String text, RichText style, boolean useDefaults) {
        // Null text becomes empty, so the layout always has a string.
        if (text == null) {
            text = "";
        }

        // With useDefaults, the display font and text colour are reset to the document defaults
        // first.
        if (useDefaults) {
            this.displayFont.value = DefaultRenderOptions.instance.displayFont.value;
            this.textColor.value = DefaultRenderOptions.instance.colorText.value;
        }

        // Without a style, one run covers the whole text in the label's font, weight, slant and
        // colour; e.g. "C6H6" gets a run of length 4.
        if (style == null) {
            (style = new RichText()).setIndex(1);
            CharacterStyle run;
            (run = new CharacterStyle()).setRunLength(text.length());
            run.setFontFamily(this.fontHolder.value.getFamily());
            run.setFontSize(this.fontHolder.value.getSize());
            if (this.fontHolder.value.isBold()) {
                run.setBold(true);
            }

            if (this.fontHolder.value.isItalic()) {
                run.setItalic(true);
            }

            run.setColor(this.textColor.value);
            style.getRuns().add(run);
        }

        // The layout is rebuilt on every call, anchored at the label's position.
        this.textLayout = new AtomLabel(text, style, this.position);
    }

    /**
     * Unites all bounds rectangles of the layout, so there must be at least one.
     */
    private Area buildOutline() {
        Rectangle2D frame;
        (frame = new Rectangle2D.Float()).setFrame((Rectangle2D) this.textLayout.getBounds().get(0));

        for (int i = 1; i < this.textLayout.getBounds().size(); ++i) {
            frame.add((Rectangle2D) this.textLayout.getBounds().get(i));
        }

        // Pads the frame by 2 on every side, e.g. 10 by 5 becomes 14 by 9.
        frame.setFrame(frame.getMinX() - 2.0D, frame.getMinY() - 2.0D, frame.getWidth() + 4.0D, frame.getHeight() + 4.0D);
        Area area;
        // Rotated labels get their outline turned about the geometry centre, so hover and hit
        // tests follow the drawn text.
        if (this.rotation.value != 0.0F) {
            area = new Area(frame);
            area.transform(AffineTransform
                            .getRotateInstance((double) this.rotation.value, this.geometry.centerX,
                             this.geometry.centerY));
            return area;
        } else {
            return new Area(frame);
        }
    }

    @Override
    public final ArrayList getAttachments() {
        // A new empty list on each call; a label has no attachments.
        return new ArrayList(0);
    }

    @Override
    public final ArrayList getConnectedItems() {
        return null;
    }

    @Override
    public final void addProperties(PropertySheet panel, Workspace workspace, UnitComboBox unitBox) {
    }

    @Override
    public final String getTypeName() {
        return "Label";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.LABEL;
    }

    public final Font getFont() {
        return this.fontHolder.value;
    }

    @Override
    public final Font getDisplayFont() {
        return super.getDisplayFont();
    }

    @Override
    public final void setDisplayFont(Font font) {
        super.setDisplayFont(font);
    }

    @Override
    public final Item copyItem() {
        return this.copyLabel();
    }

    @Override
    public final DrawableObject copyDrawable() {
        return this.copyLabel();
    }

    /** Where the label hangs from: the position of its atom; null when it has none. */
    @Override
    public final Point3f getAnchor() {
        return this.anchor != null ? this.anchor.getPosition() : null;
    }

    public final void setAnchor(DrawableAtom anchor) {
        this.anchor = anchor;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final boolean isStacked() {
        return this.stacked;
    }

    public final void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    /** The point the text is laid out from. */
    public final Point2f getTopLeft() {
        return this.position;
    }

    /** Puts the label at the point; both its anchor points go there, as when it is stacked. */
    public final void moveTo(Point2f point) {
        this.position.set(point);
        this.end.set(point);
        // Geometry is recomputed before the item is marked as modified.
        this.updateGeometry();
        this.setModified(true);
    }

    public final Color getColor() {
        return this.textColor.value;
    }

    /** The atom the label hangs from (as setAnchor takes it); null when it has none. */
    public final DrawableAtom getAnchorAtom() {
        return this.anchor;
    }
}
