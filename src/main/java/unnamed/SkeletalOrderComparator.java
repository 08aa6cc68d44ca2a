/*
 * Sorts Element2 values by ascending ElementUtil priority index; getSkeletalElements uses it after
 * filtering out elements whose index is -1.
 */
package unnamed;

import java.util.Comparator;

final class SkeletalOrderComparator implements Comparator {

    public SkeletalOrderComparator() {
    }

    public final int compare(Object o0, Object t0) {
        Element2 e0 = (Element2) o0;
        Element2 e1 = (Element2) t0;
        int i0 = ElementUtil.getPriorityIndex(e0);
        int i1 = ElementUtil.getPriorityIndex(e1);
        return i0 - i1;
    }
}
