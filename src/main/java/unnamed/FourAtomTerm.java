package unnamed;

/**
 * An energy term that acts on four atoms, held in the order they were passed in.
 */
public abstract class FourAtomTerm extends EnergyTerm {
    protected final Atom2 first;
    protected final Atom2 second;
    protected final Atom2 third;
    protected final Atom2 fourth;

    public FourAtomTerm(Atom2 a1, Atom2 a2, Atom2 a3, Atom2 a4) {
        first = a1;
        second = a2;
        third = a3;
        fourth = a4;
    }

    public final Atom2 getFirstAtom() {
        return this.first;
    }

    public final Atom2 getSecondAtom() {
        return this.second;
    }

    public final Atom2 getThirdAtom() {
        return this.third;
    }

    public final Atom2 getFourthAtom() {
        return this.fourth;
    }
}
