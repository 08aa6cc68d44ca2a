/*
 * Detailed exception with a fixed title and message for an atom that the given molecule does not
 * contain.
 */
package unnamed;

public final class AtomNotInMoleculeException extends DetailedException {
    public AtomNotInMoleculeException() {
        super("Molecule Building Error", "The atom specified is not contained in the "
                + "given molecule.");
    }
}
