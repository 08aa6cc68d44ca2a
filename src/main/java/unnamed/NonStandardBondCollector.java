package unnamed;

import java.util.ArrayList;

/**
 * Finds and collects all atoms in child chains with the
 * "iupac_nonStandardBondingNumber" property and creates
 * a PathList consisting of the locants for those atoms,
 * each attached as the parent of a copy of the locant of
 * the chain node the child chain branches from.
 */
public final class NonStandardBondCollector extends ResultFilter {
    /**
     * Returns the lowest PathList by compareTo; ties keep the earlier entry, and an empty array
     * gives null.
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
        final PathList pathList = new PathList();
        
        // Each locant is the branch point's locant in the parent chain, with the child atom's
        // locant as parent, so one branch point can appear once per marked child atom.
        for(int i = 0; i < atomChain.size(); i++) {
            final ResultNode currentNode = atomChain.get(i);
            final ArrayList<AtomChain> children = currentNode.getChildren();
            
            for(final AtomChain child : children) {
                for(int j = 0; j < child.size(); j++) {
                    final ResultNode childNode = child.get(j);
                    
                    if(childNode.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                        // Copied so that setting the parent does not alter the locant held by the
                        // chain.
                        final Locant locant = atomChain.locantOf(currentNode).copy();
                        locant.setParent(child.locantOf(childNode.getOrigin()));
                        pathList.add(locant);
                    }
                }
            }
        }
        
        return pathList;
    }
}
