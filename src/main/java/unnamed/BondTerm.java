package unnamed;

/**
 * A four-atom term (torsion or inversion) under the name its force-field terms use.
 */
public abstract class BondTerm extends FourAtomTerm {
    public BondTerm(Atom2 a1, Atom2 a2, Atom2 a3, Atom2 a4) {
        super(a1, a2, a3, a4);
    }
}
