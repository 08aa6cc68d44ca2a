package unnamed;

import java.util.ArrayList;

/**
 * Collects the locants of all locanted bonds of a chain
 * and returns them in the form of a PathList.
 * 
 */
public final class ValueListCollector extends ResultFilter {    
    /**
     * Keeps the lowest PathList; an empty array gives null.
     */
    @Override
    protected final Object pick(final Object[] array) {
        PathList pathList = null;
        for(final Object o : array) {
            final PathList list = (PathList)o;
            if(pathList == null || list.compareTo(pathList) < 0)
                pathList = list;
        }
        
        return pathList;
    }

    @Override
    protected final Object score(final AtomChain atomChain) {
        final ArrayList list = atomChain.getLocantedBonds();
        final PathList pathList = new PathList();
        
        // Each locanted bond is a Triple whose first element is its Locant.
        for(final Triple triple : (ArrayList<Triple>)list)
            pathList.add((Locant)(triple).getFirst());
        
        return pathList;
    }
}
