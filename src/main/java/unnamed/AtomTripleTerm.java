package unnamed;

/**
 * An energy term that acts on three atoms, held in the order they were passed in.
 */
public abstract class AtomTripleTerm extends EnergyTerm {
    protected final Atom first;
    protected final Atom second;
    protected final Atom third;
    
    /**
     * Constructs a new <code>AtomTripleTerm</code>.
     * @param a1 the first atom
     * @param a2 the second atom
     * @param a3 the third atom
     */
    public AtomTripleTerm(Atom a1, Atom a2, Atom a3) {
        // The atoms are stored as given, with no null or duplicate check.
        first = a1;
        second = a2;
        third = a3;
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
}
