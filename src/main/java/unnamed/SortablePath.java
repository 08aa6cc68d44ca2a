/*
 * Holds one polygon's points and tracks their smallest x coordinate, so that a list of polygons
 * sorts from left to right; an empty polygon keeps positive infinity and sorts last.
 */
package unnamed;

import java.awt.geom.Point2D;
import java.util.ArrayList;

final class SortablePath extends ArrayList implements Comparable {
    private double minX;

    public SortablePath() {
        minX = Double.POSITIVE_INFINITY;
    }

    public final synchronized boolean addPoint(Point2D p) {
        minX = Math.min(minX, p.getX());
        return super.add(p);
    }

    @Override
    public final int compareTo(Object obj) {
        return Double.valueOf(minX).compareTo(((SortablePath) obj).minX);
    }

    @Override
    public final boolean add(Object p) {
        return addPoint((Point2D) p);
    }
}
