package unnamed;

/**
 *  Scores a chain outside a ring by the locants of its charged atoms.
 */
public final class UnbalancedChargeFunction extends ResultFilter
{
    /**
     *  Whether only negative charges count and both charge signs must occur.
     */
    private final boolean strict;

    /**
     *  The constructor.
     * @param strict whether the pathlists stay empty unless both negative and positive charges are found
     */
    public UnbalancedChargeFunction(boolean strict)    {        this.strict = strict;    }

    //_________________________________________________________________________

    
    /**
     *  Given a group of pathlists, return the lowest.
     */
    @Override
    protected final Object pick(Object[] results)
    {    
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;        
        
        { 
            // Ties keep the first list, and no results give null.
            for (Object pl : results)
            {
                // Each result must be a PathList, or the cast throws.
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

    
    /**
     *  Returns the PathList with the atoms that have negative charges.
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // prepare the result
        PathList result = new PathList();
        
        // if we are strict, ensure that we have both charge signs
        if (this.strict)
        {
            // check for negative and positive charges
            boolean bNeg = false;
            // A charge of zero sets neither flag.
            boolean bPos = false;
            
            // In strict mode the chain must carry both signs, or the result stays empty.
            for (ResultNode node : (Iterable<ResultNode>)atomChain)
            {
                // The whole chain is scanned, including atoms that are later skipped.
                float charge = node.getOrigin().getCharge();
                
                // Charge signs are tested on the float value.
                if (charge < 0) bNeg = true;
                else if (charge > 0) bPos = true;
            }
            
            // if not both charges are to be found, do not return charges at all
            if (bNeg == false || bPos == false)
                return result;
        }
        
        // check that we're not in a ring
        if (atomChain.getRing() == null)        
            for (int i = 0; i < atomChain.size(); i++)
            {
                // get the origin
                Atom atom = atomChain.get(i).getOrigin();
                
                // if the atom has a negative charge, or has any charge (not strict)
                if (atom.getCharge() < 0 || (!this.strict && atom.getCharge() != 0))
                    result.add(new Locant(i));
            }
        
        // return the result
        return result;
    }

    //_________________________________________________________________________
    
}



//#############################################################################
