package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Counts the number of fragment matches, either
 * for all fragments, or a single selected fragment.
 * 
 */
public final class FragmentMatchCounter extends ResultFilter {
    private final HashMap fragmentMap;
    private final FunctionalGroup referenceFragment;
    
    /**
     * Instantiate a new FragmentMatchCounter object
     * 
     * @param map the fragment map to use as reference
     * @param fragment the functional group to count,
     *        set to null to count all functional groups
     *        outside the selected chain
     */
    public FragmentMatchCounter(final HashMap map, final FunctionalGroup fragment) {
        fragmentMap = map;
        referenceFragment = fragment;
    }
    
    @Override
    protected final Object pick(final Object[] array) {
        // Highest count wins; -1 is returned only for an empty array.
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
        final Iterator iterator = atomChain.iterator();
        
        while(iterator.hasNext()) {
            final ResultNode node = (ResultNode)iterator.next();
            final Atom atom = node.getOrigin();
            
            for(final Bond nodeBond : atom.getBonds()) {
                final Bond bond = nodeBond;
                final Atom nextAtom = bond.getOtherAtom(atom);
                // The map holds Pair values whose first element is the atom's FunctionalGroup;
                // unmapped atoms give null.
                final FunctionalGroup nextGroup = fragmentMap.containsKey(nextAtom) ? (FunctionalGroup)((Pair)fragmentMap.get(nextAtom)).getFirst() : null;
                
                // Only bonds leaving the chain count, so a group atom bonded twice to the chain
                // counts twice.
                if(!atomChain.containsAtom(nextAtom))
                    if(referenceFragment != null && nextGroup != null && nextGroup.isSameGroup(referenceFragment) || (nextGroup != null && referenceFragment == null)) {
                        boolean shouldCount = true;
                        
                        // A neighbour where the reference group finds a match at that bond is
                        // excluded from the count.
                        if(referenceFragment != null)
                            if(referenceFragment.describePrefix(nextAtom, bond) != null)
                                shouldCount = false;
                        
                        if(shouldCount)
                            score++;
                    }
            }
        }
        
        return score;
    }
}
