/*
 * Orders Element2 values by ascending atomic number, so balancer element lists can be sorted
 * before comparing them.
 */
package unnamed;

import java.util.Comparator;

final class ElementComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final Element2 element2 = (Element2)o;
        final Element2 element3 = (Element2)o2;
        return element2.getAtomicNumber() - element3.getAtomicNumber();
    }
}
