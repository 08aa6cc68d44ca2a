package unnamed;

/**
 *  Scores a chain by the locants of its charged atoms, each with the rounded
 *  magnitude of the charge.
 */
public final class ChargedAtomFunction extends ResultFilter
{
    /**
     * The earliest lowest list wins, and an empty array yields null.
     */
    @Override
    protected final Object pick(Object[] results)
    {    
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        {
            for (Object pl : results)
            {
                // Every result must be a PathList, or the cast throws.
                PathList pathList = (PathList)pl;                
                // A strict less-than keeps the first of several equal lists.
                if (selectedPathList == null || pathList.compare(selectedPathList) < 0)
                            selectedPathList = pathList;
            }           
        }
        
        // This may return null when nothing was given.
        return selectedPathList;
    }

    //_________________________________________________________________________

    
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // prepare the result
        PathList result = new PathList();
        
        // for all atoms with a charge, issue a Locant carrying the charge
        // magnitude
        for (int i = 0; i < atomChain.size(); i++)
        {
            // get the origin
            Atom atom = atomChain.get(i).getOrigin();
            
            // if the atom has a charge, mark it
            if (atom.getCharge() != 0)
                result.add(new Locant(i, new Locant(java.lang.Math.round(java.lang.Math.abs(atom.getCharge())))));
        }
        
        // return the result
        return result;
    }

    //_________________________________________________________________________
    
}



//#############################################################################
