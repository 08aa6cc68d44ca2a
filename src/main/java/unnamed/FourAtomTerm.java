package unnamed;

/**
 * An energy term that acts on four atoms, held in the order they were passed in.
 */
public abstract class FourAtomTerm extends EnergyTerm {
    protected final Atom first;
    protected final Atom second;
    protected final Atom third;
    protected final Atom fourth;

    /**
     * Atoms are kept in the order passed, with no check for null or for the same atom given twice.
     */
    public FourAtomTerm(Atom a1, Atom a2, Atom a3, Atom a4) {
        first = a1;
        second = a2;
        third = a3;
        fourth = a4;
    }

    public final Atom getFirstAtom() {
        return this.first;
    }

    public final Atom getSecondAtom() {
        return this.second;
    }

    public final Atom getThirdAtom() {
        return this.third;
    }

    public final Atom getFourthAtom() {
        return this.fourth;
    }
}
