/*
 * Mutable holder of three untyped values in fixed order; each slot has a getter and a setter, and
 * none is checked for null.
 */
package unnamed;

/**
 * Mutable triple of values
 */
public final class AtomPair {
    private Object first;
    private Object second;
    private Object third;

    public AtomPair(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final Object getThird() {
        return third;
    }

    public final void setFirst(final Object first) {
        this.first = first;
    }

    public final void setSecond(final Object second) {
        this.second = second;
    }

    public final void setThird(final Object third) {
        this.third = third;
    }

    @Override
    public final String toString() {
        // Joins the three values with single spaces, e.g. 1, "a" and null give "1 a null".
        return "" + first + ' ' + second + ' ' + third;
    }
}
