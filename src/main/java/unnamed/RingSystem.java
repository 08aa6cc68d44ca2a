/*
 * Holds a fraction as an unreduced numerator and denominator, and orders instances by its value as
 * a double.
 */
package unnamed;

/**
 Rational number implementation that is used as ordering aid.

*/
public final class RingSystem implements Comparable {

    int numerator;
    int denominator;

    public RingSystem(int n, int d) {
        numerator = n;
        denominator = d;
    }

    @Override
    public final String toString() {
        return "" + numerator + "/" + denominator + " (" + ((double) numerator / denominator) + ")";
    }

    /**
     * Division is done in doubles, so 1/2 and 2/4 compare equal though their fields differ; a zero
     * denominator gives an infinity or NaN, which Double.compare still orders.
     */
    public static int compareRatios(int n1, int d1, int n2, int d2) {
        return Double.compare(((double) n1) / d1, ((double) n2) / d2);
    }

    public final int getNumerator() {
        return numerator;
    }

    public final int getDenominator() {
        return denominator;
    }

    @Override
    public final int compareTo(Object o) {
        RingSystem rs2 = (RingSystem) o;
        return compareRatios(numerator, denominator, rs2.numerator, rs2.denominator);
    }
}
