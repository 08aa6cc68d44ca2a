package unnamed;

/**
 * Mutable holder of three values.
 */
public final class Triple<A, B, C> {
    /**
     * Any value may be null. There is no equals or hashCode, so two triples holding equal values
     * are different map keys.
     */
    private A first;
    private B second;
    private C third;

    public Triple(final A first, final B second, final C third) {
        this.first = first;
        this.second = second;
        this.third = third;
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

    public final void setFirst(final A first) {
        this.first = first;
    }

    public final void setSecond(final B second) {
        this.second = second;
    }

    public final void setThird(final C third) {
        this.third = third;
    }
}
