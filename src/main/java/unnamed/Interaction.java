package unnamed;

/**
 * An energy term that acts on a pair of atoms, held in the order they were passed in.
 */
public abstract class Interaction extends EnergyTerm {
    protected final Atom2 first;
    protected final Atom2 second;

    public Interaction(Atom2 a1, Atom2 a2) {
        first = a1;
        second = a2;
    }

    public final Atom2 getAtom1() {
        return this.first;
    }

    public final Atom2 getAtom2() {
        return this.second;
    }
}
