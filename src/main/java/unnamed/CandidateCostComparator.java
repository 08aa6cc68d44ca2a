/*
 * Orders float arrays ascending by their element at index 2; equal values, or a NaN on either
 * side, compare as 0.
 */
package unnamed;

import java.util.Comparator;

final class CandidateCostComparator implements Comparator {
    @Override
    public final int compare(Object val1, Object val2) {
        float[] z1;
        if ((z1 = (float[]) val1)[2] < ((float[]) val2)[2]) {
            return -1;
        } else if (z1[2] > ((float[]) val2)[2]) {
            return 1;
        }
        return 0;
    }
}
