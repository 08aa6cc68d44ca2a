/*
 * Orders pixel regions by area, smallest first.
 */
package unnamed;

import java.util.Comparator;

final class SegmentLengthComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((PixelRegion)arg0).getArea() - ((PixelRegion)arg1).getArea();
    }
}
