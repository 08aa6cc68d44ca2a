package unnamed;

import java.awt.geom.Area;

/**
 * Cached geometry for one bond. Fields are refreshed by update() and read directly by callers.
 */
public final class BondGeometry extends LineBoundsBase {
    private final DrawableBond source;
    public float length;
    public float dx;
    public float dy;
    public float midX;
    public float midY;
    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public float offset;
    public float startGap;
    public float endGap;
    public double angle;
    public double normalAngle;
    public boolean reversed;
    public DrawableAtom startNode;
    public DrawableAtom endNode;
    public Area outline;
    /** The area the bond is clipped to when drawn (labels cut out), or null. */
    public Area clipArea;
    /** Set while drawing when the double bond lines are centered on the bond axis. */
    public boolean centered;
    /** Middle of the inner line of a double bond, once drawn. */
    public float innerMidX;
    public float innerMidY;
    /** Start of the inner line of a double bond, once drawn; -1 before. */
    public float innerStartX = -1.0f;
    public float innerStartY = -1.0f;

    public BondGeometry(final DrawableBond source) {
        this.source = source;
    }

    public final void update() {
        // When the bond is flipped, start and end are swapped here, so every derived field follows
        // the drawn direction.
        if (source.isFlipped()) {
            startNode = source.getEnd();
            endNode = source.getStart();
        } else {
            startNode = source.getStart();
            endNode = source.getEnd();
        }

        startX = startNode.getLocation().x;
        startY = startNode.getLocation().y;
        endX = endNode.getLocation().x;
        endY = endNode.getLocation().y;
        midX = (startX + endX) / 2;
        midY = (startY + endY) / 2;
        angle = GeomUtils.angleOf(startX, startY, endX, endY, 0, false);
        length = (float) GeomUtils.distance2(startX, startY, endX, endY);
        // Adds a quarter turn and wraps modulo a full turn. A negative angle stays negative, since
        // Java's % keeps the sign.
        normalAngle = (angle + 1.5707963267948966) % 6.283185307179586;
        dx = endX - startX;
        dy = endY - startY;
        // -1 marks the gaps as not yet computed.
        startGap = -1;
        endGap = -1;
    }

    public final float computeLength() {
        return (float) GeomUtils.distance2(startX, startY, endX, endY);
    }

    /** The length of the drawn line: the bond length without the gaps left at labelled ends. */
    public final float drawnLength() {
        return computeLength() - Math.max(startGap, 0) - Math.max(endGap, 0);
    }
}
