/*
 * Turns an atom chain into a PathList of positions for atoms with implicit hydrogens. Each
 * position is either one entry per hydrogen or one entry carrying the count, and the
 * lowest-comparing list among chains is kept.
 */
package unnamed;

/**
 * Collects the locants of implicit hydrogen atoms for a molecule
 * 
 */
public final class ImplicitHydrogenCollector extends ResultFilter {
    private boolean explicitHydrogens;
    
    /**
     * Instantiates a new implicit hydrogen collector
     * 
     * @param explicitHydrogens to denote whether implicit hydrogens should be displayed explicitly or
     * not
     */
    public ImplicitHydrogenCollector(final boolean explicitHydrogens) {
        this.explicitHydrogens = explicitHydrogens;
    }
    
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
        // The chain counts as carbon-free unless some atom's symbol equals carbon's, and the loop
        // stops at the first carbon found.
        boolean noCarbon = true;
        
        for(final ResultNode node : (Iterable<ResultNode>)atomChain) {
            if(node.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
                noCarbon = false;
                break;
            }
        }
        
        final PathList pathList = new PathList();
        
        for(int i = 0; i < atomChain.size(); i++) {
            final Atom currentAtom = atomChain.get(i).getOrigin();
            if(currentAtom.getImplicitHydrogens() != 0) {
                // When hydrogens are shown explicitly or the chain has no carbon, each hydrogen
                // adds its own locant at index i, so three hydrogens on atom 2 give 2, 2, 2.
                // Otherwise a single locant at i carries a nested locant holding the count.
                if(explicitHydrogens || noCarbon)
                    for(int j = 0; j < currentAtom.getImplicitHydrogens(); j++)
                        pathList.add(new Locant(i));
                else
                    pathList.add(new Locant(i, new Locant(currentAtom.getImplicitHydrogens())));
            }
        }
        
        return pathList;
    }
}
