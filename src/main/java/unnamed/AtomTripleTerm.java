package unnamed;

/**
 * An energy term that acts on three atoms, held in the order they were passed in.
 */
public abstract class AtomTripleTerm extends EnergyTerm {
    protected final Atom2 first;
    protected final Atom2 second;
    protected final Atom2 third;
    
    /**
     * Constructs a new <code>AtomTripleTerm</code>.
     * @param a1 the first atom
     * @param a2 the second atom
     * @param a3 the third atom
     */
    public AtomTripleTerm(Atom2 a1, Atom2 a2, Atom2 a3) {
        // The atoms are stored as given, with no null or duplicate check.
        first = a1;
        second = a2;
        third = a3;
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
}
