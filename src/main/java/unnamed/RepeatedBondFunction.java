package unnamed;

/**
 *  Gives a score to chains by the number of children of their nodes.
 */
public final class RepeatedBondFunction extends ResultFilter
{
    /**
     *  Gives a value for the sorting assigned with respect to a given AtomChain.
     *  Issues one locant per child of each node.
     *  @param atomChain the source AtomChain to score
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // create the result
        PathList pathList = new PathList();
        
        // first iterate over all atoms
        for (int i = 0; i < atomChain.size(); i++)
            // and register one locant for each child
            for (int k = 0, nodeBondCount = atomChain.get(i).getChildren().size(); k < nodeBondCount; k++)
                pathList.add(new Locant(i));

        // return the pathList
        return pathList;
    }

    //_________________________________________________________________________

    /**
     *  Picks the lowest pathlist.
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



//#############################################################################
