package unnamed;

/**
 * Collects a molecule and sums the absolute
 * charge (i.e. both negative and positive
 * charge contributes to the total charge)
 * 
 */
public final class AbsoluteChargeSummer extends ResultFilter {
    @Override
    protected final Object pick(final Object[] array) {
        // Highest sum wins; an empty array returns -1.
        Integer max = -1;
        for(final Object o : array) {
            final Integer integer = (Integer)o;
            if(integer > max)
                max = integer;
        }
        
        return max;
    }
    
    @Override
    protected final Object score(final AtomChain atomChain) {
        int score = 0;
        
        for(final ResultNode node : (Iterable<ResultNode>)atomChain) {
            final ResultNode currentNode = node;
            final Atom nextAtom = currentNode.getOrigin();
            // Charges are rounded per atom, so +1 and -1 sum to 2 rather than cancelling.
            score += Math.round(Math.abs(nextAtom.getCharge()));
        }
        
        return score;
    }
}
