/*
 * Two-value record holding x then y. The double and Point2D constructors round with Math.round, so
 * halves go up: 2.5 gives 3 and -2.5 gives -2.
 */
package unnamed;

import java.awt.geom.Point2D;

public final class PointRecord extends RecordNode {
    public PointRecord() {
        super(new int[]{4, 4});
    }

    public PointRecord(int x, int y) {
        this();
        addValue(x);
        addValue(y);
    }

    public PointRecord(double x, double y) {
        this((int) Math.round(x), (int) Math.round(y));
    }

    public PointRecord(Point2D point) {
        this((int) Math.round(point.getX()), (int) Math.round(point.getY()));
    }
}
