package unnamed;

import java.util.Comparator;

/**
 * The second CIP rule: of two atoms of one element, the one of higher mass number ranks higher.
 * The result is the difference of the mass numbers, positive when the first atom is heavier.
 */
final class AtomPriorityOrder implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Equal mass numbers give 0; a carbon of mass 13 against one of 12 gives 1.
        return ((Atom) o1).getMassNumber() - ((Atom) o2).getMassNumber();
    }
}
