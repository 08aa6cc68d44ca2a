package unnamed;

import javax.vecmath.Point2f;

/**
 * Change the angle of the arc. Should have an old length and a new length.
 */
public final class ArcLengthEdit extends ChangeAction {
    /**
     * Constructs this change.
     * 
     * @param p
     *            point that is moved between the old and new point, if not null
     * @param a
     *            arc whose angle is changed, if not null
     */
    public ArcLengthEdit(Workspace mw, MarkedPoint2f p, Point2f oldPoint, MarkedPoint2f newPoint, float oldLength, float newLength, ReactionArrow a) {
        super(mw);
        this.point = p;
        // Points are copied into fields this object owns, so later changes to the caller's points
        // do not affect undo; a null leaves the origin.
        if (oldPoint != null)
            this.oldPoint.set(oldPoint);
        if (newPoint != null)
            this.newPoint.set(newPoint);
        this.oldLength = oldLength;
        this.newLength = newLength;
        this.arc = a;
    }

    @Override
    public final void apply() {
        if (this.point != null)
            this.point.set(this.newPoint);
        if (this.arc != null)
            this.arc.setArcAngle(this.newLength);
    }

    @Override
    public final String describe() {
        // Lengths are stored in radians and shown in degrees, so 1.5708 appears as about 90
        // degrees.
        final StringBuilder sb = new StringBuilder("Changed arc length from ");
        sb.append("<b>").append(Helpers.numberFormatter.formatter.format(Math.toDegrees(this.oldLength))).append(UnicodeCharacter.DEGREE_SIGN);
        sb.append("</b> to <b>");
        sb.append(Helpers.numberFormatter.formatter.format(Math.toDegrees(this.newLength))).append(UnicodeCharacter.DEGREE_SIGN).append("</b>");
        return sb.toString();
    }

    @Override
    public final void revert() {
        if (this.point != null)
            this.point.set(this.oldPoint);
        if (this.arc != null)
            this.arc.setArcAngle(this.oldLength);
    }

    private final float oldLength;

    private final float newLength;

    private final Point2f oldPoint = new Point2f();

    private final Point2f newPoint = new Point2f();

    private final Point2f point;

    private final ReactionArrow arc;
}
