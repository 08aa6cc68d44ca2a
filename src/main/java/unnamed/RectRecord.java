/*
 * Four-value record holding left, top, right and bottom in that order.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

public final class RectRecord extends RecordNode {
    public RectRecord() {
        super(new int[]{4, 4, 4, 4});
    }

    public RectRecord(int left, int top, int right, int bottom) {
        this();
        addValue(left);
        addValue(top);
        addValue(right);
        addValue(bottom);
    }

    /**
     * Takes the min and max corners rather than width and height: x 1.4 with width 2 gives left 1
     * and right 3 (3.4 rounded).
     */
    public RectRecord(Rectangle2D rect) {
        this();
        addValue((int) Math.round(rect.getMinX()));
        addValue((int) Math.round(rect.getMinY()));
        addValue((int) Math.round(rect.getMaxX()));
        addValue((int) Math.round(rect.getMaxY()));
    }
}
