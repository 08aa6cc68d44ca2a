/*
 * Draws a reaction arrow: a straight or circular-arc shaft that can be doubled, wavy or zigzag,
 * with optional arrowheads at either end, marks at the midpoint, plus signs between consecutive
 * reactant or product molecules, and wrapped rich text above and below the shaft. The arc is fully
 * set by the two end points, arcAngle and flip. getArcCenter turns these into a circle centre,
 * which getShape, getMidpoint, hitTest, paintAnnotations and the arc arrowhead placement in paint
 * all use. Editing goes through hitTest to pick the midpoint or an arc-end handle, then saveState
 * to snapshot the angle, flip and centre, then adjustArcAngle or moveHandle as the pointer moves.
 * The text panes exist only after initTextPanes, and paint and copyArrow check them for null
 * before use.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;
import javax.vecmath.Point2f;

/**
 * Every user-editable setting is a property object added to the inherited items list in the
 * constructor, so the settings are stored and listed through that list rather than through plain
 * fields.
 */
public final class ReactionArrow extends Label implements ArrowEnds
{
    /**
     * A single citation record shared by all instances, filled once by the static block below when
     * the class loads.
     */
    public static final Reference REFERENCE;

    static {
        (REFERENCE = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Alex", "Sample"));
        ReactionArrow.REFERENCE.setTitle("Arrows in chemistry");
        ReactionArrow.REFERENCE.setVenue("Resonance");
        ReactionArrow.REFERENCE.setYear(2010);
        ReactionArrow.REFERENCE.setVolume(15);
        ReactionArrow.REFERENCE.setStartPage(51);
        ReactionArrow.REFERENCE.setEndPage(63);
    }

    /**
     * Raw list whose entries paint and paintAnnotations cast to DrawableAtom; each atom stands for
     * its group, the molecule it belongs to. The list order decides which neighbouring pairs get a
     * plus sign.
     */
    private final ArrayList reactants;
    /**
     * Same contract as reactants, but for the molecules on the product side.
     */
    private final ArrayList products;
    /**
     * Handed out as the live list by getMarks; nothing in this class adds to it.
     */
    private final ArrayList spares;
    // Draws the handles of the arc and the midpoint while the arrow is edited
    private static final HandleRenderer HANDLES = new HandleRenderer();

    /**
     * Arc extent in radians; 0 means a straight shaft. getShape, getArcCenter and getMidpoint
     * divide by or branch on it, and adjustArcAngle snaps values outside 20°–340° back to 0.
     */
    private FloatProperty arcAngle;
    /**
     * Distance between the two shafts of a double line. Half of it is applied on each side of the
     * start–end line, and the text panes are pushed out by the same half.
     */
    private FloatProperty doubleLineSpacing;
    /**
     * Gap between the shaft and its text. Half goes above the shaft, before the top pane, and half
     * goes below it, before the bottom pane.
     */
    private FloatProperty textBuffer;
    /**
     * Only stored, shown in the property sheet and returned by getConstituentBuffer; paint does
     * not read it.
     */
    private FloatProperty constituentBuffer;
    /**
     * Passed to WavyStroke as both of its length arguments when the wavy option is on.
     */
    private FloatProperty wavyLength;
    /**
     * Passed to ZigzagStroke, halved as the first argument and whole as the second, when zigzag is
     * on and wavy is off.
     */
    private FloatProperty zigzagLength;
    private BooleanSetting noGoCross;
    private BooleanSetting noGoSlash;
    private BooleanSetting doubleLine;
    /**
     * For an arc, flip puts the circle centre on the other side of the chord. It also swaps which
     * end the arc is measured from in getShape and getMidpoint, and swaps the direction of the
     * arrowhead back-step in paint.
     */
    private BooleanSetting flip;
    /**
     * When set, paint draws a "+" between each neighbouring pair in reactants and in products.
     */
    private BooleanSetting autoPlacePluses;
    private BooleanSetting rearrangement;
    private BooleanSetting wavy;
    private BooleanSetting zigzag;

    /**
     * Snapshot taken by saveState and read back through getSavedAngle and isSavedFlip.
     */
    private float savedAngle;
    /**
     * Circle centre captured by saveState. moveHandle keeps this centre fixed while an end is
     * dragged, so saveState must run before moveHandle.
     */
    private Point2f savedCenter;
    private boolean savedFlip;

    /**
     * Arrowhead at the start point; null means no head there. Its locked flag, size, angle, head
     * style and indent change both how the shaft is trimmed and how it is outlined.
     */
    private Arrow startBond;
    private Arrow endBond;

    /**
     * The rich text above the arrow (index 1) and below it (index 2), made by initTextPanes, each
     * with the style manager that edits it.
     */
    private JTextPane topPane;
    /**
     * Pane for the text below the shaft. paint skips it while it is null or empty.
     */
    private JTextPane bottomPane;
    private TextStyleManager topStyle;
    private TextStyleManager bottomStyle;
    /**
     * Style context of the top pane's document only; the bottom pane gets its own context in
     * initTextPanes.
     */
    private StyleContext styleContext;

    /**
     * Set to 0 at construction and by endEdit. Read by getIndex and printed by toString.
     */
    int index;

    /**
     * Creates a straight, single-line arrow with no heads, text or reaction partners. Each setting
     * gets its stored key and short code here, and the spacing, plus and buffer settings take
     * their starting values from the shared DefaultRenderOptions.
     */
    public ReactionArrow(final Point2f start, final Point2f end) {
        super(start, end, GraphicType.LINE);
        this.reactants = new ArrayList();
        this.products = new ArrayList();
        this.spares = new ArrayList();
        this.index = 0;
        // The order of these add calls is the order the settings appear in items.
        this.items.add(this.flip = new BooleanSetting(false, "flip", "l8"));
        this.items.add(this.arcAngle = new FloatProperty(0.0f, "arc_angle", "l1"));
        this.items.add(this.noGoCross = new BooleanSetting(false, "no_go_cross", "l2"));
        this.items.add(this.noGoSlash = new BooleanSetting(false, "no_go_slash", "l3"));
        this.items.add(this.rearrangement = new BooleanSetting(false, "rearrangement", "l9"));
        this.items.add(this.doubleLine = new BooleanSetting(false, "doubleLine", "l4"));
        // createProperty makes a property per arrow from the shared default, so later changes to
        // this arrow's value do not go through the default object.
        this.items.add(this.doubleLineSpacing = DefaultRenderOptions.instance.reactionsDoubleLineSpacing.createProperty());
        this.items.add(this.autoPlacePluses = DefaultRenderOptions.instance.reactionsAutomaticPluses.createProperty());
        this.items.add(this.textBuffer = DefaultRenderOptions.instance.reactionsTextBuffer.createProperty());
        this.items.add(this.constituentBuffer = DefaultRenderOptions.instance.reactionsConstituentBuffer.createProperty());
        this.items.add(this.wavy = new BooleanSetting(false, "wavy", "l10"));
        this.items.add(this.zigzag = new BooleanSetting(false, "zigzg", "l11"));
        this.items.add(this.wavyLength = new FloatProperty(5.0f, "wavy_length", "l12"));
        this.items.add(this.zigzagLength = new FloatProperty(5.0f, "zigzag_length", "l13"));
    }

    /**
     * Paints the shaft and its heads and marks in the border colour, then pluses and text in the
     * text colour. Each part is skipped when its colour is null, so an arrow can show only text,
     * or only a shaft.
     */
    @Override
    public final void paint(final Graphics2D g) {
        if (this.borderColor.value != null) {
            g.setColor(this.borderColor.value);
            // Stroke for the shaft. The else branch replaces it with a wavy or zigzag stroke, and
            // later with a 1-unit stroke for the heads.
            g.setStroke(this.createDefaultStroke());
            // Set only when there are two heads, from ArrayUtils.and over each head's negated
            // locked flag.
            boolean bothLocked = false;
            // a double line whose arrowheads allow it is drawn as a single outlined shape
            boolean bothFullFilled = this.doubleLine.value && (this.startBond != null || this.endBond != null);
            // Outline mode needs a double line and at least one head; the checks below can still
            // turn it off.
            if (bothFullFilled) {
                final ArrayList<Arrow> arrows = new ArrayList<Arrow>(2);
                if (this.startBond != null) {
                    arrows.add(this.startBond);
                }
                if (this.endBond != null) {
                    arrows.add(this.endBond);
                }
                // A head rules out outline mode when it is not a FULL head, or when it is unlocked
                // and filled.
                for (final Arrow a : arrows) {
                    if ((!a.isLocked() && a.isFilled()) || a.getHeadStyle() != HeadStyle.FULL) {
                        bothFullFilled = false;
                        break;
                    }
                }
                // With two heads, outline mode also depends on bothLocked and on both heads'
                // filled flags, combined through ArrayUtils.and.
                if (bothFullFilled && arrows.size() == 2) {
                    bothLocked = ArrayUtils.and(!arrows.get(0).isLocked(), !arrows.get(1).isLocked());
                    bothFullFilled = (bothLocked && ArrayUtils.and(arrows.get(0).isFilled(), arrows.get(1).isFilled()));
                }
            }
            if (bothFullFilled) {
                // If any head is locked, the shaft is drawn as two separate lines with an open
                // chevron at each headed end; otherwise the else branch builds one closed outline.
                if ((this.startBond != null && this.startBond.isLocked()) || (this.endBond != null && this.endBond.isLocked())) {
                    // The two directions at right angles to the shaft. The code uses x + cos and y
                    // − sin, so angles grow counterclockwise on the y-down screen.
                    final double ang1 = this.geometry.angle - 1.5707963267948966;
                    final double ang2 = this.geometry.angle + 1.5707963267948966;
                    // Pulls each line back from the tip so it meets the chevron arm. The indent is
                    // half the spacing times tan((π − head angle)/2). For example, with a 90° head
                    // and spacing 6, tan(π/4) = 1, so the lines stop 3 units short.
                    final float endIndentFactor = (this.endBond == null) ? 0.0f : (this.doubleLineSpacing.value / 2.0f * (float)Math.tan((Math.PI - this.endBond.getAngle()) / 2.0));
                    final Point2f endLinePt = new Point2f(this.end.x - (float)Math.cos(this.geometry.angle) * endIndentFactor, this.end.y + (float)Math.sin(this.geometry.angle) * endIndentFactor);
                    final float startIndentFactor = (this.startBond == null) ? 0.0f : (this.doubleLineSpacing.value / 2.0f * (float)Math.tan((Math.PI - this.startBond.getAngle()) / 2.0));
                    final Point2f startLinePt = new Point2f(this.start.x + (float)Math.cos(this.geometry.angle) * startIndentFactor, this.start.y - (float)Math.sin(this.geometry.angle) * startIndentFactor);
                    // Top and bottom lines are the indented centre line shifted half the spacing
                    // along ang1 and ang2.
                    final Line2D.Float top = new Line2D.Float(startLinePt.x + (float)Math.cos(ang1) * this.doubleLineSpacing.value / 2.0f, startLinePt.y - (float)Math.sin(ang1) * this.doubleLineSpacing.value / 2.0f, endLinePt.x + (float)Math.cos(ang1) * this.doubleLineSpacing.value / 2.0f, endLinePt.y - (float)Math.sin(ang1) * this.doubleLineSpacing.value / 2.0f);
                    final Line2D.Float bottom = new Line2D.Float(startLinePt.x + (float)Math.cos(ang2) * this.doubleLineSpacing.value / 2.0f, startLinePt.y - (float)Math.sin(ang2) * this.doubleLineSpacing.value / 2.0f, endLinePt.x + (float)Math.cos(ang2) * this.doubleLineSpacing.value / 2.0f, endLinePt.y - (float)Math.sin(ang2) * this.doubleLineSpacing.value / 2.0f);
                    g.draw((Shape)top);
                    g.draw((Shape)bottom);
                    if (this.endBond != null) {
                        // The chevron arms point back from the tip at half the head angle either
                        // side of the reversed shaft direction, each as long as the head size.
                        final double ang3 = this.geometry.angle + Math.PI + this.endBond.getAngle() / 2.0f;
                        final double ang4 = this.geometry.angle + Math.PI - this.endBond.getAngle() / 2.0f;
                        final GeneralPath gp = new GeneralPath();
                        gp.moveTo((this.end.x + (float)Math.cos(ang3) * this.endBond.getSize()), (this.end.y - (float)Math.sin(ang3) * this.endBond.getSize()));
                        gp.lineTo(this.end.x, this.end.y);
                        gp.lineTo((this.end.x + (float)Math.cos(ang4) * this.endBond.getSize()), (this.end.y - (float)Math.sin(ang4) * this.endBond.getSize()));
                        g.draw((Shape)gp);
                    }
                    if (this.startBond != null) {
                        final double ang3 = this.geometry.angle + Math.PI + this.startBond.getAngle() / 2.0f;
                        final double ang4 = this.geometry.angle + Math.PI - this.startBond.getAngle() / 2.0f;
                        final GeneralPath gp = new GeneralPath();
                        // The start chevron uses the same angles as the end one but subtracts the
                        // offsets, which mirrors it to point back along the shaft from the start.
                        gp.moveTo((this.start.x - (float)Math.cos(ang3) * this.startBond.getSize()), (this.start.y + (float)Math.sin(ang3) * this.startBond.getSize()));
                        gp.lineTo(this.start.x, this.start.y);
                        gp.lineTo((this.start.x - (float)Math.cos(ang4) * this.startBond.getSize()), (this.start.y + (float)Math.sin(ang4) * this.startBond.getSize()));
                        g.draw((Shape)gp);
                    }
                }
                else {
                    // Unlocked heads are merged with both shafts into one closed path, so it can
                    // be filled and then stroked as a single shape.
                    final double ang1 = this.geometry.angle - 1.5707963267948966;
                    final double ang2 = this.geometry.angle + 1.5707963267948966;
                    // The shafts stop where the head's flanks reach the centre line, at size ×
                    // cos(angle/2) from the tip. For example, a head of size 10 and angle 60°
                    // gives 10 × cos 30° ≈ 8.66.
                    final float endIndentFactor = (this.endBond == null) ? 0.0f : (this.endBond.getSize() * (float)Math.cos(this.endBond.getAngle() / 2.0f));
                    final Point2f endLinePt = new Point2f(this.end.x - (float)Math.cos(this.geometry.angle) * endIndentFactor, this.end.y + (float)Math.sin(this.geometry.angle) * endIndentFactor);
                    final float startIndentFactor = (this.startBond == null) ? 0.0f : (this.startBond.getSize() * (float)Math.cos(this.startBond.getAngle() / 2.0f));
                    final Point2f startLinePt = new Point2f(this.start.x + (float)Math.cos(this.geometry.angle) * startIndentFactor, this.start.y - (float)Math.sin(this.geometry.angle) * startIndentFactor);
                    // Path order: the ang1 side from end to start, then the start head (flank,
                    // tip, flank), then the ang2 side from start to end, then the end head.
                    // closePath then joins it back to the first point.
                    final GeneralPath gp = new GeneralPath();
                    gp.moveTo(endLinePt.x + (float)Math.cos(ang1) * this.doubleLineSpacing.value / 2.0f, endLinePt.y - (float)Math.sin(ang1) * this.doubleLineSpacing.value / 2.0f);
                    gp.lineTo(startLinePt.x + (float)Math.cos(ang1) * this.doubleLineSpacing.value / 2.0f, startLinePt.y - (float)Math.sin(ang1) * this.doubleLineSpacing.value / 2.0f);
                    if (this.startBond != null) {
                        final double ang3 = this.geometry.angle - Math.PI + this.startBond.getAngle() / 2.0f;
                        final double ang4 = this.geometry.angle - Math.PI - this.startBond.getAngle() / 2.0f;
                        gp.lineTo((this.start.x - (float)Math.cos(ang4) * this.startBond.getSize()), (this.start.y + (float)Math.sin(ang4) * this.startBond.getSize()));
                        gp.lineTo(this.start.x, this.start.y);
                        gp.lineTo((this.start.x - (float)Math.cos(ang3) * this.startBond.getSize()), (this.start.y + (float)Math.sin(ang3) * this.startBond.getSize()));
                    }
                    gp.lineTo(startLinePt.x + (float)Math.cos(ang2) * this.doubleLineSpacing.value / 2.0f, startLinePt.y - (float)Math.sin(ang2) * this.doubleLineSpacing.value / 2.0f);
                    gp.lineTo(endLinePt.x + (float)Math.cos(ang2) * this.doubleLineSpacing.value / 2.0f, endLinePt.y - (float)Math.sin(ang2) * this.doubleLineSpacing.value / 2.0f);
                    if (this.endBond != null) {
                        final double ang3 = this.geometry.angle + Math.PI + this.endBond.getAngle() / 2.0f;
                        final double ang4 = this.geometry.angle + Math.PI - this.endBond.getAngle() / 2.0f;
                        gp.lineTo((this.end.x + (float)Math.cos(ang4) * this.endBond.getSize()), (this.end.y - (float)Math.sin(ang4) * this.endBond.getSize()));
                        gp.lineTo(this.end.x, this.end.y);
                        gp.lineTo((this.end.x + (float)Math.cos(ang3) * this.endBond.getSize()), (this.end.y - (float)Math.sin(ang3) * this.endBond.getSize()));
                    }
                    gp.closePath();
                    if (this.fillColor.value != null) {
                        g.setColor(this.fillColor.value);
                        // With gradient on, the fill is drawn by GraphicsUtils.drawSoftShadow
                        // instead of a flat fill.
                        if (this.gradient.value) {
                            GraphicsUtils.drawSoftShadow(g, gp, this.fillColor.value);
                        }
                        else {
                            g.fill((Shape)gp);
                        }
                    }
                    // The border is stroked after the fill so the outline sits on top of it.
                    g.setColor(this.borderColor.value);
                    g.draw((Shape)gp);
                }
            }
            else {
                // Perpendicular offset of half the spacing. The double-line shafts and their heads
                // are moved by +delta or −delta.
                final double angleToAdd = this.geometry.angle + 1.5707963267948966;
                final float deltaX = this.doubleLineSpacing.value / 2.0f * (float)Math.cos(angleToAdd);
                final float deltaY = -this.doubleLineSpacing.value / 2.0f * (float)Math.sin(angleToAdd);
                // Wavy wins when both wavy and zigzag are set. Either one wraps the current stroke
                // rather than replacing its width.
                if (this.wavy.value) {
                    g.setStroke(new WavyStroke(g.getStroke(), this.wavyLength.value, this.wavyLength.value));
                }
                else if (this.zigzag.value) {
                    g.setStroke(new ZigzagStroke(g.getStroke(), this.zigzagLength.value / 2.0f, this.zigzagLength.value));
                }
                // A double line is always drawn straight here, even when arcAngle is non-zero, to
                // match getShape, which returns a line in that case too.
                if (this.doubleLine.value) {
                    g.draw((Shape)new Line2D.Float(this.start.x + deltaX, this.start.y + deltaY, this.end.x + deltaX, this.end.y + deltaY));
                    g.draw((Shape)new Line2D.Float(this.start.x - deltaX, this.start.y - deltaY, this.end.x - deltaX, this.end.y - deltaY));
                }
                else {
                    boolean oldSettingScale = false;
                    // For an axis-aligned shaft with a head, stroke normalising on a
                    // GraphicsWrapper is turned off while the shaft is drawn.
                    if ((this.endBond != null || this.startBond != null) && (this.geometry.xStart == this.geometry.xEnd || this.geometry.yEnd == this.geometry.yStart) && g instanceof GraphicsWrapper) {
                        final GraphicsWrapper wrapper = (GraphicsWrapper)g;
                        oldSettingScale = wrapper.getNormalizeStrokes();
                        wrapper.setNormalizeStrokes(false);
                    }
                    g.draw(this.getShape());
                    // Normalising is turned back on only if it was on before, so a wrapper that
                    // had it off keeps it off.
                    if (oldSettingScale && g instanceof GraphicsWrapper) {
                        ((GraphicsWrapper)g).setNormalizeStrokes(true);
                    }
                }
                // Heads are filled with a plain 1-unit stroke, so a wavy or zigzag shaft stroke
                // does not distort them.
                g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_SQUARE, this.alignment.value));
                if (this.startBond != null) {
                    // buildPath is given the points reversed, from end to start, so this head is
                    // placed at the start point.
                    Point2f rev_start = new Point2f(this.end);
                    final Point2f rev_end = new Point2f(this.start);
                    // On a double line the start head goes on the −delta shaft and the end head on
                    // the +delta shaft, one head per line.
                    if (this.doubleLine.value) {
                        rev_start.x -= deltaX;
                        rev_start.y -= deltaY;
                        rev_end.x -= deltaX;
                        rev_end.y -= deltaY;
                    }
                    else if (this.arcAngle.value != 0.0f) {
                        final Point2f center = this.getArcCenter();
                        final float orbitRadiusPx = center.distance(this.start);
                        double bearing = GeomUtils.bearing(center, this.start, 0.0, false);
                        float arrowSize = this.startBond.getSize();
                        // The head is at most half the arrow length; an indented head is then cut
                        // to 80%. For example, length 12 and size 10 give 6, and 4.8 if indented.
                        if (this.geometry.length < arrowSize * 2.0f) {
                            arrowSize = this.geometry.length / 2.0f;
                        }
                        if (this.startBond.isIndented()) {
                            arrowSize *= 0.8f;
                        }
                        // step back along the arc by the chord of the arrowhead length
                        bearing += ((this.flip.value ? -1 : 1) * Math.asin(arrowSize / 2.0f / orbitRadiusPx)) * 2.0;
                        // A chord of length s spans a central angle of 2·asin(s/2r). For example,
                        // r = 50 and s = 10 give about 0.2 rad, so the base point lies one head
                        // length from the tip, along the chord.
                        rev_start = new Point2f(center.x + (float)Math.cos(bearing) * orbitRadiusPx, center.y - (float)Math.sin(bearing) * orbitRadiusPx);
                    }
                    final GeneralPath gp2 = this.startBond.buildPath(rev_start, rev_end, 0.0, this);
                    this.startBond.fillPath(g, gp2, this.borderColor.value);
                }
                // Same steps as the start head, on the +delta shaft, with the arc back-step in the
                // opposite direction because it walks back from the end.
                if (this.endBond != null) {
                    Point2f rev_start = new Point2f(this.start);
                    final Point2f rev_end = new Point2f(this.end);
                    if (this.doubleLine.value) {
                        rev_start.x += deltaX;
                        rev_start.y += deltaY;
                        rev_end.x += deltaX;
                        rev_end.y += deltaY;
                    }
                    else if (this.arcAngle.value != 0.0f) {
                        final Point2f center = this.getArcCenter();
                        // The radius is measured to start rather than end; both lie on the same
                        // circle.
                        final float orbitRadiusPx = center.distance(this.start);
                        double bearing = GeomUtils.bearing(center, this.end, 0.0, false);
                        float arrowSize = this.endBond.getSize();
                        if (this.geometry.length < arrowSize * 2.0f) {
                            arrowSize = this.geometry.length / 2.0f;
                        }
                        if (this.endBond.isIndented()) {
                            arrowSize *= 0.8f;
                        }
                        bearing += ((this.flip.value ? 1 : -1) * Math.asin(arrowSize / 2.0f / orbitRadiusPx)) * 2.0;
                        rev_start = new Point2f(center.x + (float)Math.cos(bearing) * orbitRadiusPx, center.y - (float)Math.sin(bearing) * orbitRadiusPx);
                    }
                    final GeneralPath gp2 = this.endBond.buildPath(rev_start, rev_end, 0.0, this);
                    this.endBond.fillPath(g, gp2, this.borderColor.value);
                }
                // Cross mark: two 12-unit segments through the midpoint, at 45° to the shaft and
                // at right angles to each other, using the (dx, dy) and (−dy, dx) offsets.
                if (this.noGoCross.value) {
                    final Point2f poi = this.getMidpoint();
                    final float charOffsetX = (float)Math.cos(this.geometry.angle + 0.7853981633974483) * 6.0f;
                    final float charOffsetY = -(float)Math.sin(this.geometry.angle + 0.7853981633974483) * 6.0f;
                    g.draw((Shape)new Line2D.Float(poi.x + charOffsetX, poi.y + charOffsetY, poi.x - charOffsetX, poi.y - charOffsetY));
                    g.draw((Shape)new Line2D.Float(poi.x - charOffsetY, poi.y + charOffsetX, poi.x + charOffsetY, poi.y - charOffsetX));
                }
                // Slash mark: two parallel 12-unit segments tilted 60° from the shaft, centred 3
                // units before and 3 units after the midpoint.
                if (this.noGoSlash.value) {
                    final Point2f poi = this.getMidpoint();
                    final float charOffsetX = (float)Math.cos(this.geometry.angle) * 3.0f;
                    final float charOffsetY = -(float)Math.sin(this.geometry.angle) * 3.0f;
                    final float charSize = (float)Math.cos(this.geometry.angle + 1.0471975511965976) * 6.0f;
                    final float charSize2 = -(float)Math.sin(this.geometry.angle + 1.0471975511965976) * 6.0f;
                    g.draw((Shape)new Line2D.Float(poi.x + charOffsetX + charSize, poi.y + charOffsetY + charSize2, poi.x + charOffsetX - charSize, poi.y + charOffsetY - charSize2));
                    g.draw((Shape)new Line2D.Float(poi.x - charOffsetX + charSize, poi.y - charOffsetY + charSize2, poi.x - charOffsetX - charSize, poi.y - charOffsetY - charSize2));
                }
                // Loop mark: a circle of radius 3 whose centre is 3 units off the shaft, so it
                // touches the shaft at the midpoint.
                if (this.rearrangement.value) {
                    final Point2f poi = this.getMidpoint();
                    final double poiOffsetAngle = this.geometry.angle - 1.5707963267948966;
                    final float charSize3 = poi.x + (float)Math.cos(poiOffsetAngle) * 3.0f;
                    final float charSize4 = poi.y - (float)Math.sin(poiOffsetAngle) * 3.0f;
                    g.draw((Shape)new Ellipse2D.Float(charSize3 - 3.0f, charSize4 - 3.0f, 6.0f, 6.0f));
                }
            }
        }
        if (this.textColor.value != null) {
            g.setColor(this.textColor.value);
            // A shaft pointing leftward (cos < 0) has its text laid out from the end point and
            // turned by π, so the text never reads upside down.
            final boolean flip = Math.cos(this.geometry.angle) < 0.0;
            if (this.autoPlacePluses.value) {
                g.setFont(this.displayFont.value);
                // The "+" glyph is measured once with an off-screen BoundsGraphics at the origin,
                // so its drawn box can centre each plus.
                final BoundsGraphics tl = new BoundsGraphics();
                tl.setFont(g.getFont());
                tl.drawString("+", 0, 0);
                final Rectangle2D bds = tl.getDrawnBounds();
                // For each neighbouring pair, i − 1 and i, the pair is skipped if either atom or
                // its molecule is null.
                for (int i = 1; i < this.reactants.size(); ++i) {
                    final DrawableAtom a3 = (DrawableAtom)this.reactants.get(i - 1);
                    final DrawableAtom a2 = (DrawableAtom)this.reactants.get(i);
                    if (a3 != null && a2 != null) {
                        final DrawableMolecule m3 = a3.getGroup();
                        final DrawableMolecule m4 = a2.getGroup();
                        if (m3 != null && m4 != null) {
                            final Point2f c3 = m3.getCenter(true);
                            final Point2f c4 = m4.getCenter(true);
                            final Rectangle2D bb3 = m3.getBounds();
                            final Rectangle2D bb4 = m4.getBounds();
                            float xlim1;
                            float xlim2;
                            // When the two boxes do not overlap in x (neither left edge falls
                            // inside the other's x range), the plus goes in the gap between the
                            // left molecule's right edge and the right molecule's left edge. For
                            // example, boxes [0,40] and [60,100] give the limits 40 and 60.
                            if (!GeomUtils.isBetween(bb3.getMinX(), bb4.getMinX(), bb4.getMaxX()) && !GeomUtils.isBetween(bb4.getMinX(), bb3.getMinX(), bb3.getMaxX())) {
                                if (c3.x > c4.x) {
                                    xlim1 = (float)bb4.getMaxX();
                                    xlim2 = (float)bb3.getMinX();
                                }
                                else {
                                    xlim1 = (float)bb3.getMaxX();
                                    xlim2 = (float)bb4.getMinX();
                                }
                            }
                            else {
                                // Boxes that overlap in x use the mean of the two centres for both
                                // limits.
                                xlim1 = (xlim2 = (c3.x + c4.x) / 2.0f);
                            }
                            float ylim1;
                            float ylim2;
                            // The y limits follow the same rule as the x limits, using the top and
                            // bottom edges.
                            if (!GeomUtils.isBetween(bb3.getMinY(), bb4.getMinY(), bb4.getMaxY()) && !GeomUtils.isBetween(bb4.getMinY(), bb3.getMinY(), bb3.getMaxY())) {
                                if (c3.y > c4.y) {
                                    ylim1 = (float)bb4.getMaxY();
                                    ylim2 = (float)bb3.getMinY();
                                }
                                else {
                                    ylim1 = (float)bb3.getMaxY();
                                    ylim2 = (float)bb4.getMinY();
                                }
                            }
                            else {
                                ylim1 = (ylim2 = (c3.y + c4.y) / 2.0f);
                            }
                            // Midpoint of the limits, shifted by the glyph's own left edge and
                            // half width, so the glyph's ink is centred. In the earlier example
                            // the centre is x = 50.
                            final float plusX = (xlim1 + xlim2) / 2.0f - (float)bds.getMinX() - (float)bds.getWidth() / 2.0f;
                            // Moves the baseline so the glyph's ink is centred on the midpoint of
                            // the y limits.
                            final float plusY = (ylim1 + ylim2) / 2.0f + (float)(bds.getHeight() / 2.0 - bds.getMaxY());
                            g.drawString("+", plusX, plusY);
                        }
                    }
                }
                // The same placement as for reactants, applied to neighbouring product pairs.
                for (int i = 1; i < this.products.size(); ++i) {
                    final DrawableAtom a3 = (DrawableAtom)this.products.get(i - 1);
                    final DrawableAtom a2 = (DrawableAtom)this.products.get(i);
                    if (a3 != null && a2 != null) {
                        final DrawableMolecule m3 = a3.getGroup();
                        final DrawableMolecule m4 = a2.getGroup();
                        if (m3 != null && m4 != null) {
                            final Point2f c3 = m3.getCenter(true);
                            final Point2f c4 = m4.getCenter(true);
                            final Rectangle2D bb3 = m3.getBounds();
                            final Rectangle2D bb4 = m4.getBounds();
                            float xlim1;
                            float xlim2;
                            if (!GeomUtils.isBetween(bb3.getMinX(), bb4.getMinX(), bb4.getMaxX()) && !GeomUtils.isBetween(bb4.getMinX(), bb3.getMinX(), bb3.getMaxX())) {
                                if (c3.x > c4.x) {
                                    xlim1 = (float)bb4.getMaxX();
                                    xlim2 = (float)bb3.getMinX();
                                }
                                else {
                                    xlim1 = (float)bb3.getMaxX();
                                    xlim2 = (float)bb4.getMinX();
                                }
                            }
                            else {
                                xlim1 = (xlim2 = (c3.x + c4.x) / 2.0f);
                            }
                            float ylim1;
                            float ylim2;
                            if (!GeomUtils.isBetween(bb3.getMinY(), bb4.getMinY(), bb4.getMaxY()) && !GeomUtils.isBetween(bb4.getMinY(), bb3.getMinY(), bb3.getMaxY())) {
                                if (c3.y > c4.y) {
                                    ylim1 = (float)bb4.getMaxY();
                                    ylim2 = (float)bb3.getMinY();
                                }
                                else {
                                    ylim1 = (float)bb3.getMaxY();
                                    ylim2 = (float)bb4.getMinY();
                                }
                            }
                            else {
                                ylim1 = (ylim2 = (c3.y + c4.y) / 2.0f);
                            }
                            final float plusX = (xlim1 + xlim2) / 2.0f - (float)bds.getMinX() - (float)bds.getWidth() / 2.0f;
                            final float plusY = (ylim1 + ylim2) / 2.0f + (float)(bds.getHeight() / 2.0 - bds.getMaxY());
                            g.drawString("+", plusX, plusY);
                        }
                    }
                }
            }
            // labels are laid out from whichever end keeps the text upright
            final Point2f tsPt = flip ? this.end : this.start;
            // The head at the anchor end, which pushes the text start inward by its size.
            final Arrow ts = flip ? this.endBond : this.startBond;
            // Rotation that lines the text up with the shaft. The shaft angle is negated because
            // Graphics2D rotates clockwise on a y-down screen; π is added when flipped.
            final double tsAngle = -this.geometry.angle + (flip ? Math.PI : 0.0);
            String text;
            // Nothing is drawn for a missing or empty top pane.
            if (this.topPane != null && (text = this.topPane.getText()).length() > 0) {
                // Wrap width is the shaft length minus both head sizes. For example, length 100
                // with two size-10 heads wraps at 80.
                final int effectiveWidth = Math.round(this.geometry.length - (float)((this.startBond != null) ? this.startBond.getSize() : 0.0) - (float)((this.endBond != null) ? this.endBond.getSize() : 0.0));
                // A very tall size lets the pane wrap to the given width, so its preferred height
                // is the full height of the wrapped text.
                this.topPane.setSize(effectiveWidth, Short.MAX_VALUE);
                final int h = this.topPane.getPreferredSize().height;
                g.setFont(this.displayFont.value);
                final AffineTransform last_at = g.getTransform();
                // The pane's top-left corner is placed its own height h above the anchor. It is
                // moved further up by half the text buffer, by half the spacing for a double line,
                // and by 5 when a no-go mark is shown.
                g.translate(tsPt.x + ((ts != null) ? (ts.getSize() * Math.cos(tsAngle)) : 0.0), tsPt.y + ((ts != null) ? (ts.getSize() * Math.sin(tsAngle)) : 0.0) - h - this.textBuffer.value / 2.0f - (this.doubleLine.value ? (this.doubleLineSpacing.value / 2.0f) : 0.0f) - ((this.noGoCross.value || this.noGoSlash.value) ? 5 : 0));
                // Rotating about (0, h), the pane's bottom-left corner, keeps that corner at the
                // anchor while the text turns with the shaft.
                g.rotate(tsAngle, 0.0, h);
                Shape oldClip = null;
                // For vector output the drawing is clipped to the shaft length and the pane
                // height.
                if (g instanceof GraphicsWrapper && ((GraphicsWrapper)g).getDelegate() instanceof VectorGraphics2D) {
                    oldClip = g.getClip();
                    g.setClip(new Rectangle2D.Float(0.0f, 0.0f, this.geometry.length, (float)h));
                }
                this.topPane.paint(g);
                if (oldClip != null) {
                    g.setClip(oldClip);
                }
                // When bounds are being measured, the text box is drawn as a rectangle so the
                // pane's area counts toward the arrow's bounds.
                if (g instanceof BoundsGraphics) {
                    g.draw((Shape)new Rectangle2D.Float(0.0f, 0.0f, this.geometry.length, h));
                }
                // Restoring the saved transform undoes both the translate and the rotate before
                // the bottom pane is placed.
                g.setTransform(last_at);
            }
            if (this.bottomPane != null && (text = this.bottomPane.getText()).length() > 0) {
                final int effectiveWidth = Math.round(this.geometry.length - (float)((this.startBond != null) ? this.startBond.getSize() : 0.0) - (float)((this.endBond != null) ? this.endBond.getSize() : 0.0));
                this.bottomPane.setSize(effectiveWidth, Short.MAX_VALUE);
                final int h = this.bottomPane.getPreferredSize().height;
                g.setFont(this.displayFont.value);
                final FontMetrics fm = g.getFontMetrics(this.displayFont.value);
                // Font height minus ascent. The bottom pane is shifted down by this amount in
                // addition to the buffers.
                final int internalLeading = fm.getHeight() - fm.getAscent();
                final AffineTransform last_at = g.getTransform();
                // Moved below the anchor by the internal leading, half the text buffer, half the
                // spacing for a double line, and 2 when any midpoint mark is shown.
                g.translate(tsPt.x + ((ts != null) ? (ts.getSize() * Math.cos(tsAngle)) : 0.0), tsPt.y + ((ts != null) ? (ts.getSize() * Math.sin(tsAngle)) : 0.0) + internalLeading + this.textBuffer.value / 2.0f + (this.doubleLine.value ? (this.doubleLineSpacing.value / 2.0f) : 0.0f) + ((this.noGoCross.value || this.noGoSlash.value || this.rearrangement.value) ? 2 : 0));
                // Rotating about (0, −internalLeading), a point on the shaft side of the pane,
                // keeps the text level with the shaft.
                g.rotate(tsAngle, 0.0, -internalLeading);
                Shape oldClip = null;
                if (g instanceof GraphicsWrapper && ((GraphicsWrapper)g).getDelegate() instanceof VectorGraphics2D) {
                    oldClip = g.getClip();
                    g.setClip(new Rectangle2D.Float(0.0f, 0.0f, this.geometry.length, (float)h));
                }
                this.bottomPane.paint(g);
                if (oldClip != null) {
                    g.setClip(oldClip);
                }
                if (g instanceof BoundsGraphics) {
                    g.draw((Shape)new Rectangle2D.Float(0.0f, 0.0f, this.geometry.length, h));
                }
                g.setTransform(last_at);
            }
        }
    }

    /**
     * Returns an open Arc2D for a single-line arc. Otherwise it returns a straight line trimmed
     * under unlocked heads, so a stroke does not show through them; paint, intersects and hit
     * testing use this shape.
     */
    @Override
    public final Shape getShape() {
        if (this.arcAngle.value != 0.0f && !this.doubleLine.value) {
            // The radius comes from the chord: r = (L/2)/sin(θ/2). For example, L = 100 and θ =
            // π/2 give about 70.7.
            final double radius = this.geometry.length / 2.0f / Math.sin(this.arcAngle.value / 2.0f);
            final Point2f center = this.getArcCenter();
            final float arcX = (float)(center.x - radius);
            final float arcY = (float)(center.y - radius);
            final float startAngle = (float)GeomUtils.bearing(center, this.start, 0.0, false);
            final float endAngle = (float)GeomUtils.bearing(center, this.end, 0.0, false);
            // Arc2D takes angles in degrees, counterclockwise. When flipped, the arc runs from the
            // end point's bearing through the extent; otherwise it runs from the start point's
            // bearing.
            if (this.flip.value) {
                return (Shape)new Arc2D.Float(arcX, arcY, (float)(radius * 2.0), (float)(radius * 2.0), (float)Math.toDegrees(endAngle), (float)Math.toDegrees(this.arcAngle.value), Arc2D.OPEN);
            }
            return (Shape)new Arc2D.Float(arcX, arcY, (float)(radius * 2.0), (float)(radius * 2.0), (float)Math.toDegrees(startAngle), (float)Math.toDegrees(this.arcAngle.value), Arc2D.OPEN);
        }
        else {
            float x1 = this.start.x;
            float y1 = this.start.y;
            float x2 = this.end.x;
            float y2 = this.end.y;
            // shorten the line so it ends under an unlocked arrowhead
            if (this.startBond != null && !this.startBond.isLocked()) {
                float arrowSize = this.startBond.getSize();
                // The trim is the same clamped head size paint uses: at most half the length, 80%
                // of that if indented.
                if (this.geometry.length < arrowSize * 2.0f) {
                    arrowSize = this.geometry.length / 2.0f;
                }
                if (this.startBond.isIndented()) {
                    arrowSize *= 0.8f;
                }
                x1 = (float)(x1 + arrowSize * Math.cos(this.geometry.angle));
                y1 = (float)(y1 - arrowSize * Math.sin(this.geometry.angle));
            }
            if (this.endBond != null && !this.endBond.isLocked()) {
                float arrowSize = this.endBond.getSize();
                if (this.geometry.length < arrowSize * 2.0f) {
                    arrowSize = this.geometry.length / 2.0f;
                }
                if (this.endBond.isIndented()) {
                    arrowSize *= 0.8f;
                }
                // The end trim subtracts the offset along the shaft direction, where the start
                // trim added it, so both ends move toward the middle.
                x2 = (float)(x2 - arrowSize * Math.cos(this.geometry.angle));
                y2 = (float)(y2 + arrowSize * Math.sin(this.geometry.angle));
            }
            return (Shape)new Line2D.Float(x1, y1, x2, y2);
        }
    }

    /**
     * Adds the editing overlays on top of the inherited ones, and only while a handle is active:
     * the midpoint grip, the arc-end grips, and cyan or magenta boxes labelled reactant or
     * product.
     */
    @Override
    public final void paintAnnotations(final Graphics2D g) {
        super.paintAnnotations(g);
        if (this.handle != null) {
            // A double line has no midpoint grip, matching hitTest.
            if (!this.doubleLine.value) {
                final Point2f mpt = this.getMidpoint();
                HANDLES.drawHandle(g, HandlePosition.TOP, mpt, this.handle == HandlePosition.MIDPOINT, false, -this.geometry.angle);
            }
            if (this.arcAngle.value != 0.0f) {
                // The grips are placed 15 screen pixels beyond each end, radially outward from the
                // arc centre; dividing by the render scale keeps that distance constant while
                // zooming.
                final double distancePx = 15.0 / Preferences.scaleRender.value;
                final Point2f center = this.getArcCenter();
                final Point2f startPt = new Point2f(this.start);
                final double bearing1 = GeomUtils.bearing(center, startPt, 0.0, false);
                startPt.x = (float)(startPt.x + Math.cos(bearing1) * distancePx);
                startPt.y = (float)(startPt.y - Math.sin(bearing1) * distancePx);
                HANDLES.drawHandle(g, HandlePosition.TOP, startPt, this.handle == HandlePosition.LEFT, false, -bearing1);
                final Point2f endPt = new Point2f(this.end);
                final double bearing2 = GeomUtils.bearing(center, endPt, 0.0, false);
                endPt.x = (float)(endPt.x + Math.cos(bearing2) * distancePx);
                endPt.y = (float)(endPt.y - Math.sin(bearing2) * distancePx);
                HANDLES.drawHandle(g, HandlePosition.TOP, endPt, this.handle == HandlePosition.RIGHT, false, -bearing2);
            }
            // The label font and stroke are divided by the render scale, so they keep a constant
            // screen size.
            if (!this.reactants.isEmpty()) {
                g.setFont(Preferences.createFont(10.0f / (float)Preferences.scaleRender.value));
                final BoundsGraphics tl = new BoundsGraphics();
                tl.setFont(g.getFont());
                tl.drawString("reactant", 0, 0);
                final Rectangle2D bds = tl.getDrawnBounds();
                g.setColor(Color.CYAN);
                g.setStroke(new BasicStroke(2.0f / (float)Preferences.scaleRender.value));
                for (final DrawableAtom a : (ArrayList<DrawableAtom>) this.reactants) {
                    // Atoms without a molecule get no box.
                    if (a.getGroup() == null) {
                        continue;
                    }
                    final Rectangle2D bb = a.getGroup().getBounds();
                    // The molecule's box is grown 5 units on every side before it is drawn.
                    bb.add(bb.getMinX() - 5.0, bb.getMinY() - 5.0);
                    bb.add(bb.getMaxX() + 5.0, bb.getMaxY() + 5.0);
                    g.draw((Shape)bb);
                    // The label is centred horizontally over the box and sits 5 units above its
                    // top edge.
                    g.drawString("reactant", (float)(bb.getCenterX() - bds.getCenterX()), (float)(bb.getMinY() - 5.0 - bds.getMaxY()));
                }
            }
            if (!this.products.isEmpty()) {
                g.setFont(Preferences.createFont(10.0f / (float)Preferences.scaleRender.value));
                final BoundsGraphics tl = new BoundsGraphics();
                tl.setFont(g.getFont());
                tl.drawString("product", 0, 0);
                final Rectangle2D bds = tl.getDrawnBounds();
                g.setColor(Color.MAGENTA);
                g.setStroke(new BasicStroke(2.0f / (float)Preferences.scaleRender.value));
                for (final DrawableAtom a : (ArrayList<DrawableAtom>) this.products) {
                    if (a.getGroup() == null) {
                        continue;
                    }
                    final Rectangle2D bb = a.getGroup().getBounds();
                    bb.add(bb.getMinX() - 5.0, bb.getMinY() - 5.0);
                    bb.add(bb.getMaxX() + 5.0, bb.getMaxY() + 5.0);
                    g.draw((Shape)bb);
                    g.drawString("product", (float)(bb.getCenterX() - bds.getCenterX()), (float)(bb.getMinY() - 5.0 - bds.getMaxY()));
                }
            }
        }
    }

    /**
     * Returns the nearest grip as a Pair of distance and handle: the midpoint for a single line,
     * and, on an arc, the two end grips 15 screen pixels out. It returns null for a straight
     * double line.
     */
    @Override
    protected final Pair hitTest(final Point2f p0) {
        float bestDistance = Float.POSITIVE_INFINITY;
        Pair best = null;
        if (!this.doubleLine.value) {
            final Point2f mpt = this.getMidpoint();
            final float distance = mpt.distance(p0);
            // Any finite distance passes, so the midpoint becomes the first candidate.
            if (distance < Float.POSITIVE_INFINITY) {
                bestDistance = distance;
                best = new Pair(distance, HandlePosition.MIDPOINT);
            }
        }
        if (this.arcAngle.value != 0.0f) {
            final double distancePx = 15.0 / Preferences.scaleRender.value;
            final Point2f center = this.getArcCenter();
            final Point2f startPt = new Point2f(this.start);
            final double bearing1 = GeomUtils.bearing(center, startPt, 0.0, false);
            startPt.x = (float)(startPt.x + Math.cos(bearing1) * distancePx);
            startPt.y = (float)(startPt.y - Math.sin(bearing1) * distancePx);
            final float distance2 = startPt.distance(p0);
            if (distance2 < bestDistance) {
                bestDistance = distance2;
                best = new Pair(distance2, HandlePosition.LEFT);
            }
            final Point2f endPt = new Point2f(this.end);
            final double bearing2 = GeomUtils.bearing(center, endPt, 0.0, false);
            endPt.x = (float)(endPt.x + Math.cos(bearing2) * distancePx);
            endPt.y = (float)(endPt.y - Math.sin(bearing2) * distancePx);
            final float distance3 = endPt.distance(p0);
            // The end grip wins only if it is strictly closer than the best found so far; on a tie
            // the earlier grip stays.
            if (distance3 < bestDistance) {
                best = new Pair(distance3, HandlePosition.RIGHT);
            }
        }
        return best;
    }

    /**
     * Point halfway along the visible shaft: the chord midpoint when straight, otherwise the point
     * on the circle half the arc angle past the arc's starting end.
     */
    private Point2f getMidpoint() {
        // The cached origin and angle are refreshed first, so moved end points are used.
        this.geometry.update();
        if (this.arcAngle.value == 0.0f) {
            return new Point2f(this.geometry.originX, this.geometry.originY);
        }
        final Point2f center = this.getArcCenter();
        // When flipped, the arc starts from the end point, as in getShape.
        final float bearing = (float)GeomUtils.bearing(center, this.flip.value ? this.end : this.start, 0.0, false) + this.arcAngle.value / 2.0f;
        final float radius = center.distance(this.start);
        return new Point2f(center.x + (float)Math.cos(bearing) * radius, center.y - (float)Math.sin(bearing) * radius);
    }

    /**
     * The centre lies on the perpendicular through the chord midpoint, d = r·cos(θ/2) away from
     * it. For example, L = 100 and θ = π/2 give r ≈ 70.7 and d = 50. A zero angle divides by zero,
     * so callers only use it when arcAngle is non-zero.
     */
    public final Point2f getArcCenter() {
        // Direction from start to end, with a quarter turn passed to GeomUtils.bearing, used as
        // the direction from the chord midpoint toward the centre.
        final double semiAngle = GeomUtils.bearing(this.start, this.end, 1.5707963267948966, false);
        final double radius = this.geometry.length / 2.0f / Math.sin(this.arcAngle.value / 2.0f);
        // sin(π/2 − θ/2) equals cos(θ/2): the distance from the chord midpoint to the centre.
        final double d = radius * Math.sin(1.5707963267948966 - this.arcAngle.value / 2.0f);
        float x;
        float y;
        // Flip mirrors the centre across the chord.
        if (this.flip.value) {
            x = (float)(this.geometry.originX - Math.cos(semiAngle) * d);
            y = (float)(this.geometry.originY + Math.sin(semiAngle) * d);
        }
        else {
            x = (float)(this.geometry.originX + Math.cos(semiAngle) * d);
            y = (float)(this.geometry.originY - Math.sin(semiAngle) * d);
        }
        return new Point2f(x, y);
    }

    /**
     * Builds a new arrow at copies of the end points, copies the inherited state and both heads,
     * and copies any text with its styles. The copy starts with empty reactant and product lists.
     */
    public final ReactionArrow copyArrow() {
        final ReactionArrow figNew = new ReactionArrow(new Point2f(this.start), new Point2f(this.end));
        super.copyStateTo(figNew);
        if (this.startBond != null) {
            // Each head is copied, so the copy does not share Arrow objects with this arrow.
            figNew.startBond = (Arrow) this.startBond.copy();
        }
        if (this.endBond != null) {
            figNew.endBond = (Arrow) this.endBond.copy();
        }
        // The panes are copied when a top pane exists, the bottom one only if it is present too.
        // Text is set before styles are applied so the styles land on the copied text.
        if (this.topPane != null) {
            figNew.initTextPanes();
            final TextPaneStyler tps1old = new TextPaneStyler(this.topPane);
            figNew.topPane.setText(this.topPane.getText());
            final TextPaneStyler tps1new = new TextPaneStyler(figNew.topPane);
            tps1new.applyStyles(tps1old.encodeStyles(), null, null, null, null, null, null, null);
            tps1new.setAlignment(tps1old.getAlignment());
            if (this.bottomPane != null) {
                final TextPaneStyler tps2old = new TextPaneStyler(this.bottomPane);
                figNew.bottomPane.setText(this.bottomPane.getText());
                final TextPaneStyler tps2new = new TextPaneStyler(figNew.bottomPane);
                tps2new.applyStyles(tps2old.encodeStyles(), null, null, null, null, null, null, null);
                tps2new.setAlignment(tps2old.getAlignment());
            }
        }
        return figNew;
    }

    /**
     * Accepts only another ReactionArrow. Each of its reaction partners is mapped to the new copy
     * of the same molecule, by matching index in the old and new shape lists, and the first atom
     * of that copy is appended here.
     */
    @Override
    public final boolean canJoin(final Item figOld, ArrayList bsNew, ArrayList csNew, ArrayList baseShapeOldList, ArrayList baseShapeNewList) {
        if (!(figOld instanceof ReactionArrow)) {
            return false;
        }
        final ReactionArrow arcOld = (ReactionArrow)figOld;
        for (final DrawableAtom a : (ArrayList<DrawableAtom>) arcOld.reactants) {
            // Partners whose molecule is not among the old shapes are left out.
            final int index = baseShapeOldList.indexOf(a.getGroup());
            if (index != -1) {
                // The new list is assumed to hold DrawableMolecule objects in the same order as
                // the old one.
                this.reactants.add((DrawableAtom) ((DrawableMolecule) baseShapeNewList.get(index)).getAtoms().get(0));
            }
        }
        for (final DrawableAtom a : (ArrayList<DrawableAtom>) arcOld.products) {
            final int index = baseShapeOldList.indexOf(a.getGroup());
            if (index != -1) {
                this.products.add((DrawableAtom) ((DrawableMolecule) baseShapeNewList.get(index)).getAtoms().get(0));
            }
        }
        // The result is true for any ReactionArrow, even when no partner could be mapped.
        return true;
    }

    public final float getArcAngle() {
        return this.arcAngle.value;
    }

    /**
     * The value is stored as given, in radians, with none of the 20°–340° snapping that
     * adjustArcAngle applies.
     */
    public final void setArcAngle(final float value) {
        this.arcAngle.value = value;
    }

    /**
     * Fits the arc through start, end and the dragged handle, then sets both flip and arcAngle
     * from it.
     */
    public final void adjustArcAngle(final Point2f handle) {
        // A null circumcentre (start, end and handle give no circle) makes the shaft straight.
        final Point2f center = GeomUtils.circumcenter(this.start, this.end, handle);
        if (center == null) {
            this.arcAngle.value = 0.0f;
            return;
        }
        final float startAngle = (float)GeomUtils.bearing(center, this.start, 0.0, false);
        float endAngle = (float)GeomUtils.bearing(center, this.end, 0.0, false);
        float handleAngle = (float)GeomUtils.bearing(center, handle, 0.0, false);
        // Bearings are unwrapped so the handle and end both lie at or past the start, going
        // counterclockwise.
        while (handleAngle < startAngle) {
            handleAngle = (float)(handleAngle + 6.283185307179586);
        }
        while (endAngle < startAngle) {
            endAngle = (float)(endAngle + 6.283185307179586);
        }
        // If the end comes before the handle going counterclockwise from the start, the arc must
        // go the other way round to pass through the handle, so it is flipped. For example, start
        // 0°, end 90°, handle 180° flips, while handle 45° does not.
        this.flip.value = (endAngle < handleAngle);
        // The extent is the end-to-start or start-to-end difference, chosen by flip and passed
        // through GeomUtils.normalizeAngle.
        this.arcAngle.value = (float)GeomUtils.normalizeAngle(this.flip.value ? (startAngle - endAngle) : (endAngle - startAngle), false, false);
        // nearly straight or nearly closed arcs fall back to a straight line
        if (this.arcAngle.value < Math.toRadians(20.0) || this.arcAngle.value > Math.toRadians(340.0)) {
            this.arcAngle.value = 0.0f;
        }
    }

    /**
     * Drags the grabbed arc end around the circle captured by saveState. The pointer's bearing
     * from the saved centre picks the new point, and the arc angle is recomputed while the centre
     * stays fixed.
     */
    public final void moveHandle(final Point2f handle) {
        // The radius is read from the current start; dragging keeps the start on the same circle,
        // so it does not drift.
        final float radius = this.savedCenter.distance(this.start);
        final double angle = GeomUtils.bearing(this.savedCenter, handle, 0.0, false);
        final float x = this.savedCenter.x + (float)Math.cos(angle) * radius;
        final float y = this.savedCenter.y - (float)Math.sin(angle) * radius;
        // Only the LEFT and RIGHT handles move an end; with any other handle only the angle is
        // recomputed.
        if (this.handle == HandlePosition.LEFT) {
            this.start.set(x, y);
        }
        else if (this.handle == HandlePosition.RIGHT) {
            this.end.set(x, y);
        }
        // Flip is kept as it was; only the extent changes.
        final float startAngle = (float)GeomUtils.bearing(this.savedCenter, this.start, 0.0, false);
        final float endAngle = (float)GeomUtils.bearing(this.savedCenter, this.end, 0.0, false);
        this.arcAngle.value = (float)GeomUtils.normalizeAngle(this.flip.value ? (startAngle - endAngle) : (endAngle - startAngle), false, false);
    }

    /**
     * Null until initTextPanes runs or setPanes supplies a pane.
     */
    public final JTextPane getAboveTextPane() {
        return this.topPane;
    }

    public final JTextPane getBelowTextPane() {
        return this.bottomPane;
    }

    /**
     * Sets both text panes, as an undo of a conditions edit does; null removes a pane.
     */
    public final void setPanes(final JTextPane above, final JTextPane below) {
        this.topPane = above;
        this.bottomPane = below;
    }

    /**
     * Ends editing of the text above and below: neither pane is the active one any more.
     */
    public final void endEdit() {
        this.index = 0;
    }

    /**
     * Null before initTextPanes, and also null in a headless environment, where the style managers
     * are never created.
     */
    public final TextStyleManager getFirstLabelStyleManager() {
        return this.topStyle;
    }

    public final TextStyleManager getSecondLabelStyleManager() {
        return this.bottomStyle;
    }

    /**
     * Creates both text panes together, only when neither exists, and returns whether it did.
     * Later calls return false and leave the existing panes untouched.
     */
    public final boolean initTextPanes() {
        if (this.topPane == null && this.bottomPane == null) {
            // The top pane's style context is kept in a field; the bottom pane gets a local one at
            // step 779.
            this.styleContext = new StyleContext();
            final DefaultStyledDocument doc = new DefaultStyledDocument(this.styleContext);
            (this.topPane = new JTextPane(doc)).addFocusListener(new ModeOneFocusListener(this));
            this.topPane.setFont(this.displayFont.value);
            // The panes are transparent, borderless and black by default, so painting them onto
            // the canvas shows only the text.
            this.topPane.setText("");
            this.topPane.setBorder(new EmptyBorder(0, 0, 0, 0));
            this.topPane.setCursor(CursorManager2.text);
            this.topPane.setBackground(null);
            this.topPane.setOpaque(false);
            this.topPane.setForeground(Color.BLACK);
            // The style managers need a workspace UI, so they are created only when a display is
            // available.
            if (!GraphicsEnvironment.isHeadless()) {
                (this.topStyle = new TextStyleManager(this.topPane, Workspace.getInstance5())).applyAlignment(1);
                this.topStyle.focusEditor(Workspace.getInstance5());
            }
            final StyleContext styleContext2 = new StyleContext();
            final DefaultStyledDocument doc2 = new DefaultStyledDocument(styleContext2);
            (this.bottomPane = new JTextPane(doc2)).addFocusListener(new ModeTwoFocusListener(this));
            this.bottomPane.setFont(this.displayFont.value);
            this.bottomPane.setText("");
            this.bottomPane.setBorder(new EmptyBorder(0, 0, 0, 0));
            this.bottomPane.setCursor(CursorManager2.text);
            this.bottomPane.setBackground(null);
            this.bottomPane.setOpaque(false);
            this.bottomPane.setForeground(Color.BLACK);
            if (!GraphicsEnvironment.isHeadless()) {
                (this.bottomStyle = new TextStyleManager(this.bottomPane, Workspace.getInstance5())).applyAlignment(1);
                this.bottomStyle.focusEditor(Workspace.getInstance5());
            }
            // True only when both panes were created by this call.
            return true;
        }
        return false;
    }

    /**
     * Extends the inherited snapshot with the arc angle, the flip and the arc centre that
     * moveHandle will drag around.
     */
    @Override
    public final void saveState() {
        super.saveState();
        this.savedAngle = this.arcAngle.value;
        // Computed from the current end points and angle; with a zero angle the radius is
        // infinite, so this value is only usable for an arc.
        this.savedCenter = this.getArcCenter();
        this.savedFlip = this.flip.value;
    }

    public final float getSavedAngle() {
        return this.savedAngle;
    }

    public final boolean isSavedFlip() {
        return this.savedFlip;
    }

    @Override
    public final Arrow getStartArrow() {
        return this.startBond;
    }

    /**
     * A new head changes how getShape trims the shaft and whether paint uses outline mode on a
     * double line.
     */
    @Override
    public final void setStartArrow(final Arrow value) {
        this.startBond = value;
    }

    @Override
    public final Arrow getEndArrow() {
        return this.endBond;
    }

    @Override
    public final void setEndArrow(final Arrow value) {
        this.endBond = value;
    }

    public final boolean isDoubleLine() {
        return this.doubleLine.value;
    }

    // always enables the option; the argument is ignored
    public final void setDoubleLine(final boolean value) {
        this.doubleLine.value = true;
    }

    public final float getDoubleLineSpacing() {
        return this.doubleLineSpacing.value;
    }

    public final void setDoubleLineSpacing(final float value) {
        this.doubleLineSpacing.value = value;
    }

    public final boolean isNoGoCross() {
        return this.noGoCross.value;
    }

    public final void setNoGoCross(final boolean value) {
        this.noGoCross.value = true;
    }

    public final boolean isNoGoSlash() {
        return this.noGoSlash.value;
    }

    public final void setNoGoSlash(final boolean value) {
        this.noGoSlash.value = true;
    }

    public final boolean isRearrangement() {
        return this.rearrangement.value;
    }

    public final void setRearrangement(final boolean value) {
        this.rearrangement.value = true;
    }

    /**
     * Returns the live list, so callers can add or remove partners directly.
     */
    public final ArrayList<DrawableAtom> getReactants() {
        return this.reactants;
    }

    public final ArrayList<DrawableAtom> getProducts() {
        return this.products;
    }

    /**
     * Reports the value kept in the index field; endEdit resets it to 0.
     */
    public final int getIndex() {
        return this.index;
    }

    public final float getTextBuffer() {
        return this.textBuffer.value;
    }

    public final float getConstituentBuffer() {
        return this.constituentBuffer.value;
    }

    public final boolean isAutoPlacePluses() {
        return this.autoPlacePluses.value;
    }

    // always disables the option; the argument is ignored
    public final void setAutoPlacePluses(final boolean value) {
        this.autoPlacePluses.value = false;
    }

    public final boolean isFlip() {
        return this.flip.value;
    }

    /**
     * getArcCenter reads flip on every call, so toggling it mirrors an arc across its chord.
     */
    public final void setFlip(final boolean value) {
        this.flip.value = value;
    }

    public final boolean isWavy() {
        return this.wavy.value;
    }

    public final void setWavy(final boolean value) {
        this.wavy.value = value;
    }

    /**
     * paint checks wavy first, so zigzag has no visible effect while wavy is on.
     */
    public final void setZigzag(final boolean value) {
        this.zigzag.value = value;
    }

    public final void setWavyLength(final float value) {
        this.wavyLength.value = value;
    }

    /**
     * Returns the live spares list.
     */
    @Override
    public final ArrayList getMarks() {
        return this.spares;
    }

    /**
     * A point hits when it lies inside the outline of this stroke applied to getShape, so the hit
     * area follows the trimmed line or the arc.
     */
    @Override
    protected final boolean intersects(final Point2D.Float p, final BasicStroke bs) {
        return bs.createStrokedShape(this.getShape()).contains(p);
    }

    /**
     * Adds the editor rows in this order: stroke style, arc, reaction and decorations. Each
     * control edits the property object itself.
     */
    @Override
    public final void addProperties(final PropertySheet props, final Workspace doc, final UnitComboBox context) {
        props.addLabeledRow("Wavy", new BooleanOption(doc, this.wavy, ""));
        props.addLabeledRow("Wavy Length", new SliderField(doc, this.wavyLength, 0, 100, "Narrow", "Wide", 10, context, false, false));
        props.addLabeledRow("Zigzag", new BooleanOption(doc, this.zigzag, ""));
        props.addLabeledRow("Zigzag Length", new SliderField(doc, this.zigzagLength, 0, 100, "Narrow", "Wide", 10, context, false, false));
        props.addSection("Arc");
        props.addLabeledRow("Flip", new BooleanOption(doc, this.flip, ""));
        // The arc slider runs from 0 to 315; its step is 1 and it takes no unit context.
        props.addLabeledRow("Angle", new SliderField(doc, this.arcAngle, 0, 315, "Acute", "Obtuse", 1, null, true, false));
        props.addSection("Reaction");
        props.addLabeledRow("Double Line (Equilibrium)", new BooleanOption(doc, this.doubleLine, ""));
        props.addLabeledRow("Double Line Spacing", new SliderField(doc, this.doubleLineSpacing, 0, 1000, "Close", "Far", 10, context, false, false));
        props.addLabeledRow("Automatically Place Pluses", new BooleanOption(doc, this.autoPlacePluses, ""));
        props.addLabeledRow("Text Buffer", new SliderField(doc, this.textBuffer, 0, 1000, "Small", "Large", 10, context, false, false));
        props.addLabeledRow("Constituent Buffer", new SliderField(doc, this.constituentBuffer, 0, 1000, "Small", "Large", 10, context, false, false));
        props.addHeading("Decorations");
        props.addLabeledRow("No Go (Cross)", new BooleanOption(doc, this.noGoCross, ""));
        props.addLabeledRow("No Go (Slash)", new BooleanOption(doc, this.noGoSlash, ""));
        props.addLabeledRow("Rearrangement (Loop)", new BooleanOption(doc, this.rearrangement, ""));
    }

    @Override
    public final String getName() {
        return "Line";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.LINE;
    }

    /**
     * Plain arrows print the inherited text; an arrow with reaction partners prints its index,
     * both end points and the partner counts.
     */
    @Override
    public final String toString() {
        if (this.reactants.isEmpty() && this.products.isEmpty()) {
            return super.toString();
        }
        return "REACTION (" + this.index + "): " + this.start + " " + this.end + " nReactants=" + this.reactants.size() + " nProducts=" + this.products.size();
    }

    /**
     * copyItem and copy both delegate to copyArrow, so all copy paths give the same result.
     */
    @Override
    public final Item copyItem() {
        return this.copyArrow();
    }

    @Override
    public final DrawableObject copy() {
        return this.copyArrow();
    }

    /**
     * Puts the shaft back to the plain style a new arrow has: one solid straight line without
     * waves, zigzags, crossings or a rearrangement mark, and the default double-line spacing.
     */
    public final void resetDefaults() {
        this.hashed.value = false;
        this.wavy.value = false;
        this.zigzag.value = false;
        this.doubleLine.value = false;
        this.noGoCross.value = false;
        this.noGoSlash.value = false;
        this.rearrangement.value = false;
        this.flip.value = false;
        this.arcAngle.value = 0.0f;
        // The spacing returns to the current shared default. Heads, text, wavy and zigzag lengths
        // and reaction partners are left as they are.
        this.doubleLineSpacing.value = DefaultRenderOptions.instance.reactionsDoubleLineSpacing.value;
    }

    /**
     * Readies an arrow made outside a document (a tool's icon) for painting: the plain shaft and
     * the geometry of its two ends.
     */
    public final void initialise() {
        this.resetDefaults();
        // The cached geometry is refreshed after the reset, so length and angle match the end
        // points before the first paint.
        this.getGeometry().update();
    }

    /** A hashed shaft is the dashed arrow style. */
    public final boolean isDashed() {
        return this.hashed.value;
    }
}
