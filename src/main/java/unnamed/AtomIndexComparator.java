/*
 * Orders atoms by their position in the given molecule's atom list, so a sort follows file order.
 */
package unnamed;

import java.util.Comparator;

final class AtomIndexComparator implements Comparator {

    private CtFileFormat molecule;

    AtomIndexComparator(final CtFileFormat molecule) {
        this.molecule = molecule;
    }

    @Override
    public final int compare(final Object obj, final Object obj2) {
        final Atom atom = (Atom) obj;
        final Atom atom2 = (Atom) obj2;
        // An atom missing from the list gets index -1 from indexOf and so sorts before every
        // listed atom.
        return molecule.getAtoms().indexOf(atom) - molecule.getAtoms().indexOf(atom2);
    }
}
