package unnamed;

/**
 * A four-atom term (torsion or inversion) under the name its force-field terms use.
 */
public abstract class BondTerm extends FourAtomTerm {
    /**
     * Adds nothing to FourAtomTerm; the four atoms pass straight through.
     */
    public BondTerm(Atom a1, Atom a2, Atom a3, Atom a4) {
        super(a1, a2, a3, a4);
    }
}
