package unnamed;

/**
 * Mutable pair of arbitrary objects. Both must be non-null for contains and equals.
 */
public final class Pair {
    private Object first;
    private Object second;

    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final boolean contains(final Object atom) {
        return first.equals(atom) || second.equals(atom);
    }

    public final void setFirst(final Object first) {
        this.first = first;
    }

    public final void setSecond(final Object second) {
        this.second = second;
    }

    @Override
    public final String toString() {
        return "" + first + ' ' + second;
    }

    /**
     * Order matters: (a, b) does not equal (b, a). hashCode is not overridden, so this class
     * should not be used as a hash key.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof Pair) {
            final Pair other = (Pair) obj;

            if (first.equals(other.first) && second.equals(other.second))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }
}
