package unnamed;

/**
 * Comparator of atoms by atomic number.
 */
public final class AtomPriorityComparator extends SortComparator {

    /**
     * Construct a new comparator with the default order.
     */
    public AtomPriorityComparator() {
        this(Defaults.FORWARD);
    }

    /**
     * Construct a new comparator for ordering atoms by a specified ordering.
     *
     * @param order sequence
     */
    private AtomPriorityComparator(int order) {
        super(order);
    }

    /**
     * An unknown left symbol ranks higher whatever the right symbol is. The right is checked only
     * when the left is known.
     */
    private static int compareByPriority(Atom left, Atom right) {
        if (!ElementTable.bySymbol.containsKey(left.getSymbol())) {
            return 1;
        }
        if (!ElementTable.bySymbol.containsKey(right.getSymbol())) {
            return -1;
        }
        // Returns the difference of atomic numbers, not just its sign. For example, oxygen against
        // carbon gives 8 - 6 = 2.
        return ElementTable.bySymbol.get(left.getSymbol()).getAtomicNumber() - ElementTable.bySymbol.get(right.getSymbol()).getAtomicNumber();
    }

    /**
     * Compares two atoms by atomic number; the weight of a resolver node is used instead where it
     * is set (not -1).
     *
     * @param left          a {@link Atom} object.
     * @param right         a {@link Atom} object.
     * @param leftResolver  a {@link ResolverNode} object.
     * @param rightResolver a {@link ResolverNode} object.
     * @return a int
     */
    public final int compareWithWeights(Atom left, Atom right, ResolverNode leftResolver, ResolverNode rightResolver) {

        // Weights are used only when both resolver nodes exist and at least one has a weight set.
        if (leftResolver == null || rightResolver == null
                || (leftResolver.getWeight() == -1 && rightResolver.getWeight() == -1))
            return compareByPriority(left, right);

        if (!ElementTable.bySymbol.containsKey(left.getSymbol())) {
            return 1;
        }
        if (!ElementTable.bySymbol.containsKey(right.getSymbol())) {
            return -1;
        }
        // A weight replaces the atomic number only on the side where it is set. A left weight of
        // 12.5 against oxygen (8) gives 1.
        float leftAtomNum = ElementTable.bySymbol.get(left.getSymbol()).getAtomicNumber();
        if (leftResolver.getWeight() != -1) {
            leftAtomNum = leftResolver.getWeight();
        }
        float rightAtomNum = ElementTable.bySymbol.get(right.getSymbol()).getAtomicNumber();
        if (rightResolver.getWeight() != -1) {
            rightAtomNum = rightResolver.getWeight();
        }
        return java.lang.Float.valueOf(leftAtomNum).compareTo(rightAtomNum);
    }

    /** {@inheritDoc} */
    @Override
    public final int compareElements(Object left, Object right) {
        // Arguments that are not Atom cause a ClassCastException.
        return compareByPriority((Atom) left, (Atom) right);
    }
}
