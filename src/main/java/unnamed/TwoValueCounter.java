package unnamed;

import java.util.ArrayList;

/**
 * Counts all locanted bonds with a value of 2
 * in a chain and picks the highest count
 * 
 */
public final class TwoValueCounter extends ResultFilter {
    @Override
    protected final Object pick(final Object[] array) {
        // Starting at -1 makes any count, including 0, win; an empty array returns -1.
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
        final ArrayList list = atomChain.getLocantedBonds();
        int score = 0;
        
        for(final Triple triple : (ArrayList<Triple>)list)
            if((Integer)triple.getSecond() == 2)
                score++;
        
        return score;
    }
}
