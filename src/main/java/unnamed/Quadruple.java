package unnamed;

/** Four values held together. */
public class Quadruple<A, B, C, D> {
    /**
     * None of the four fields is reassigned after construction, though they are not final.
     */
    private A first;
    private B second;
    private C third;
    private D fourth;

    /**
     * Values are stored as given, with no null checks; any of the four may be null.
     */
    public Quadruple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final C getThird() {
        return third;
    }

    public final D getFourth() {
        return fourth;
    }

    /** The same as getSecond. */
    public final B second() {
        return getSecond();
    }

    /** The same as getFourth. */
    public final D fourth() {
        return getFourth();
    }
}
