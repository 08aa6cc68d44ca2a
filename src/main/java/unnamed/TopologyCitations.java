/*
 * Holds one journal reference in a public static field, filled once by the static initializer, and
 * plugs into BondDeducer through an assignBonds override whose body is empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Bond deducer that carries a literature reference for heavy-atom topology perception; it assigns no bond orders.
 */
public final class TopologyCitations extends BondDeducer {

    public static final Reference reference;

    static {

        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("Elaine", "C", "Meng"));
        reference.addAuthor(new Author("Richard", "A", "Lewis"));
        reference.setTitle("Determination of Molecular Topology and Atomic Hybridization States from Heavy Atom Coordinates");
        reference.setVenue("J. Comput. Chem.");
        reference.setYear(1991);
        reference.setVolume(12);
        reference.setStartPage(891);
        reference.setEndPage(898);

    }

    /**
     * The empty body leaves both lists, and every atom and bond property, exactly as they were
     * passed in.
     */
    @Override
    protected final void assignBonds(ArrayList atoms, ArrayList bonds) {

    }

}
