/*
 * Holds one table entry's four float parameters and a kind tag, whose value 'D' or 'A' answers the
 * donor and acceptor checks.
 */
package unnamed;

final class AtomParams {
    public float mass, volume, energy, charge;
    /**
     * Any char other than 'D' or 'A' makes both checks return false.
     */
    private char kind;

    public AtomParams(float mass, float volume, float energy,
                      float charge, char kind)
    {
        this.mass = mass;
        this.volume = volume;
        this.energy = energy;
        this.charge = charge;
        this.kind = kind;
    }

    public final boolean isDonor() {
        if (kind == 'D') return true;
        else return false;
    }

    public final boolean isAcceptor() {
        if (kind == 'A') return true;
        else return false;
    }
}
