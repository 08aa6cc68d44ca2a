/*
 * Holds an element's atomic number, period and symbol together with a radius setting; every field
 * is final and set only by the constructor.
 */
package unnamed;

public final class CoordinationEntry {
    private final int atomicNumber;
    private final int period;
    private final String symbol;
    private final MeasureSetting radius;

    public CoordinationEntry(final int atomicNumber, final int period, final String symbol,
                             final MeasureSetting radius) {
        this.atomicNumber = atomicNumber;
        this.period = period;
        this.symbol = symbol;
        this.radius = radius;
    }
}
