package unnamed;

/**
 * Collects what one pass over a list of energy terms adds: the energy, the sum of the scalar
 * derivative terms, and the gradient of every atom (three slots per atom, filled through
 * EnergyMinimizer.addGradient). Lists evaluated on different threads each fill their own
 * accumulator, and the accumulators are then summed.
 */
public final class EnergyGradient {
    public double energy;
    public double energyAux;
    /**
     * Three slots per atom, x, y and z in turn; null until filled by accumulate or by the caller.
     */
    public double[] coordTerms;
    private final boolean useThreads;

    public EnergyGradient(boolean useThreads) {
        this.useThreads = useThreads;
    }

    /**
     * Clears the sums, keeping the size of the gradient array.
     */
    public final void reset() {
        energy = 0;
        energyAux = 0;
        // A null array stays null.
        if (coordTerms != null) java.util.Arrays.fill(coordTerms, 0);
    }

    /**
     * Adds the second accumulator into the first and returns the first; a missing (null) one adds
     * nothing.
     */
    public static EnergyGradient accumulate(EnergyGradient sum, EnergyGradient other) {
        // With no sum, other itself is returned, so later accumulation adds into other.
        if (sum == null) return other;
        if (other == null) return sum;
        sum.energy += other.energy;
        sum.energyAux += other.energyAux;
        // Cloned so that adding into the sum later leaves other's array unchanged.
        if (sum.coordTerms == null) sum.coordTerms = other.coordTerms == null ? null : other.coordTerms.clone();
        else if (other.coordTerms != null)
            for (int i = 0; i < sum.coordTerms.length; i++) sum.coordTerms[i] += other.coordTerms[i];
        return sum;
    }

    /**
     * Hands the sums to the minimizer: the energy to result[0], the derivative sum to result[1],
     * and the collected atom gradients into its gradient matrix.
     */
    public final void addTo(EnergyMinimizer minimizer, double[] result) {
        // Adds to result rather than setting it; result needs at least two slots.
        result[0] += energy;
        result[1] += energyAux;
        Matrix gradient = minimizer.getGradient();
        if (coordTerms == null || gradient == null) return;
        int dimension = minimizer.getDimension();
        // Atom 2, axis 1 with dimension 4 goes to row 9; only the first three rows of each atom
        // are touched.
        for (int atom = 0; atom < coordTerms.length / 3; atom++)
            for (int k = 0; k < 3; k++)
                gradient.set(atom * dimension + k, 0, gradient.get(atom * dimension + k, 0) + coordTerms[atom * 3 + k]);
    }
}
