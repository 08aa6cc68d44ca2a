package unnamed;

import java.util.HashMap;

/**
 * The working state of one naming run of IupacNameGenerator: a copy of the molecule that the
 * naming steps may change (symbols, charges, radicals), and the map from each copied atom back to
 * the atom it was copied from, so that locants can be written onto the original atoms. Also holds
 * the IUPAC recommendations on inorganic nomenclature that the element names are taken from.
 */
public final class Nomenclature {

    public static final Reference inorganicNomenclature2005;

    static {
        inorganicNomenclature2005 = new Reference(ReferenceType.BOOK_WITH_EDITORS);
        inorganicNomenclature2005.addEditor(new Author("Neil", "G", "Connelly"));
        inorganicNomenclature2005.addEditor(new Author("Ture", "Damhus"));
        inorganicNomenclature2005.addEditor(new Author("Richard", "M", "Hartshorn"));
        inorganicNomenclature2005.addEditor(new Author("Alan", "T", "Hutton"));
        inorganicNomenclature2005.setTitle("Nomenclature of Inorganic Chemistry: IUPAC Recommendations 2005");
        inorganicNomenclature2005.setVenue("RSC Publishing");
        inorganicNomenclature2005.setPlace("Cambridge");
        inorganicNomenclature2005.setYear(2005);
    }

    private final Molecule3 molecule;
    private final HashMap<Atom2, Atom2> copyMap = new HashMap<Atom2, Atom2>();
    private final IupacNameGenerator generator;
    private final int mode;

    public Nomenclature(Molecule3 original, IupacNameGenerator generator, int mode) {
        this.generator = generator;
        this.mode = mode;
        // A drawn molecule is copied as one, so that the checks for drawn atoms still apply.
        this.molecule = original instanceof Molecule4 ? original.copyToConnectionGraph() : original.copyWithIds();
        for (int i = 0; i < original.getAtoms().size(); i++) {
            copyMap.put(molecule.getAtoms().get(i), original.getAtoms().get(i));
        }
    }

    /**
     * The copy being named.
     */
    public Molecule3 getMolecule() {
        return molecule;
    }

    /**
     * Copied atom to original atom.
     */
    public HashMap<Atom2, Atom2> getCopyMap() {
        return copyMap;
    }
}
