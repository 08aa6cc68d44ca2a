package unnamed;

/**
 * One term of a force field. Its parameter (force constant, barrier or weight) is set in value
 * when the term is parameterised. When the terms are evaluated on several threads, the first term
 * of each thread's list holds that thread's gradient accumulator.
 */
public abstract class EnergyTerm {
    /**
     * Read back by getForceConstant, whatever kind of parameter the term holds.
     */
    protected double value;
    /**
     * Null on every term that does not head a thread's list.
     */
    private EnergyGradient gradient;

    public double getForceConstant() {
        return this.value;
    }

    public final EnergyGradient getGradient() {
        return this.gradient;
    }

    public final void setGradient(EnergyGradient gradient) {
        this.gradient = gradient;
    }
}
