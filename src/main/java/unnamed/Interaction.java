package unnamed;

/**
 * An energy term that acts on a pair of atoms, held in the order they were passed in.
 */
public abstract class Interaction extends EnergyTerm {
    /**
     * Kept in constructor order; getAtom1 and getAtom2 return them unswapped and unchecked for
     * null.
     */
    protected final Atom first;
    protected final Atom second;

    public Interaction(Atom a1, Atom a2) {
        first = a1;
        second = a2;
    }

    public final Atom getAtom1() {
        return this.first;
    }

    public final Atom getAtom2() {
        return this.second;
    }
}
