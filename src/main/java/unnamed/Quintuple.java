package unnamed;

/**
 * Holds five values in order with getters only; the constructor types the first as an Atom and the
 * fifth as a FaceCluster, while every getter returns Object.
 */
public final class Quintuple {
    private Object first;
    private Object second;
    private Object third;
    private Object fourth;
    private Object fifth;

    public Quintuple(final Atom first, final Object second, final Object third, final Object fourth, final FaceCluster fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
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

    public final Object getFifth() {
        return fifth;
    }

    @Override
    public final String toString() {
        // Prints the five values separated by single spaces, with null slots shown as "null".
        return "" + first + ' ' + second + ' ' + third + ' ' + fourth + ' ' + fifth;
    }
}
