/*
 * Orders pixel regions by height, largest first, by swapping the operands.
 */
package unnamed;

import java.util.Comparator;

final class SegmentKeyDescComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((PixelRegion)arg1).getHeight() - ((PixelRegion)arg0).getHeight();
    }
}
