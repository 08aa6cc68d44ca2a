/*
 * Sorts Pair objects in ascending order of their first value, which must be a Float.
 */
package unnamed;

import java.util.Comparator;

final class FloatComparator implements Comparator {

    //<editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    public final int compare(Object o1, Object o2) {
        Pair p = (Pair)o1;
        Pair p1 = (Pair)o2;
        // Float.compareTo puts NaN after every other value.
        return ((Float)p.getFirst()).compareTo(((Float)p1.getFirst()));
    }
    //</editor-fold>
}
