/*
 * Scores each chain by its atom count and picks the largest count among the scores.
 */
package unnamed;

/**
 *  Picks the greatest chain size.
 */
public final class MaxIndexFunction extends ResultFilter
{
    
    @Override
    protected final Object pick(Object[] results)
    {
        // Starting at -1 means an empty results array returns -1.
        int max = -1;
        
        for (Object o : results)
        {
            // Each result must be an Integer from score; for example, scores 3, 7 and 5 pick 7.
            Integer i = (Integer)o;
            if (i > max)
                max = i;
        }
        
        return max;
    }

    //_________________________________________________________________________

    
    @Override
    protected final Object score(AtomChain atomChain)
    {
        return Integer.valueOf(atomChain.size());
    }

    //_________________________________________________________________________

    
}



//#############################################################################
