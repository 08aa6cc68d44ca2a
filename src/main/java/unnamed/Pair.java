/*
 * Generic mutable two-value holder that compares by the equals of both parts.
 */
package unnamed;

public final class Pair<A, B> {
    private A first;
    private B second;

    public Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    /**
     * True when either part equals the argument, tested with the parts' own equals; e.g. a pair of
     * "a" and "b" contains "b".
     */
    public final boolean contains(final Object atom) {
        return first.equals(atom) || second.equals(atom);
    }

    public final void setFirst(final A first) {
        this.first = first;
    }

    public final void setSecond(final B second) {
        this.second = second;
    }

    @Override
    public final String toString() {
        return "" + first + ' ' + second;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Order matters: a pair of "a" and "b" does not equal one of "b" and "a", and a non-Pair
        // argument gives false.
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
