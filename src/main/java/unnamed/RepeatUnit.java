package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * A GraphicObject representing a repeat unit, bracketed by two Bonds which
 * it overlays in the drawing, which indicates some repeating pattern.
 */
public class RepeatUnit extends SelectableShape {
    private FloatProperty lipWidth, height, bondBuffer;
    private IntSetting style;
    private BooleanSetting encloseShortestPath;
    /**
     * Atoms reachable from both bounding bonds without crossing either; empty when the bonds lie
     * in different molecules or unrelated rings.
     */
    private final ArrayList<DrawableAtom> commonRings= new ArrayList<>();
    /**
     * Filled only when commonRings is not empty.
     */
    private final ArrayList<Atom> pathNodes = new ArrayList<>();
    /**
     * The four arm tips, first arm then second, refreshed on each getShape call.
     */
    private final ArrayList<Point2f> outlinePoints = new ArrayList<>(4);
    private DrawableBond firstBond, secondBond;
    private String label;
    private Point2f labelPosition;
    private boolean inSameRing, reversed;
    
    /**
     * Create a new Bracket.
     *
     * @param firstBond the Bond at one end of this repeat unit
     * @param secondBond the Bond at the other end of this repeat unit
     */
    public RepeatUnit(final DrawableBond firstBond, final DrawableBond secondBond) {
        super(GraphicType.REPEAT_UNIT);
        this.firstBond = firstBond;
        this.secondBond = secondBond;
        // Each setting starts from its render default and is registered in items next to the
        // inherited settings.
        lipWidth = DefaultRenderOptions.instance.renderDynamicBracketLipWidth.copy();
        items.add(lipWidth);
        height = DefaultRenderOptions.instance.renderDynamicBracketHeight.copy();
        items.add(height);
        bondBuffer = DefaultRenderOptions.instance.renderDynamicBracketBondBuffer.copy();
        items.add(bondBuffer);
        style = DefaultRenderOptions.instance.renderRepeatUnitBracketStyle.copy();
        items.add(style);
        encloseShortestPath = DefaultRenderOptions.instance.renderRepeatUnitEncloseShortestPath.copy();
        items.add(encloseShortestPath);
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final void paint(final Graphics2D g) {
        // Nothing is drawn when a bond is missing, both arms would sit on the same bond, or there
        // is no border color.
        if (firstBond != null && secondBond != null && firstBond != secondBond && borderColor.value != null) {
            g.setStroke(createDefaultStroke());
            g.setColor(borderColor.value);
            g.draw(getShape());
            // getShape, called just above, has set labelPosition, so it is not null here.
            if (label != null && !commonRings.isEmpty()) {
                if (displayFont.value != null) {
                    g.setFont(displayFont.value);
                    g.drawString(label, labelPosition.x, labelPosition.y);
                }
            }
        }
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final void paintHighlight(final Graphics2D g) {
        super.paintHighlight(g);
        // Only the first arm is measured, so the overlay box covers that arm alone.
        if (!options.value && !tags.isEmpty()) {
            final GeneralPath outline = new GeneralPath();
            computeEndpoints(firstBond, secondBond, outline);
            final Rectangle2D bounds = outline.getBounds2D();
            drawOverlay(g, bounds);
        }
    }
    
    /**
     * Construct the path representing this bracket and return a pair of edge
     * points describing the width of one side.
     *
     * @param firstBond the Bond at which this arm of the bracket is placed
     * @param secondBond the Bond at the other end of the repeat unit
     * @param path the GeneralPath object in which to save the path representing
     * this bracket
     * @return an array containing two Point2f objects, representing the ends of
     * one arm of the bracket
     */
    private Point2f[] computeEndpoints(final DrawableBond firstBond, final DrawableBond secondBond, final GeneralPath path) {
        Point2f[] endpoints = new Point2f[2];
        // The arm is anchored at the firstBond atom that lies inside the repeat unit; with no
        // common ring atoms, the atom nearer to secondBond is used instead.
        DrawableAtom start = (commonRings.isEmpty() ?
                firstBond.getStart().getLocation().distance(secondBond.getPosition()) < firstBond.getEnd().getLocation().distance(secondBond.getPosition()) ?
                firstBond.getStart() : firstBond.getEnd() :
                commonRings.contains(firstBond.getStart()) ? firstBond.getStart() : firstBond.getEnd());
        // The arm is placed buffer units from start toward this atom.
        Atom end = firstBond.getOtherAtom(start);
        // angle runs along the bond from start to end; buffAngle is perpendicular to it, the
        // direction the arm spreads.
        double angle = GeomUtils.angleOf(start.getLocation().x, start.getLocation().y, end.getLocation().x, end.getLocation().y, 0, false), buffAngle = angle + Math.PI / 2;
        // The offset along the bond is a fraction of its length: the bondBuffer setting applies
        // only when more than one common atom exists, otherwise halfway, so a 40-unit bond gives a
        // buffer of 20.
        float buffer = firstBond.getLength2D() * (commonRings.size() > 1 ? bondBuffer.value : 0.5f);
        float spread = height.value;
        // When enclosing the shortest path, the arm sits at the bond midpoint and its height is
        // fitted to the path atoms, so label avoidance below is skipped.
        boolean contained = encloseShortestPath.value && !pathNodes.isEmpty();
        if (contained) {
            buffer = firstBond.getLength2D() * 0.5f;
        } else {
            if (start.isLabelVisible()) {
                Rectangle2D.Float startBounds = new Rectangle2D.Float();
                ArrayList<Rectangle2D> labelRects = start.getHighlight().getBounds();
                // A visible label must supply at least one rectangle.
                startBounds.setFrame(labelRects.get(0));
                for (int r = 1; r < labelRects.size(); r++) {
                    startBounds.add(labelRects.get(r));
                }
                // The label box is padded by 5 units on every side so the bracket keeps clear of
                // the glyphs.
                startBounds.setFrame(startBounds.getMinX() - 5, startBounds.getMinY() - 5, startBounds.getWidth() + 10, startBounds.getHeight() + 10);
                Shape labelBounds = startBounds;
                // A rotated label is turned about the atom location before testing, so the overlap
                // check follows the drawn text.
                if (start.getTextRotation() != 0) {
                    Area rotatedBounds = new Area(startBounds);
                    rotatedBounds.transform(AffineTransform.getRotateInstance(start.getTextRotation(), start.getLocation().x, start.getLocation().y));
                    labelBounds = rotatedBounds;
                }
                final float maxIntersectionDistance = GeomUtils.maxIntersectionDistance(firstBond.getLine(), labelBounds, firstBond.getStart() == start);
                // The arm is pushed 10% past the furthest point where the bond line leaves the
                // label box.
                if (maxIntersectionDistance * 1.1 > buffer) {
                    buffer = maxIntersectionDistance * 1.1f;
                }
                final double linePointX = start.getLocation().x + buffer * Math.cos(angle);
                final double linePointY = start.getLocation().y - buffer * Math.sin(angle);
                final double halfSpreadX = spread / 2 * Math.cos(buffAngle);
                final double halfSpreadY = spread / 2 * Math.sin(buffAngle);
                // If either tip of the arm would still fall inside the label, the buffer jumps to
                // 80% of the bond length.
                if (labelBounds.contains((float) (linePointX + halfSpreadX), (float) (linePointY - halfSpreadY))
                        || labelBounds.contains((float) (linePointX - halfSpreadX), (float) (linePointY + halfSpreadY))) {
                    buffer = firstBond.getLength2D() * 0.8f;
                }
            }
        }
        // The y terms are subtracted because the angle is measured with y growing upward while
        // screen y grows downward.
        double linePointX = start.getLocation().x + buffer * Math.cos(angle);
        double linePointY = start.getLocation().y - buffer * Math.sin(angle);
        if (contained) {
            // The center is the middle of the two bond midpoints: midpoints (0,0) and (40,0) give
            // (20,0).
            final Point2f midpointA = firstBond.getMidpoint(), midpointB = secondBond.getMidpoint();
            final Point2f centerMidpoint = new Point2f(midpointA);
            centerMidpoint.add(midpointB);
            centerMidpoint.scale(0.5f);
            // In enclose mode the arms run perpendicular to the line joining the two bond
            // midpoints instead of along firstBond.
            angle = GeomUtils.angleOf(midpointB.x, midpointB.y, midpointA.x, midpointA.y, 0, false);
            buffAngle = angle + Math.PI / 2;
            // pathNodes is non-empty in this branch, so both bounds become finite.
            float minY = Float.POSITIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
            for (final Atom atom : pathNodes) {
                final double xDist = GeomUtils.distance2(atom.getLocation().x, atom.getLocation().y, centerMidpoint.x, centerMidpoint.y);
                // Each path atom is projected onto the axis perpendicular to the midpoint line;
                // yPoint is its signed offset from the center, and minY and maxY bound the
                // offsets.
                final double aDist = angle - GeomUtils.angleOf(centerMidpoint.x, centerMidpoint.y, atom.getLocation().x, atom.getLocation().y, 0, false);
                final float yPoint = centerMidpoint.y - (float) (xDist * Math.sin(aDist));
                minY = Math.min(minY, yPoint);
                maxY = Math.max(maxY, yPoint);
            }
            // A fixed margin of 20 units, half on each side, keeps the arm ends beyond the
            // outermost path atoms.
            final float midSpread = 20;
            minY -= midSpread * 0.5f;
            maxY += midSpread * 0.5f;
            // The arm is shifted sideways so it is centered on the span of path atoms rather than
            // on the bond; for minY 90 and maxY 130 around a center of 100, it moves 10 units.
            final float midBuffer = (maxY + minY) * 0.5f - centerMidpoint.y;
            linePointX += midBuffer * Math.cos(buffAngle);
            linePointY -= midBuffer * Math.sin(buffAngle);
            // The spread includes the 20-unit margin: path atoms spanning 40 units give an arm 60
            // long.
            spread = maxY - minY;
        }
        final double halfSpreadX = spread / 2 * Math.cos(buffAngle);
        final double halfSpreadY = spread / 2 * Math.sin(buffAngle);
        // The upper and lower points are the tips of the arm; the inner points sit lipWidth back
        // toward the start atom, forming the lips.
        final float upperX = (float) (linePointX + halfSpreadX), upperY = (float) (linePointY - halfSpreadY),
                lowerX = (float) (linePointX - halfSpreadX), lowerY = (float) (linePointY + halfSpreadY),
                minTotal = lipWidth.value,
                upperInnerX = (float) (upperX - (minTotal * Math.cos(angle))),
                upperInnerY = (float) (upperY + (minTotal * Math.sin(angle))),
                lowerInnerX = (float) (lowerX - (minTotal * Math.cos(angle))),
                lowerInnerY = (float) (lowerY + (minTotal * Math.sin(angle)));
        // A style value outside 0 to 3 adds nothing to the path but still returns the endpoints.
        switch (style.value) {
            case 0: { // brackets
                path.moveTo(upperInnerX, upperInnerY);
                path.lineTo(upperX, upperY);
                path.lineTo(lowerX, lowerY);
                path.lineTo(lowerInnerX, lowerInnerY);
                break;
            }
            
            case 1: { // parentheses
                path.moveTo(upperInnerX, upperInnerY);
                // The control point is pushed lipWidth past the arm center along the bond, away
                // from start, so the curve bows outward.
                path.quadTo((upperX + lowerX) / 2 + lipWidth.value * Math.cos(angle), (upperY + lowerY) / 2 - lipWidth.value * Math.sin(angle), lowerInnerX, lowerInnerY);
                break;
            }
            
            case 2: { // curly brackets
                // cx and cy are half the lip width, resolved along the arm direction, and are used
                // to bend the curly brace toward its middle point.
                final float cx = lipWidth.value / 2 * (float) Math.cos(buffAngle), cy = lipWidth.value / 2 * (float) Math.sin(buffAngle);
                float valleyX = (upperX + lowerX) / 2 - cy, valleyY = (upperY + lowerY) / 2 - cx;
                path.moveTo(upperInnerX, upperInnerY);
                path.quadTo(upperX - cy, upperY - cx,
                        valleyX + cx, valleyY - cy);
                path.quadTo(valleyX, valleyY,
                        valleyX + cy, valleyY + cx);
                path.quadTo(valleyX, valleyY,
                        valleyX - cx, valleyY + cy);
                path.quadTo(lowerX - cy, lowerY - cx,
                        lowerInnerX, lowerInnerY);
                break;
            }
            
            case 3: { // angle brackets
                path.moveTo(upperInnerX, upperInnerY);
                // The point of the angle bracket sits at the middle of the tip line.
                path.lineTo((upperX + lowerX) / 2, (upperY + lowerY) / 2);
                path.lineTo(lowerInnerX, lowerInnerY);
                break;
            }
        }
        // The tips are returned, not the inner lip points.
        endpoints[0] = new Point2f(upperX, upperY);
        endpoints[1] = new Point2f(lowerX, lowerY);
        return endpoints;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final Shape getShape() {
        // Each call builds a new path and, as a side effect, refreshes outlinePoints and
        // labelPosition.
        final GeneralPath path = new GeneralPath();
        // Both arms are appended to one path; the second call swaps the bonds so its arm is
        // anchored relative to the first bond.
        final Point2f[] firstEndpoints = computeEndpoints(firstBond, secondBond, path), secondEndpoints = computeEndpoints(secondBond, firstBond, path);
        outlinePoints.clear();
        outlinePoints.add(firstEndpoints[0]);
        outlinePoints.add(firstEndpoints[1]);
        outlinePoints.add(secondEndpoints[0]);
        outlinePoints.add(secondEndpoints[1]);
        // The label goes on the arm whose bond lies further right, at the tip that is more than 10
        // units further right, or the other tip otherwise.
        if (firstBond.getPosition().x > secondBond.getPosition().x) {
            // The 10-unit margin means a nearly vertical arm, tips within 10 units in x, takes the
            // second tip.
            if (firstEndpoints[0].x > firstEndpoints[1].x + 10) {
                labelPosition = firstEndpoints[0];
            } else {
                labelPosition = firstEndpoints[1];
            }
        } else {
            if (secondEndpoints[0].x > secondEndpoints[1].x + 10) {
                labelPosition = secondEndpoints[0];
            } else {
                labelPosition = secondEndpoints[1];
            }
        }
        // labelPosition refers to an endpoint object created anew on each call, so offsetting it
        // in place does not alter outlinePoints entries from earlier calls.
        if (displayFont.value != null) {
            // The label sits a third of the font size right and half down: a 12-point font moves
            // it 4 right and 6 down.
            labelPosition.x += displayFont.value.getSize2D() / 3;
            labelPosition.y += displayFont.value.getSize2D() / 2;
        }
        return path;
    }
    
    /**
     * @return a copy of this repeat unit
     */
    public final RepeatUnit copyRepeatUnit() {
        // The copy keeps the same bond objects and starts with empty commonRings and pathNodes
        // until updateCommonRings runs.
        RepeatUnit g = new RepeatUnit(firstBond, secondBond);
        g.label = label;
        g.reversed = reversed;
        super.copyStateTo(g);
        return g;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final boolean canJoin(final Item o, final ArrayList ownedBonds, final ArrayList otherBonds, final ArrayList toConsume, final ArrayList toRemove) {
        if (!(o instanceof RepeatUnit)) {
            return false;
        }
        RepeatUnit g = (RepeatUnit) o;
        RepeatUnit theirRepeatUnit = g;
        // The ids are read before the bonds are cleared, so they survive even when o is this unit.
        String firstId = getCopyId(theirRepeatUnit.firstBond), secondId = getCopyId(theirRepeatUnit.secondBond);
        // Both bonds are cleared first, so a failed join leaves this bracket with null bonds and a
        // false result.
        firstBond = null;
        secondBond = null;
        // A later bond with the same id overwrites an earlier match, so the last one wins.
        for (DrawableBond p : (ArrayList<DrawableBond>) otherBonds) {
            final String bondId = getCopyId(p);
            // Bonds are matched by copy identifier; a bond that carries no identifier cannot be
            // matched.
            if (firstId != null && firstId.equals(bondId)) {
                firstBond = p;
            }
            if (secondId != null && secondId.equals(bondId)) {
                secondBond = p;
            }
        }
        return firstBond != null && secondBond != null;
    }
    
    /**
     * Find the copy identifier stored in a Bond's properties, if any.
     *
     * @param b the Bond to look up
     * @return the copy identifier of b, or null if none is stored
     */
    private static String getCopyId(final DrawableBond b) {
        if (b == null) {
            return null;
        }
        // The copier identifier takes precedence over the molecule identifier when both are
        // present.
        if (b.getProperties().containsKey("COPY_ID_COPIER")) {
            return (String) b.getProperties().get("COPY_ID_COPIER");
        } else if (b.getProperties().containsKey("COPY_ID_MOL")) {
            return (String) b.getProperties().get("COPY_ID_MOL");
        } else {
            return null;
        }
    }
    
    /**
     * Recompute which Atoms of the Molecule can reach both Bonds which border
     * this repeat unit, and the path between the two Bonds.
     */
    public final void updateCommonRings() {
        // The lists are cleared before the guards, so a unit that fails them keeps no stale
        // results.
        commonRings.clear();
        pathNodes.clear();
        if (firstBond == null || secondBond == null || firstBond.getStart() == null || secondBond.getStart() == null) {
            return;
        }
        final DrawableMolecule mol = firstBond.getStart().getGroup();
        // Bonds in different molecules never share atoms, so the lists stay empty.
        if (mol == null || mol != secondBond.getStart().getGroup()) {
            return;
        }
        // Only bonds that each lie in exactly one ring, and in the same ring, count as in the same
        // ring.
        final boolean inSameRing = firstBond.getRingList().size() == 1 && secondBond.getRingList().size() == 1 && firstBond.getRingList().get(0) == secondBond.getRingList().get(0);
        this.inSameRing = inSameRing;
        // Common atoms are searched only when both bonds are in the same ring or both are acyclic;
        // otherwise commonRings stays empty.
        if (inSameRing || (firstBond.getRingList().isEmpty() && secondBond.getRingList().isEmpty())) {
            // The search is repeated for every atom, and each step scans every bond of the
            // molecule.
            for (final DrawableAtom atom : mol.getAtoms()) {
                boolean firstFound = false, secondFound = false, firstEndpointFound = false;
                // Selection flags on every bond are reset before each search because they mark
                // visited bonds, which also discards any user selection.
                for (Bond k : mol.getBonds()) {
                    k.setSelected(false);
                }
                // breadth-first search from this atom, using the selection flag to mark visited bonds
                final ArrayDeque<DrawableAtom> queue = new ArrayDeque<>();
                queue.offer(atom);
                // The search stops as soon as both bounding bonds are seen, so in a ring the
                // chosen endpoint counts only if dequeued before then.
                while (!queue.isEmpty() && (!firstFound || !secondFound)) {
                    Atom curr = queue.poll();
                    // In a ring both bonds are reachable from every atom, so the side is chosen by
                    // requiring that the search also reaches the chosen firstBond atom; reversed
                    // picks the other atom.
                    if (inSameRing && ((!reversed && curr == firstBond.getStart()) || (reversed && curr == firstBond.getEnd()))) {
                        firstEndpointFound = true;
                    }
                    for (final DrawableBond k : mol.getBonds()) {
                        if (k.getStart() != curr && k.getEnd() != curr) {
                            continue;
                        }
                        // The bounding bonds are recorded but not crossed, so the search stays on
                        // one side of each.
                        if (k == firstBond) {
                            firstFound = true;
                            continue;
                        }
                        if (k == secondBond) {
                            secondFound = true;
                            continue;
                        }
                        // A bond already crossed in this search is not crossed again.
                        if (k.isSelected()) {
                            continue;
                        }
                        k.setSelected(true);
                        queue.offer((DrawableAtom) k.getOtherAtom(curr));
                    }
                }
                // An atom joins when its search meets both bonds and, in a ring, also reaches the
                // chosen endpoint.
                if (firstFound && secondFound && (!inSameRing || firstEndpointFound)) {
                    commonRings.add(atom);
                }
            }
        }
        if (!commonRings.isEmpty()) {
            // The path runs between whichever atom of each bond lies in the repeat unit.
            DrawableAtom start = firstBond.getStart();
            DrawableAtom end = secondBond.getStart();
            if (!commonRings.contains(start)) {
                start = firstBond.getEnd();
            }
            if (!commonRings.contains(end)) {
                end = secondBond.getEnd();
            }
            PathFinder finder = new PathFinder();
            // The path runs between the two inside atoms and is used only by enclose mode.
            pathNodes.addAll(finder.findPath(start, end));
        }
    }
    
    /**
     * @return a list of the Atoms in common with both Bonds which define which
     * Atoms are in the repeat unit represented by this GraphicObject
     */
    public final ArrayList<DrawableAtom> getCommonRings() {
        // The live list is returned, so callers see later recomputations and changes made through
        // it affect this unit.
        return commonRings;
    }
    
    /**
     * @return true if the meaning of the attached Bonds has been reversed for
     * this repeat unit
     */
    public final boolean isReversed() {
        return reversed;
    }
    
    /**
     * @param reversed true if the meaning of the attached Bonds has been reversed for
     * this repeat unit
     */
    public final void setReversed(final boolean reversed) {
        // Marking the molecule dirty does not recompute the rings; callers call updateCommonRings
        // afterwards, as RepeatType does.
        if (firstBond != null && firstBond.getStart() != null && firstBond.getStart().getGroup() != null) {
            firstBond.getStart().getGroup().setDirty(true);
        }
        this.reversed = reversed;
    }
    
    /**
     * @return the label to be applied
     */
    public final String getLabel() {
        return label;
    }
    
    /**
     * @param label the label to be applied
     */
    public final void setLabel(final String label) {
        // Only the molecule is marked dirty; the label shows on the next paint.
        if (firstBond != null && firstBond.getStart() != null && firstBond.getStart().getGroup() != null) {
            firstBond.getStart().getGroup().setDirty(true);
        }
        this.label = label;
    }
    
    /**
     * @return true if both Bonds lie in exactly one Ring, and it is the same Ring
     */
    public final boolean isInSameRing() {
        return inSameRing;
    }
    
    /**
     * @return the position in the document at which this repeat unit
     * was labeled
     */
    public final Point2f getLabelPosition() {
        return labelPosition;
    }

    /**
     * Compute a Point's distance from this Bracket's label position, or check
     * whether it lies on the bracket itself.
     *
     * @param point the point to check
     * @return the distance between the point and the label position if it is
     * within one font size, 0 if the point lies on the bracket, otherwise a
     * negative value
     */
    @Override
    public final double distanceTo(final Point2f point) {
        if (labelPosition != null) {
            double dist = GeomUtils.distance2(labelPosition.x, labelPosition.y, point.x, point.y);
            // The label is hit only within one font size of its position; otherwise the stroked
            // outline is tested.
            if (displayFont.value != null && dist < displayFont.value.getSize2D()) {
                return dist;
            }
        }
        // The hover distance is doubled to form a stroke width, since it extends on both sides of
        // the line, then divided by the render scale.
        if (intersects(new Point2D.Float(point.x, point.y), new BasicStroke((float) (Preferences.drawingHoverDistance.value << 1) / (float) Preferences.scaleRender.value))) {
            return 0;
        }
        // A negative result means the point hits neither the label nor the outline.
        return -1;
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final boolean intersects(Point2D.Float point, BasicStroke basicStroke) {
        // The shape is rebuilt on every test, which also refreshes labelPosition.
        return basicStroke.createStrokedShape(getShape()).contains(point);
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final void addProperties(final PropertySheet o, final Workspace b, final UnitComboBox units) {
        o.addLabeledRow("Height", new SliderField(b, height, 0, 500, "Short", "Tall", 10, units, false, false));
        o.addLabeledRow("Lip Width", new SliderField(b, lipWidth, 0, 200, "Narrow", "Wide", 10, units, false, false));
        o.addLabeledRow("Bond Buffer", new SliderField(b, bondBuffer, 0, 100, "Narrow", "Wide", 1, null, false, true));
        // The four values match the cases of the style switch in computeEndpoints.
        o.addLabeledRow("Style", new ToggleButtonGroup(b, style, new int[]{0, 1, 2, 3}, new String[] {"[ ]", "( )", "{ }", "< >"}));
        o.addLabeledRow("Enclose Shortest Path", new BooleanOption(b, encloseShortestPath, ""));
    }
    
    /**
     * @return "Repeat Unit", the human-readable name of this GraphicObject
     * type
     */
    @Override
    public final String getName2() {
        return "Repeat Unit";
    }
    
    /**
     * @return the first Bond delimiting one end of this repeat unit
     */
    public final DrawableBond getFirstBond() {
        return firstBond;
    }
    
    /**
     * @return the second Bond delimiting one end of this repeat unit
     */
    public final DrawableBond getSecondBond() {
        return secondBond;
    }

    /**
     * @return a constant that identifies the graphic object type represented by this object
     */
    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.REPEAT_UNIT;
    }
    
    /**
     * @param first the first Bond delimiting one end of this repeat unit
     */
    public final void setFirstBond(final DrawableBond first) {
        firstBond = first;
    }
    
    /**
     * @param second the second Bond delimiting one end of this repeat unit
     */
    public final void setSecondBond(final DrawableBond second) {
        secondBond = second;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final boolean isHitBy(final Workspace b) {
        // False only when both bonds are still in the document.
        if (b.getDocument().getBonds().contains(firstBond) && b.getDocument().getBonds().contains(secondBond)) {
            return false;
        }
        return true;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final Item copyItem() {
        return copyRepeatUnit();
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final DrawableObject copy() {
        return copyRepeatUnit();
    }
    

    /**
     * The structure checks that found fault with this repeat unit (the checks tag the units they
     * register); empty for a valid unit.
     */
    public final ArrayList getProblems() {
        final ArrayList problems = new ArrayList();
        // Only StereoCheck tags count; other tags are ignored.
        for (Object tag : tags) {
            if (tag instanceof StereoCheck) {
                problems.add(tag);
            }
        }
        return problems;
    }
}
