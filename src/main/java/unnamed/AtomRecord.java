/*
 * Holds four untyped values in order; only the first and fourth can be replaced after
 * construction, because the second and third have no setters.
 */
package unnamed;

public final class AtomRecord {
    private Object first;
    private Object second;
    private Object third;
    private Object fourth;

    public AtomRecord(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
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

    public final Object getFourth() {
        return fourth;
    }

    public final void setFirst(final Object first) {
        this.first = first;
    }

    public final void setFourth(final Object fourth) {
        this.fourth = fourth;
    }

    @Override
    public final String toString() {
        // Prints the four values separated by single spaces, e.g. "a b c d"; a null slot prints as
        // "null".
        return "" + first + ' ' + second + ' ' + third + ' ' + fourth;
    }
}
