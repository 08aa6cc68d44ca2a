/*
 * Orders pixel regions by height, smallest first.
 */
package unnamed;

import java.util.Comparator;

final class SegmentKeyComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((PixelRegion)arg0).getHeight() - ((PixelRegion)arg1).getHeight();
    }
}
