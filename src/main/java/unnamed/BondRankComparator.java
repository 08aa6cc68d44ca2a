/*
 * Compares pairs of a bond and an integer as seen from one fixed atom, by looking at the atom at
 * the bond's other end. When both integers exceed 1, a neighbour carrying any bond of order above
 * 1 sorts after one that carries none. Otherwise, equal integers put a neighbour that is neither
 * carbon nor hydrogen first, and unequal integers sort ascending.
 */
package unnamed;

import java.util.Comparator;

/**
 * comparator to rank bonds from multiple rings in a somewhat consistent way
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class BondRankComparator implements Comparator {

    // The shared end of every compared bond; each bond must contain this atom for getOtherAtom to
    // give the far end.
    private Atom atom;

    BondRankComparator(Atom a) {
        this.atom = a;
    }

    @Override
    public final int compare(Object t0, Object t1) {
        Pair<Bond, Integer> v0 = (Pair<Bond, Integer>) t0;
        Pair<Bond, Integer> v1 = (Pair<Bond, Integer>) t1;
        Atom a0 = v0.getFirst().getOtherAtom(atom), a1 = v1.getFirst().getOtherAtom(atom);
        // Example: integers 2 and 3, where only a0 has a double bond: the result is 1, so a0 sorts
        // after a1 before the integers are ever compared.
        if (v0.getSecond() > 1 && v1.getSecond() > 1) {
            // an atom carrying a multiple bond ranks higher
            boolean b0 = false, b1 = false;
            for (Bond b : a0.getBonds()) {
                if (b.getOrder().getValue() > 1) { b0 = true; break;}
            }
            for (Bond b : a1.getBonds()) {
                if (b.getOrder().getValue() > 1) { b1 = true; break; }
            }
            if (b0 && !b1) {
                return 1;
            } else if (b1 && !b0) {
                return -1;
            }
        }
        // Also reached when both neighbours, or neither, carry a multiple bond.
        if (v0.getSecond().compareTo(v1.getSecond()) == 0) {
            String s0 = a0.getSymbol(), s1 = a1.getSymbol();
            boolean b0 = !s0.equals(Element2.CARBON.getSymbol()) && !s0.equals(Element2.HYDROGEN.getSymbol());
            boolean b1 = !s1.equals(Element2.CARBON.getSymbol()) && !s1.equals(Element2.HYDROGEN.getSymbol());
            // A heteroatom returns -1 and so sorts first; two heteroatoms, or two carbon or
            // hydrogen neighbours, tie at 0.
            if (b0) {
                if (!b1) {
                    return -1;
                }
            } else if (b1) {
                return 1;
            }
            return 0;
        } else {
            return v0.getSecond().compareTo(v1.getSecond());
        }
    }

}
