/*
 * Sorts StereoProjectionBase keys by the Integer counts a map holds for them, highest count first.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

/**
 * comparator testing the values (int) associated with a hashmap's keys
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CountComparator implements Comparator {

    // Held by reference, so changes to the map after construction affect later comparisons.
    private HashMap counts;

    CountComparator(HashMap counts) {
        this.counts = counts;
    }

    @Override
    public final int compare(Object t0, Object t1) {
        StereoProjectionBase v0 = (StereoProjectionBase) t0;
        StereoProjectionBase v1 = (StereoProjectionBase) t1;
        // v1 minus v0 gives descending order: counts 5 and 2 return -3, putting the key with 5
        // first; every compared key needs a non-null count, or unboxing throws
        // NullPointerException.
        return (Integer) counts.get(v1) - (Integer) counts.get(v0);
    }

}
