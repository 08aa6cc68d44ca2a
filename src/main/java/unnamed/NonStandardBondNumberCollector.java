package unnamed;

/**
 * Finds and collects all atoms that have the property
 * "iupac_nonStandardBondingNumber" and places their
 * bonding numbers, as locants, in a PathList. The
 * PathList with the highest values is picked.
 */
public final class NonStandardBondNumberCollector extends ResultFilter {
    /**
     * Unlike the other collectors this keeps the highest PathList; ties keep the earlier entry and
     * an empty array gives null.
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
        
        for(final ResultNode node : (Iterable<ResultNode>)atomChain) {
            // The property value is stored as a String; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if(node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber"))
                pathList.add(new Locant(Integer.parseInt((String)node.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"))));
        }
        
        return pathList;
    }
}
