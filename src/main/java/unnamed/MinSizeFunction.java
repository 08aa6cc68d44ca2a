package unnamed;

/**
 *  Picks the smallest bond locant.
 */
public final class MinSizeFunction extends ResultFilter
{

    /**
     * Returns the smallest score. An empty array gives Integer.MAX_VALUE.
     */
    @Override
    protected final Object pick(Object[] results)
    {
        // start with the integer max value
        int max = Integer.MAX_VALUE;
        
        
        { 
            for (Object o : results)
            {
                Integer i = (Integer)o;
                // Null entries fail on unboxing.
                if (i < max)
                    max = i;
            }
        }
        
        return max;
    }

    //_________________________________________________________________________
    
    /**
     *  The scoring function.
     *  @param  atomChain the AtomChain to score
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // The score is the chain's bond locant.
        return Integer.valueOf(atomChain.getBondLocant());
    }

    //_________________________________________________________________________
}



//#############################################################################
