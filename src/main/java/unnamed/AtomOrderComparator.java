/*
 * Orders two drawn atoms by where they sit in the given writer's molecules list, so a sort with it
 * restores that list's order.
 */
package unnamed;

import java.util.Comparator;

final class AtomOrderComparator implements Comparator {

    //<editor-fold defaultstate="collapsed" desc="Members">
    private IsomericSmilesWriter molecule;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    AtomOrderComparator(IsomericSmilesWriter source) {
        molecule = source;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    public final int compare(Object object, Object other) {
        DrawableAtom atom = (DrawableAtom)object;
        DrawableAtom atom1 = (DrawableAtom)other;
        // Each indexOf result lies between -1 and the list size, so the difference cannot
        // overflow; an atom absent from the list gets -1 and sorts first. Example: positions 4 and
        // 1 give 3, placing the first atom after the second.
        return molecule.molecules.indexOf(atom) - molecule.molecules.indexOf(atom1);
    }
    //</editor-fold>
}
