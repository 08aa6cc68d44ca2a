/*
 * Scores an atom chain by the positions of its atoms that carry implicit hydrogens, and keeps the
 * lowest-comparing PathList among several chains.
 */
package unnamed;

/**
 * Collects the locants of all atoms with implicit
 * hydrogen atoms for a molecule
 * 
 */
public final class HydrogenCollector extends ResultFilter {
    
    @Override
    protected final Object pick(final Object[] array) {
        PathList pathList = null;
        for(final Object o : array) {
            final PathList list = (PathList)o;
            
            // The first list is always taken, and later only a strictly smaller one replaces it,
            // so ties keep the earlier list and an empty array gives null.
            if(pathList == null || list.compareTo(pathList) < 0)
                pathList = list;
        }
        
        return pathList;
    }

    @Override
    protected final Object score(final AtomChain atomChain) {
        final PathList pathList = new PathList();
        
        for(int i = 0; i < atomChain.size(); i++) {
            final Atom currentAtom = atomChain.get(i).getOrigin();
            
            if(currentAtom.getImplicitHydrogens() != 0) {
                pathList.add(new Locant(i));
            }
        }
        
        return pathList;
    }
}
