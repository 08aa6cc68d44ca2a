/*
 * Detailed exception with a fixed title and message for a structure that the software cannot
 * represent.
 */
package unnamed;

public final class MoleculeNotRepresentableException extends DetailedException {
    public MoleculeNotRepresentableException() {
        super("Molecule Cannot Be Represented", "The defined molecular structure cannot be "
                + "represented by the software.");
    }
}
