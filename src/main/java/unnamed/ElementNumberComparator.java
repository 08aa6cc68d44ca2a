/*
 * Sorts Element2 values by ascending atomic number by subtracting the two numbers; getElements
 * uses it.
 */
package unnamed;

import java.util.Comparator;

final class ElementNumberComparator implements Comparator {

    public ElementNumberComparator() {
    }

    public final int compare(Object o, Object t) {
        Element2 e0 = (Element2) o;
        Element2 e1 = (Element2) t;
        return e0.getAtomicNumber() - e1.getAtomicNumber();
    }

}
