package unnamed;

import java.util.ArrayList;

/**
 * Like NonStandardBondCollector, but for every atom in a
 * child chain with the "iupac_nonStandardBondingNumber"
 * property, the bonding number itself is used as the
 * parent locant of the copied locant of the chain node
 * the child chain branches from. All locants are
 * collected in a single PathList, and the highest
 * PathList is picked.
 */
public final class NonStandardBondNumberBondCollector extends ResultFilter {

    /**
     * Keeps the highest PathList by compareTo; ties keep the earlier entry, and an empty array
     * gives null.
     */
    @Override
    protected final Object pick(final Object[] array) {
        PathList pathList = null;
        for(final Object o : array) {
            final PathList list = (PathList)o;
            if(pathList == null || list.compareTo(pathList) > 0)
                pathList = list;
        }
        
        return pathList;
    }

    @Override
    protected final Object score(final AtomChain atomChain) {
        final PathList pathList = new PathList();
        
        for(int i = 0; i < atomChain.size(); i++) {
            final ResultNode currentNode = atomChain.get(i);
            final ArrayList<AtomChain> children = currentNode.getChildren();
            
            for(final AtomChain child : children) {
                for(int j = 0; j < child.size(); j++) {
                    final ResultNode childNode = child.get(j);
                    
                    if(childNode.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                        // Copied before the parent is set so the chain's own locant is left
                        // unchanged.
                        final Locant locant = atomChain.locantOf(currentNode).copy();
                        // The bonding number string replaces the child locant as parent, for
                        // example "5" gives a parent Locant(5); non-numeric text throws
                        // NumberFormatException.
                        locant.setParent(new Locant(Integer.parseInt((String)childNode.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"))));
                        pathList.add(locant);
                    }
                }
            }
        }
        
        return pathList;
    }
}
