package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bond deducer offered as "Antechamber" (atom type and bond type perception).
 *
 * This is a plain stand-in, not the Antechamber method: after the bonds are found from the
 * distances, each bond order is raised while both of its atoms still have free valence (the
 * usual valence of the element less the orders of its bonds). The atom with the fewest
 * unsaturated neighbours is served first, so chains and rings get alternating double bonds
 * where the valences call for them.
 */
public final class AtomTypeAssigner extends BondDeducer {

    public static final Reference reference;

    static {

        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("Junmei", "Wang"));
        reference.addAuthor(new Author("Wei", "Wang"));
        reference.addAuthor(new Author("Peter", "A", "Kollman"));
        reference.addAuthor(new Author("David", "A", "Case"));
        reference.setTitle("Automatic atom type and bond type perception in molecular mechanical calculations");
        reference.setVenue("J. Mol. Graph. Model.");
        reference.setYear(2006);
        reference.setVolume(25);
        reference.setStartPage(247);
        reference.setEndPage(260);

    }

    /** The usual valence of the elements whose bonds can be raised above single. */
    private static final HashMap valences = new HashMap();

    static {
        valences.put(Element2.CARBON, 4);
        valences.put(Element2.NITROGEN, 3);
        valences.put(Element2.OXYGEN, 2);
        valences.put(Element2.SULFUR, 2);
        valences.put(Element2.PHOSPHORUS, 3);
        valences.put(Element2.BORON, 3);
        valences.put(Element2.SILICON, 4);
    }

    @Override
    protected final void assignBonds(ArrayList atoms, ArrayList bonds) {
        HashMap free = new HashMap();
        for (Object object : atoms) {
            Atom atom = (Atom) object;
            // Elements missing from the table keep 0 free valence, so their bonds are never
            // raised.
            Object valence = valences.get(ElementRegistry.bySymbol.get(atom.getSymbol()));
            int left = 0;
            if (valence != null) {
                left = (Integer) valence;
                for (Bond bond : atom.getBonds()) {
                    // Orders are cut to whole numbers, so a 1.5 bond counts as 1. A carbon with
                    // three single bonds keeps 4 - 3 = 1.
                    left -= (int) bond.getOrder().getOrderValue();
                }
            }
            // Clamped so that an atom already over its valence counts as saturated, not negative.
            free.put(atom, Math.max(0, left));
        }
        while (true) {
            Bond best = null;
            int bestOptions = Integer.MAX_VALUE;
            for (Object object : bonds) {
                Bond bond = (Bond) object;
                Atom a1 = bond.getAtom1(), a2 = bond.getAtom2();
                // A bond is a candidate only if both atoms are in the list, both still have free
                // valence, and the bond is below triple.
                if (!free.containsKey(a1) || !free.containsKey(a2)
                        || (Integer) free.get(a1) == 0 || (Integer) free.get(a2) == 0
                        || bond.getOrder().getOrderValue() >= 3) {
                    continue;
                }
                int options = Math.min(unsaturatedNeighbours(a1, free), unsaturatedNeighbours(a2, free));
                // Strictly less, so among equal counts the first bond in list order wins.
                if (options < bestOptions) {
                    best = bond;
                    bestOptions = options;
                }
            }
            if (best == null) {
                break;
            }
            // One step per pass. Each raise takes 1 from both ends and free values never go below
            // 0, so the loop ends. A 1.5 order is cut to 1 and raised to 2.
            best.setOrder(BondOrder.fromOrderValue((int) best.getOrder().getOrderValue() + 1));
            free.put(best.getAtom1(), (Integer) free.get(best.getAtom1()) - 1);
            free.put(best.getAtom2(), (Integer) free.get(best.getAtom2()) - 1);
        }
    }

    private static int unsaturatedNeighbours(Atom atom, HashMap free) {
        int count = 0;
        for (Bond bond : atom.getBonds()) {
            Atom other = bond.getOtherAtom(atom);
            if (free.containsKey(other) && (Integer) free.get(other) > 0) {
                count++;
            }
        }
        return count;
    }
}
