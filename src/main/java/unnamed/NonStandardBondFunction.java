package unnamed;

/**
 *  Gives a score to chains by their atoms with a nonstandard bonding number.
 */

public final class NonStandardBondFunction extends ResultFilter
{
    /**
     *  The implementation. Gives a value for the sorting assigned 
     *  with respect to a given AtomChain.
     *  @param atomChain the source AtomChain to be processed
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // get a PathList
        PathList pathList = new PathList();
        
        // iterate over all ResultNodes and register those with a non-standard bonding number
        for (int i = 0; i < atomChain.size(); i++)
        {
            // get the atom
            ResultNode node = atomChain.get(i);
            
            // and collect if it has nonstandard bonds
            if (node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber"))
                pathList.add(atomChain.locantOf(node));
        }
        
        // return the pathList
        return pathList;
    }

    //_________________________________________________________________________

    /**
     *  Picks the lowest pathlist.
     *  @param results the PathLists to choose from
     */
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        { 
            // The first lowest list wins, and an empty array gives null.
            for (Object pl : results)
            {
                // Each result must be a PathList.
                PathList pathList = (PathList)pl;                
                // Only a strictly lower list replaces the current choice.
                if (selectedPathList == null || pathList.compare(selectedPathList) < 0)
                            selectedPathList = pathList;
            }    
        }
        
        // This may return null.
        return selectedPathList;
    }

    //_________________________________________________________________________
    
}
