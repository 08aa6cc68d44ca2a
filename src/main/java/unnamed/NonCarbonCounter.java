/*
 * Scores a chain by how many of its atoms have a symbol other than carbon's, and picks the largest
 * such count.
 */
package unnamed;

/**
 * Counts the number of non-carbon atoms found in
 * a chain, and picks the highest count
 * 
 */
public final class NonCarbonCounter extends ResultFilter {
    @Override
    protected final Object pick(final Object[] array) {
        // Starting at -1 lets any score, including 0, replace it, and an empty array returns -1.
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
            
            if(!nextAtom.getSymbol().equals(Element2.CARBON.getSymbol()))
                score++;
        }
        
        return score;
    }
}
