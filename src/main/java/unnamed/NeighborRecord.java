/*
 * Records one coupling to a neighbouring NmrMultiplet: the coupling constant, the spin and a count
 * of equivalent nuclei that starts at 1. equals looks only at constant and spin. compareTo orders
 * records by constant from largest to smallest, which NmrMultiplet.simulate relies on to split by
 * the largest coupling first.
 */
package unnamed;

/**
 * coupling of a Multiplet to a neighbouring Multiplet: coupling constant, spin and number of equivalent nuclei
 *
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NeighborRecord implements Comparable {

    private final float constant, spin;
    // Starts at 1 for the first nucleus; each incrementMultiplicity call adds one.
    private int multiplicity = 1;
    private final NmrMultiplet multiplet;

    public NeighborRecord(NmrMultiplet m, float k, float l) {
        this.multiplet = m;
        this.constant = k;
        this.spin = l;
    }

    public final void incrementMultiplicity() {multiplicity++;}

    public final float getSpin() {return spin;}

    public final float getConstant() {return constant;}

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof NeighborRecord)) { return false; }
        NeighborRecord r = (NeighborRecord) o;
        // The multiplet and multiplicity are ignored, so records to different neighbours with the
        // same constant and spin are equal; the float comparison is exact.
        if (r.constant == constant && r.spin == spin) { return true; }
        return false;
    }

    public final int getMultiplicity() {return multiplicity;}

    @Override
    public final String toString() {
        return "JCONSTANT-" + constant + " MULTIPLICITY-" + multiplicity + " SPIN-" + spin;
    }

    public final NmrMultiplet getMultiplet() {return multiplet;}

    @Override
    public final int compareTo(Object o) {
        NeighborRecord r = (NeighborRecord) o;
        // Comparing the argument first reverses the natural order: constants 7.0 and 2.0 sort 7.0
        // first.
        return Float.valueOf(r.constant).compareTo(constant);
    }

}
