/*
 * Orders pixel regions top to bottom by their minimum y.
 */
package unnamed;

import java.util.Comparator;

final class SegmentHeightComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((PixelRegion)arg0).getMinY() - ((PixelRegion)arg1).getMinY();
    }
}
