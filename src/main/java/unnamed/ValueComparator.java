/*
 * Orders text lines by value, ascending, after casting each to int, so values that truncate alike
 * compare equal.
 */
package unnamed;

import java.util.Comparator;

final class ValueComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) { // ascending!
        return (int)((TextLine)arg0).getValue() - (int)((TextLine)arg1).getValue();
    }
}
